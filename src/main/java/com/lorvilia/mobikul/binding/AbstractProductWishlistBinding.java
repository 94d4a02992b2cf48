/*
 * Holds the view references and bindable state for a product card that has a wishlist control. The
 * constructor receives each child view once and keeps it in a public final field. The product and
 * the click handler sit in protected fields behind two abstract setters, which leaves the view
 * updates to each subclass.
 */
package com.lorvilia.mobikul.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.lorvilia.mobikul.handler.CatalogProductHandler;
import com.lorvilia.mobikul.model.catalog.ProductData;

public abstract class AbstractProductWishlistBinding extends ViewDataBinding
{

    public final ImageView wishlistImage;

    public final LinearLayout priceLayout;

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
     * This is the Lottie animation view for the wishlist control. It is kept here as a plain
     * reference, and nothing in this class starts or stops it.
     */
    public final LottieAnimationView wishlistAnimationView;

    public final FrameLayout wishlistFrameLayout;

    /**
     * The product the card shows. It is protected so subclasses can store and read it, and the
     * setter is annotated nullable, so every reader must allow null.
     */
    protected ProductData product;

    /**
     * The handler for card clicks. Like the product, it may be null according to the setter's
     * annotation.
     */
    protected CatalogProductHandler clickHandler;

    /**
     * _localFieldCount is passed straight to ViewDataBinding, which sizes its observable-field
     * tracking from it. The remaining arguments become the final view fields in the order listed,
     * so they cannot be swapped after construction.
     */
    protected AbstractProductWishlistBinding(Object _bindingComponent, View _root,
                                             int _localFieldCount,
                                             ImageView wishlistImage, LinearLayout priceLayout,
                                             TextView groupedPriceView, ImageView thumbnailImage,
                                             TextView maxPriceView, TextView minPriceLabel,
                                             TextView minPriceView, TextView nameView,
                                             TextView priceView, TextView specialPriceView,
                                             RatingBar ratingBar,
                                             LottieAnimationView wishlistAnimationView,
                                             FrameLayout wishlistFrameLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.wishlistImage = wishlistImage;
        this.priceLayout = priceLayout;
        this.groupedPriceView = groupedPriceView;
        this.thumbnailImage = thumbnailImage;
        this.maxPriceView = maxPriceView;
        this.minPriceLabel = minPriceLabel;
        this.minPriceView = minPriceView;
        this.nameView = nameView;
        this.priceView = priceView;
        this.specialPriceView = specialPriceView;
        this.ratingBar = ratingBar;
        this.wishlistAnimationView = wishlistAnimationView;
        this.wishlistFrameLayout = wishlistFrameLayout;
    }

    /**
     * Both setters accept null, so a card can be cleared or bound without a handler.
     */
    public abstract void setProduct(@Nullable ProductData product);

    public abstract void setClickHandler(@Nullable CatalogProductHandler cartHandler);

}
