/*
 * Declares the views of an order list screen, a container layout and a RecyclerView, both handed
 * in by the subclass constructor. It also holds the order list response data, which subclasses
 * store through setOrderList and read when binding.
 */
package com.lorvilia.mobikul.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lorvilia.mobikul.model.customer.order.OrderListResponseData;

public abstract class OrderListBinding extends ViewDataBinding {
    public final android.widget.LinearLayout orderListContainer;
    public final androidx.recyclerview.widget.RecyclerView orderRecyclerView;
    protected OrderListResponseData mOrderList;

    protected OrderListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout orderListContainer
        , androidx.recyclerview.widget.RecyclerView orderRecyclerView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.orderListContainer = orderListContainer;
        this.orderRecyclerView = orderRecyclerView;
    }
    public abstract void setOrderList(OrderListResponseData orderList);

}
