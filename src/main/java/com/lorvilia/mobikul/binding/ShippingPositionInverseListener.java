/*
 * Copies shippingAddressSpinner's selected position into the binding's billing-shipping data
 * whenever the spinner reports a change. Nothing is written while that data is null.
 */
package com.lorvilia.mobikul.binding;

import androidx.databinding.InverseBindingListener;

import com.lorvilia.mobikul.model.checkout.BillingShippingInfoData;

class ShippingPositionInverseListener implements InverseBindingListener {

    final BillingShippingBindingImpl binding;

    ShippingPositionInverseListener(BillingShippingBindingImpl binding) {
        this.binding = binding;
    }

    @Override
    public void onChange() {
        final int value = this.binding.shippingAddressSpinner.getSelectedItemPosition();
        final BillingShippingInfoData billingShippingInfo = this.binding.billingShippingInfo;
        if (billingShippingInfo != null) {
            billingShippingInfo.setSelectedShippingAddressPosition(value);
        }
    }
}
