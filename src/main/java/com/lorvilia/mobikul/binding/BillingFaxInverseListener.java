/*
 * Two-way binding callback for the billing form's fax field: on each text change it reads the text
 * of the binding's billingFaxField and stores it in the binding's current BillingShippingInfoData
 * through setBillingFax.
 */
package com.lorvilia.mobikul.binding;

import com.lorvilia.mobikul.model.checkout.BillingShippingInfoData;

class BillingFaxInverseListener implements androidx.databinding.InverseBindingListener {
    final BillingShippingBindingImpl binding;
    BillingFaxInverseListener(BillingShippingBindingImpl viewDataBinding) {
        binding = viewDataBinding;
    }
    @Override
    public void onChange() {
        // copies the edited fax text back into the model
        String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(binding.billingFaxField);
        BillingShippingInfoData billingShippingInfo = binding.billingShippingInfo;
        boolean billingShippingInfoJavaLangObjectNull = false;

        // With no model bound the edit is dropped, and the text stays only in the view.
        billingShippingInfoJavaLangObjectNull = (billingShippingInfo) != (null);
        if (billingShippingInfoJavaLangObjectNull) {
            billingShippingInfo.setBillingFax(((java.lang.String) (callbackArg_0)));
        }
    }
}
