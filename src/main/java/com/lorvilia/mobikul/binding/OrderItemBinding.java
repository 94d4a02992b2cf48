/*
 * Abstract base for an order item binding that keeps the bound OrderItem and leaves setItem to
 * subclasses; it adds no views of its own.
 */
package com.lorvilia.mobikul.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lorvilia.mobikul.model.customer.order.OrderItem;

public abstract class OrderItemBinding extends ViewDataBinding {
    protected OrderItem item;

    protected OrderItemBinding(Object bindingComponent, View root, int localFieldCount
        ) {
            super(bindingComponent, root, localFieldCount);
    }

    public abstract void setItem(OrderItem item);

}
