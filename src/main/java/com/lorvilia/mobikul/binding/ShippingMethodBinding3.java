/*
 * Base binding for a checkout payment layout. It exposes the button, the agreement check box, the
 * payment radio group and the scroll view. It also holds three bound variables, an
 * OrderReviewPresenter, the ShippingMethodInfoData and a gdprEnabled switch, which subclasses set
 * and render.
 */
package com.lorvilia.mobikul.binding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RadioGroup;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.lorvilia.mobikul.handler.OrderReviewPresenter;
import com.lorvilia.mobikul.model.checkout.ShippingMethodInfoData;

public abstract class ShippingMethodBinding3 extends ViewDataBinding {

    public final Button button;

    public final CheckBox agreeCheckBox;

    public final RadioGroup paymentMethodRadioGroup;

    public final NestedScrollView scrollView;

    protected OrderReviewPresenter handler;

    protected ShippingMethodInfoData shippingMethodInfo;

    protected boolean gdprEnabled;

    public abstract void setHandler(OrderReviewPresenter handler);

    public abstract void setGdprEnabled(boolean gdprEnabled);

    public abstract void setShippingMethodInfo(ShippingMethodInfoData shippingMethodInfo);

    /**
     * Returns the model last given to setShippingMethodInfo, or null before one is set; the
     * agreement flag that the check-box watcher writes is read from here.
     */
    public ShippingMethodInfoData getShippingMethodInfo() {
        return shippingMethodInfo;
    }

    /**
     * The check box argument is stored as agreeCheckBox.
     */
    protected ShippingMethodBinding3(Object bindingComponent, View view, int i, Button button, CheckBox checkBox, RadioGroup paymentMethodRadioGroup,
            NestedScrollView scrollView) {
        super(bindingComponent, view, i);
        this.button = button;
        this.agreeCheckBox = checkBox;
        this.paymentMethodRadioGroup = paymentMethodRadioGroup;
        this.scrollView = scrollView;
    }
}
