/*
 * Declares the binding contract for a featured-category item. It holds the image and name views
 * found in the layout, plus two bound variables, a CategoryNavigator handler and the
 * FeaturedCategory. Concrete subclasses set those variables through the abstract setters and
 * render them.
 */
package com.lorvilia.mobikul.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.lorvilia.mobikul.handler.CategoryNavigator;
import com.lorvilia.mobikul.model.catalog.FeaturedCategory;

public abstract class FeaturedCategoryBinding extends ViewDataBinding {

    public final ImageView imageView;

    public final TextView nameText;

    protected CategoryNavigator handler;

    protected FeaturedCategory featuredCategory;

    public abstract void setHandler(CategoryNavigator handler);

    public abstract void setFeaturedCategory(FeaturedCategory featuredCategory);

    /**
     * The views arrive already located, so this constructor only stores them; the int is the count
     * of observed fields, which is forwarded unchanged to ViewDataBinding.
     */
    protected FeaturedCategoryBinding(Object bindingComponent, View view, int i, ImageView imageView,
            TextView nameText) {
        super(bindingComponent, view, i);
        this.imageView = imageView;
        this.nameText = nameText;
    }
}
