/*
 * Abstract view binding holding five views of a form layout (three text input layouts, a checkbox
 * and a list) plus four bindable variables. A concrete subclass supplies every setter, and only
 * the review data has a public getter here.
 */
package com.lorvilia.mobikul.binding;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.lorvilia.mobikul.handler.ReviewSubmitHandler;
import com.lorvilia.mobikul.model.product.CreateReviewData;

public abstract class CreateReviewBinding extends ViewDataBinding {

    @NonNull
    public final TextInputLayout textLayout;
    @NonNull
    public final CheckBox recommendCheckBox;
    @NonNull
    public final TextInputLayout nicknameLayout;
    @NonNull
    public final RecyclerView reviewList;
    @NonNull
    public final TextInputLayout summaryLayout;
    @Bindable
    protected CreateReviewData mReviewData;
    @Bindable
    protected Integer mPosition;
    @Bindable
    protected Boolean mEnabled;
    @Bindable
    protected ReviewSubmitHandler mHandler;

    /**
     * Views arrive from the subclass in this exact order and are stored unchanged; the local field
     * count passes to ViewDataBinding.
     */
    protected CreateReviewBinding(Object _bindingComponent, View _root, int _localFieldCount, TextInputLayout textLayout, CheckBox recommendCheckBox, TextInputLayout nicknameLayout, RecyclerView reviewList, TextInputLayout summaryLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textLayout = textLayout;
        this.recommendCheckBox = recommendCheckBox;
        this.nicknameLayout = nicknameLayout;
        this.reviewList = reviewList;
        this.summaryLayout = summaryLayout;
    }

    public abstract void setHandler(@Nullable ReviewSubmitHandler handler);

    /**
     * Returns the mReviewData field as it currently stands, which is null until something assigns
     * it.
     */
    @Nullable
    public CreateReviewData getReviewData() {
        return mReviewData;
    }

    public abstract void setReviewData(@Nullable CreateReviewData reviewData);

    /**
     * Enabled and position are boxed types, so null is an allowed value for both.
     */
    public abstract void setEnabled(@Nullable Boolean enabled);

    public abstract void setPosition(@Nullable Integer position);
}
