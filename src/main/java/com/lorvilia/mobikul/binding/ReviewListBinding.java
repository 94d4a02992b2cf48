/*
 * Abstract base for a review list binding. It stores the review list response for subclasses,
 * exposes the empty-state layout and the review RecyclerView, and declares setReview.
 */
package com.lorvilia.mobikul.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvilia.mobikul.model.customer.review.ReviewListResponseData;

public abstract class ReviewListBinding extends ViewDataBinding {
    protected ReviewListResponseData mReview;
    public final LinearLayout emptyState;
    public final RecyclerView reviewList;

    protected ReviewListBinding(Object bindingComponent, View root, int localFieldCount
        , LinearLayout emptyState
        , RecyclerView reviewList
        ) {
            super(bindingComponent, root, localFieldCount);
        this.emptyState = emptyState;
        this.reviewList = reviewList;
    }

    public abstract void setReview(ReviewListResponseData review);

}
