/*
 * When the street edit text changes, onChange reads it as a string and stores it as the street
 * value of the binding's StreetAddressData. While no data object is set, the edit is dropped.
 */
package com.lorvilia.mobikul.binding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lorvilia.mobikul.model.customer.address.StreetAddressData;

class StreetValueListener implements InverseBindingListener {

    @Override
    public void onChange() {
        String netValueStreetValue = TextViewBindingAdapter.getTextString(binding.streetEditText);
        StreetAddressData data = binding.streetAddress;
        if (data != null) {
            data.setStreetValue(netValueStreetValue);
        }
    }

        StreetValueListener(StreetAddressBindingImpl value) {
            this.binding = value;
        }

        final StreetAddressBindingImpl binding;
}
