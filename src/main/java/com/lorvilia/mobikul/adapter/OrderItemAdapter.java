/*
 * Renders the products of an order, one item_order_product_info row per OrderItem, with no click
 * handling. Each bind only hands the item to the row's data binding and flushes it, so all display
 * logic lives in the layout's binding expressions.
 */
package com.lorvilia.mobikul.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.binding.OrderItemBinding;
import com.lorvilia.mobikul.model.customer.order.OrderItem;

import java.util.List;

public class OrderItemAdapter extends RecyclerView.Adapter<OrderItemAdapter.OrderItemViewHolder> {

    private final List<OrderItem> items;
    private final Context context;

    public OrderItemAdapter(Context context, List<OrderItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public void onBindViewHolder(OrderItemViewHolder holder, int position) {
        final OrderItem item = items.get(position);
        holder.binding.setItem(item);
        // Flushes now so a recycled row does not show the previous item for a frame.
        holder.binding.executePendingBindings();
    }

    @Override
    public OrderItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(context);
        return new OrderItemViewHolder(inflater.inflate(R.layout.item_order_product_info, parent, false));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class OrderItemViewHolder extends RecyclerView.ViewHolder {

        /**
         * Final and set once in the constructor, so each holder stays tied to the layout it was
         * inflated from.
         */
        private final OrderItemBinding binding;

        private OrderItemViewHolder(View itemView) {
            super(itemView);
            // The cast needs item_order_product_info to generate OrderItemBinding; a different
            // layout would throw ClassCastException here.
            binding = (OrderItemBinding) DataBindingUtil.bind(itemView);
        }

    }

}
