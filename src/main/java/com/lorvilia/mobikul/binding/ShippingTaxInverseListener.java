/*
 * Copies the shipping tax field's text back into the bound BillingShippingInfoData whenever the
 * view reports an edit, reaching both through the owning BillingShippingBindingImpl.
 */
package com.lorvilia.mobikul.binding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lorvilia.mobikul.model.checkout.BillingShippingInfoData;

class ShippingTaxInverseListener implements InverseBindingListener {
    final BillingShippingBindingImpl binding;

    ShippingTaxInverseListener(BillingShippingBindingImpl binding) {
        this.binding = binding;
    }

    @Override
    public void onChange() {
        String shippingTaxValue = TextViewBindingAdapter.getTextString(binding.shippingTaxField);
        BillingShippingInfoData infoData = binding.billingShippingInfo;
        // With no info object bound, the edited text is not stored.
        if (infoData != null) {
            infoData.setShippingTaxValue(shippingTaxValue);
        }
    }
}
