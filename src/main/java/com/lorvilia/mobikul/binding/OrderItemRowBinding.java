/*
 * Fills an order list row with the placed-on date, ship-to name, total, status and order id, and
 * opens the order details when the row is tapped. setOrder and setHandler each store their value,
 * set a dirty bit and request a rebind. Neither object is observed, so changes inside an order
 * appear only after setOrder is called again. executeBindings takes and clears the bits, builds
 * three strings from resources, and then sets every text and the status background when the order
 * bit or the initial-bind bit is set.
 */
package com.lorvilia.mobikul.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.listener.ClickListenerAdapter;
import com.lorvilia.mobikul.handler.OrderDetailHandler;
import com.lorvilia.mobikul.helper.BindingAdapters;
import com.lorvilia.mobikul.model.customer.order.OrderList;

public class OrderItemRowBinding extends OrderListItemBinding implements ClickListenerAdapter.ItemClickCallback {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = null;
    private final TextView mboundView2;
    private final TextView mboundView3;
    private final TextView mboundView4;
    private final TextView mboundView5;
    private final LinearLayout mboundView0;
    private final View.OnClickListener mCallback1;

    public OrderItemRowBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots: 0 is the row layout, 1 the order id text held by the base class, and 2 to 5
        // the date, ship-to, total and status texts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }

    private OrderItemRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            );
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.orderIdView.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Source id 1 marks the row tap that onItemClick handles.
        mCallback1 = new ClickListenerAdapter(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x8 is set, and because 0x8 lies in the order mask 0xc, the next pass
                // attaches the click listener and also fills every text.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OrderList order = mOrder;
        // texts depend on order (0x4) and the initial bind (0x8)
        long orderDirtyFlags = dirtyFlags & 0xcL;
        String orderDate = null;
        String placedOnRes = null;
        String orderStatus;
        String orderShipTo;
        String orderState;
        String orderIdRes;
        String totalAmountRes;

        // For example, after setOrder the flags are 0x4, and 0x4 & 0xc is nonzero, so all strings
        // are rebuilt. After setHandler alone the flags are 0x1, so this block and the text
        // updates are skipped.
        if (orderDirtyFlags != 0) {
            String orderOrderId;
            String orderOrderTotal;
            // A null order still produces the three formatted strings, built with null arguments,
            // while the ship-to and status texts become null.
            if (order != null) {
                orderState = order.getState();
                orderDate = order.getDate();
                orderOrderId = order.getOrderId();
                orderStatus = order.getStatus();
                orderOrderTotal = order.getOrderTotal();
                orderShipTo = order.getShipTo();
            } else {
                orderShipTo = null;
                orderState = null;
                orderOrderId = null;
                orderStatus = null;
                orderOrderTotal = null;
            }
            // Each string is read from the resources of the view it will be written into, with the
            // order value as its format argument.
            placedOnRes = mboundView2.getResources().getString(R.string.placed_on_Xdate, orderDate);
            orderIdRes = orderIdView.getResources().getString(R.string.heading_order_id_X, orderOrderId);
            totalAmountRes = mboundView4.getResources().getString(R.string.total_amount_is_Xamount, orderOrderTotal);
        } else {
            orderShipTo = null;
            orderIdRes = null;
            totalAmountRes = null;
            orderState = null;
            orderStatus = null;
        }
        // The listener is attached once, because the handler and order are read again at tap time.
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView0.setOnClickListener(mCallback1);
        }
        if (orderDirtyFlags != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, placedOnRes);
            TextViewBindingAdapter.setText(this.mboundView3, orderShipTo);
            TextViewBindingAdapter.setText(this.mboundView4, totalAmountRes);
            TextViewBindingAdapter.setText(this.mboundView5, orderStatus);
            // The background is chosen from getState, which is separate from the status text shown
            // in the same view.
            BindingAdapters.setOrderStatusBackground(this.mboundView5, orderState);
            TextViewBindingAdapter.setText(this.orderIdView, orderIdRes);
        }
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        OrderDetailHandler handler = mHandler;
        OrderList order = mOrder;

        // Nothing happens until both a handler and an order are set; the handler then receives the
        // order's id, its order id and its reorder flag.
        if (handler != null && order != null) {
            handler.openOrderDetail(view, order.getId(), order.getOrderId(), order.getCanReorder());
        }
    }

    // dirty bits: 0x1 handler, 0x4 order, 0x8 initial bind
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void setHandler(OrderDetailHandler handler) {
        this.mHandler = handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setOrder(OrderList order) {
        this.mOrder = order;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }
}
