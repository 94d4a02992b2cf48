/*
 * Lists featured categories in a RecyclerView. Each row view is bound once when it is created.
 * Every bind then sets that row's FeaturedCategory and a new CategoryNavigator handler on the
 * binding and applies them at once. The count is the size of the list given to the constructor,
 * which is held without copying.
 */
package com.lorvilia.mobikul.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.binding.FeaturedCategoryBinding;
import com.lorvilia.mobikul.handler.CategoryNavigator;
import com.lorvilia.mobikul.model.catalog.FeaturedCategory;

import java.util.List;

/**
 * adapter for featured category view.
 */

public class FeaturedCategoryAdapter extends RecyclerView.Adapter<FeaturedCategoryAdapter.FeaturedCategoryViewHolder> {

    private final List<FeaturedCategory> categories;
    private final Context context;

    public FeaturedCategoryAdapter(Context context, List<FeaturedCategory> categories) {
        this.context = context;
        this.categories = categories;
    }

    @Override
    public void onBindViewHolder(FeaturedCategoryViewHolder holder, int position) {

        // Throws if position is past the end of the list, so the list must not shrink without
        // notifying the adapter.
        FeaturedCategory data = categories.get(position);
        holder.binding.setFeaturedCategory(data);

        //Set Handler
        CategoryNavigator loader = new CategoryNavigator();
        // Takes no arguments, and a new one is made for each bind.
        holder.binding.setHandler(loader);

        // Forces the bound values onto the views now, so a recycled row does not briefly show the
        // previous category.
        holder.binding.executePendingBindings();
    }

    @Override
    public FeaturedCategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_featured_category, parent, false);
        return new FeaturedCategoryViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    static class FeaturedCategoryViewHolder extends RecyclerView.ViewHolder {

        private FeaturedCategoryBinding binding;

        private FeaturedCategoryViewHolder(View view) {
            super(view);
            // Made once per row view; onBindViewHolder only resets its variables.
            binding = (FeaturedCategoryBinding) androidx.databinding.DataBindingUtil.bind(view);
        }
    }
}
