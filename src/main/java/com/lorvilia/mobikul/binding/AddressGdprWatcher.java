/*
 * Pushes the checked state of the owner's gdprAgreeCheckBox into the mAddressForm model as its
 * GDPR agreement flag whenever data binding signals that the box changed.
 */
package com.lorvilia.mobikul.binding;

import androidx.databinding.InverseBindingListener;

import com.lorvilia.mobikul.model.customer.address.AddressFormResponseData;

class AddressGdprWatcher implements InverseBindingListener {
    final AddressFormBindingImpl owner;

    AddressGdprWatcher(AddressFormBindingImpl addressformbinding2) {
        owner = addressformbinding2;
    }

    @Override
    public void onChange() {
        boolean flag = owner.gdprAgreeCheckBox.isChecked();
        AddressFormResponseData addressformresponsedata = owner.mAddressForm;
        // Skipped while no form is bound.
        if(addressformresponsedata != null)
            addressformresponsedata.setAgreeToGDPRAgreement(flag);
    }
}
