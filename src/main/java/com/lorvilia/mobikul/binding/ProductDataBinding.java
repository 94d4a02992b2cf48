/*
 * Abstract base for a product layout binding. The constructor receives thirteen views that have
 * already been found and keeps them in public final fields for callers to use. The product data
 * and the handler sit in protected fields that subclasses fill through the two abstract setters.
 * This class neither observes the data nor updates any view.
 */
package com.lorvilia.mobikul.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.lorvilia.mobikul.handler.CatalogProductHandler;
import com.lorvilia.mobikul.model.catalog.ProductData;

public abstract class ProductDataBinding extends ViewDataBinding {
    public final ImageView productImage;
    public final LinearLayout container;
    public final TextView titleView;
    public final ImageView thumbnailView;
    public final TextView priceView;
    public final TextView oldPriceView;
    public final TextView discountView;
    public final TextView stockView;
    public final TextView descriptionView;
    public final TextView reviewCountView;
    public final RatingBar ratingBar;
    public final LottieAnimationView animationView;
    public final FrameLayout loaderContainer;
    /**
     * Written only by a subclass's setProduct; stays null until that is called.
     */
    protected ProductData product;
    protected CatalogProductHandler handler;

    /**
     * Views must be passed in the order the parameters are declared. Swapping two arguments of the
     * same type, such as two TextViews, still compiles but wires the wrong view to the field.
     */
    protected ProductDataBinding(Object bindingComponent, View root, int localFieldCount
            , ImageView productImage
            , LinearLayout container
            , TextView titleView
            , ImageView thumbnailView
            , TextView priceView
            , TextView oldPriceView
            , TextView discountView
            , TextView stockView
            , TextView descriptionView
            , TextView reviewCountView
            , RatingBar ratingBar
            , LottieAnimationView animationView
            , FrameLayout loaderContainer
    ) {
        // localFieldCount sets how many observable objects the subclass may register with
        // ViewDataBinding.
        super(bindingComponent, root, localFieldCount);
        this.productImage = productImage;
        this.container = container;
        this.titleView = titleView;
        this.thumbnailView = thumbnailView;
        this.priceView = priceView;
        this.oldPriceView = oldPriceView;
        this.discountView = discountView;
        this.stockView = stockView;
        this.descriptionView = descriptionView;
        this.reviewCountView = reviewCountView;
        this.ratingBar = ratingBar;
        this.animationView = animationView;
        this.loaderContainer = loaderContainer;
    }

    public abstract void setProduct(ProductData product);

    public abstract void setHandler(CatalogProductHandler handler);
}
