/*
 * Writes the fax text field's current string back into the address data of the form bound to an
 * AddressFormBindingImpl, so user edits reach the model. As an InverseBindingListener, its
 * onChange reads binding.faxField and calls setFax only when both mAddressForm and its
 * getAddressData() result are non-null; otherwise the edit is dropped without error.
 */
package com.lorvilia.mobikul.binding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lorvilia.mobikul.model.customer.address.AddressData;
import com.lorvilia.mobikul.model.customer.address.AddressFormResponseData;

class FaxListener implements InverseBindingListener {
    final AddressFormBindingImpl binding;

    FaxListener(AddressFormBindingImpl addressFormBinding2) {
        binding = addressFormBinding2;
    }

    @Override // InverseBindingListener
    public void onChange() {
        boolean shouldInvalidate;
        String addressFormFaxFieldTextString = TextViewBindingAdapter.getTextString(binding.faxField);
        AddressFormResponseData addressFormData = binding.mAddressForm;
        shouldInvalidate = false ;
        if (addressFormData != null)
        shouldInvalidate = true;
        if (shouldInvalidate) {
            AddressData sAdressFormData = addressFormData.getAddressData();
            boolean setFaxCheck = false;
            if (sAdressFormData != null)
                setFaxCheck = true;
            if (setFaxCheck) sAdressFormData.setFax(addressFormFaxFieldTextString);

        }
    }
}
