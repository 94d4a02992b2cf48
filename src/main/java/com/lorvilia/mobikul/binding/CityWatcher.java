/*
 * Writes the city field's current text back into the bound address data whenever the field reports
 * a change, the reverse half of a two-way binding. It reads the owner's form on every call, so it
 * follows whatever form is bound at that moment, and does nothing while the form or its address
 * data is null.
 */
package com.lorvilia.mobikul.binding;

import androidx.databinding.InverseBindingListener;

import com.lorvilia.mobikul.model.customer.address.AddressData;
import com.lorvilia.mobikul.model.customer.address.AddressFormResponseData;

class CityWatcher implements InverseBindingListener {
    final AddressFormBindingImpl owner;

    CityWatcher(AddressFormBindingImpl owner) {
        this.owner = owner;
    }

    @Override
    public void onChange() {
        java.lang.String cityField = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(owner.cityField);
        AddressFormResponseData addressForm = owner.mAddressForm;
        boolean addressFormJavaLangObjectNull = (addressForm) != (null);

        if (addressFormJavaLangObjectNull) {
            AddressData addressFormAddressData = addressForm.getAddressData();
            boolean addressFormAddressDataJavaLangObjectNull = (addressFormAddressData) != (null);
            if (addressFormAddressDataJavaLangObjectNull) {
                addressFormAddressData.setCity(cityField);
            }
        }
    }

}
