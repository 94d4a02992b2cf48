/*
 * Builds an expandable category list. Each CategoriesData is a parent row, its SubCategory entries
 * are child rows, and thumbnails are looked up by category id in a separate image list. A parent
 * with no children opens its category through CategoryClickListener. A parent with children uses
 * its own view holder as the click listener, so the library expands or collapses the group and the
 * arrow icon flips. The context sits in a static field read by CategoryClickListener and
 * CategoryViewHolder, so it holds the context of the most recently built adapter. Parent rows
 * alternate between sliding in from the left and from the right.
 */
package com.lorvilia.mobikul.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.binding.CategoryBinding;
import com.lorvilia.mobikul.binding.SubCategoryBinding2;
import com.lorvilia.mobikul.handler.CategoryClickHandler;
import com.lorvilia.mobikul.helper.AlertHelper;
import com.lorvilia.mobikul.helper.CustomerHelper;
import com.lorvilia.mobikul.helper.ImageHelper;
import com.lorvilia.mobikul.model.catalog.CategoriesData;
import com.lorvilia.mobikul.model.catalog.CategoriesImageData;
import com.lorvilia.mobikul.model.catalog.SubCategory;

import java.util.List;

/**
 * adapter for categories.
 */

public class CategoriesAdapter extends com.bignerdranch.expandablerecyclerview.ExpandableRecyclerAdapter<CategoriesData, SubCategory, CategoriesAdapter.CategoryViewHolder, CategoriesAdapter.SubCategoryViewHolder> {

    /**
     * Static so the static nested holder and CategoryClickListener can reach it; each new adapter
     * overwrites it.
     */
    static Context context;
    private List<CategoriesData> categories;
    private List<CategoriesImageData> images;
    /**
     * Flips on every parent bind, so the direction depends on the order rows are bound, not on
     * their position.
     */
    private boolean slideFromLeft = true;

    public CategoriesAdapter(Context context, List<CategoriesData> categories, List<CategoriesImageData> images) {
        super(categories);
        CategoriesAdapter.context = context;
        this.categories = categories;
        this.images = images;
    }

    /**
     * Scans the image list and returns the thumbnail of the first entry whose id matches, or null
     * if none does. onBindParentViewHolder calls it up to three times per bind.
     */
    private String findThumbnail(int id){
        for (CategoriesImageData e :images){
            if (e.getId()==id){
                return e.getThumbnail();
            }
        }
        return null;
    }

    /**
     * Same scan as findThumbnail, but returns the dominant color of the first matching entry, or
     * null.
     */
    private String findThumbnailColor(int id){
        for (CategoriesImageData e :images){
            if (e.getId()==id){
                return e.getThumbnailDominantColor();
            }
        }
        return null;
    }

    @Override
    public SubCategoryViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_drawer_start_subcategory, parent, false);
        return new SubCategoryViewHolder(view);
    }

    @Override
    public void onBindParentViewHolder(CategoriesAdapter.CategoryViewHolder holder, int flatPosition, CategoriesData group) {

        CategoriesData category = group;
        holder.binding.setCategory(category);

        // A leaf category (null or empty children) opens directly. Otherwise the holder's own
        // onClick handles the tap, so the row expands or collapses instead.
        if (category.getChildren() == null || category.getChildren().size() == 0) {
            holder.binding.rootLayout.setOnClickListener(new CategoryClickListener(this,category));
        } else {
            holder.binding.rootLayout.setOnClickListener(holder);
        }
        holder.binding.executePendingBindings();
        // Any exception while loading the image, including a null images list, is printed and
        // ignored, so the row still binds.
        try {
            // Skips loading when there is no thumbnail or it is empty, which leaves the image view
            // as it was.
            if(findThumbnail(category.getCategoryId())!=null && findThumbnail(category.getCategoryId()).length()>0) {
                ImageHelper.loadImage(
                        holder.binding.categoryImage,
                        findThumbnail(category.getCategoryId()),
                        androidx.core.content.ContextCompat.getDrawable(context, R.drawable.place_holder),
                        findThumbnailColor(category.getCategoryId()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Set the animation type
        if (slideFromLeft) {
            slideFromLeft = false;
            AlertHelper.setAnimation(holder.itemView, flatPosition, android.R.anim.slide_in_left, context);
        } else {
            slideFromLeft = true;
            AlertHelper.setAnimation(holder.itemView, flatPosition, R.anim.slide_in_right, context);
        }
    }

    @Override
    public CategoryViewHolder onCreateParentViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_drawer_start_category, parent, false);
        return new CategoryViewHolder(view);
    }

    @Override
    public void onBindChildViewHolder(SubCategoryViewHolder holder, int groupPosition, int childPosition, SubCategory childList) {
        SubCategory category = childList;
        holder.binding.setSubCategory(category);
        // The handler gets childPosition, the index within the parent group, not the flat adapter
        // position.
        holder.binding.setHandler(new CategoryClickHandler(context, childPosition));
        holder.binding.executePendingBindings();
    }

    /**
     * Holds the parent row's binding, whose root layout, category image and name view are set in
     * onBindParentViewHolder and onClick.
     */
    static class CategoryViewHolder extends com.bignerdranch.expandablerecyclerview.ParentViewHolder {

        private CategoryBinding binding;

        private CategoryViewHolder(View view) {
            super(view);
            binding = (CategoryBinding) androidx.databinding.DataBindingUtil.bind(view);
        }

        @Override
        public void onClick(View v) {
            // The library's click handling toggles the group first, so the isExpanded check below
            // reads the state after this tap.
            super.onClick(v);
            if (isExpanded()) {
                // For Arabic the arrow goes in the left drawable slot, otherwise in the right
                // slot, so it sits at the end of the text in either direction.
                if (CustomerHelper.getLanguage(context).equals("ar")) {
                    binding.categoryName.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_vector_down_arrow_wrapper, 0, 0, 0);
                } else {
                    binding.categoryName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_vector_down_arrow_wrapper, 0);
                }
            } else {
                if (CustomerHelper.getLanguage(context).equals("ar")) {
                    binding.categoryName.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_vector_side_arrow_wrapper, 0, 0, 0);
                } else {
                    binding.categoryName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_vector_side_arrow_wrapper, 0);
                }
            }
        }
    }

    /**
     * Holds the child row's binding, which receives one subcategory and its click handler.
     */
    static class SubCategoryViewHolder extends com.bignerdranch.expandablerecyclerview.ChildViewHolder {

        private final SubCategoryBinding2 binding;

        private SubCategoryViewHolder(View view) {
            super(view);
            binding = (SubCategoryBinding2) androidx.databinding.DataBindingUtil.bind(view);
        }
    }
}
