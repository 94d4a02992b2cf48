/*
 * Copies the current text of middleNameField into the binding's form data whenever the view
 * reports a change. If no form data is set, the typed text is dropped.
 */
package com.lorvilia.mobikul.binding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lorvilia.mobikul.model.customer.signup.CreateAccountFormData;

class MiddleNameInverseListener implements InverseBindingListener {

    final CreateAccountBindingImpl binding;

    MiddleNameInverseListener(CreateAccountBindingImpl binding) {
        this.binding = binding;
    }

    @Override
    public void onChange() {
        final String value = TextViewBindingAdapter.getTextString(this.binding.middleNameField);
        final CreateAccountFormData formData = this.binding.formData;
        if (formData != null) {
            formData.setMiddleName(value);
        }
    }
}
