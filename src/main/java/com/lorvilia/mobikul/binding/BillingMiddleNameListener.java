/*
 * Copies the billing middle-name input's text into the bound billing and shipping info whenever
 * data binding reports that the text changed, carrying edits from the view back to the model.
 */
package com.lorvilia.mobikul.binding;

import com.lorvilia.mobikul.model.checkout.BillingShippingInfoData;

class BillingMiddleNameListener implements androidx.databinding.InverseBindingListener {

    final BillingShippingBindingImpl binding;

    BillingMiddleNameListener(BillingShippingBindingImpl binding) {
        this.binding = binding;
    }

    @Override
    public void onChange() {

        final String value = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(binding.billingMiddleNameInput);
        final BillingShippingInfoData billingShippingInfoData = binding.billingShippingInfo;

        // If no info object is bound, the edit is dropped and the text stays only in the view.
        if (billingShippingInfoData != null) {
            billingShippingInfoData.setBillingMiddleName(value);
        }

    }

}
