/*
 * Two-way binding callback for the billing tax field: on each text change it takes the field's
 * text and stores it in the binding's billing and shipping info object.
 */
package com.lorvilia.mobikul.binding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lorvilia.mobikul.model.checkout.BillingShippingInfoData;

class BillingTaxListener implements InverseBindingListener {
    final BillingShippingBindingImpl binding;
    BillingTaxListener(BillingShippingBindingImpl binding) {
        this.binding = binding;
    }
    @Override
    public void onChange() {
        // Inverse of binding.billingTaxValue
        //         is binding.billingInfo.setBillingTaxValue(value)
        String billingTaxValue = TextViewBindingAdapter.getTextString(this.binding.billingTaxField);
        BillingShippingInfoData bindingBillingInfo = binding.billingShippingInfo;
        // Skipped when no info object is bound, so no model is created for the edit.
        if (bindingBillingInfo != null) {
            bindingBillingInfo.setBillingTaxValue(billingTaxValue);
        }
    }
}
