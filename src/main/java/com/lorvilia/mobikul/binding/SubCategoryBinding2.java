/*
 * Declares the views and variables of a subcategory entry: the name TextView handed in by the
 * subclass constructor, plus the subcategory model and the click handler. Subclasses store the
 * model and handler through the two abstract setters.
 */
package com.lorvilia.mobikul.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lorvilia.mobikul.handler.CategoryClickHandler;
import com.lorvilia.mobikul.model.catalog.SubCategory;

public abstract class SubCategoryBinding2 extends ViewDataBinding {
    public final android.widget.TextView subCategoryName;
    protected SubCategory mSubCategory;
    protected CategoryClickHandler mHandler;

    protected SubCategoryBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView subCategoryName
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.subCategoryName = subCategoryName;
    }
    public abstract void setSubCategory(SubCategory subCategory);
    public abstract void setHandler(CategoryClickHandler handler);

}
