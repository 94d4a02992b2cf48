/*
 * Declares the public RadioButton of a shipping-method row and the ShippingMethodDetailData it
 * shows; subclasses implement setDetail to store a possibly null detail and refresh the row.
 */
package com.lorvilia.mobikul.binding;

import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorvilia.mobikul.model.checkout.ShippingMethodDetailData;

public abstract class ShippingMethodBinding2 extends ViewDataBinding {
    @NonNull
    public final RadioButton radioButton;
    protected ShippingMethodDetailData mDetail;

    protected ShippingMethodBinding2(Object _bindingComponent, View _root, int _localFieldCount,
                                    RadioButton radioButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.radioButton = radioButton;
    }

    public abstract void setDetail(@Nullable com.lorvilia.mobikul.model.checkout.ShippingMethodDetailData detail);
}
