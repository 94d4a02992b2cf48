/*
 * Writes the text of the owner's firstNameField into the address data held by its mAddressForm
 * model each time data binding reports a change; this is the view-to-model half of a two-way
 * binding.
 */
package com.lorvilia.mobikul.binding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lorvilia.mobikul.model.customer.address.AddressData;
import com.lorvilia.mobikul.model.customer.address.AddressFormResponseData;

class AddressFirstNameWatcher implements InverseBindingListener {
    final AddressFormBindingImpl owner;

    AddressFirstNameWatcher(AddressFormBindingImpl addressformbinding2) {
        owner = addressformbinding2;
    }

    @Override
    public void onChange() {
        String s = TextViewBindingAdapter.getTextString(owner.firstNameField);
        AddressFormResponseData addressformresponsedata = owner.mAddressForm;
        // Both the form and its nested address data may be null, and if either is, the edit is
        // discarded.
        if(addressformresponsedata != null) {
            AddressData addressdata = addressformresponsedata.getAddressData();
            if(addressdata != null)
                addressdata.setFirstname(s);
        }
    }
}
