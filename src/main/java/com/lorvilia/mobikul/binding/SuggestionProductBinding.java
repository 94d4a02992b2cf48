/*
 * Binds one product suggestion row: thumbnail, name, price and an optional special price, plus a
 * row click that calls SuggestionProductHandler.openSuggestedProduct. Setters store the handler or
 * product, mark a dirty bit and request a rebind. executeBindings takes and clears the bits,
 * derives the price styling from the product's special-price flag, then writes the views only when
 * the product changed or a full refresh is due.
 */
package com.lorvilia.mobikul.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.listener.ClickListenerAdapter;
import com.lorvilia.mobikul.handler.SuggestionProductHandler;
import com.lorvilia.mobikul.helper.BindingHelper;
import com.lorvilia.mobikul.model.extra.SuggestionProductData;

public class SuggestionProductBinding extends SuggestionItemBinding implements ClickListenerAdapter.ItemClickCallback {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    
    /**
     * Bit 0x1 marks the handler, 0x2 the product and 0x4 a full refresh; higher bits are set only
     * on the local copy inside executeBindings.
     */
    private long dirtyFlags = -1;
    @NonNull
    private final LinearLayoutCompat root;
    @NonNull
    private final AppCompatImageView thumbNail;
    @NonNull
    private final AppCompatTextView productName;
    @NonNull
    private final AppCompatTextView price;
    @NonNull
    private final AppCompatTextView specialPrice;
    @NonNull
    private final View.OnClickListener clickListener;

    public SuggestionProductBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Five views are mapped: the row at slot 0, then thumbnail, name, price and special price
        // at slots 1 to 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SuggestionProductBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No views go to the superclass; all five stay private to this class.
        super(bindingComponent, root, 0
            );
        this.root = (LinearLayoutCompat) bindings[0];
        this.root.setTag(null);
        this.thumbNail = (AppCompatImageView) bindings[1];
        this.thumbNail.setTag(null);
        this.productName = (AppCompatTextView) bindings[2];
        this.productName.setTag(null);
        this.price = (AppCompatTextView) bindings[3];
        this.price.setTag(null);
        this.specialPrice = (AppCompatTextView) bindings[4];
        this.specialPrice.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new ClickListenerAdapter(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 passes both the listener check and the product mask 0x6.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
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
    public void setHandler(@Nullable SuggestionProductHandler handler) {
        this.handler = handler;
        // Clicks read the handler at click time, so this bit alone updates no view.
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setProduct(@Nullable SuggestionProductData product) {
        this.product = product;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SuggestionProductHandler handler = this.handler;
        boolean productHasSpecialPrice = false;
        String thumbNailColor = null;
        SuggestionProductData product = this.product;
        String productProductName = null;
        String productSpecialPrice = null;
        String productPrice = null;
        Drawable priceBackground = null;
        int priceTextColor = 0;
        String productGetThumbNail = null;
        String priceTextStyle = null;
        int specialPriceVisibility = 0;

        // Mask 0x6 covers a new product or a full refresh; with a null product every field keeps
        // its default, so the special-price flag is false.
        if ((dirtyFlags & 0x6L) != 0) {
                if (product != null) {
                    thumbNailColor = product.getThumbNailDominantColor();
                    productHasSpecialPrice = product.isHasSpecialPrice();
                    productProductName = product.getProductName();
                    productGetThumbNail = product.getThumbNail();
                    productPrice = product.getPrice();
                    productSpecialPrice = product.getSpecialPrice();
                }
                // The special-price branch marks bits 0x10, 0x40, 0x100 and 0x400 and the plain
                // branch 0x8, 0x20, 0x80 and 0x200, one per conditional value below; they change
                // only the local copy, so the stored flags stay cleared.
                if ((dirtyFlags & 0x6L) != 0) {
                    if(productHasSpecialPrice) {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                }

                // the regular price is struck through and greyed out when a special price exists
                priceBackground = productHasSpecialPrice ? ViewDataBinding.getDrawableFromResource(price, R.drawable.bg_strikethrough) : null;
                priceTextColor = ViewDataBinding.getColorFromResource(price, productHasSpecialPrice ? R.color.grey_400 : R.color.text_color_special);
                priceTextStyle = productHasSpecialPrice ? "normal" : "bold";
                // Without a special price, or with no product bound, the price has no background,
                // uses text_color_special in bold, and the special price view is GONE, so it takes
                // no layout space.
                specialPriceVisibility = productHasSpecialPrice ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.root.setOnClickListener(clickListener);
        }
        // All product-dependent views are written in one block, so price text, color, style,
        // background and special price visibility always change together.
        if ((dirtyFlags & 0x6L) != 0) {
                BindingHelper.loadImage(this.thumbNail, productGetThumbNail, null, thumbNailColor);
                BindingHelper.setText(this.productName, productProductName);
                ViewBindingAdapter.setBackground(this.price, priceBackground);
                TextViewBindingAdapter.setText(this.price, productPrice);
                this.price.setTextColor(priceTextColor);
                BindingHelper.setTextStyle(this.price, priceTextStyle);
                TextViewBindingAdapter.setText(this.specialPrice, productSpecialPrice);
                this.specialPrice.setVisibility(specialPriceVisibility);
        }
    }

    /**
     * Every click id leads to openSuggestedProduct, which takes no product argument; nothing
     * happens while no handler is set.
     */
    @Override
    public final void onItemClick(int position, View callbackArg_0) {
        SuggestionProductHandler handler = this.handler;
        if (handler != null) {
            handler.openSuggestedProduct();
        }
    }
}
