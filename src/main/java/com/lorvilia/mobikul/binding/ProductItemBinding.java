/*
 * Abstract binding for a product list item. It keeps the tag layout and the price, name, thumbnail
 * and rating views as public final fields. It holds the bound product and the handler used to open
 * it in protected fields, which are set through two nullable abstract setters.
 */
package com.lorvilia.mobikul.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.lorvilia.mobikul.handler.ProductOpenHandler;
import com.lorvilia.mobikul.model.catalog.ProductData;

public abstract class ProductItemBinding extends ViewDataBinding
{

    public final FlexboxLayout tagsLayout;

    public final TextView groupedPriceView;

    public final ImageView thumbnailImage;

    public final TextView maxPriceView;

    public final TextView minPriceLabel;

    public final TextView minPriceView;

    public final TextView nameView;

    public final TextView priceView;

    public final TextView specialPriceView;

    public final RatingBar ratingBar;

    /**
     * ProductPriceItemBinding reads both this field and priceHandler only when a click arrives.
     * Either may therefore change after binding without the views being rebound.
     */
    protected ProductData product;

    protected ProductOpenHandler priceHandler;

    /**
     * The root and local field count go to ViewDataBinding first, and then each view reference is
     * fixed for the lifetime of the binding.
     */
    protected ProductItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , FlexboxLayout tagsLayout, TextView groupedPriceView, ImageView thumbnailImage
            , TextView maxPriceView, TextView minPriceLabel, TextView minPriceView
            , TextView nameView, TextView priceView, TextView specialPriceView
            , RatingBar ratingBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tagsLayout = tagsLayout;
        this.groupedPriceView = groupedPriceView;
        this.thumbnailImage = thumbnailImage;
        this.maxPriceView = maxPriceView;
        this.minPriceLabel = minPriceLabel;
        this.minPriceView = minPriceView;
        this.nameView = nameView;
        this.priceView = priceView;
        this.specialPriceView = specialPriceView;
        this.ratingBar = ratingBar;
    }

    public abstract void setProduct(@Nullable ProductData product);

    public abstract void setPriceHandler(@Nullable ProductOpenHandler priceHandler);

}
