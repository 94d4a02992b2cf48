/*
 * Copies the company field's text into the owner's address data each time the field changes, the
 * reverse half of a two-way binding. The form is looked up on every call rather than kept, and the
 * text is dropped when either the form or its address data is null.
 */
package com.lorvilia.mobikul.binding;

import androidx.databinding.InverseBindingListener;

import com.lorvilia.mobikul.model.customer.address.AddressData;
import com.lorvilia.mobikul.model.customer.address.AddressFormResponseData;

class CompanyWatcher implements InverseBindingListener {
    final AddressFormBindingImpl owner;

    CompanyWatcher(AddressFormBindingImpl owner) {
        this.owner = owner;
    }

    @Override
    public void onChange() {
        java.lang.String companyField = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(owner.companyField);
        AddressFormResponseData addressForm = owner.mAddressForm;
        boolean addressFormJavaLangObjectNull = (addressForm) != (null);

        if (addressFormJavaLangObjectNull) {
            AddressData addressFormAddressData = addressForm.getAddressData();
            boolean addressFormAddressDataJavaLangObjectNull = (addressFormAddressData) != (null);
            if (addressFormAddressDataJavaLangObjectNull) {
                addressFormAddressData.setCompany(companyField);
            }
        }
    }

}
