/*
 * Two-way binding callback for the billing form's city field: on each text change it reads the
 * text of the binding's cityField and stores it in the binding's current BillingShippingInfoData
 * through setBillingCity.
 */
package com.lorvilia.mobikul.binding;

import com.lorvilia.mobikul.model.checkout.BillingShippingInfoData;

class BillingCityInverseListener implements androidx.databinding.InverseBindingListener {
    final BillingShippingBindingImpl binding;
    BillingCityInverseListener(BillingShippingBindingImpl viewDataBinding) {
        binding = viewDataBinding;
    }
    @Override
    public void onChange() {
        // copies the edited city text back into the model
        String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(binding.cityField);
        BillingShippingInfoData billingShippingInfo = binding.billingShippingInfo;
        boolean billingShippingInfoJavaLangObjectNull = false;

        // With no model bound the edit is dropped, and the text stays only in the view.
        billingShippingInfoJavaLangObjectNull = (billingShippingInfo) != (null);
        if (billingShippingInfoJavaLangObjectNull) {
            billingShippingInfo.setBillingCity(((java.lang.String) (callbackArg_0)));
        }
    }
}
