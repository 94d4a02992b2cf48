/*
 * Copies the owner's lastNameField text into the nested address data of mAddressForm whenever data
 * binding reports a change, in the same way the first-name watcher does for the first name.
 */
package com.lorvilia.mobikul.binding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lorvilia.mobikul.model.customer.address.AddressData;
import com.lorvilia.mobikul.model.customer.address.AddressFormResponseData;

class AddressLastNameWatcher implements InverseBindingListener {
    final AddressFormBindingImpl owner;

    AddressLastNameWatcher(AddressFormBindingImpl addressformbinding2) {
        owner = addressformbinding2;
    }

    @Override
    public void onChange() {
        String s = TextViewBindingAdapter.getTextString(owner.lastNameField);
        AddressFormResponseData addressformresponsedata = owner.mAddressForm;
        // If the form or its address data is null, the model is left untouched and the typed text
        // is lost.
        if(addressformresponsedata != null) {
            AddressData addressdata = addressformresponsedata.getAddressData();
            if(addressdata != null)
                addressdata.setLastname(s);
        }
    }
}
