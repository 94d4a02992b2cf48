/*
 * Copies the email field's current text into the bound create-account form data whenever the
 * two-way binding on that field fires, so the model holds the latest typed address.
 */
package com.lorvilia.mobikul.binding;

class CreateAccountEmailListener implements androidx.databinding.InverseBindingListener{
    final CreateAccountBindingImpl mBinding;

    CreateAccountEmailListener(CreateAccountBindingImpl binding) {
        mBinding = binding;
    }

    @Override
    public void onChange() {
        // formData.emailAddr = text of the email field
        String formDataEmailAddr = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mBinding.emailField);
        // formData
        com.lorvilia.mobikul.model.customer.signup.CreateAccountFormData formData = mBinding.formData;
        // formData != null
        boolean formDataJavaLangObjectNull = false;



        formDataJavaLangObjectNull = (formData) != (null);
        if (formDataJavaLangObjectNull) {




            // Runs only when form data is bound; a null text stays null.
            formData.setEmailAddr(((formDataEmailAddr) != null) ? (formDataEmailAddr) : null);
        }
    }
}
