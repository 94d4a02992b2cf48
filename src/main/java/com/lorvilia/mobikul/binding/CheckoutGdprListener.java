/*
 * Inverse-binding callback that copies the GDPR checkbox's checked state into the binding's
 * current billing and shipping info through setAgreeToGDPRAgreement.
 */
package com.lorvilia.mobikul.binding;

import androidx.databinding.InverseBindingListener;

import com.lorvilia.mobikul.model.checkout.BillingShippingInfoData;

class CheckoutGdprListener implements InverseBindingListener {
    final BillingShippingBindingImpl binding;

    CheckoutGdprListener(BillingShippingBindingImpl binding) {
        this.binding = binding;
    }

    @Override
    public void onChange() {
        boolean gdprCheckBoxAgreement = binding.gdprAgreeCheckBox.isChecked();
        BillingShippingInfoData billingInfo = binding.billingShippingInfo;
        // Without bound billing and shipping info, the checked state is not recorded.
        if (billingInfo != null) {
            billingInfo.setAgreeToGDPRAgreement(gdprCheckBoxAgreement);
        }
    }
}
