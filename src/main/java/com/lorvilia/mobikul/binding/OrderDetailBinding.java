/*
 * Abstract binding for an order detail layout: it holds the OrderDetailResponseData, a position
 * and a ReorderClickHandler, and exposes a title TextView, an action Button and a RecyclerView.
 * Each value has an abstract setter that a subclass implements, and the views arrive through the
 * constructor.
 */
package com.lorvilia.mobikul.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvilia.mobikul.handler.ReorderClickHandler;
import com.lorvilia.mobikul.model.customer.order.OrderDetailResponseData;

public abstract class OrderDetailBinding extends ViewDataBinding {

    protected OrderDetailResponseData orderDetail;
    /**
     * Boxed Integer, so it stays null until setPosition() is called.
     */
    protected Integer position;
    protected ReorderClickHandler handler;

    public final TextView titleView;
    public final Button actionButton;
    public final RecyclerView itemsRecyclerView;

    protected OrderDetailBinding(Object component, View root,
         int localFieldCount, TextView titleView, Button actionButton, RecyclerView itemsRecyclerView) {
        super(component, root, localFieldCount);
        this.titleView = titleView;
        this.actionButton = actionButton;
        this.itemsRecyclerView = itemsRecyclerView;
    }

    public abstract void setOrderDetail(OrderDetailResponseData orderDetail);

    public abstract void setPosition(Integer position);

    public abstract void setHandler(ReorderClickHandler handler);
}
