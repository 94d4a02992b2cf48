/*
 * Abstract base for the shipping method step binding. It keeps the shipping method model and the
 * navigator as fields for subclasses to read, and exposes the submit button, the agreement
 * checkbox, the scroll container and the method radio group to callers. The two setters are left
 * to subclasses, and ShippingGdprListener reads the checkbox and the model through the
 * implementing binding.
 */
package com.lorvilia.mobikul.binding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RadioGroup;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.lorvilia.mobikul.handler.ShippingNavigator;
import com.lorvilia.mobikul.model.checkout.ShippingMethodInfoData;

public abstract class ShippingMethodBinding extends ViewDataBinding {
    protected ShippingMethodInfoData shippingMethod;
    protected ShippingNavigator handler;
    public final Button submitButton;
    public final CheckBox agreeCheckBox;
    public final NestedScrollView scrollView;
    public final RadioGroup methodGroup;

    protected ShippingMethodBinding(Object bindingComponent, View root, int localFieldCount
        , Button submitButton
        , CheckBox agreeCheckBox
        , NestedScrollView scrollView
        , RadioGroup methodGroup
        ) {
            super(bindingComponent, root, localFieldCount);
        this.submitButton = submitButton;
        this.agreeCheckBox = agreeCheckBox;
        this.scrollView = scrollView;
        this.methodGroup = methodGroup;
    }

    public abstract void setHandler(ShippingNavigator handler);

    public abstract void setShippingMethod(ShippingMethodInfoData shippingMethod);

}
