/*
 * Binds a ProductData to a wishlist product card: thumbnail, name, rating, a group of price views,
 * an icon that reflects whether the product is already wishlisted, and a button whose label
 * depends on whether the product has options. setHandler sets dirty bit 1, setProduct sets bit 2
 * and invalidateAll sets bit 4. executeBindings refreshes every view when bit 2 or bit 4 is set
 * (mask 6). Three click listeners, created once with action ids 1, 2 and 3, are attached to the
 * root, the wishlist icon and the button. Each one forwards to the CatalogProductHandler with the
 * current product's id, name and position.
 */
package com.lorvilia.mobikul.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.listener.ClickListenerAdapter;
import com.lorvilia.mobikul.handler.CatalogProductHandler;
import com.lorvilia.mobikul.helper.BindingAdapters;
import com.lorvilia.mobikul.model.catalog.ProductData;

public class ProductWishlistItemBinding extends ProductDataBinding implements
        ClickListenerAdapter.ItemClickCallback
{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Three views are found by id, at slots 13, 14 and 15 of the 16-slot array; the others
        // come from layout tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.wishlist_frame_layout, 13);
        sViewsWithIds.put(R.id.wishlist_anitmation_view, 14);
        sViewsWithIds.put(R.id.price_ll, 15);
    }

    /**
     * Bit 1 marks the handler, bit 2 the product and bit 4 a full refresh. The initial -1 becomes
     * 4 once the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final Button addToCartButton;
    @NonNull
    private final RelativeLayout priceContainer;
    /**
     * addToCartListener sends action 3, rootClickListener sends 1 and wishlistClickListener sends
     * 2.
     */
    @NonNull
    private final View.OnClickListener addToCartListener;
    @NonNull
    private final View.OnClickListener rootClickListener;
    @NonNull
    private final View.OnClickListener wishlistClickListener;

    public ProductWishlistItemBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent,
                                      @NonNull View root) {
        // mapBindings fills a 16-slot array, which the private constructor below unpacks.
        this(bindingComponent, root, ViewDataBinding
                .mapBindings(bindingComponent, root, 16, sIncludes,
                        sViewsWithIds));
    }

    @Override
    public void setHandler(@Nullable CatalogProductHandler handler) {
        this.handler = handler;
        // Bit 1 lies outside mask 6, so a handler change causes no view work; the listeners read
        // the handler only at click time.
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared under the lock, so a setter called during this pass
        // schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        CatalogProductHandler handler = this.handler;
        ProductData product = this.product;
        boolean wishlistProductSpecialPricePresence = false;
        String wishlistProductFormatedMinPrice;
        String wishlistProductFormatedMaxPrice;
        String buttonString;
        float wishlistProductRating;
        int wishlistProductGroupedPriceVisibility;
        Drawable wishlistItemSpecialPriceBg;
        int wishlistProductSpecialPriceVisibility;
        String wishlistProductThumbnailDominantColor;
        Drawable wishlistProductInWishlistImage;
        String wishlistProductGroupedPrice;
        String wishlistProductThumbNailUrl;
        String wishlistProductFormatedSpecialPrice;
        int wishlistProductMinPriceVisibility;
        String wishlistProductName;
        int wishlistItemPriceColor;
        int wishlistProductPriceVisibility;
        // This block runs on a product change or a full refresh. A null product yields zero
        // options, not wishlisted and all presence flags false. The price container and every
        // price view are then GONE, the icon is the not-in-wishlist drawable and the button reads
        // add_to_cart.
        if ((dirtyFlags & 6L) != 0L) {
            boolean wishlistProductInWishlisted;
            boolean wishlistProductHasPrice;
            boolean wishlistProductGroupedPricePresence;
            boolean wishlistProductMinPricePresence;
            int wishlistProductHasOptionsStatus;
            if (product != null) {
                // read product.formatedMinPrice
                wishlistProductFormatedMinPrice = product.getFormatedMinPrice();
                // read product.formatedMaxPrice
                wishlistProductFormatedMaxPrice = product.getFormatedMaxPrice();
                // read product.rating
                wishlistProductRating = product.getRating();
                // read product.inWishlist
                wishlistProductInWishlisted = product.isInWishlist();
                // read product.thumbNailDominantColor
                wishlistProductThumbnailDominantColor = product.getThumbNailDominantColor();
                // read product.groupedPrice
                wishlistProductGroupedPrice = product.getGroupedPrice();
                // read product.thumbNail
                wishlistProductThumbNailUrl = product.getThumbNail();
                // read product.formatedSpecialPrice
                wishlistProductFormatedSpecialPrice = product.getFormatedSpecialPrice();
                // read product.name
                wishlistProductName = product.getName();
                // read product.hasPrice
                wishlistProductHasPrice = product.hasPrice();
                // read product.hasOptions
                wishlistProductHasOptionsStatus = product.getHasOptions();
                // read product.hasGroupedPrice
                wishlistProductGroupedPricePresence = product.hasGroupedPrice();
                // read product.hasMinPrice
                wishlistProductMinPricePresence = product.hasMinPrice();
                // read product.hasSpecialPrice
                wishlistProductSpecialPricePresence = product.hasSpecialPrice();
            } else {
                wishlistProductHasOptionsStatus = 0;
                wishlistProductFormatedMinPrice = null;
                wishlistProductFormatedMaxPrice = null;
                wishlistProductInWishlisted = false;
                wishlistProductRating = 0.0F;
                wishlistProductThumbnailDominantColor = null;
                wishlistProductGroupedPrice = null;
                wishlistProductThumbNailUrl = null;
                wishlistProductFormatedSpecialPrice = null;
                wishlistProductHasPrice = false;
                wishlistProductName = null;
                wishlistProductGroupedPricePresence = false;
                wishlistProductMinPricePresence = false;
                wishlistProductSpecialPricePresence = false;
            }
            // Of the bits recorded in these branches, only 262144 and 131072, set from the
            // special-price test, are read again below to choose which price string to fetch.
            if ((dirtyFlags & 6L) != 0L) {
                if (wishlistProductInWishlisted) {
                    dirtyFlags |= 4096L;
                } else {
                    dirtyFlags |= 2048L;
                }
            }
            if ((dirtyFlags & 6L) != 0L) {
                if (wishlistProductHasPrice) {
                    dirtyFlags |= 1048576L;
                } else {
                    dirtyFlags |= 524288L;
                }
            }
            if ((dirtyFlags & 6L) != 0L) {
                if (wishlistProductGroupedPricePresence) {
                    dirtyFlags |= 256L;
                } else {
                    dirtyFlags |= 128L;
                }
            }
            if ((dirtyFlags & 6L) != 0L) {
                if (wishlistProductMinPricePresence) {
                    dirtyFlags |= 16384L;
                } else {
                    dirtyFlags |= 8192L;
                }
            }
            if ((dirtyFlags & 6L) != 0L) {
                if (wishlistProductSpecialPricePresence) {
                    dirtyFlags |= 64L;
                    dirtyFlags |= 1024L;
                    dirtyFlags |= 65536L;
                    dirtyFlags |= 262144L;
                } else {
                    dirtyFlags |= 32L;
                    dirtyFlags |= 512L;
                    dirtyFlags |= 32768L;
                    dirtyFlags |= 131072L;
                }
            }
            // The icon follows isInWishlist as read at bind time. This binding registers no
            // observer on the product, so a later change shows only after setProduct or
            // invalidateAll.
            if (wishlistProductInWishlisted) {
                wishlistProductInWishlistImage = getDrawableFromResource(
                        this.productImage,
                        R.drawable.ic_vector_in_wishlist
                );
            } else {
                wishlistProductInWishlistImage = getDrawableFromResource(
                        this.productImage,
                        R.drawable.ic_vector_not_in_wishlist
                );
            }

            if (wishlistProductHasPrice) {
                wishlistProductPriceVisibility = View.VISIBLE;
            } else {
                wishlistProductPriceVisibility = View.GONE;
            }
            // hasOptions is an int flag. Only the value 1 counts as having options; 0 or any other
            // value gives the add_to_cart label.
            boolean wishlistProductHasOptions = wishlistProductHasOptionsStatus == 1;

            if (wishlistProductGroupedPricePresence) {
                wishlistProductGroupedPriceVisibility = View.VISIBLE;
            } else {
                wishlistProductGroupedPriceVisibility = View.GONE;
            }

            if (wishlistProductMinPricePresence) {
                wishlistProductMinPriceVisibility = View.VISIBLE;
            } else {
                wishlistProductMinPriceVisibility = View.GONE;
            }

            // The drawable and colour are resolved through descriptionView, the view that shows
            // the displayed price. With a special price, that price turns grey and gets the
            // strikethrough background.
            if (wishlistProductSpecialPricePresence) {
                wishlistItemSpecialPriceBg = getDrawableFromResource(descriptionView,
                        R.drawable.bg_strikethrough);
            } else {
                wishlistItemSpecialPriceBg = null;
            }

            if (wishlistProductSpecialPricePresence) {
                wishlistProductSpecialPriceVisibility = View.VISIBLE;
            } else {
                wishlistProductSpecialPriceVisibility = View.GONE;
            }
            if (wishlistProductSpecialPricePresence) {
                wishlistItemPriceColor = getColorFromResource(descriptionView, R.color.grey_400);
            } else {
                wishlistItemPriceColor = getColorFromResource(descriptionView, R.color.text_color_primary);
            }
            if ((dirtyFlags & 6L) != 0L) {
                if (wishlistProductHasOptions) {
                    dirtyFlags |= 16L;
                } else {
                    dirtyFlags |= 8L;
                }
            }
            // products with options open the product page instead of adding to cart
            if (wishlistProductHasOptions) {
                buttonString = addToCartButton
                        .getResources().getString(R.string.view_product);
            } else {
                buttonString = addToCartButton
                        .getResources().getString(R.string.add_to_cart);
            }
        } else {
            // These are placeholders; with mask 6 clear, the view updates below are skipped, so
            // none of these values is used.
            wishlistProductFormatedMinPrice = null;
            wishlistProductFormatedMaxPrice = null;
            buttonString = null;
            wishlistProductRating = 0.0F;
            wishlistProductGroupedPriceVisibility = 0;
            wishlistItemSpecialPriceBg = null;
            wishlistProductSpecialPriceVisibility = 0;
            wishlistProductThumbnailDominantColor = null;
            wishlistProductInWishlistImage = null;
            wishlistProductGroupedPrice = null;
            wishlistProductThumbNailUrl = null;
            wishlistProductFormatedSpecialPrice = null;
            wishlistProductMinPriceVisibility = 0;
            wishlistProductName = null;
            wishlistItemPriceColor = 0;
            wishlistProductPriceVisibility = 0;
        }

        // Fetched only for products without a special price (bit 131072).
        String wishlistProductFormattedFinalPrice = null;
        if ((dirtyFlags & 131072L) != 0L) {
            if (product != null) {
                // read product.formatedFinalPrice
                wishlistProductFormattedFinalPrice = product.getFormatedFinalPrice();
            }
        }

        // Fetched only for products with a special price (bit 262144), so at most one of the two
        // getters runs.
        String wishlistProductFormattedPrice = null;
        if ((dirtyFlags & 262144L) != 0L) {
            if (product != null) {
                // read product.formatedPrice
                wishlistProductFormattedPrice = product.getFormatedPrice();
            }
        }
        // Example: with a special price, descriptionView shows formatedPrice struck through in
        // grey and reviewCountView shows formatedSpecialPrice. Without one, descriptionView shows
        // formatedFinalPrice in the primary colour and reviewCountView is GONE.
        String wishlistProductDisplayedPrice = null;
        if ((dirtyFlags & 6L) != 0) {
            if (wishlistProductSpecialPricePresence) {
                wishlistProductDisplayedPrice =
                        wishlistProductFormattedPrice;
            } else {
                wishlistProductDisplayedPrice =
                        wishlistProductFormattedFinalPrice;
            }
        }
        // The listeners attach only on a full refresh. Because they read the handler and the
        // product when clicked, they never need reattaching.
        if ((dirtyFlags & 4L) != 0) {
            this.productImage.setOnClickListener(this.wishlistClickListener);
            this.rootLayout.setOnClickListener(this.rootClickListener);
            this.addToCartButton.setOnClickListener(this.addToCartListener);
        }
        if ((dirtyFlags & 6L) != 0) {
            BindingAdapters
                    .setImageDrawable(this.productImage, wishlistProductInWishlistImage);
            androidx.databinding.adapters.TextViewBindingAdapter
                    .setText(this.addToCartButton, buttonString);
            // priceContainer and descriptionView share the hasPrice visibility.
            this.priceContainer.setVisibility(wishlistProductPriceVisibility);
            // titleView carries the grouped price text and is visible only when hasGroupedPrice is
            // true.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView,
                    wishlistProductGroupedPrice);
            this.titleView.setVisibility(wishlistProductGroupedPriceVisibility);
            BindingAdapters
                    .loadImageWithPlaceholder(this.thumbnailView, wishlistProductThumbNailUrl,
                            null,
                            wishlistProductThumbnailDominantColor);
            // priceView gets the formatted max price and discountView the min price. Both follow
            // hasMinPrice together with oldPriceView, so the range shows or hides as a unit.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceView,
                    wishlistProductFormatedMaxPrice);
            this.priceView.setVisibility(wishlistProductMinPriceVisibility);
            this.oldPriceView.setVisibility(wishlistProductMinPriceVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.discountView,
                    wishlistProductFormatedMinPrice);
            this.discountView.setVisibility(wishlistProductMinPriceVisibility);
            // stockView receives the product name.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.stockView,
                    wishlistProductName);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.descriptionView,
                    wishlistItemSpecialPriceBg);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionView,
                    wishlistProductDisplayedPrice);
            this.descriptionView.setTextColor(wishlistItemPriceColor);
            this.descriptionView.setVisibility(wishlistProductPriceVisibility);
            // reviewCountView shows the special price and is visible only when the product has
            // one.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.reviewCountView,
                    wishlistProductFormatedSpecialPrice);
            this.reviewCountView.setVisibility(wishlistProductSpecialPriceVisibility);
            androidx.databinding.adapters.RatingBarBindingAdapter.setRating(this.ratingBar,
                    wishlistProductRating);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including one whose requested rebind has not run yet.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is rejected, so values arrive only through the typed setters.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 4 discards bits 1 and 2. Bit 4 alone satisfies mask 6 and also reattaches
            // the listeners.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    private ProductWishlistItemBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent,
                                       @NonNull View root, Object[] bindings) {
        // The super arguments follow the parent constructor's parameter order and mix the
        // id-mapped slots 13 to 15 with tagged slots. Slots 0, 5 and 12 are kept in this class as
        // the root, the price container and the button.
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
                , (LinearLayout) bindings[15]
                , (TextView) bindings[11]
                , (ImageView) bindings[1]
                , (TextView) bindings[10]
                , (TextView) bindings[9]
                , (TextView) bindings[8]
                , (TextView) bindings[3]
                , (TextView) bindings[6]
                , (TextView) bindings[7]
                , (RatingBar) bindings[4]
                , (LottieAnimationView) bindings[14]
                , (FrameLayout) bindings[13]);
        this.productImage.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.addToCartButton = (Button) bindings[12];
        this.addToCartButton.setTag(null);
        this.priceContainer = (RelativeLayout) bindings[5];
        this.priceContainer.setTag(null);
        this.titleView.setTag(null);
        this.thumbnailView.setTag(null);
        this.priceView.setTag(null);
        this.oldPriceView.setTag(null);
        this.discountView.setTag(null);
        this.stockView.setTag(null);
        this.descriptionView.setTag(null);
        this.reviewCountView.setTag(null);
        this.ratingBar.setTag(null);
        // After the mapping tags are cleared, setRootTag links the root view back to this binding.
        setRootTag(root);
        // Each listener's action id matches a case in onItemClick.
        this.addToCartListener = new ClickListenerAdapter(this, 3);
        this.rootClickListener = new ClickListenerAdapter(this, 1);
        this.wishlistClickListener = new ClickListenerAdapter(this, 2);
        // Schedules the first full bind with bit 4.
        invalidateAll();
    }

    @Override
    public void setProduct(@Nullable ProductData product) {
        this.product = product;
        synchronized (this) {
            // Bit 2 falls within mask 6, so a new product refreshes every view on the next pass.
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int action, View view) {
        // An action id other than 1, 2 or 3 matches no case and does nothing. Each case also does
        // nothing when the handler or the product is null.
        switch (action) {
            case 1: {
                CatalogProductHandler handler = ProductWishlistItemBinding.this.handler;
                ProductData product = ProductWishlistItemBinding.this.product;
                if ((handler != null) && (product != null)) {
                    // A tap on the card itself always passes true as the fourth argument of
                    // addToCart3, whatever the product's options are.
                    handler.addToCart3(view, product.getEntityId(), product.getName(), true, product.getProductPosition());
                }
                break;
            }
            case 2: {
                CatalogProductHandler handler = ProductWishlistItemBinding.this.handler;
                ProductData product = ProductWishlistItemBinding.this.product;
                if ((handler != null) && (product != null)) {
                    // The icon's drawable is not changed here; it changes only after the product
                    // is bound again.
                    handler.addToWishlist3(view, product.getEntityId(), product.getName(), product.getProductPosition());
                }
                break;
            }
            case 3: {
                CatalogProductHandler handler = ProductWishlistItemBinding.this.handler;
                ProductData product = ProductWishlistItemBinding.this.product;
                if ((handler != null) && (product != null)) {
                    // The button passes true only when hasOptions is 1, the same test that picks
                    // the view_product label.
                    handler.addToCart3(view, product.getEntityId(), product.getName(), product.getHasOptions() == 1, product.getProductPosition());
                }
                break;
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields registered, there is never a field change to handle.
        return false;
    }

}
