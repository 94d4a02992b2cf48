/*
 * Copies the prefix field's current text back into the address form data when the inverse-binding
 * callback fires. The form's data is read fresh on each call, and if the form holds no data the
 * text is dropped.
 */
package com.lorvilia.mobikul.binding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lorvilia.mobikul.model.customer.address.AddressFormResponseData;

class PrefixInverseListener implements InverseBindingListener {
    final AddressFormBindingImpl form;

    PrefixInverseListener(AddressFormBindingImpl form) {
        this.form = form;
    }

    @Override
    public void onChange() {
        String value = TextViewBindingAdapter.getTextString(form.prefixField);
        AddressFormResponseData _data = form.mAddressForm;

        if (_data != null) {
            _data.setPrefixValue(value);
        }
    }
}
