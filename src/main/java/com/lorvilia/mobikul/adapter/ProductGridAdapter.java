/*
 * Shows products in a grid, one item_product_grid_view row each. On bind it writes the row's index
 * into the ProductData, then gives the row the product and a ProductOpenHandler built over the
 * whole product list. The handler therefore receives the full list while each product records its
 * own index.
 */
package com.lorvilia.mobikul.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.binding.ProductItemBinding;
import com.lorvilia.mobikul.handler.ProductOpenHandler;
import com.lorvilia.mobikul.model.catalog.ProductData;

import java.util.ArrayList;

public class ProductGridAdapter extends RecyclerView.Adapter<ProductGridAdapter.ProductGridViewHolder> {

    private final Context context;
    /**
     * Declared as ArrayList to match the constructor parameter; its size is the item count.
     */
    private final ArrayList<ProductData> products;


    public ProductGridAdapter(Context context, ArrayList<ProductData> products) {
        this.context = context;
        this.products = products;
    }

    @Override
    public void onBindViewHolder(ProductGridViewHolder holder, int position) {
        ProductData product = products.get(position);
        // Changes the shared model: the stored index is the adapter position at the latest bind,
        // so the product at index 3 gets 3.
        product.setProductPosition(position);
        holder.binding.setProduct(product);
        // A new handler per bind, each given the adapter's own list.
        holder.binding.setPriceHandler(new ProductOpenHandler(products));
        holder.binding.executePendingBindings();
    }

    @Override
    public ProductGridViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(context);
        return new ProductGridViewHolder(inflater.inflate(R.layout.item_product_grid_view, parent, false));
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    static class ProductGridViewHolder extends RecyclerView.ViewHolder {

        private ProductItemBinding binding;

        private ProductGridViewHolder(View itemView) {
            super(itemView);
            binding = (ProductItemBinding) DataBindingUtil.bind(itemView);
        }

    }

}
