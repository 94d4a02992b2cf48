/*
 * Writes the confirm-password field's text into the bound create-account form data each time the
 * two-way binding reports an edit, keeping the form model in step with the screen.
 */
package com.lorvilia.mobikul.binding;

class CreateAccountConfirmPasswordListener implements androidx.databinding.InverseBindingListener{
    final CreateAccountBindingImpl mBinding;

    CreateAccountConfirmPasswordListener(CreateAccountBindingImpl binding) {
        mBinding = binding;
    }

    @Override
    public void onChange() {
        // formData.confirmPassword = text of the confirm password field
        String formDataConfirmPassword = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mBinding.confirmPasswordField);
        // formData
        com.lorvilia.mobikul.model.customer.signup.CreateAccountFormData formData = mBinding.formData;
        // formData != null
        boolean formDataJavaLangObjectNull = false;



        // With no form data bound, the edit is dropped rather than failing; the text itself may
        // pass through as null.
        formDataJavaLangObjectNull = (formData) != (null);
        if (formDataJavaLangObjectNull) {




            formData.setConfirmPassword(((formDataConfirmPassword) != null) ? (formDataConfirmPassword) : null);
        }
    }
}
