/*
 * Shows a customer's orders as data-bound rows, giving each row its order and a new
 * OrderDetailHandler on every bind.
 */
package com.lorvilia.mobikul.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.binding.OrderListItemBinding;
import com.lorvilia.mobikul.handler.OrderDetailHandler;
import com.lorvilia.mobikul.model.customer.order.OrderList;

import java.util.List;

public class OrderAdapter extends RecyclerView.Adapter<OrderAdapter.OrderViewHolder> {

    private final List<OrderList> orders;
    private final Context context;

    public OrderAdapter(Context context, List<OrderList> orders) {
        this.context = context;
        this.orders = orders;
    }

    @Override
    public void onBindViewHolder(OrderViewHolder holder, int position) {
        OrderList order = orders.get(position);
        holder.binding.setOrder(order);
        // A new handler is created with no arguments on each bind; the order reaches the layout
        // only through setOrder.
        holder.binding.setHandler(new OrderDetailHandler());
        // Applies the order and handler immediately, so a recycled row does not briefly show the
        // previous order.
        holder.binding.executePendingBindings();
    }

    @Override
    public OrderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_order, parent, false);
        return new OrderViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // The list must be non-null, since its size is read directly.
        return orders.size();
    }


    static class OrderViewHolder extends RecyclerView.ViewHolder {

        private final OrderListItemBinding binding;

        private OrderViewHolder(View v) {
            super(v);
            binding = (OrderListItemBinding) DataBindingUtil.bind(v);
        }
    }
}
