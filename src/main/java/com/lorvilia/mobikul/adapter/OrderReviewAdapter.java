/*
 * Lists the products on the checkout order review screen, binding each OrderReviewItemProduct to
 * item_order_review_product. The adapter keeps the caller's list and reads it on every count and
 * bind, so the caller must notify this adapter after changing it.
 */
package com.lorvilia.mobikul.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.binding.OrderReviewItemProductBinding;
import com.lorvilia.mobikul.model.checkout.OrderReviewItemProduct;

import java.util.List;

public class OrderReviewAdapter extends RecyclerView.Adapter<OrderReviewAdapter.OrderReviewViewHolder> {

    /**
     * Held by reference; its size is the item count.
     */
    private final List<OrderReviewItemProduct> products;
    private final Context context;

    public OrderReviewAdapter(Context context, List<OrderReviewItemProduct> products) {
        this.context = context;
        this.products = products;
    }

    @Override
    public void onBindViewHolder(OrderReviewViewHolder holder, int position) {
        OrderReviewItemProduct currentProduct = products.get(position);
        holder.binding.setItem(currentProduct);
        // Forces the binding now so the recycled view shows currentProduct before it is laid out.
        holder.binding.executePendingBindings();
    }

    @Override
    public OrderReviewViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated without attaching it to the parent, because RecyclerView adds the view itself.
        return new OrderReviewViewHolder(inflater.inflate(R.layout.item_order_review_product, parent, false));
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    static class OrderReviewViewHolder extends RecyclerView.ViewHolder {

        private final OrderReviewItemProductBinding binding;

        private OrderReviewViewHolder(View itemView) {
            super(itemView);
            // Layout and cast must agree: item_order_review_product has to generate
            // OrderReviewItemProductBinding.
            binding = (OrderReviewItemProductBinding) DataBindingUtil.bind(itemView);
        }

    }

}
