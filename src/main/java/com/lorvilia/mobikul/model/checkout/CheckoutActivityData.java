/*
 * Observable flags for the checkout step bar. Each setter stores its flag and then notifies, so a
 * bound step becomes clickable or not as checkout moves on. All three flags start false.
 */
package com.lorvilia.mobikul.model.checkout;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

/**
 * Which checkout steps the step bar lets the user open.
 */
public class CheckoutActivityData extends BaseObservable {

    private boolean shippingMethodClickable;
    private boolean paymentMethodClickable;
    private boolean orderReviewClickable;

    @Bindable
    public boolean isShippingMethodClickable() {
        return shippingMethodClickable;
    }

    public void setShippingMethodClickable(boolean shippingMethodClickable) {
        this.shippingMethodClickable = shippingMethodClickable;
        // The notify comes after the write because observers call the getter when told. Each
        // setter passes its own property id.
        notifyPropertyChanged(19);
    }

    @Bindable
    public boolean isPaymentMethodClickable() {
        return paymentMethodClickable;
    }

    public void setPaymentMethodClickable(boolean paymentMethodClickable) {
        this.paymentMethodClickable = paymentMethodClickable;
        notifyPropertyChanged(32);
    }

    @Bindable
    public boolean isOrderReviewClickable() {
        return orderReviewClickable;
    }

    public void setOrderReviewClickable(boolean orderReviewClickable) {
        this.orderReviewClickable = orderReviewClickable;
        notifyPropertyChanged(112);
    }
}
