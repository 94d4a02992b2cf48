/*
 * Declares the base of a rating form binding. The constructor keeps the inflated RatingBar in a
 * public field, and the abstract setFormData lets a subclass take the RatingFormData that it holds
 * in the protected formData field.
 */
package com.lorvilia.mobikul.binding;

import android.view.View;
import android.widget.RatingBar;

import androidx.databinding.ViewDataBinding;

import com.lorvilia.mobikul.model.product.RatingFormData;

public abstract class RatingFormBinding extends ViewDataBinding {

    public final RatingBar ratingBar;

    protected RatingFormData formData;

    protected RatingFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RatingBar ratingBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ratingBar = ratingBar;
    }

    public abstract void setFormData(RatingFormData formData);

}
