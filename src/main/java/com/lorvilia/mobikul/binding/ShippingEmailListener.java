/*
 * Pushes text typed into the shipping email field back into the bound BillingShippingInfoData, the
 * reverse direction of two-way binding; if no model is bound at that moment, the edit is dropped.
 */
package com.lorvilia.mobikul.binding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lorvilia.mobikul.model.checkout.BillingShippingInfoData;

class ShippingEmailListener implements InverseBindingListener {
    final BillingShippingBindingImpl binding;

    ShippingEmailListener(BillingShippingBindingImpl binding) {
        this.binding = binding;
    }

    @Override
    public void onChange() {
        String shippingEmail = TextViewBindingAdapter.getTextString(binding.shippingEmailField);
        BillingShippingInfoData billingShippingInfo = binding.billingShippingInfo;
        if (billingShippingInfo != null) {
            billingShippingInfo.setShippingEmail(shippingEmail);
        }
    }
}
