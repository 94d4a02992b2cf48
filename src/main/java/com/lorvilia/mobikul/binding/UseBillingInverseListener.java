/*
 * Copies the checked state of useBillingCheckBox into the binding's billing-shipping data whenever
 * the box reports a change. Nothing is written while that data is null.
 */
package com.lorvilia.mobikul.binding;

import androidx.databinding.InverseBindingListener;

import com.lorvilia.mobikul.model.checkout.BillingShippingInfoData;

class UseBillingInverseListener implements InverseBindingListener {

    final BillingShippingBindingImpl binding;

    UseBillingInverseListener(BillingShippingBindingImpl binding) {
        this.binding = binding;
    }

    @Override
    public void onChange() {
        final boolean value = this.binding.useBillingCheckBox.isChecked();
        final BillingShippingInfoData billingShippingInfo = this.binding.billingShippingInfo;
        if (billingShippingInfo != null) {
            billingShippingInfo.setUseBillingAddress(value);
        }
    }
}
