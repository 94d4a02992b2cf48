/*
 * Pushes the first-name field's text back into the bound CreateAccountFormData whenever data
 * binding signals a change. The binding's formData is read on each call, so edits made while none
 * is bound are discarded.
 */
package com.lorvilia.mobikul.binding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lorvilia.mobikul.model.customer.signup.CreateAccountFormData;

class CreateAccountFirstNameListener implements InverseBindingListener {

    final CreateAccountBindingImpl binding;

    CreateAccountFirstNameListener(CreateAccountBindingImpl binding) { this.binding = binding; }

    @Override
    public void onChange() {
        final String firstName = TextViewBindingAdapter.getTextString(binding.firstNameField);
        final CreateAccountFormData formData = binding.formData;
        if (formData != null) {
            formData.setFirstName(firstName);
        }
    }

}
