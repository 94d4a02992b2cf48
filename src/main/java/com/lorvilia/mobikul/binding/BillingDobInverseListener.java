/*
 * Pushes the billing date-of-birth field's text back into the bound BillingShippingInfoData when
 * the view reports an edit, reaching both through the owning BillingShippingBindingImpl.
 */
package com.lorvilia.mobikul.binding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lorvilia.mobikul.model.checkout.BillingShippingInfoData;

class BillingDobInverseListener implements InverseBindingListener {
    final BillingShippingBindingImpl binding;

    BillingDobInverseListener(BillingShippingBindingImpl binding) {
        this.binding = binding;
    }

    @Override
    public void onChange() {
        String billingDobValue = TextViewBindingAdapter.getTextString(binding.billingDobField);
        BillingShippingInfoData infoData = binding.billingShippingInfo;
        // If no info object is bound yet, the typed text is not stored anywhere.
        if (infoData != null) {
            infoData.setBillingDobValue(billingDobValue);
        }
    }
}
