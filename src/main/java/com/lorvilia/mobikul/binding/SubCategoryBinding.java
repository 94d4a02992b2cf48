/*
 * Abstract binding base for a sub-category row: it holds the name text view, plus a sub-category
 * and a click handler as protected variables that a concrete subclass sets through the two setters
 * and binds.
 */
package com.lorvilia.mobikul.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.lorvilia.mobikul.handler.CategoryClickHandler;
import com.lorvilia.mobikul.model.catalog.SubCategory;

public abstract class SubCategoryBinding extends ViewDataBinding {

    // views
    public final TextView nameText;

    // variables
    protected SubCategory subCategory;
    protected CategoryClickHandler presenter;

    /**
     * Stores the single view as passed, with no null check.
     */
    protected SubCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 TextView nameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameText = nameText;
    }

    public abstract void setPresenter(CategoryClickHandler presenter);

    public abstract void setSubCategory(SubCategory subCategory);
}
