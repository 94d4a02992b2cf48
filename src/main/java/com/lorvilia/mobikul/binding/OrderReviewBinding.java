/*
 * Declares the views of an order review screen, a NestedScrollView, a LinearLayout container and a
 * RecyclerView, all handed in by the subclass constructor and exposed as public final fields. It
 * also holds the review request data and the order placer handler, which subclasses store through
 * the two abstract setters and use when binding.
 */
package com.lorvilia.mobikul.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lorvilia.mobikul.handler.OrderPlacer;
import com.lorvilia.mobikul.model.checkout.OrderReviewRequestData;

public abstract class OrderReviewBinding extends ViewDataBinding {
    public final androidx.core.widget.NestedScrollView scrollContainer;
    public final android.widget.LinearLayout reviewContainer;
    public final androidx.recyclerview.widget.RecyclerView reviewRecyclerView;
    protected OrderReviewRequestData mOrderReview;
    protected OrderPlacer mHandler;

    protected OrderReviewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.core.widget.NestedScrollView scrollContainer
        , android.widget.LinearLayout reviewContainer
        , androidx.recyclerview.widget.RecyclerView reviewRecyclerView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.scrollContainer = scrollContainer;
        this.reviewContainer = reviewContainer;
        this.reviewRecyclerView = reviewRecyclerView;
    }
    public abstract void setOrderReview(OrderReviewRequestData orderReview);
    public abstract void setHandler(OrderPlacer handler);

}
