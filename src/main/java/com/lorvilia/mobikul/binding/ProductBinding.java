/*
 * Base binding for a product card. It keeps the card's ten located views, from the tags flexbox
 * and the title through price, old price, discount, rating, reviews, stock and short description.
 * It also holds two bound variables, a ProductOpenHandler and the ProductData, which concrete
 * subclasses set and render into those views.
 */
package com.lorvilia.mobikul.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.lorvilia.mobikul.handler.ProductOpenHandler;
import com.lorvilia.mobikul.model.catalog.ProductData;

public abstract class ProductBinding extends ViewDataBinding {

    public final FlexboxLayout tagsLayout;

    public final TextView titleText;

    public final ImageView imageView;

    public final TextView priceText;

    public final TextView oldPriceText;

    public final TextView discountText;

    public final TextView ratingText;

    public final TextView reviewsText;

    public final TextView stockText;

    public final TextView shortDescriptionText;

    protected ProductOpenHandler handler;

    protected ProductData productData;

    public abstract void setHandler(ProductOpenHandler handler);

    public abstract void setProductData(ProductData productData);

    /**
     * This constructor only stores the located views. Callers must pass them in the order shown:
     * several share the TextView type, so a swapped argument would compile but fill the wrong
     * view.
     */
    protected ProductBinding(Object bindingComponent, View view, int i, FlexboxLayout tagsLayout,
            TextView titleText, ImageView imageView, TextView priceText, TextView oldPriceText,
            TextView discountText, TextView ratingText, TextView reviewsText, TextView stockText,
            TextView shortDescriptionText) {
        super(bindingComponent, view, i);
        this.tagsLayout = tagsLayout;
        this.titleText = titleText;
        this.imageView = imageView;
        this.priceText = priceText;
        this.oldPriceText = oldPriceText;
        this.discountText = discountText;
        this.ratingText = ratingText;
        this.reviewsText = reviewsText;
        this.stockText = stockText;
        this.shortDescriptionText = shortDescriptionText;
    }
}
