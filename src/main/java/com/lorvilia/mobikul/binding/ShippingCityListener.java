/*
 * Writes the shipping city field's text into the binding's current BillingShippingInfoData
 * whenever data binding reports a change. The info object is looked up at each call, and while it
 * is null the change is not stored.
 */
package com.lorvilia.mobikul.binding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lorvilia.mobikul.model.checkout.BillingShippingInfoData;

class ShippingCityListener implements InverseBindingListener {

    final BillingShippingBindingImpl binding;

    ShippingCityListener(BillingShippingBindingImpl binding) { this.binding = binding; }

    @Override
    public void onChange() {
        final String city = TextViewBindingAdapter.getTextString(binding.shippingCityField);
        final BillingShippingInfoData info = binding.billingShippingInfo;
        if (info != null) {
            info.setShippingCity(city);
        }
    }

}
