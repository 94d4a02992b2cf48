/*
 * When the billing last-name input's text changes, onChange reads it as a string and copies it
 * into the binding's current BillingShippingInfoData. While the binding holds no data object, the
 * edit is simply dropped.
 */
package com.lorvilia.mobikul.binding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lorvilia.mobikul.model.checkout.BillingShippingInfoData;

class BillingLastNameListener implements InverseBindingListener {

    @Override
    public void onChange() {
        String netValueBillingLastName = TextViewBindingAdapter.getTextString(binding.billingLastNameInput);
        BillingShippingInfoData data = binding.billingShippingInfo;
        if (data != null) {
            data.setBillingLastName(netValueBillingLastName);
        }
    }

        BillingLastNameListener(BillingShippingBindingImpl value) {
            this.binding = value;
        }

        final BillingShippingBindingImpl binding;
}
