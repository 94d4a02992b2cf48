/*
 * Copies the shipping post code field's text into the binding's BillingShippingInfoData each time
 * data binding signals an edit. The info object is fetched on every call, so text typed while it
 * is null is not kept.
 */
package com.lorvilia.mobikul.binding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lorvilia.mobikul.model.checkout.BillingShippingInfoData;

class ShippingPostCodeListener implements InverseBindingListener {

    final BillingShippingBindingImpl binding;

    ShippingPostCodeListener(BillingShippingBindingImpl binding) { this.binding = binding; }

    @Override
    public void onChange() {
        final String postCode = TextViewBindingAdapter.getTextString(binding.shippingPostCodeField);
        final BillingShippingInfoData info = binding.billingShippingInfo;
        if (info != null) {
            info.setShippingPostCode(postCode);
        }
    }

}
