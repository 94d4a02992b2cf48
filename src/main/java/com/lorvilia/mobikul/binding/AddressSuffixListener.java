/*
 * Two-way binding callback that copies the suffix field's current text into the address data of
 * the form model held by AddressFormBindingImpl. The text is read first. If the form or its
 * address data is null, the value is discarded.
 */
package com.lorvilia.mobikul.binding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lorvilia.mobikul.model.customer.address.AddressData;
import com.lorvilia.mobikul.model.customer.address.AddressFormResponseData;

class AddressSuffixListener implements InverseBindingListener {
    final AddressFormBindingImpl binding;

    AddressSuffixListener(AddressFormBindingImpl binding) {
        this.binding = binding;
    }

    @Override
    public void onChange() {
        AddressFormResponseData addressForm = binding.mAddressForm;
        String suffixFieldAndroidTextString = TextViewBindingAdapter.getTextString(binding.suffixField);

        if (addressForm != null) {
            // read addressForm.addressData
            AddressData addressFormAddressData = addressForm.getAddressData();
            if (addressFormAddressData != null) {
                addressFormAddressData.setSuffix(suffixFieldAndroidTextString);
            }
        }
    }
}
