/*
 * Two-way binding listener that copies the mobile field's current text into the account form data
 * whenever that text changes.
 */
package com.lorvilia.mobikul.binding;

import com.lorvilia.mobikul.model.customer.signup.CreateAccountFormData;

class MobileBindingListener implements androidx.databinding.InverseBindingListener
{
    final CreateAccountBindingImpl form;

    MobileBindingListener(CreateAccountBindingImpl form) {
        this.form = form;
    }

    @Override
    public void onChange() {
        String value = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(form.mobileField);
        CreateAccountFormData element = form.formData;
        // When no form data is bound, the typed value is dropped rather than stored.
        if (element != null) {
            element.setMobile(value);
        }
    }

}
