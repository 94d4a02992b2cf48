/*
 * Keeps the save-address choice in step with its checkbox. On each change it copies isChecked into
 * the current BillingShippingInfoData's address-book flag and skips the write while no info object
 * is bound.
 */
package com.lorvilia.mobikul.binding;

import androidx.databinding.InverseBindingListener;

import com.lorvilia.mobikul.model.checkout.BillingShippingInfoData;

class ShippingSaveAddressListener implements InverseBindingListener {

    final BillingShippingBindingImpl binding;

    ShippingSaveAddressListener(BillingShippingBindingImpl binding) { this.binding = binding; }

    @Override
    public void onChange() {
        final boolean agreed = binding.saveAddressCheckBox.isChecked();
        final BillingShippingInfoData info = binding.billingShippingInfo;
        if (info != null) {
            info.setSaveShippingAddressInAddressBook(agreed);
        }
    }

}
