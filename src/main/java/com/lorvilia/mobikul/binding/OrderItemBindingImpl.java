/*
 * Binds one order line to a row of text views. The item's name, SKU and subtotal are shown as
 * given, while its ordered, shipped, canceled and refunded counts are formatted through string
 * resources. Setting an item marks a dirty bit and asks for a rebind; executeBindings later takes
 * and clears the bits under the lock, reads the item and writes every view. Nothing inside the
 * item is observed, so changes to an already bound item show only after setItem or invalidateAll
 * runs again.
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
import com.lorvilia.mobikul.model.customer.order.OrderItem;

public class OrderItemBindingImpl extends OrderItemBinding {

    /**
     * Both are null: the layout has no included layouts and no id-only views, so mapBindings
     * collects only the tagged views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final LinearLayout mRootLayout;
    @NonNull
    private final TextView mCanceledView;
    @NonNull
    private final TextView mNameView;
    @NonNull
    private final TextView mOrderedView;
    @NonNull
    private final TextView mRefundedView;
    @NonNull
    private final TextView mShippedView;
    @NonNull
    private final TextView mSkuView;
    @NonNull
    private final TextView mSubTotalView;
    // dirty flag
    private long mDirtyFlags = -1L;

    /**
     * Eight slots: the root layout at index 0 and the seven text views at 1 to 7, matching the
     * casts below.
     */
    public OrderItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private OrderItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable object is registered, which is why
        // onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
        );
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mNameView = (TextView) bindings[1];
        this.mNameView.setTag(null);
        this.mSkuView = (TextView) bindings[2];
        this.mSkuView.setTag(null);
        this.mSubTotalView = (TextView) bindings[3];
        this.mSubTotalView.setTag(null);
        this.mOrderedView = (TextView) bindings[4];
        this.mOrderedView.setTag(null);
        this.mShippedView = (TextView) bindings[5];
        this.mShippedView.setTag(null);
        this.mCanceledView = (TextView) bindings[6];
        this.mCanceledView.setTag(null);
        this.mRefundedView = (TextView) bindings[7];
        this.mRefundedView.setTag(null);
        setRootTag(root);
        // The first rebind is requested here, so the views are filled even if setItem is never
        // called, showing nulls and zero counts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 stands for a full refresh; executeBindings tests mask 0x3, which covers this
            // bit and the item bit 0x1.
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
        // No variable can be set through the generic id-based path, so callers must use setItem.
        return false;
    }

    @Override
    public void setItem(@Nullable OrderItem item) {
        this.item = item;
        synchronized (this) {
            // ORing keeps any bits already pending, so two setItem calls before a rebind still
            // bind once, with the latest item.
            mDirtyFlags |= 0x1L;
        }
        // Property id 53 is announced to listeners before the rebind is scheduled.
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reading and zeroing the flags under the lock means a change arriving during binding sets
        // fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OrderItem item = this.item;
        // item.sku
        java.lang.String itemSku = null;
        // item.qty
        com.lorvilia.mobikul.model.customer.order.Qty itemQty = null;
        // item.name
        java.lang.String itemName = null;
        // item.qty.refunded
        int itemQtyRefunded = 0;
        // item.subTotal
        java.lang.String itemSubTotal = null;
        // item.qty.shipped
        int itemQtyShipped = 0;
        // item.qty.canceled
        int itemQtyCanceled = 0;
        // item.qty.ordered
        int itemQtyOrdered = 0;
        // Example: after construction the flags are 0x2 and setItem adds 0x1, giving 0x3, so this
        // block runs; any nonzero overlap with 0x3 is enough.
        if ((dirtyFlags & 0x3L) != 0) {
            if (item != null) {
                // read item.sku
                itemSku = item.getSku();
                // read item.qty
                itemQty = item.getQty();
                // read item.name
                itemName = item.getName();
                // read item.subTotal
                itemSubTotal = item.getSubTotal();
            }


            // A null item or a null qty leaves all four counts at 0, so the labels show zero
            // rather than failing.
            if (itemQty != null) {
                // read item.qty.refunded
                itemQtyRefunded = itemQty.getRefunded();
                // read item.qty.shipped
                itemQtyShipped = itemQty.getShipped();
                // read item.qty.canceled
                itemQtyCanceled = itemQty.getCanceled();
                // read item.qty.ordered
                itemQtyOrdered = itemQty.getOrdered();
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mCanceledView, mCanceledView.getResources().getString(R.string.label_order_cancelled_Xqty, itemQtyCanceled));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mNameView, itemName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mOrderedView, mOrderedView.getResources().getString(R.string.label_order_ordered_Xqty, itemQtyOrdered));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mRefundedView, mRefundedView.getResources().getString(R.string.label_order_refunded_Xqty, itemQtyRefunded));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mShippedView, mShippedView.getResources().getString(R.string.label_order_shipped_Xqty, itemQtyShipped));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mSkuView, itemSku);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mSubTotalView, itemSubTotal);
        }
    }
}
