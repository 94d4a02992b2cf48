package com.lorvilia.mobikul.binding;

import androidx.databinding.a.j;
import androidx.databinding.g;

import com.lorvilia.mobikul.model.checkout.BillingShippingInfoData;

class BillingPostCodeListener implements g {

    final BillingShippingBinding binding;

    BillingPostCodeListener(BillingShippingBinding binding) {
        this.binding = binding;
    }

    @Override
    public void a() {
        // Copies the billing post code field's value into billingInfo. While billingInfo is null,
        // the value is dropped.
        String postCode = j.a(binding.billingPostCodeField);
        BillingShippingInfoData billingInfo = binding.billingInfo;
        if (billingInfo != null) {
            billingInfo.setBillingPostCode(postCode);
        }
    }
}
