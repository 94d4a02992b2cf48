/*
 * Shows sub categories in an expandable list from the expandablerecyclerview library, using
 * SubCategory as both the parent type and the child type. A parent row with an empty children list
 * opens the catalog screen through SubCategoryClickListener. A parent with children routes its
 * clicks to the holder, which expands or collapses the row and swaps the arrow icon. Child rows
 * get a CategoryClickHandler built from the context and their flat position. Leaf parents and
 * children share one slideLeft flag, so their slide-in direction alternates in bind order.
 */
package com.lorvilia.mobikul.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.binding.SubCategoryBinding;
import com.lorvilia.mobikul.binding.SubCategoryItemBinding;
import com.lorvilia.mobikul.handler.CategoryClickHandler;
import com.lorvilia.mobikul.helper.AlertHelper;
import com.lorvilia.mobikul.helper.CustomerHelper;
import com.lorvilia.mobikul.model.catalog.SubCategory;

import java.util.List;

/**
 * SubCategoryExpandableAdapter.java
 *
 * Sub Category ExpandableLayout
 *
 *
 * @see SubCategory
 */
public class SubCategoryExpandableAdapter extends com.bignerdranch.expandablerecyclerview.ExpandableRecyclerAdapter<SubCategory, SubCategory, SubCategoryExpandableAdapter.SubCategoryParentViewHolder, SubCategoryExpandableAdapter.SubCategoryChildViewHolder> {
    /**
     * Static, so one value is shared by every instance and replaced by each new adapter's
     * constructor; SubCategoryClickListener and the parent holder read it directly.
     */
    static Context appContext;
    private List<SubCategory> subCategories;
    private boolean slideLeft = true;

    public SubCategoryExpandableAdapter(Context context, List<SubCategory> groups) {
        super(groups);
        this.subCategories = groups;
        appContext = context;
    }

    @NonNull
    @Override
    public SubCategoryChildViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(appContext).inflate(R.layout.item_subcategory_child, parent, false);
        return new SubCategoryChildViewHolder(view);
    }

    @Override
    public void onBindParentViewHolder(SubCategoryParentViewHolder holder, int flatPosition, SubCategory group) {
        // The sub category is read from subCategories at flatPosition rather than taken from the
        // group argument.
        SubCategory subCategory = subCategories.get(flatPosition);
        holder.binding.setSubCategory(subCategory);
        // An empty children list marks a leaf, which navigates on click and animates in; a parent
        // with children gets neither the navigation listener nor the animation.
        if (subCategory.getChildren().size() == 0) {
            // Setting navigation listener
            holder.binding.rootLayout.setOnClickListener(new SubCategoryClickListener(this, subCategory));
            holder.binding.executePendingBindings();

            if (slideLeft) {
                //Resetting direction
                slideLeft = false;
                AlertHelper.setAnimation(holder.itemView, flatPosition, android.R.anim.slide_in_left, appContext);
            } else {
                //Setting direction
                slideLeft = true;
                AlertHelper.setAnimation(holder.itemView, flatPosition, R.anim.slide_in_right, appContext);
            }
        } else {
            // The holder itself is the listener, so its onClick override runs the library's toggle
            // through super.onClick and then updates the arrow.
            holder.binding.rootLayout.setOnClickListener(holder);
        }
    }

    @NonNull
    @Override
    public SubCategoryParentViewHolder onCreateParentViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(appContext).inflate(R.layout.item_subcategory_parent, parent, false);
        return new SubCategoryParentViewHolder(view);
    }

    @Override
    public void onBindChildViewHolder(SubCategoryChildViewHolder holder, int parentIndex, int flatPosition, SubCategory group) {
        holder.binding.setSubCategory(group);
        // flatPosition counts parents and visible children together, so the handler receives the
        // row's place in the whole list, not its place within its parent.
        holder.binding.setPresenter(new CategoryClickHandler(appContext,flatPosition));
        holder.binding.executePendingBindings();

        // Children share the slideLeft flag with leaf parents, so the direction alternates across
        // both kinds of row.
        if (slideLeft) {
            //Resetting direction
            slideLeft = false;
            AlertHelper.setAnimation(holder.itemView, flatPosition, android.R.anim.slide_in_left, appContext);
        } else {
            //Setting direction
            slideLeft = true;
            AlertHelper.setAnimation(holder.itemView, flatPosition, R.anim.slide_in_right, appContext);
        }

    }

    static class SubCategoryChildViewHolder extends com.bignerdranch.expandablerecyclerview.ChildViewHolder {

        private SubCategoryBinding binding;

        public SubCategoryChildViewHolder(View itemView) {
            super(itemView);
            binding = (SubCategoryBinding) DataBindingUtil.bind(itemView);
        }
    }

    static class SubCategoryParentViewHolder extends com.bignerdranch.expandablerecyclerview.ParentViewHolder {

        private SubCategoryItemBinding binding;

        public SubCategoryParentViewHolder(View itemView) {
            super(itemView);
            binding = (SubCategoryItemBinding) DataBindingUtil.bind(itemView);
        }

        @Override
        public void onClick(View view) {
            // super.onClick runs first, so isExpanded() below already reflects the new state.
            super.onClick(view);
            // When isExpanded() is true the down arrow is shown, otherwise the side arrow.
            if (isExpanded()) {
                // For the language code ar the arrow goes in the left drawable slot, and for every
                // other code in the right slot, which matches a right-to-left layout.
                if (CustomerHelper.getLanguageCode(appContext).equals("ar")) {
                    binding.nameView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_vector_down_arrow_wrapper, 0, 0, 0);
                } else {
                    binding.nameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_vector_down_arrow_wrapper, 0);
                }
            } else {
                if (CustomerHelper.getLanguageCode(appContext).equals("ar")) {
                    binding.nameView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_vector_side_arrow_wrapper, 0, 0, 0);
                } else {
                    binding.nameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_vector_side_arrow_wrapper, 0);
                }
            }
        }
    }
}
