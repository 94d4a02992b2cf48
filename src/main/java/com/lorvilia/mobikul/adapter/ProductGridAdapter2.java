/*
 * Shows products in a grid, one data-bound cell per product. Each bind writes the cell's position
 * into its product. It also gives the cell a ProductOpenHandler over the whole product list, so
 * the product carries its own index into the same list that the handler holds.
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

/**
 * Product Grid View Adapter.
 */
public class ProductGridAdapter2 extends RecyclerView.Adapter<ProductGridAdapter2.ProductViewHolder> {

    private final ArrayList<ProductData> products;
    private final Context context;

    public ProductGridAdapter2(Context context, ArrayList<ProductData> products) {
        this.context = context;
        this.products = products;
    }

    @Override
    public void onBindViewHolder(ProductViewHolder viewHolder, int position) {
        ProductData currentProduct = products.get(position);
        // Example: the fourth cell stores position 3 in its product; if the list is reordered,
        // that stored value stays stale until the cell is bound again.
        currentProduct.setProductPosition(position);
        viewHolder.binding.setProduct(currentProduct);
        // Every cell gets its own handler, but all of the handlers share one reference to the
        // adapter's product list.
        viewHolder.binding.setPriceHandler(new ProductOpenHandler(products));
        viewHolder.binding.executePendingBindings();
    }

    @Override
    public ProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_product_grid_view, parent, false);
        return new ProductViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    static class ProductViewHolder extends RecyclerView.ViewHolder {
        private ProductItemBinding binding;

        private ProductViewHolder(View v) {
            super(v);
            binding = (ProductItemBinding) DataBindingUtil.bind(v);
        }
    }
}
