/*
 * Declares the base of a review details binding, exposing its image view and review list as public
 * final fields. Subclasses implement the two abstract setters, keeping the review details response
 * and the ProductNavigator presenter in protected fields for their bindings to read.
 */
package com.lorvilia.mobikul.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvilia.mobikul.handler.ProductNavigator;
import com.lorvilia.mobikul.model.customer.review.ReviewDetailsResponseData;

public abstract class ReviewDetailsBinding extends ViewDataBinding {

    public final ImageView imageView;
    public final RecyclerView reviewList;

    protected ReviewDetailsResponseData reviewDetails;
    protected ProductNavigator presenter;

    protected ReviewDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView imageView,
            RecyclerView reviewList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.reviewList = reviewList;
    }

    public abstract void setReviewDetails(ReviewDetailsResponseData reviewDetails);

    public abstract void setPresenter(ProductNavigator presenter);

}
