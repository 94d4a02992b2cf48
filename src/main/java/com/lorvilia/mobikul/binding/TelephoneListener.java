/*
 * Two-way binding callback that writes the telephone field's current text into the address data of
 * the form model held by AddressFormBindingImpl. The text is read before the null checks, and a
 * missing form or missing address data discards it.
 */
package com.lorvilia.mobikul.binding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lorvilia.mobikul.model.customer.address.AddressData;
import com.lorvilia.mobikul.model.customer.address.AddressFormResponseData;

class TelephoneListener implements InverseBindingListener {
    final AddressFormBindingImpl binding;

    TelephoneListener(AddressFormBindingImpl binding) {
        this.binding = binding;
    }

    @Override
    public void onChange() {
        AddressFormResponseData addressForm = binding.mAddressForm;
        String telephoneFieldAndroidTextString = TextViewBindingAdapter.getTextString(binding.telephoneField);

        if (addressForm != null) {
            // read addressForm.addressData
            AddressData addressFormAddressData = addressForm.getAddressData();
            if (addressFormAddressData != null) {
                addressFormAddressData.setTelephone(telephoneFieldAndroidTextString);
            }
        }
    }
}
