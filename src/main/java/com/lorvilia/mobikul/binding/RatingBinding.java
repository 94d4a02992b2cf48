/*
 * Abstract binding for a product rating row, holding the ProductRatingData variable that a
 * subclass renders through setRatingData.
 */
package com.lorvilia.mobikul.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lorvilia.mobikul.model.product.ProductRatingData;

public abstract class RatingBinding extends ViewDataBinding {

    protected ProductRatingData ratingData;

    protected RatingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setRatingData(ProductRatingData ratingData);
}
