/*
 * Copies the region field's text into the address data nested in the address form when the
 * inverse-binding callback fires. The form data and its address data are both read at call time,
 * and a null at either level drops the text without error.
 */
package com.lorvilia.mobikul.binding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lorvilia.mobikul.model.customer.address.AddressData;
import com.lorvilia.mobikul.model.customer.address.AddressFormResponseData;

class RegionInverseListener implements InverseBindingListener {
    final AddressFormBindingImpl form;

    RegionInverseListener(AddressFormBindingImpl form) {
        this.form = form;
    }

    @Override
    public void onChange() {
        String value = TextViewBindingAdapter.getTextString(form.regionField);
        AddressFormResponseData _data = form.mAddressForm;

        if (_data != null) {
            AddressData addressData = _data.getAddressData();
            if (addressData != null) {
                addressData.setRegion(value);
            }
        }
    }
}
