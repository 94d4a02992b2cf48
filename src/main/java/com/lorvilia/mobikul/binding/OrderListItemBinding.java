/*
 * Abstract base for an order list row binding. It holds the detail handler and the order for
 * subclasses to read, exposes the order id text view, and declares setters for the handler and the
 * order.
 */
package com.lorvilia.mobikul.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.lorvilia.mobikul.handler.OrderDetailHandler;
import com.lorvilia.mobikul.model.customer.order.OrderList;

public abstract class OrderListItemBinding extends ViewDataBinding {
    protected OrderDetailHandler mHandler;
    protected OrderList mOrder;
    public final TextView orderIdView;

    protected OrderListItemBinding(Object bindingComponent, View root, int localFieldCount
        , TextView orderIdView
        ) {
            super(bindingComponent, root, localFieldCount);
        this.orderIdView = orderIdView;
    }

    public abstract void setHandler(OrderDetailHandler handler);

    public abstract void setOrder(OrderList order);

}
