/*
 * Shows catalog products as either a list or a grid. The choice is made on each call from the
 * layout manager currently set on the catalog screen's product list. getItemViewType decides the
 * type and onCreateViewHolder inflates the matching layout. onBindViewHolder then casts the
 * binding to that layout's class and attaches a CatalogProductHandler, which gets the whole
 * product list and the mode number. Each bind also writes the row's position into its product.
 */
package com.lorvilia.mobikul.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.activity.CatalogProductActivity;
import com.lorvilia.mobikul.binding.AbstractProductWishlistBinding;
import com.lorvilia.mobikul.binding.ProductDataBinding;
import com.lorvilia.mobikul.handler.CatalogProductHandler;
import com.lorvilia.mobikul.model.catalog.ProductData;

import java.util.List;

/**
 * CatalogProductAdapter.java
 *
 * Catalog Product Grid/List View Adapter.
 */
public class CatalogProductAdapter extends RecyclerView.Adapter<CatalogProductAdapter.CatalogProductViewHolder> {

    private final Context context;
    private final List<ProductData> products;

    public CatalogProductAdapter(Context context, List<ProductData> products) {
        this.context = context;
        this.products = products;
    }

    @Override
    public void onBindViewHolder(CatalogProductViewHolder holder, int position) {
        ProductData productData = products.get(position);
        // The position is stored on the product itself, so it stays accurate only while the list
        // order is unchanged since the last bind.
        productData.setProductPosition(position);
        // The view type is requested again here, so the cast below fits only if the layout manager
        // is unchanged since this holder was created.
        if (getItemViewType(position) == 1) {
            ((AbstractProductWishlistBinding) holder.binding).setProduct(productData);
            ((AbstractProductWishlistBinding) holder.binding).setClickHandler(new CatalogProductHandler(context, products, holder.binding, 1));
        } else {
            ((ProductDataBinding) holder.binding).setProduct(productData);
            ((ProductDataBinding) holder.binding).setHandler(new CatalogProductHandler(context, products, holder.binding, 2));
        }
        holder.binding.executePendingBindings();
    }

    @Override
    public CatalogProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        if (viewType == 1) {
            return new CatalogProductViewHolder(inflater.inflate(R.layout.item_catalog_product_list, parent, false));
        } else {
            return new CatalogProductViewHolder(inflater.inflate(R.layout.item_catalog_product_grid, parent, false));
        }
    }

    // View type 1 is the list layout, 2 the grid layout
    @Override
    public int getItemViewType(int position) {
        // Any context other than CatalogProductActivity gets grid type 2. Inside that activity a
        // GridLayoutManager gives 2, and any other manager, such as a LinearLayoutManager, gives
        // 1.
        if (context instanceof CatalogProductActivity) {
            if (((CatalogProductActivity) context).getBinding().productList.getLayoutManager() instanceof GridLayoutManager) {
                return 2;
            } else {
                return 1;
            }
        }
        return 2;
    }

    @Override
    public int getItemCount() {
        // A null product list counts as empty.
        return products == null ? 0 : products.size();
    }

    static class CatalogProductViewHolder extends RecyclerView.ViewHolder {
        private final ViewDataBinding binding;

        private CatalogProductViewHolder(View v) {
            super(v);
            // Kept as the generic ViewDataBinding because one holder class serves both layouts.
            binding = DataBindingUtil.bind(v);
        }
    }
}
