/*
 * Keeps the bound create-account form data's date of birth equal to the text in the date of birth
 * field by copying it over on every reported change.
 */
package com.lorvilia.mobikul.binding;

class CreateAccountDobListener implements androidx.databinding.InverseBindingListener{
    final CreateAccountBindingImpl mBinding;

    CreateAccountDobListener(CreateAccountBindingImpl binding) {
        mBinding = binding;
    }

    @Override
    public void onChange() {
        // formData.dob = text of the date of birth field
        String formDataDob = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mBinding.dobField);
        // formData
        com.lorvilia.mobikul.model.customer.signup.CreateAccountFormData formData = mBinding.formData;
        // formData != null
        boolean formDataJavaLangObjectNull = false;



        formDataJavaLangObjectNull = (formData) != (null);
        if (formDataJavaLangObjectNull) {




            // Skipped when no form data is bound; a null text is stored as null.
            formData.setDob(((formDataDob) != null) ? (formDataDob) : null);
        }
    }
}
