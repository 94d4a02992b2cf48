/*
 * Inverse listener for the address form's middle-name field: on each change it reads the field's
 * current text and stores it as the middle name in the form's AddressData. If the form data or its
 * AddressData is null, the text is not stored anywhere and no error is raised.
 */
package com.lorvilia.mobikul.binding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lorvilia.mobikul.model.customer.address.AddressData;
import com.lorvilia.mobikul.model.customer.address.AddressFormResponseData;

class AddressMiddlenameListener implements InverseBindingListener {
    final AddressFormBindingImpl binding;

    AddressMiddlenameListener(AddressFormBindingImpl binding) {
        this.binding = binding;
    }

    @Override
    public void onChange() {
        String middlename = TextViewBindingAdapter.getTextString(this.binding.middleNameField);
        AddressFormResponseData data = this.binding.mAddressForm;
        boolean hasData = data != null;
        if (hasData) {
            AddressData addressData = data.getAddressData();
            hasData = addressData != null;
            if (hasData) {
                addressData.setMiddlename(middlename);
            }
        }
    }
}
