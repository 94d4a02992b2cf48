/*
 * Binds one ProductData to a product card (name, thumbnail, rating, the price variants, a wishlist
 * icon and an add-to-cart button) and routes clicks on the card, icon and button to a
 * CatalogProductHandler. setProduct and setClickHandler set bits in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits, reads the product once, derives
 * texts, colors, drawables and visibilities, and writes them to the views. Clicks go through three
 * ClickListenerAdapter objects tagged 1 to 3, which call onItemClick with their tag. After
 * initialization, every access to mDirtyFlags happens inside synchronized(this).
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

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.RatingBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.airbnb.lottie.LottieAnimationView;
import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.handler.CatalogProductHandler;
import com.lorvilia.mobikul.helper.BindingAdapterHelper;
import com.lorvilia.mobikul.listener.ClickListenerAdapter;
import com.lorvilia.mobikul.model.catalog.ProductData;

/**
 * Implements ItemClickCallback so the click adapters created in the constructor can hand their tag
 * and the clicked view back to onItemClick.
 */
public class ProductItemBinding2 extends AbstractProductWishlistBinding implements ClickListenerAdapter.ItemClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have ids but no bound expressions get fixed slots 13 to 15 in the array filled by
     * mapBindings; the constructor casts those slots and passes them to the superclass.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.wishlist_frame_layout, 13);
        sViewsWithIds.put(R.id.wishlist_anitmation_view, 14);
        sViewsWithIds.put(R.id.price_ll, 15);
    }
    // views
    private final android.widget.RelativeLayout root;
    /**
     * The root, the button and the price container are held here rather than in the superclass;
     * they come from slots 0, 12 and 5 of the mapped array.
     */
    private final android.widget.Button addToCartButton;
    private final android.widget.RelativeLayout priceContainer;
    // listeners
    private final android.view.View.OnClickListener onAddToCartListener;
    /**
     * Each listener is a ClickListenerAdapter with a fixed tag, so one onItemClick method serves
     * all three views.
     */
    private final android.view.View.OnClickListener onProductClickListener;
    private final android.view.View.OnClickListener onWishlistClickListener;

    // Host Data
    private long mDirtyFlags = -1;

    public ProductItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 16-slot array, indices 0 to 15, with one slot for each view the
        // private constructor reads.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    /**
     * Passes 0 as the local field count because no observable fields are tracked, and passes the
     * view slots in the superclass constructor's parameter order; swapping two casts would bind a
     * view to the wrong field or fail with a ClassCastException.
     */
    private ProductItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root,
                                Object[] bindings) {
        // calls up
        super(bindingComponent,
                root,
                0,
                (ImageView) bindings[2],
                (LinearLayout) bindings[15],
                (TextView) bindings[11],
                (ImageView) bindings[1],
                (TextView) bindings[10],
                (TextView) bindings[9],
                (TextView) bindings[8],
                (TextView) bindings[3],
                (TextView) bindings[6],
                (TextView) bindings[7],
                (RatingBar) bindings[4],
                (LottieAnimationView) bindings[14],
                (FrameLayout) bindings[13]);
        // initialize
        this.wishlistImage.setTag(null);
        // The binding tags the layout puts on views are needed only by mapBindings, so they are
        // cleared once the views are mapped.
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.addToCartButton = (Button) bindings[12];
        this.addToCartButton.setTag(null);
        this.priceContainer = (RelativeLayout) bindings[5];
        this.priceContainer.setTag(null);
        this.groupedPriceView.setTag(null);
        this.thumbnailImage.setTag(null);
        this.maxPriceView.setTag(null);
        this.minPriceLabel.setTag(null);
        this.minPriceView.setTag(null);
        this.nameView.setTag(null);
        this.priceView.setTag(null);
        this.specialPriceView.setTag(null);
        this.ratingBar.setTag(null);
        // Links this binding to the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        onProductClickListener = new ClickListenerAdapter(this, 1);
        onWishlistClickListener = new ClickListenerAdapter(this, 2);
        onAddToCartListener = new ClickListenerAdapter(this, 3);
        // invalidate all
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites rather than ORs, leaving only bit 0x4 set. That bit attaches the click
            // listeners and, because executeBindings tests the 0x6 mask, also refreshes every
            // product view, so the constructor's call makes the first pass do everything.
            mDirtyFlags = 4l;
        }
        // Schedules executeBindings rather than running it here, so several setter calls can share
        // one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x1 from setClickHandler alone, even though
            // that bit causes no view to be written.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so the product and the handler can be set only through
        // setProduct and setClickHandler.
        return false;
    }

    @Override
    public void setClickHandler(com.lorvilia.mobikul.handler.CatalogProductHandler clickHandler) {
        this.clickHandler = clickHandler;
        synchronized(this) {
            // Bit 0x1 lies outside both the 0x6 and 0x4 masks, so a handler change rewrites no
            // view. onItemClick reads this.clickHandler at click time, so the new handler still
            // takes effect on the next click.
            mDirtyFlags |= 0x1l;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setProduct(com.lorvilia.mobikul.model.catalog.ProductData product) {
        this.product = product;
        synchronized(this) {
            // Bit 0x2 falls in the 0x6 mask, so the next pass rewrites every product view but
            // leaves the listeners alone, since they are attached only under 0x4.
            mDirtyFlags |= 0x2l;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so changes made inside ProductData show only after
        // setProduct or invalidateAll is called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock, so a setter that runs during this pass
        // sets fresh bits for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field/variable declarations
        com.lorvilia.mobikul.handler.CatalogProductHandler clickHandler = this.clickHandler;
        com.lorvilia.mobikul.model.catalog.ProductData product = this.product;
        // Non-zero when the product changed (0x2) or everything was invalidated (0x4).
        long productDirtyFlags = dirtyFlags & 0x6L;
        java.lang.String productFormatedMinPrice = null;
        java.lang.String productFormatedMaxPrice = null;
        float productRating = 0f;
        boolean productInWishlist = false;
        java.lang.String productThumbNailDominantColor = null;
        java.lang.String productGroupedPrice = null;
        java.lang.String productThumbNail = null;
        java.lang.String productFormatedSpecialPrice = null;
        java.lang.String productName = null;
        boolean productHasPrice = false;
        int productHasOptions = 0;
        boolean productHasGroupedPrice = false;
        boolean productHasMinPrice = false;
        boolean productHasSpecialPrice = false;
        Drawable wishlistDrawable = null;
        int priceVisibility = 0;
        int groupedPriceVisibility = 0;
        int minPriceVisibility = 0;
        Drawable priceBackground = null;
        int specialPriceVisibility = 0;
        int priceTextColor = 0;
        java.lang.String addToCartText = null;
        java.lang.String priceText = null;

        if (productDirtyFlags != 0) {
            // With a null product all locals keep their defaults: texts are null, rating is 0,
            // every visibility is GONE, the icon shows not-in-wishlist and the label is
            // add_to_cart, since 0 is not 1.
            if (product != null) {
                // read product.formatedMinPrice
                productFormatedMinPrice = product.getFormatedMinPrice();
                // read product.formatedMaxPrice
                productFormatedMaxPrice = product.getFormatedMaxPrice();
                // read product.rating
                productRating = product.getRating();
                // read product.isInWishlist()
                productInWishlist = product.isInWishlist();
                // read product.thumbNailDominantColor
                productThumbNailDominantColor = product.getThumbNailDominantColor();
                // read product.groupedPrice
                productGroupedPrice = product.getGroupedPrice();
                // read product.thumbNail
                productThumbNail = product.getThumbNail();
                // read product.formatedSpecialPrice
                productFormatedSpecialPrice = product.getFormatedSpecialPrice();
                // read product.name
                productName = product.getName();
                // read product.hasPrice()
                productHasPrice = product.hasPrice();
                // read product.hasOptions
                productHasOptions = product.getHasOptions();
                // read product.hasGroupedPrice()
                productHasGroupedPrice = product.hasGroupedPrice();
                // read product.hasMinPrice()
                productHasMinPrice = product.hasMinPrice();
                // read product.hasSpecialPrice()
                productHasSpecialPrice = product.hasSpecialPrice();
            }
            // The branch bits from 0x8 up to 0x100000 record which side of each condition was
            // taken; of these, only 0x20000 and 0x40000 are tested below.
            if (productDirtyFlags != 0) {
                if (productInWishlist) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (productHasPrice) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (productHasGroupedPrice) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (productHasMinPrice) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            // Example: with a special price, 0x40000 is set and only formatedPrice is fetched
            // later; without one, 0x20000 is set and only formatedFinalPrice is fetched.
            if ((dirtyFlags & 0x6L) != 0) {
                    if (productHasSpecialPrice) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x20000L;
                    }
            }

            // read productInWishlist ? @drawable/ic_vector_in_wishlist : @drawable/ic_vector_not_in_wishlist
            wishlistDrawable = ((productInWishlist) ? (getDrawableFromResource(wishlistImage, R.drawable.ic_vector_in_wishlist)) : (getDrawableFromResource(wishlistImage, R.drawable.ic_vector_not_in_wishlist)));
            // The same visibility is applied to both the price container and the price view.
            priceVisibility = ((productHasPrice) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read productHasOptions == 1
            boolean productHasOptions1 = (productHasOptions) == (1);
            groupedPriceVisibility = ((productHasGroupedPrice) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            minPriceVisibility = ((productHasMinPrice) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // With a special price, the regular price is drawn grey over a strikethrough
            // background while specialPriceView shows the special price; without one, there is no
            // background and the primary text color is used.
            priceBackground = ((productHasSpecialPrice) ? (getDrawableFromResource(priceView, R.drawable.bg_strikethrough)) : (null));
            specialPriceVisibility = ((productHasSpecialPrice) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read productHasSpecialPrice ? @color/grey_400 : @color/text_color_primary
            priceTextColor = ((productHasSpecialPrice) ? (getColorFromResource(priceView, R.color.grey_400)) : (getColorFromResource(priceView, R.color.text_color_primary)));
            if ((dirtyFlags & 0x6L) != 0) {
                if (productHasOptions1) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if (productHasOptions1) {
                // read @string/view_product
                addToCartText = addToCartButton.getResources().getString(R.string.view_product);
            }
            else {
                // read @string/add_to_cart
                addToCartText = addToCartButton.getResources().getString(R.string.add_to_cart);
            }
        }
        // flag 0x20000 selects the final price, flag 0x40000 the regular price
        java.lang.String productFormatedFinalPrice = null;
        // The null check matters because the branch bits are set even when no product is bound:
        // with a null product, hasSpecialPrice is false, so 0x20000 is set but nothing is fetched.
        if ((dirtyFlags & 0x20000L) != 0 && product != null) {
            productFormatedFinalPrice = product.getFormatedFinalPrice();
        }
        java.lang.String productFormatedPrice = null;
        if ((dirtyFlags & 0x40000L) != 0 && product != null) {
            productFormatedPrice = product.getFormatedPrice();
        }
        // Example: with hasSpecialPrice true and formatedPrice "20.00", priceText becomes "20.00"
        // and is shown struck through next to the special price.
        if ((dirtyFlags & 0x6L) != 0) {
                // read productHasSpecialPrice ? product.formatedPrice : product.formatedFinalPrice
                priceText = ((productHasSpecialPrice) ? (productFormatedPrice) : (productFormatedFinalPrice));
        }

        // Only a pass that follows invalidateAll attaches the listeners; they are the same objects
        // every time, so product changes need not reattach them.
        if ((dirtyFlags & 0x4L) != 0) {
            this.wishlistImage.setOnClickListener(onWishlistClickListener);
            this.root.setOnClickListener(onProductClickListener);
            this.addToCartButton.setOnClickListener(onAddToCartListener);
        }
        // All product views are written together in one block, so a changed product leaves no view
        // showing an old value; a pass with only bit 0x1 skips this block.
        if ((dirtyFlags & 0x6L) != 0) {
            BindingAdapterHelper.setImageDrawable(this.wishlistImage, wishlistDrawable);
            TextViewBindingAdapter.setText(this.addToCartButton, addToCartText);
            this.priceContainer.setVisibility(priceVisibility);
            TextViewBindingAdapter.setText(this.groupedPriceView, productGroupedPrice);
            this.groupedPriceView.setVisibility(groupedPriceVisibility);
            BindingAdapterHelper.loadImage(this.thumbnailImage, productThumbNail, null, productThumbNailDominantColor);
            TextViewBindingAdapter.setText(this.maxPriceView, productFormatedMaxPrice);
            // The min-price visibility also controls the max price view and the min price label,
            // so the price range shows or hides as a unit.
            this.maxPriceView.setVisibility(minPriceVisibility);
            this.minPriceLabel.setVisibility(minPriceVisibility);
            TextViewBindingAdapter.setText(this.minPriceView, productFormatedMinPrice);
            this.minPriceView.setVisibility(minPriceVisibility);
            TextViewBindingAdapter.setText(this.nameView, productName);
            ViewBindingAdapter.setBackground(this.priceView, priceBackground);
            TextViewBindingAdapter.setText(this.priceView, priceText);
            this.priceView.setTextColor(priceTextColor);
            this.priceView.setVisibility(priceVisibility);
            TextViewBindingAdapter.setText(this.specialPriceView, productFormatedSpecialPrice);
            this.specialPriceView.setVisibility(specialPriceVisibility);
            RatingBarBindingAdapter.setRating(this.ratingBar, productRating);
        }
    }

    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // Handler and product are read at click time, and the click is dropped if either is null;
        // sourceId is the tag given to the adapter in the constructor.
        if (sourceId == 1) {
            // item click opens the product as if it had options
            com.lorvilia.mobikul.handler.CatalogProductHandler clickHandler = this.clickHandler;
            com.lorvilia.mobikul.model.catalog.ProductData product = this.product;
            if (clickHandler != null && product != null) {
                clickHandler.addToCart3(callbackArg_0, product.getEntityId(), product.getName(), true, product.getProductPosition());
            }
        }
        else if (sourceId == 2) {
            com.lorvilia.mobikul.handler.CatalogProductHandler clickHandler = this.clickHandler;
            com.lorvilia.mobikul.model.catalog.ProductData product = this.product;
            if (clickHandler != null && product != null) {
                // Wishlist clicks pass the product's id, name and list position; the icon changes
                // only when a product with a new isInWishlist value is bound.
                clickHandler.addToWishlist3(callbackArg_0, product.getEntityId(), product.getName(), product.getProductPosition());
            }
        }
        else if (sourceId == 3) {
            com.lorvilia.mobikul.handler.CatalogProductHandler clickHandler = this.clickHandler;
            com.lorvilia.mobikul.model.catalog.ProductData product = this.product;
            if (clickHandler != null && product != null) {
                // The flag matches the button label: when hasOptions is 1, the button reads
                // view_product and passes true.
                clickHandler.addToCart3(callbackArg_0, product.getEntityId(), product.getName(), product.getHasOptions() == 1, product.getProductPosition());
            }
        }
    }
}
