/*
 * Writes the postcode field's text back into the bound address data whenever the field changes,
 * the reverse half of a two-way binding. It looks up the owner's current form on each call and
 * does nothing if the form or its address data is null, so edits made before a form is bound are
 * not kept.
 */
package com.lorvilia.mobikul.binding;

import androidx.databinding.InverseBindingListener;

import com.lorvilia.mobikul.model.customer.address.AddressData;
import com.lorvilia.mobikul.model.customer.address.AddressFormResponseData;

class PostcodeWatcher implements InverseBindingListener {
    final AddressFormBindingImpl owner;

    PostcodeWatcher(AddressFormBindingImpl owner) {
        this.owner = owner;
    }

    @Override
    public void onChange() {
        java.lang.String postcodeField = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(owner.postcodeField);
        AddressFormResponseData addressForm = owner.mAddressForm;
        boolean addressFormJavaLangObjectNull = (addressForm) != (null);

        if (addressFormJavaLangObjectNull) {
            AddressData addressFormAddressData = addressForm.getAddressData();
            boolean addressFormAddressDataJavaLangObjectNull = (addressFormAddressData) != (null);
            if (addressFormAddressDataJavaLangObjectNull) {
                addressFormAddressData.setPostcode(postcodeField);
            }
        }
    }

}
