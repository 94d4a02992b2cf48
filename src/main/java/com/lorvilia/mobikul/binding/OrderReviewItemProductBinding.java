/*
 * Declares the binding for a checkout review row: it exposes the product thumbnail view and a
 * bindable item that a subclass sets through setItem.
 */
package com.lorvilia.mobikul.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lorvilia.mobikul.model.checkout.OrderReviewItemProduct;

public abstract class OrderReviewItemProductBinding extends ViewDataBinding {
    @NonNull
    public final ImageView mThumbnail;

    @Bindable
    protected OrderReviewItemProduct mItem;

    /**
     * The thumbnail is assigned once, after the superclass call, and stays fixed for the binding's
     * lifetime.
     */
    protected OrderReviewItemProductBinding(
            Object bindingComponent, @NonNull View root, int localFieldCount,
            @NonNull ImageView thumbnail) {
        super(bindingComponent, root, localFieldCount);
        mThumbnail = thumbnail;
    }

    public abstract void setItem(@Nullable OrderReviewItemProduct item);

}
