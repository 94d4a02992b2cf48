package com.lorvilia.mobikul.binding;

import androidx.databinding.a.j;
import androidx.databinding.g;

import com.lorvilia.mobikul.model.customer.signup.CreateAccountFormData;

class CreateAccountPrefixListener implements g {

    final CreateAccountBinding binding;

    CreateAccountPrefixListener(CreateAccountBinding binding) {
        this.binding = binding;
    }

    @Override
    public void a() {
        // Copies the prefix field's value into formData. While formData is null, the value is
        // dropped.
        String prefix = j.a(binding.prefixField);
        CreateAccountFormData formData = binding.formData;
        if (formData != null) {
            formData.setPrefix(prefix);
        }
    }
}
