/*
 * Base binding for a sub-category item with a root LinearLayout and a name text view, both fixed
 * at construction. The shown SubCategory is kept in mSubCategory, which an implementation of
 * setSubCategory fills.
 */
package com.lorvilia.mobikul.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.lorvilia.mobikul.model.catalog.SubCategory;

public abstract class SubCategoryItemBinding extends ViewDataBinding {

    protected SubCategoryItemBinding(Object bindingComponent, View root, int localFieldCount
            , LinearLayout rootLayout
            , TextView nameView) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.nameView = nameView;
    }

    // variables
    protected SubCategory mSubCategory;

    // views
    public final LinearLayout rootLayout;
    public final TextView nameView;


    public abstract void setSubCategory(SubCategory SubCategory);
}
