/*
 * Binds a product list item to its product data and its open handler. Setting the product marks
 * bit 0x1. Each binding pass then copies the name, prices, thumbnail and description from the
 * product into the inherited views, turns four has-price checks into visibilities, and chooses
 * which formatted price the reviews text shows. A full invalidation attaches one click listener to
 * the item container, and a click passes the product's position to the handler, which is read at
 * click time. For that reason, the handler's bit 0x2 triggers no view update.
 */
package com.lorvilia.mobikul.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.google.android.flexbox.FlexboxLayout;
import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.handler.ProductOpenHandler;
import com.lorvilia.mobikul.helper.BindingAdapters;
import com.lorvilia.mobikul.listener.ClickListenerAdapter;
import com.lorvilia.mobikul.model.catalog.ProductData;

public class ProductItemBindingImpl extends ProductBinding implements ClickListenerAdapter.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Only price_ll is found by id, into slot 11; slots 0 to 10 hold the item container, the
        // price container and the other views passed to the base.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.price_ll, 11);
    }

    private final View.OnClickListener clickListener;

    /**
     * Bit 0x1 marks new product data, 0x2 a new handler and 0x4 a full invalidation.
     * executeBindings ORs bits 0x8 to 0x10000 into its local copy only.
     */
    private long mDirtyFlags = -1L;

    /**
     * Slot 0 of the mapped views; it receives the click listener.
     */
    @NonNull
    private final RelativeLayout productContainer;
    /**
     * Slot 4; its visibility follows hasPrice.
     */
    @NonNull
    private final RelativeLayout priceContainer;

    public ProductItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    @Override
    public void setHandler(@Nullable ProductOpenHandler handler) {
        this.handler = handler;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Only records the handler; no view depends on it until a click.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setProductData(@Nullable ProductData productData) {
        // Assigned without registering an observer. Later changes inside the product show only
        // after it is set again or the bindings are invalidated.
        this.productData = productData;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Everything defaults to null, 0 or false. With no product, every string is cleared and
        // every visibility the code sets becomes 8 (GONE).
        String dominantColor = null;
        ProductData productData = this.productData;
        String productFinalPrice = null;
        String productPrice = null;
        String hiddenSpecialPrice = null;
        String imageUrl = null;
        ProductOpenHandler handler = this.handler;
        String productRating = null;
        String formattedFinalPrice = null;
        int priceContainerVisibility = 0;
        boolean productHasPrice = false;
        String productName = null;
        int groupedPriceTextVisibility = 0;
        boolean productHasSpecialPrice = false;
        int specialPriceTextVisibility = 0;
        String specialPriceText = null;
        boolean productHasGroupedPrice = false;
        Drawable floatThis = null;
        String productHtmlPriceAfterDot = null;
        boolean productHasMinPrice = false;
        int bindThis = 0;
        int productNormalPriceVisibility = 0;
        String productNormalPrice1 = null;
        // Runs on new product data or a full invalidation; a handler change alone skips it.
        if ((dirtyFlags & 0x5L) != 0) {
            if (productData != null) {
                dominantColor = productData.getThumbNailDominantColor();
                productFinalPrice = productData.getFormatedMinPrice();
                productPrice = productData.getGroupedPrice();
                productHasPrice = productData.hasPrice();
                hiddenSpecialPrice = productData.getFormatedSpecialPrice();
                productHasMinPrice = productData.hasMinPrice();
                productHasGroupedPrice = productData.hasGroupedPrice();
                imageUrl = productData.getThumbNail();
                specialPriceText = productData.getShortDescription();
                productHasSpecialPrice = productData.hasSpecialPrice();
                productName = productData.getName();
                productNormalPrice1 = productData.getFormatedMaxPrice();
            }
            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags = (dirtyFlags) | (productHasPrice ? 0x4000L : 0x2000L);
            }
            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags = (dirtyFlags) | (productHasMinPrice ? 0x10L : 0x8L);
            }
            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags = (dirtyFlags) | (productHasGroupedPrice ? 0x400L : 0x200L);
            }
            if ((dirtyFlags & 0x5L) != 0) {
                // bit 0x10000 requests the formatted price, bit 0x8000 the formatted final price
                dirtyFlags = (dirtyFlags) | (productHasSpecialPrice ? (0x40L) | (0x100L) | (0x1000L) | (0x10000L) : (0x20L) | (0x80L) | (0x800L) | (0x8000L));
            }
            // Maps each flag to View.VISIBLE (0) or View.GONE (8). For example, a product with a
            // min price but no grouped price shows priceText, oldPriceText and discountText and
            // hides titleText.
            priceContainerVisibility = (productHasPrice) ? 0 : 8;
            productNormalPriceVisibility = (productHasMinPrice) ? 0 : 8;
            groupedPriceTextVisibility = (productHasGroupedPrice) ? 0 : 8;
            specialPriceTextVisibility = (productHasSpecialPrice) ? 0 : 8;
            // the regular price is greyed out and struck through when a special price exists
            bindThis = ViewDataBinding.getColorFromResource(reviewsText, (productHasSpecialPrice) ? R.color.grey_400 : R.color.text_color_primary);
            floatThis = (productHasSpecialPrice) ? ViewDataBinding.getDrawableFromResource(reviewsText, R.drawable.bg_strikethrough) : null;
        }
        // Each getter runs only when the branch above picked it. Neither runs for a null product,
        // even though the no-special-price bit is still set in that case.
        if (((dirtyFlags & 0x10000L) != 0) && (productData) != (null)) {

            productHtmlPriceAfterDot = productData.getFormatedPrice();

        }
        if (((dirtyFlags & 0x8000L) != 0) && (productData) != (null)) {

            formattedFinalPrice = productData.getFormatedFinalPrice();

        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Example: hasSpecialPrice true selects the getFormatedPrice() value and false selects
            // the getFormatedFinalPrice() value. For a null product both are null, so the text is
            // cleared.
            String productHtmlPriceAfterDot1 = ((productHasSpecialPrice) ? (productHtmlPriceAfterDot) : (formattedFinalPrice));
            productRating = productHtmlPriceAfterDot1;
        }
        // Only a full invalidation attaches the listener. The constructor triggers one, so the
        // container is clickable from the first pass.
        if ((dirtyFlags & 0x4L) != 0) {

            this.productContainer.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The visibility flags are shared: priceContainer and reviewsText follow hasPrice,
            // while priceText, oldPriceText and discountText all follow hasMinPrice. oldPriceText
            // gets no text here.
            this.priceContainer.setVisibility(priceContainerVisibility);
            this.titleText.setVisibility(groupedPriceTextVisibility);
            TextViewBindingAdapter.setText(this.titleText, productPrice);
            // Passes the thumbnail URL and the dominant colour string; the third argument is
            // always null here.
            BindingAdapters.loadImageWithPlaceholder(this.imageView, imageUrl, null, dominantColor);
            this.priceText.setVisibility(productNormalPriceVisibility);
            this.oldPriceText.setVisibility(productNormalPriceVisibility);
            TextViewBindingAdapter.setText(this.priceText, productNormalPrice1);
            this.discountText.setVisibility(productNormalPriceVisibility);
            TextViewBindingAdapter.setText(this.discountText, productFinalPrice);
            TextViewBindingAdapter.setText(this.ratingText, productName);
            // Colour and background are set before the text, and both are chosen by
            // hasSpecialPrice.
            this.reviewsText.setTextColor(bindThis);
            ViewBindingAdapter.setBackground(this.reviewsText, floatThis);
            TextViewBindingAdapter.setText(this.reviewsText, productRating);
            this.reviewsText.setVisibility(priceContainerVisibility);
            TextViewBindingAdapter.setText(this.stockText, specialPriceText);
            TextViewBindingAdapter.setText(this.shortDescriptionText, hiddenSpecialPrice);
            this.shortDescriptionText.setVisibility(specialPriceTextVisibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets 0x4 alone. That bit lies in the 0x5 mask, so a full pass re-reads the product
            // as well as reattaching the click listener.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    private ProductItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The casts must follow the base constructor's parameter order. Each cast throws
        // ClassCastException if the layout puts a different view type in that slot.
        super(bindingComponent, root, 0
                , (FlexboxLayout) bindings[11]
                , (TextView) bindings[10]
                , (ImageView) bindings[1]
                , (TextView) bindings[9]
                , (TextView) bindings[8]
                , (TextView) bindings[7]
                , (TextView) bindings[2]
                , (TextView) bindings[5]
                , (TextView) bindings[3]
                , (TextView) bindings[6]
        );
        // The two containers stay local to this class and are read from slots 0 and 4.
        this.productContainer = (RelativeLayout) bindings[0];
        this.productContainer.setTag(null);
        this.priceContainer = (RelativeLayout) bindings[4];
        this.priceContainer.setTag(null);

        this.titleText.setTag(null);
        this.imageView.setTag(null);
        this.priceText.setTag(null);
        this.oldPriceText.setTag(null);
        this.discountText.setTag(null);
        this.ratingText.setTag(null);
        this.reviewsText.setTag(null);
        this.stockText.setTag(null);
        this.shortDescriptionText.setTag(null);
        setRootTag(root);
        // Index 1 is the only one used, and onItemClick ignores the index.
        clickListener = new ClickListenerAdapter(this, 1);
        invalidateAll();
    }

    @Override
    public final void onItemClick(int index, View root) {
        // Both the handler and the product must be set, or the click is dropped silently. The
        // position comes from the product bound at click time.
        ProductOpenHandler handler = ProductItemBindingImpl.this.handler;
        boolean handlerJavaLangObjectNull = (handler) != (null);
        ProductData productData = ProductItemBindingImpl.this.productData;
        boolean productDataJavaLangObjectNull = (productData) == (null);
        boolean productDataJavaLangObjectNotNull = !productDataJavaLangObjectNull;
        boolean callbackAndProductDataNotNull = handlerJavaLangObjectNull && productDataJavaLangObjectNotNull;
        if (callbackAndProductDataNotNull) {
            handler.openProductAt(root, productData.getProductPosition());
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
