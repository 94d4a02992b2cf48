/*
 * Feeds the tax/VAT field's text back into the bound create-account form data on each change
 * reported by the two-way binding, so the model mirrors the field.
 */
package com.lorvilia.mobikul.binding;

class CreateAccountTaxVatListener implements androidx.databinding.InverseBindingListener{
    final CreateAccountBindingImpl mBinding;

    CreateAccountTaxVatListener(CreateAccountBindingImpl binding) {
        mBinding = binding;
    }

    @Override
    public void onChange() {
        // formData.taxVat = text of the tax/VAT field
        String formDataTaxVat = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mBinding.taxVatField);
        // formData
        com.lorvilia.mobikul.model.customer.signup.CreateAccountFormData formData = mBinding.formData;
        // formData != null
        boolean formDataJavaLangObjectNull = false;



        formDataJavaLangObjectNull = (formData) != (null);
        if (formDataJavaLangObjectNull) {




            // Does nothing while no form data is bound; a null text is stored unchanged.
            formData.setTaxVat(((formDataTaxVat) != null) ? (formDataTaxVat) : null);
        }
    }
}
