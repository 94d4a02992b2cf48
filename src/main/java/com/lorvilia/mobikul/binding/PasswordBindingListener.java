/*
 * Two-way binding listener that writes the password field's current text into the account form
 * data each time the field changes.
 */
package com.lorvilia.mobikul.binding;

import com.lorvilia.mobikul.model.customer.signup.CreateAccountFormData;

class PasswordBindingListener implements androidx.databinding.InverseBindingListener
{
    final CreateAccountBindingImpl form;

    PasswordBindingListener(CreateAccountBindingImpl form) {
        this.form = form;
    }

    @Override
    public void onChange() {
        String value = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(form.passwordField);
        CreateAccountFormData element = form.formData;
        // With a null formData the new text is not kept anywhere.
        if (element != null) {
            element.setPassword(value);
        }
    }

}
