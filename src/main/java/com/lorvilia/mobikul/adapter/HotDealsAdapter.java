/*
 * Shows hot-deal products in a RecyclerView capped at four rows. getItemCount returns the smaller
 * of the list size and 4, so onBindViewHolder only reads the first four products. Each bind stores
 * the row position on the product and gives the whole list to a new ProductOpenHandler.
 */
package com.lorvilia.mobikul.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.binding.ProductBinding;
import com.lorvilia.mobikul.handler.ProductOpenHandler;
import com.lorvilia.mobikul.model.catalog.ProductData;

import java.util.ArrayList;

/**
 * adapter for Hot deals products, showing at most four.
 */

public class HotDealsAdapter extends RecyclerView.Adapter<HotDealsAdapter.HotDealsViewHolder> {

    private final Context context;
    /**
     * Held by reference; the same list is passed to every ProductOpenHandler.
     */
    private final ArrayList<ProductData> products;

    public HotDealsAdapter(Context context, ArrayList<ProductData> products) {
        this.context = context;
        this.products = products;
    }

    @Override
    public void onBindViewHolder(HotDealsViewHolder holder, int position) {
        ProductData data = products.get(position);
        // Stores the row index on the product object itself, which the caller's list also holds.
        data.setProductPosition(position);
        holder.binding.setProductData(data);
        // Receives the full list, not only the four products that are shown.
        holder.binding.setHandler(new ProductOpenHandler(products));
        holder.binding.executePendingBindings();
    }

    @Override
    public HotDealsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_hot_deals, parent, false);
        return new HotDealsViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // Example: 7 products give 4 rows, 3 give 3, and an empty list gives 0.
        if (products.size() <= 4)
            return products.size();
        return 4;
    }

    static class HotDealsViewHolder extends RecyclerView.ViewHolder {

        private ProductBinding binding;

        private HotDealsViewHolder(View view) {
            super(view);
            binding = (ProductBinding) androidx.databinding.DataBindingUtil.bind(view);
        }
    }
}
