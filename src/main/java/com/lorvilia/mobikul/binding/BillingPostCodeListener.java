/*
 * Inverse listener for two-way binding: when the billing post-code field's text changes, copies it
 * into the bound BillingShippingInfoData.
 */
package com.lorvilia.mobikul.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.InverseBindingListener;

import com.lorvilia.mobikul.model.checkout.BillingShippingInfoData;

class BillingPostCodeListener implements InverseBindingListener {

    final BillingShippingBindingImpl binding;

    BillingPostCodeListener(BillingShippingBindingImpl binding) {
        this.binding = binding;
    }

    @Override
    public void onChange() {
        String postCode = TextViewBindingAdapter.getTextString(binding.billingPostCodeField);
        BillingShippingInfoData billingInfo = binding.billingShippingInfo;
        // With no info object bound, the typed text is not stored.
        if (billingInfo != null) {
            billingInfo.setBillingPostCode(postCode);
        }
    }
}
