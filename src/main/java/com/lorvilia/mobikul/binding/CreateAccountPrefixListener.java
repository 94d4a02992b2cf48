/*
 * Inverse listener for two-way binding: when the prefix field's text changes, copies it into the
 * bound CreateAccountFormData.
 */
package com.lorvilia.mobikul.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.InverseBindingListener;

import com.lorvilia.mobikul.model.customer.signup.CreateAccountFormData;

class CreateAccountPrefixListener implements InverseBindingListener {

    final CreateAccountBindingImpl binding;

    CreateAccountPrefixListener(CreateAccountBindingImpl binding) {
        this.binding = binding;
    }

    @Override
    public void onChange() {
        String prefix = TextViewBindingAdapter.getTextString(binding.prefixField);
        CreateAccountFormData formData = binding.formData;
        // With no form data bound, the typed prefix is not stored.
        if (formData != null) {
            formData.setPrefix(prefix);
        }
    }
}
