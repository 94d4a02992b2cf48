/*
 * Abstract binding base for a category item: it holds the root layout, the category image and the
 * name text, plus a protected category field that a concrete subclass fills through setCategory
 * and binds to those views.
 */
package com.lorvilia.mobikul.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.lorvilia.mobikul.model.catalog.CategoriesData;

public abstract class CategoryBinding extends ViewDataBinding {

    // views
    public final LinearLayout rootLayout;
    public final ImageView categoryImage;
    public final TextView categoryName;

    // variables
    protected CategoriesData category;

    /**
     * Views are stored in the order given, with no null checks, so a subclass must pass them in
     * exactly this order.
     */
    protected CategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              LinearLayout rootLayout, ImageView categoryImage, TextView categoryName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.categoryImage = categoryImage;
        this.categoryName = categoryName;
    }

    public abstract void setCategory(CategoriesData category);
}
