/*
 * When the billing company input's text changes, onChange reads it as a string and stores it in
 * the binding's current BillingShippingInfoData. If no data object has been set on the binding
 * yet, the edit is dropped.
 */
package com.lorvilia.mobikul.binding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lorvilia.mobikul.model.checkout.BillingShippingInfoData;

class BillingCompanyListener implements InverseBindingListener {

    @Override
    public void onChange() {
        String netValueBillingCompany = TextViewBindingAdapter.getTextString(binding.billingCompanyInput);
        BillingShippingInfoData data = binding.billingShippingInfo;
        if (data != null) {
            data.setBillingCompany(netValueBillingCompany);
        }
    }

        BillingCompanyListener(BillingShippingBindingImpl value) {
            this.binding = value;
        }

        final BillingShippingBindingImpl binding;
}
