/*
 * Fills an order-review row from one product item. The thumbnail is loaded from the item's
 * thumbnail string and dominant colour, the name is shown as is, and price, quantity and subtotal
 * go through formatted string resources. setItem stores the item, marks it dirty and requests a
 * rebind; executeBindings then takes the dirty bits under the lock and refreshes every view at
 * once. The item is not observed, so later edits inside it appear only after another setItem or
 * invalidateAll.
 */
package com.lorvilia.mobikul.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.model.checkout.OrderReviewItemProduct;

public class OrderReviewItemProductBindingImpl extends OrderReviewItemProductBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final LinearLayout mRootLayout;
    @NonNull
    private final TextView mPriceView;
    @NonNull
    private final TextView mProductNameView;
    @NonNull
    private final TextView mQtyView;
    @NonNull
    private final TextView mSubtotalView;
    // dirty flag
    private long mDirtyFlags = -1L;

    public OrderReviewItemProductBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at 0, the thumbnail at 1, and the name, quantity, price and subtotal
        // at 2 to 5, as the casts below read them.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private OrderReviewItemProductBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The thumbnail at index 1 goes to the superclass, which owns the public mThumbnail field;
        // a local field count of 0 means nothing is observed.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
        );
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mPriceView = (TextView) bindings[4];
        this.mPriceView.setTag(null);
        this.mProductNameView = (TextView) bindings[2];
        this.mProductNameView.setTag(null);
        this.mQtyView = (TextView) bindings[3];
        this.mQtyView.setTag(null);
        this.mSubtotalView = (TextView) bindings[5];
        this.mSubtotalView.setTag(null);
        this.mThumbnail.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 marks a full refresh and is covered, together with the item bit 0x1, by the 0x3
            // test in executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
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
        // setVariable accepts no id, so setItem is the only way to bind an item.
        return false;
    }

    @Override
    public void setItem(@Nullable OrderReviewItemProduct item) {
        // The field is written before the bit is set, so the rebind that follows reads the new
        // item.
        this.mItem = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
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
        // The bits are taken and cleared under the lock so that edits made during binding are kept
        // for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OrderReviewItemProduct item = this.mItem;
        // item.qty
        int itemQty = 0;
        // item.subTotal
        java.lang.String itemSubTotal = null;
        // item.productName
        java.lang.String itemProductName = null;
        // item.price
        java.lang.String itemPrice = null;
        // item.thumbNail
        java.lang.String itemThumbNail = null;
        // item.thumbNailDominantColor
        java.lang.String itemThumbNailDominantColor = null;
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null item every string stays null and the quantity stays 0, so the quantity
            // label is formatted with 0.
            if (item != null) {
                // read item.qty
                itemQty = item.getQty();
                // read item.subTotal
                itemSubTotal = item.getSubTotal();
                // read item.productName
                itemProductName = item.getProductName();
                // read item.price
                itemPrice = item.getPrice();
                // read item.thumbNail
                itemThumbNail = item.getThumbNail();
                // read item.thumbNailDominantColor
                itemThumbNailDominantColor = item.getThumbNailDominantColor();
            }


        }
        if ((dirtyFlags & 0x3L) != 0) {
                // The middle argument is always passed as null; the thumbnail string and the
                // dominant colour both come from the item.
                com.lorvilia.mobikul.helper.BindingAdapters.loadImageWithPlaceholder(this.mThumbnail, itemThumbNail, null, itemThumbNailDominantColor);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mPriceView, mPriceView.getResources().getString(R.string.order_review_product_price_is_X, itemPrice));
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mProductNameView, itemProductName);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mQtyView, mQtyView.getResources().getString(R.string.order_review_product_qty_is_X, itemQty));
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mSubtotalView, mSubtotalView.getResources().getString(R.string.order_review_product_subtotal_is_X, itemSubTotal));
        }
    }
}
