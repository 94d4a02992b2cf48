/*
 * Copies the GDPR checkbox's checked state into CreateAccountFormData each time data binding
 * reports a change. It reads the binding's current formData on every call and does nothing while
 * that is null.
 */
package com.lorvilia.mobikul.binding;

import androidx.databinding.InverseBindingListener;

import com.lorvilia.mobikul.model.customer.signup.CreateAccountFormData;

class GdprCheckListener implements InverseBindingListener {

    final CreateAccountBindingImpl binding;

    GdprCheckListener(CreateAccountBindingImpl binding) { this.binding = binding; }

    @Override
    public void onChange() {
        final boolean agreed = binding.gdprAgreeCheckBox.isChecked();
        final CreateAccountFormData formData = binding.formData;
        if (formData != null) {
            formData.setAgreeToGDPRAgreement(agreed);
        }
    }

}
