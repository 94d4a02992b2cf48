/*
 * Copies the checked state of the owner's agreeCheckBox into its shippingMethodInfo as the payment
 * GDPR agreement flag whenever data binding reports that the box changed.
 */
package com.lorvilia.mobikul.binding;

import androidx.databinding.InverseBindingListener;

import com.lorvilia.mobikul.model.checkout.ShippingMethodInfoData;

class ShippingGdprWatcher implements InverseBindingListener {
    final ShippingMethodPaymentBinding owner;

    ShippingGdprWatcher(ShippingMethodPaymentBinding shippingmethodpaymentbinding) {
        owner = shippingmethodpaymentbinding;
    }

    @Override
    public void onChange() {
        boolean flag = owner.agreeCheckBox.isChecked();
        // The flag is stored only when a model is bound.
        ShippingMethodInfoData shippingmethodinfodata = owner.shippingMethodInfo;
        if(shippingmethodinfodata != null)
            shippingmethodinfodata.setAgreeToPaymentGDPRAgreement(flag);
    }
}
