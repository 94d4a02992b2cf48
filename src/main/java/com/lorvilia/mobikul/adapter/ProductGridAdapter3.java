/*
 * Shows products in a grid RecyclerView. Every row inflates the same grid item layout. Each bind
 * stores the position on the product, sets the product and a new ProductOpenHandler built from the
 * full list, and applies the binding at once. Unlike HotDealsAdapter, the count is the whole list.
 */
package com.lorvilia.mobikul.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.binding.ProductItemBinding;
import com.lorvilia.mobikul.handler.ProductOpenHandler;
import com.lorvilia.mobikul.model.catalog.ProductData;

import java.util.ArrayList;

public class ProductGridAdapter3 extends RecyclerView.Adapter<ProductGridAdapter3.ProductGridViewHolder> {

    private final Context context;
    private final ArrayList<ProductData> products;

    public ProductGridAdapter3(Context context, ArrayList<ProductData> products) {
        this.context = context;
        this.products = products;
    }

    @Override
    public void onBindViewHolder(ProductGridViewHolder holder, int position) {
        ProductData data = products.get(position);
        // Writes the row index into the product object shared with the caller's list.
        data.setProductPosition(position);
        holder.binding.setProduct(data);
        // Set as the binding's price handler and given the whole list, not only this product.
        holder.binding.setPriceHandler(new ProductOpenHandler(products));
        holder.binding.executePendingBindings();
    }

    @Override
    public ProductGridViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
            // The same layout is used for every viewType, so the grid has a single row type.
            view = LayoutInflater.from(context).inflate(R.layout.item_product_grid_view, parent, false);
        return new ProductGridViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // No cap: every product in the list gets a cell.
        return products.size();
    }

    static class ProductGridViewHolder extends RecyclerView.ViewHolder {

        private ProductItemBinding binding;

        private ProductGridViewHolder(View view) {
            super(view);
            // Bound once per view; onBindViewHolder only replaces the product and the handler.
            binding = (ProductItemBinding) androidx.databinding.DataBindingUtil.bind(view);
        }
    }

}
