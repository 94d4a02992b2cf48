/*
 * Binds a product-detail screen's views to one CatalogSingleProductData, a ProductActionHandler, a
 * loading flag and a Boolean that enables the add-to-cart button. Each setter records a dirty bit
 * and asks for a rebind. executeBindings then reads and clears those bits under a lock, works out
 * text, colours, drawables and visibilities only for the groups whose bits are set, and pushes
 * them into the views. The product data is registered as an observable, so its change
 * notifications come back through onFieldChange as more dirty bits. Clicks reach onItemClick with
 * a numeric id, which picks the handler action to run.
 */
package com.lorvilia.mobikul.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.RatingBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.listener.ClickListenerAdapter;
import com.lorvilia.mobikul.handler.ProductActionHandler;
import com.lorvilia.mobikul.helper.BindingAdapters;
import com.lorvilia.mobikul.model.catalog.CatalogSingleProductData;
import com.lorvilia.mobikul.model.catalog.ProductData;
import com.lorvilia.mobikul.model.catalog.SellerInfo;
import com.lorvilia.mobikul.model.product.AdditionalInformationData;
import com.lorvilia.mobikul.model.product.ProductCustomOption;
import com.lorvilia.mobikul.model.product.ProductRatingData;
import com.lorvilia.mobikul.model.product.ProductReviewData;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends CatalogSingleProductBinding, which supplies the m-prefixed views and variables used
 * here. Implements the item-click callback so that one switch can serve every click listener.
 */
public class ProductDetailBinding
        extends CatalogSingleProductBinding
        implements ClickListenerAdapter.ItemClickCallback {

    // region Fields.
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps layout ids to slots 34–46 of the bindings array filled by mapBindings. Slots below 34
     * are views that take binding values or listeners.
     */
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final TextView averageRatingView;
    @NonNull
    private final TextView descriptionView;
    /**
     * Left without the private modifier, unlike its neighbours, so other code in the package can
     * reach this field.
     */
    @NonNull
    final TextInputEditText qtyInput;
    @NonNull
    private final LinearLayout sellerLayout;

    @NonNull
    private final FrameLayout frameRoot;
    @NonNull
    private final TextView sellerLabelView;
    @NonNull
    private final TextView sellerTitleView;
    @NonNull
    private final TextView sellerRatingView;
    @NonNull
    private final TextView sellerContactView;
    @NonNull
    private final LinearLayout shareLayout;
    @NonNull
    private final LinearLayout wishlistLayout;
    @NonNull
    private final LinearLayout reviewLayout;
    @NonNull
    private final TextView stockView;
    @NonNull
    private final LinearLayout compareLayout;
    @NonNull
    private final Button addToCartButton;
    @NonNull
    private final ProgressBar loadingBar;
    @NonNull
    private final TextView availabilityView;
    @NonNull
    private final TextView writeReviewView;
    @NonNull
    private final RelativeLayout wishlistContainer;
    /**
     * Created once in the constructor and attached only when bit 32 is set. The id each one
     * carries matches a case in onItemClick, and that case sets what the click does, whatever the
     * field is named.
     */
    @Nullable
    private final View.OnClickListener onDescriptionClick;
    @Nullable
    private final View.OnClickListener onAddToWishlistClick;
    @Nullable
    private final View.OnClickListener onAdditionalInfoClick;
    @Nullable
    private final View.OnClickListener onCartClick;
    @Nullable
    private final View.OnClickListener onSellerClick;
    @Nullable
    private final View.OnClickListener onSellerReviewClick;
    @Nullable
    private final View.OnClickListener onShareClick;
    @Nullable
    private final View.OnClickListener onProductClick;
    @Nullable
    private final View.OnClickListener onSellerProfileClick;
    @Nullable
    private final View.OnClickListener onReviewClick;
    @Nullable
    private final View.OnClickListener onWishlistToggle;
    @Nullable
    private final View.OnClickListener onProductUrlClick;
    @Nullable
    private final View.OnClickListener onCompareClick;

    // Writes the quantity typed by the user back into the product data.
    private InverseBindingListener mCallback = new CatalogQtyListener(this);

    /**
     * Bits: 1 for product data set or wholly changed, 2 for loading, 4 for view model, 8 for
     * Boolean, 16 for a product field change with id 74, and 32 for invalidateAll. The
     * constructor's invalidateAll replaces the initial -1 with 32 before any bind runs.
     */
    private long mDirtyFlags = -1L;

    static {
        // No included layouts, so mapBindings gets null for them.
        sIncludes = null;

        // Views listed here have ids but no binding tag, so mapBindings can place them by id
        // alone.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scroll_view, 34);
        sViewsWithIds.put(R.id.activity_product, 35);
        sViewsWithIds.put(R.id.product_slider_view_pager, 36);
        sViewsWithIds.put(R.id.wishlist_frame_layout, 37);
        sViewsWithIds.put(R.id.wishlist_anitmation_view, 38);
        sViewsWithIds.put(R.id.product_tabs_layout, 39);
        sViewsWithIds.put(R.id.product_slider_dots_tab_layout, 40);
        sViewsWithIds.put(R.id.price_ll, 41);
        sViewsWithIds.put(R.id.downloadable_product_sample_ll, 42);
        sViewsWithIds.put(R.id.downloadable_product_sample_title_tv, 43);
        sViewsWithIds.put(R.id.qty_layout, 44);
        sViewsWithIds.put(R.id.related_products_rv, 45);
        sViewsWithIds.put(R.id.footer_container, 46);
    }

    // endregion

    // region Constructor.

    public ProductDetailBinding(@Nullable DataBindingComponent bindingComponent,
                                @NonNull View root) {
        // Forty-seven slots, indexed 0 to 46, cover every bound or id-mapped view in the layout.
        this(
                bindingComponent,
                root,
                mapBindings(bindingComponent, root, 47, sIncludes, sViewsWithIds)
        );
    }

    /**
     * Gets the views already located by mapBindings and splits them between the superclass fields
     * and this class's own fields.
     */
    private ProductDetailBinding(@Nullable DataBindingComponent bindingComponent,
                                 @NonNull View root,
                                 Object[] bindings) {
        // The 1 is the count of observable local fields, which is the product data alone,
        // registered at slot 0 in setProductData.
        super(
                bindingComponent,
                root,
                1,
                (LinearLayout) bindings[35],
                (TextView) bindings[8],
                (ImageView) bindings[1],
                (ImageView) bindings[15],
                (LinearLayout) bindings[42],
                (TextView) bindings[43],
                (LinearLayout) bindings[46],
                (ImageView) bindings[17],
                (LinearLayout) bindings[19],
                (LinearLayout) bindings[41],
                (LinearLayout) bindings[18],
                (TextView) bindings[12],
                (TextView) bindings[11],
                (TextView) bindings[10],
                (TextView) bindings[3],
                (RatingBar) bindings[5],
                (TabLayout) bindings[40],
                (ViewPager) bindings[36],
                (TextView) bindings[9],
                (LinearLayout) bindings[39],
                (LinearLayout) bindings[44],
                (RecyclerView) bindings[45],
                (NestedScrollView) bindings[34],
                (RecyclerView) bindings[25],
                (ImageView) bindings[2],
                (RecyclerView) bindings[14],
                (LottieAnimationView) bindings[38],
                (FrameLayout) bindings[37]
        );

        // Clears the tag each bound view carried for lookup, now that the view is held in a field.
        this.mTitleView.setTag(null);
        this.mFirstImage.setTag(null);
        this.mSecondImage.setTag(null);
        this.mThumbnailImage.setTag(null);
        this.frameRoot = (FrameLayout) bindings[0];
        this.frameRoot.setTag(null);
        this.descriptionView = (TextView) bindings[13];
        this.descriptionView.setTag(null);
        this.qtyInput = (TextInputEditText) bindings[16];
        this.qtyInput.setTag(null);
        this.sellerLayout = (LinearLayout) bindings[20];
        this.sellerLayout.setTag(null);
        this.sellerLabelView = (TextView) bindings[21];
        this.sellerLabelView.setTag(null);
        this.sellerTitleView = (TextView) bindings[22];
        this.sellerTitleView.setTag(null);
        this.sellerRatingView = (TextView) bindings[23];
        this.sellerRatingView.setTag(null);
        this.averageRatingView = (TextView) bindings[24];
        this.averageRatingView.setTag(null);
        this.sellerContactView = (TextView) bindings[26];
        this.sellerContactView.setTag(null);
        this.shareLayout = (LinearLayout) bindings[27];
        this.shareLayout.setTag(null);
        this.wishlistLayout = (LinearLayout) bindings[28];
        this.wishlistLayout.setTag(null);
        this.reviewLayout = (LinearLayout) bindings[29];
        this.reviewLayout.setTag(null);
        this.stockView = (TextView) bindings[30];
        this.stockView.setTag(null);
        this.compareLayout = (LinearLayout) bindings[31];
        this.compareLayout.setTag(null);
        this.addToCartButton = (Button) bindings[32];
        this.addToCartButton.setTag(null);
        this.loadingBar = (ProgressBar) bindings[33];
        this.loadingBar.setTag(null);
        this.availabilityView = (TextView) bindings[4];
        this.availabilityView.setTag(null);
        this.writeReviewView = (TextView) bindings[6];
        this.writeReviewView.setTag(null);
        this.wishlistContainer = (RelativeLayout) bindings[7];
        this.wishlistContainer.setTag(null);
        this.mOptionsContainer.setTag(null);
        this.mShareContainer.setTag(null);
        this.mSkuView.setTag(null);
        this.mStockView.setTag(null);
        this.mNameView.setTag(null);
        this.mDescriptionView.setTag(null);
        this.mRatingBar.setTag(null);
        this.mBadgeView.setTag(null);
        this.mReviewsRecycler.setTag(null);
        this.mWishlistImage.setTag(null);
        this.mMediaRecycler.setTag(null);
        // Marks the root view as owned by this binding.
        setRootTag(root);

        // Ids 1 to 13 are all used once, one for each listener field.
        onDescriptionClick = new ClickListenerAdapter(this, 9);
        onAddToWishlistClick = new ClickListenerAdapter(this, 12);
        onAdditionalInfoClick = new ClickListenerAdapter(this, 10);
        onCartClick = new ClickListenerAdapter(this, 13);
        onSellerClick = new ClickListenerAdapter(this, 7);
        onSellerReviewClick = new ClickListenerAdapter(this, 8);
        onShareClick = new ClickListenerAdapter(this, 5);
        onProductClick = new ClickListenerAdapter(this, 1);
        onSellerProfileClick = new ClickListenerAdapter(this, 6);
        onReviewClick = new ClickListenerAdapter(this, 3);
        onWishlistToggle = new ClickListenerAdapter(this, 11);
        onProductUrlClick = new ClickListenerAdapter(this, 2);
        onCompareClick = new ClickListenerAdapter(this, 4);
        // Sets only bit 32 and requests a rebind, so the first executeBindings sets up listeners,
        // text watcher and all product-driven views.
        invalidateAll();
    }

    // endregion

    // region Base.

    @Override
    public void setLoading(boolean loading) {
        // The field is written before the flag, so the rebind that follows sees the new value. The
        // lock pairs with the read-and-clear in executeBindings.
        this.mLoading = loading;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    /**
     * Bit 4 is not tested in executeBindings. onItemClick reads mViewModel at click time, so a new
     * handler takes effect without redrawing views.
     */
    @Override
    public void setViewModel(
            @Nullable ProductActionHandler viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setProductData(@Nullable CatalogSingleProductData productData) {
        // Moves the observer registration at slot 0 to the new object, so its later property
        // changes arrive in onFieldChange.
        updateRegistration(0, productData);

        this.mProductData = productData;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    /**
     * Bit 8 drives only the add-to-cart button's enabled state.
     */
    @Override
    public void setBoolean(@Nullable Boolean value) {
        this.mBoolean = value;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(92);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Takes a snapshot of the pending bits and zeroes them in one locked step, so a setter
        // racing with this bind sets fresh bits for the next pass instead of losing them.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        // Getters.
        boolean loading = this.mLoading;
        @Nullable ProductActionHandler viewModel = this.mViewModel;
        @Nullable CatalogSingleProductData productData = this.mProductData;
        @Nullable Boolean bool = this.mBoolean;

        // Visibility for progress bar.
        int progressBarVisibility = 0;
        // Mask 34 is bit 2 (loading) or bit 32 (full refresh). It maps loading to 0 (View.VISIBLE)
        // and otherwise to 8 (View.GONE).
        if ((dirtyFlags & 34) != 0) {
            if ((dirtyFlags & 34) != 0) {
                // Branch bits are recorded only in the local copy and never reach mDirtyFlags.
                dirtyFlags |= loading
                        ? 8388608
                        : 4194304;
            }
            progressBarVisibility = loading
                    ? 0
                    : 8;
        }

        // Product details.
        // region Declarations.
        Drawable inWishlistDrawable = null, strikeThroughDrawable = null;
        // Defaults left here, with null strings and visibility 0, reach the views only under the
        // same mask that computes them, so they are never applied unrecomputed.
        String name = null, description = null, maxPrice = null, minPrice = null,
                specialPrice = null, qty = null, availability = null;
        float rating = 0.0f;
        boolean hasSpecialPrice = false;
        int priceColor = 0, priceVisibility = 0, optionsVisibility = 0, customOptionsVisibility = 0,
                minPriceVisibility = 0, specialPriceVisibility = 0;
        String sellerLabel = null, sellerTitle = null, sellerRating = null, averageRatingTitle = null;
        boolean sellerLabelEmpty = false, isSellerEmpty = false;
        int sellerLabelVisibility = 0, sellerTitleVisibility = 0, sellerRatingVisibility = 0,
                averageRatingTitleVisibility = 0, sellerContactVisibility = 0, averageRatingVisibility = 0;
        int additionalInformationVisibility = 0, reviewsVisibility = 0, relatedProductsVisibility = 0;
        List<String> tierPrices = null;
        boolean hasTierPrices = false;
        // endregion

        if ((dirtyFlags & 49) != 0) {
            // Check if product data field requires to be called.
            if ((dirtyFlags & 33) != 0) {
                // Runs only for bit 1 or 32. A bit-16 change skips all of this and refreshes only
                // the quantity below.
                boolean isInWishlist = false, hasPrice = false, hasMinPrice = false, hasCustomOptions = false;
                SellerInfo seller = null;
                List<ProductCustomOption> customOptions = null;
                List<AdditionalInformationData> additionalInformation = null;
                ArrayList<ProductReviewData> reviews = null;
                ArrayList<ProductData> relatedProducts = null;

                // Get product data fields.
                if (productData != null) {
                    // When productData is null, these stay at false, null or 0. The result is that
                    // price, options, min price and special price are hidden and every list counts
                    // as empty.
                    specialPrice = productData.getFormatedSpecialPrice();
                    description = productData.getShortDescription();
                    isInWishlist = productData.getIsInWishlist();
                    name = productData.getName();
                    maxPrice = productData.getFormatedMaxPrice();
                    hasPrice = productData.hasPrice();
                    seller = productData.getSeller();
                    customOptions = productData.getCustomOptions();
                    minPrice = productData.getFormatedMinPrice();
                    rating = productData.getRating();
                    additionalInformation = productData.getAdditionalInformation();
                    hasMinPrice = productData.hasMinPrice();
                    hasSpecialPrice = productData.hasSpecialPrice();
                    hasCustomOptions = productData.hasAnyOptions();
                    reviews = productData.getReviewList();
                    relatedProducts = productData.getRelatedProductListData();
                    availability = productData.getAvailability();
                    tierPrices = productData.getTierPrices();
                }

                // Checks for product visibility flags.
                if ((dirtyFlags & 33) != 0) {
                    // Each of these records which branch was taken. A few of the bits, such as
                    // 134217728, 67108864 and 549755813888, are tested further down to decide
                    // which extra getters to call.
                    dirtyFlags |= isInWishlist
                            ? 128
                            : 64;
                }
                if ((dirtyFlags & 33) != 0) {
                    dirtyFlags |= hasPrice
                            ? 131072
                            : 65536;
                }
                if ((dirtyFlags & 33) != 0) {
                    dirtyFlags |= hasMinPrice
                            ? 35184372088832L
                            : 17592186044416L;
                }
                if ((dirtyFlags & 33) != 0) {
                    // Four bits are recorded for each branch. For example, a special price sets
                    // 134217728, which makes the code read getFormatedPrice later instead of
                    // getFormatedFinalPrice.
                    dirtyFlags |= hasSpecialPrice
                            ? 512 | 134217728 | 8796093022208L | 140737488355328L
                            : 256 | 67108864 | 4398046511104L | 70368744177664L;
                }
                if ((dirtyFlags & 33) != 0) {
                    dirtyFlags |= hasCustomOptions
                            ? 9007199254740992L
                            : 4503599627370496L;
                }

                // Setup product visibility flag.
                inWishlistDrawable = isInWishlist
                        ? getDrawableFromResource(this.mFirstImage, R.drawable.ic_vector_in_wishlist)
                        : getDrawableFromResource(this.mFirstImage, R.drawable.ic_vector_not_in_wishlist);
                // Android visibility values: 0 shows the view and 8 removes it from layout.
                priceVisibility = hasPrice
                        ? 0
                        : 8;
                // Kept for the seller-block decision after this branch, where a missing seller
                // forces the block hidden.
                isSellerEmpty = seller == null;
                minPriceVisibility = hasMinPrice
                        ? 0
                        : 8;
                // Both the colour and the drawable are resolved against mTitleView's resources,
                // since that is the view they are applied to.
                priceColor = hasSpecialPrice
                        ? getColorFromResource(mTitleView, R.color.grey_400)
                        : getColorFromResource(mTitleView, R.color.dark_text_color);
                // With no special price, a null background is passed, which clears any earlier
                // strike-through drawable.
                strikeThroughDrawable = hasSpecialPrice
                        ? getDrawableFromResource(mTitleView, R.drawable.bg_strikethrough)
                        : null;
                specialPriceVisibility = hasSpecialPrice
                        ? 0
                        : 8;
                optionsVisibility = hasCustomOptions
                        ? 0
                        : 8;
                // Only null versus non-null is checked here. An empty list still needs the size
                // test further down to be hidden.
                hasTierPrices = tierPrices != null;

                // Seller fields.
                if ((dirtyFlags & 33) != 0) {
                    dirtyFlags |= isSellerEmpty
                            ? 32768L
                            : 16384L;
                }
                if ((dirtyFlags & 33) != 0) {
                    dirtyFlags |= hasTierPrices
                            ? 549755813888L
                            : 274877906944L;
                }
                // Seller values stay null and sellerId stays 0 when there is no seller, so the
                // contact view is then hidden by the id check.
                List<ProductRatingData> ratings = null;
                int sellerId = 0;
                if (seller != null) {
                    averageRatingTitle = seller.getAverageRatingTitle();
                    ratings = seller.getAverageRating();
                    sellerRating = seller.getRating();
                    sellerLabel = seller.getLabel();
                    sellerId = seller.getId();
                    sellerTitle = seller.getTitle();
                }
                // A null list counts as size 0, so null and empty collections both hide their
                // section.
                int customOptionsCount = customOptions != null
                        ? customOptions.size()
                        : 0;
                int additionalInformationCount = additionalInformation != null
                        ? additionalInformation.size()
                        : 0;
                int reviewsCount = reviews != null
                        ? reviews.size()
                        : 0;
                int relatedProductsCount = relatedProducts != null
                        ? relatedProducts.size()
                        : 0;

                // String empty check.
                boolean averageRatingTitleEmpty = averageRatingTitle != null
                        && averageRatingTitle.isEmpty();
                // A null title counts as not empty and so stays visible. Only a non-null "" hides
                // it.
                if ((dirtyFlags & 33) != 0) {
                    dirtyFlags |= averageRatingTitleEmpty
                            ? 33554432L
                            : 16777216L;
                }

                int ratingsCount = ratings != null
                        ? ratings.size()
                        : 0;
                boolean sellerRatingEmpty = sellerRating != null
                        && sellerRating.isEmpty();
                if ((dirtyFlags & 33) != 0) {
                    dirtyFlags |= sellerRatingEmpty
                            ? 536870912L
                            : 268435456L;
                }
                // Not local to this block, because the seller-block decision after it reuses and
                // may overwrite this value.
                sellerLabelEmpty = sellerLabel != null
                        && sellerLabel.isEmpty();
                if ((dirtyFlags & 33) != 0) {
                    dirtyFlags |= sellerLabelEmpty
                            ? 2147483648L
                            : 1073741824L;
                }
                // Seller id 0, which is also the value when no seller exists, hides the
                // contact-seller view.
                boolean noSellerId = sellerId == 0;
                boolean optionsEmpty = customOptionsCount == 0;
                boolean additionalInfoEmpty = additionalInformationCount == 0;
                boolean reviewsEmpty = reviewsCount == 0;
                boolean relatedProductsEmpty = relatedProductsCount == 0;
                if ((dirtyFlags & 33) != 0) {
                    dirtyFlags |= noSellerId
                            ? 137438953472L
                            : 68719476736L;
                }
                if ((dirtyFlags & 33) != 0) {
                    dirtyFlags |= optionsEmpty
                            ? 34359738368L
                            : 17179869184L;
                }
                if ((dirtyFlags & 33) != 0) {
                    dirtyFlags |= additionalInfoEmpty
                            ? 562949953421312L
                            : 281474976710656L;
                }
                if ((dirtyFlags & 33) != 0) {
                    dirtyFlags |= reviewsEmpty
                            ? 2251799813685248L
                            : 1125899906842624L;
                }
                if ((dirtyFlags & 33) != 0) {
                    dirtyFlags |= relatedProductsEmpty
                            ? 2097152L
                            : 1048576L;
                }
                boolean sellerTitleEmpty = sellerTitle != null
                        && sellerTitle.isEmpty();
                if ((dirtyFlags & 33) != 0) {
                    dirtyFlags |= sellerTitleEmpty
                            ? 524288L
                            : 262144L;
                }
                averageRatingTitleVisibility = averageRatingTitleEmpty
                        ? 8
                        : 0;
                // The average-rating list is shown when it holds at least one entry. For example,
                // 3 ratings give visibility 0, and a null list gives 0 entries and visibility 8.
                boolean hasRatings = ratingsCount > 0;
                sellerRatingVisibility = sellerRatingEmpty
                        ? 8
                        : 0;
                sellerLabelVisibility = sellerLabelEmpty
                        ? 8
                        : 0;
                sellerContactVisibility = noSellerId
                        ? 8
                        : 0;
                customOptionsVisibility = optionsEmpty
                        ? 8
                        : 0;
                additionalInformationVisibility = additionalInfoEmpty
                        ? 8
                        : 0;
                reviewsVisibility = reviewsEmpty
                        ? 8
                        : 0;
                relatedProductsVisibility = relatedProductsEmpty
                        ? 8
                        : 0;
                sellerTitleVisibility = sellerTitleEmpty
                        ? 8
                        : 0;
                if ((dirtyFlags & 33) != 0) {
                    dirtyFlags |= hasRatings
                            ? 8192
                            : 4096;
                }
                averageRatingVisibility = hasRatings
                        ? 0
                        : 8;
            }
            // Read under mask 49, so a field-74 notification (bit 16) updates the quantity text
            // without redoing the rest.
            if (productData != null) {
                qty = productData.getQty();
            }
        }

        // Mask 40 is bit 8 (Boolean) or bit 32.
        long dirtyFlags3 = dirtyFlags & 40;
        boolean isAddToCartEnabled = false;
        if (dirtyFlags3 != 0) {
            // safeUnbox turns a null Boolean into false, so the button is disabled until a value
            // is set.
            isAddToCartEnabled = safeUnbox(bool);
            if ((dirtyFlags & 40) != 0) {
                dirtyFlags |= isAddToCartEnabled
                        ? 2048
                        : 1024;
            }
        }

        // The seller block is hidden when there is no seller or its label is empty.
        long dirtyFlags4 = dirtyFlags & 33;
        // Uses mask 33 so that it matches the block that set isSellerEmpty and sellerLabelEmpty.
        int sellerVisibility = 0;
        if (dirtyFlags4 != 0) {
            // A missing seller is treated like an empty label. For example, a seller with a null
            // label has sellerLabelEmpty false and stays visible, while no seller at all forces
            // true and visibility 8.
            if (isSellerEmpty) {
                sellerLabelEmpty = true;
            }
            if ((dirtyFlags & 33) != 0) {
                dirtyFlags |= sellerLabelEmpty
                        ? 2199023255552L
                        : 1099511627776L;
            }
            sellerVisibility = sellerLabelEmpty
                    ? 8
                    : 0;
        }

        // Regular price shown struck through when a special price applies, else the final price.
        String directCheckoutString = null;
        // Bit 134217728 is set only when hasSpecialPrice was true in this pass, so the regular
        // price is fetched only when it will be shown.
        if ((dirtyFlags & 134217728L) != 0 && productData != null) {
            directCheckoutString = productData.getFormatedPrice();
        }
        // Bit 549755813888 means tierPrices was non-null, so the list is counted only then.
        // Otherwise the count stays 0.
        int totalTierPrices = 0;
        if ((dirtyFlags & 549755813888L) != 0) {
            totalTierPrices = tierPrices != null
                    ? tierPrices.size()
                    : 0;
        }
        boolean showTierPrices = totalTierPrices > 0;
        String finalPriceString = null;
        // Bit 67108864 marks that there is no special price, and only then is the final price
        // fetched.
        if ((dirtyFlags & 67108864L) != 0 && productData != null) {
            finalPriceString = productData.getFormatedFinalPrice();
        }
        String price = null;
        int tierPricesVisibility = 0;
        if ((dirtyFlags & 33) != 0) {
            // For example, with a special price the regular formatted price is shown grey and
            // struck through, with the special price in the badge view. Without one, the final
            // price is shown in the default dark colour.
            price = hasSpecialPrice
                    ? directCheckoutString
                    : finalPriceString;
            // A null tier list overrides the count test. A non-null empty list has already failed
            // it, since 0 > 0 is false.
            if (!hasTierPrices) {
                showTierPrices = false;
            }
            if ((dirtyFlags & 33) != 0) {
                dirtyFlags |= showTierPrices
                        ? 8589934592L
                        : 4294967296L;
            }
            tierPricesVisibility = showTierPrices
                    ? 0
                    : 8;
        }
        // Applies every product-driven value in one pass. Which value goes to which view is set
        // here; for example, mSkuView gets the max price, mNameView the min price, and
        // wishlistLayout the additional-information visibility.
        if ((dirtyFlags & 33) != 0) {
            ViewBindingAdapter.setBackground(mTitleView, strikeThroughDrawable);
            TextViewBindingAdapter.setText(mTitleView, price);
            mTitleView.setTextColor(priceColor);
            mTitleView.setVisibility(priceVisibility);

            // The wishlist state is drawn on mFirstImage, the same view whose click runs case 1 in
            // onItemClick.
            BindingAdapters.setImageDrawable(mFirstImage, inWishlistDrawable);
            TextViewBindingAdapter.setText(descriptionView, description);
            sellerLayout.setVisibility(sellerVisibility);
            TextViewBindingAdapter.setText(sellerLabelView, sellerLabel);
            sellerLabelView.setVisibility(sellerLabelVisibility);
            TextViewBindingAdapter.setText(sellerTitleView, sellerTitle);
            sellerTitleView.setVisibility(sellerTitleVisibility);
            TextViewBindingAdapter.setText(sellerRatingView, sellerRating);
            sellerRatingView.setVisibility(sellerRatingVisibility);
            TextViewBindingAdapter.setText(averageRatingView, averageRatingTitle);
            averageRatingView.setVisibility(averageRatingTitleVisibility);
            sellerContactView.setVisibility(sellerContactVisibility);
            // These three sections use the empty checks on additional information, reviews and
            // related products. For example, zero reviews gives reviewLayout visibility 8.
            wishlistLayout.setVisibility(additionalInformationVisibility);
            reviewLayout.setVisibility(reviewsVisibility);
            stockView.setVisibility(relatedProductsVisibility);
            TextViewBindingAdapter.setText(availabilityView, availability);
            wishlistContainer.setVisibility(priceVisibility);
            mOptionsContainer.setVisibility(optionsVisibility);
            mShareContainer.setVisibility(customOptionsVisibility);
            TextViewBindingAdapter.setText(mSkuView, maxPrice);
            mSkuView.setVisibility(minPriceVisibility);
            // The min-price visibility drives three views, so they always show or hide together.
            mStockView.setVisibility(minPriceVisibility);
            TextViewBindingAdapter.setText(mNameView, minPrice);
            mNameView.setVisibility(minPriceVisibility);
            TextViewBindingAdapter.setText(mDescriptionView, name);
            RatingBarBindingAdapter.setRating(mRatingBar, rating);
            TextViewBindingAdapter.setText(mBadgeView, specialPrice);
            mBadgeView.setVisibility(specialPriceVisibility);
            mReviewsRecycler.setVisibility(averageRatingVisibility);
            mMediaRecycler.setVisibility(tierPricesVisibility);
        }

        // Bit 32 is set only by invalidateAll, so listeners and the text watcher are attached on
        // the first bind and again after any later full invalidation.
        if ((dirtyFlags & 32) != 0) {
            mFirstImage.setOnClickListener(onProductClick);
            mSecondImage.setOnClickListener(onCompareClick);
            mThumbnailImage.setOnClickListener(onShareClick);
            // Only the text-change listener is supplied, so every edit of the quantity field runs
            // mCallback.
            TextViewBindingAdapter.setTextWatcher(qtyInput, null, null, null, mCallback);
            sellerLayout.setOnClickListener(onSellerProfileClick);
            sellerContactView.setOnClickListener(onSellerReviewClick);
            shareLayout.setOnClickListener(onDescriptionClick);
            wishlistLayout.setOnClickListener(onAdditionalInfoClick);
            reviewLayout.setOnClickListener(onWishlistToggle);
            compareLayout.setOnClickListener(onAddToWishlistClick);
            addToCartButton.setOnClickListener(onCartClick);
            writeReviewView.setOnClickListener(onReviewClick);
            mReviewsRecycler.setOnClickListener(onSellerClick);
            mWishlistImage.setOnClickListener(onProductUrlClick);
        }

        // Mask 49 covers a new product (1), a field-74 change (16) and a full refresh (32). A null
        // product sets null text.
        if ((dirtyFlags & 49) != 0) {
            TextViewBindingAdapter.setText(qtyInput, qty);
        }

        if ((dirtyFlags & 40) != 0) {
            addToCartButton.setEnabled(isAddToCartEnabled);
        }

        // The progress bar is the only view that reacts to the loading flag.
        if ((dirtyFlags & 34) != 0) {
            loadingBar.setVisibility(progressBarVisibility);
        }
    }

    /**
     * Any set bit, including bit 4 from the view model, counts as pending even when it changes no
     * view.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * No variable is accepted through the generic id path. The values are set only through the
     * typed setters above.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    /**
     * Local field 0 is the product data registered in setProductData. Other ids are not handled.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onProductChanged((CatalogSingleProductData) object, fieldId);
        }
        return false;
    }

    private boolean onProductChanged(CatalogSingleProductData productData,
                                     int fieldId) {
        switch (fieldId) {
            // Field id 0 means the whole object changed, so it takes the same path as setting new
            // product data.
            case 0: {
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            }

            // Sets only bit 16, which re-reads and sets the quantity text.
            case 74: {
                synchronized (this) {
                    this.mDirtyFlags |= 16;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so earlier partial bits are dropped. They are not needed,
            // because bit 32 alone passes every mask in executeBindings.
            this.mDirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    public final void onItemClick(int position,
                                  @Nullable View view) {
        // Fetch data.
        @Nullable ProductActionHandler viewModel;
        @Nullable CatalogSingleProductData data;
        boolean isWishlist;
        // The position is the id given to a ClickListenerAdapter in the constructor, from 1 to 13.
        // Any other value does nothing.
        switch (position) {
            // Most cases need both a handler and product data and do nothing if either is null.
            // Cases 4, 5, 11, 12 and 13 need only the handler.
            case 1:
                if ((viewModel = mViewModel) != null && (data = mProductData) != null) {
                    viewModel.addToWishlist2(view, data.getId(), data.getName(), data);
                }
                return;
            case 2:
                if ((viewModel = mViewModel) != null && (data = mProductData) != null) {
                    viewModel.onClickShare(view, data.getProductUrl(), data.getId(), data.getName());
                }
                return;
            case 3:
                if ((viewModel = mViewModel) != null && (data = mProductData) != null) {
                    viewModel.openReviewForm(view, data.getGuestCanReview());
                }
                return;
            // Cases 4 and 5 pass mProductData even when it is null, leaving that case to the
            // handler. Here id 4 (onCompareClick) decreases the quantity and id 5 (onShareClick)
            // increases it.
            case 4:
                if ((viewModel = mViewModel) != null) {
                    viewModel.decreaseQty(view, mProductData);
                }
                return;
            case 5:
                if ((viewModel = mViewModel) != null) {
                    viewModel.increaseQty(view, mProductData);
                }
                return;
            // Cases 6 and 7 both open the seller profile, from sellerLayout and mReviewsRecycler
            // respectively. Nothing happens when the product has no seller.
            case 6:
                if ((viewModel = mViewModel) != null && (data = mProductData) != null) {
                    SellerInfo seller = data.getSeller();
                    if (seller != null)
                        viewModel.openSellerProfile(view, seller.getId());
                }
                return;
            case 7:
                if ((viewModel = mViewModel) != null && (data = mProductData) != null) {
                    SellerInfo seller = data.getSeller();
                    if (seller != null)
                        viewModel.openSellerProfile(view, seller.getId());
                }
                return;
            // Contacting the seller also needs a non-null seller and sends only its id.
            case 8:
                if ((viewModel = mViewModel) != null && (data = mProductData) != null) {
                    SellerInfo seller = data.getSeller();
                    if (seller != null)
                        viewModel.onClickContactSeller(view, seller.getId());
                }
                return;
            case 9:
                if ((viewModel = mViewModel) != null && (data = mProductData) != null) {
                    viewModel.openDetailFragment(view, data.getDescription());
                }
                return;
            case 10:
                if ((viewModel = mViewModel) != null && (data = mProductData) != null) {
                    viewModel.showAdditionalInfo(view, data.getAdditionalInformation());
                }
                return;
            case 11:
                if ((viewModel = mViewModel) != null) {
                    viewModel.showReviews(view);
                }
                return;
            // Ids 12 (compareLayout) and 13 (addToCartButton) call the same add-to-cart method and
            // differ only in the flag, true here and false below.
            case 12:
                isWishlist = true;
                if ((viewModel = mViewModel) != null) {
                    viewModel.addToCart2(view, mProductData, isWishlist);
                }
                return;
            case 13:
                if ((viewModel = mViewModel) != null) {
                    viewModel.addToCart2(view, mProductData, false);
                }
                return;
        }
    }

    // endregion

}
