package com.lorvilia.mobikul.binding;

import com.lorvilia.mobikul.model.checkout.BillingShippingInfoData;

/**
 * Two-way path that copies edits from stateField into the billing model.
 */
class BillingStateInverseListener implements androidx.databinding.g {
    final BillingShippingBinding binding;
    BillingStateInverseListener(BillingShippingBinding viewDataBinding) {
        binding = viewDataBinding;
    }
    @Override
    public void a() {
        // copies the edited state text back into the model
        String callbackArg_0 = androidx.databinding.a.j.a(binding.stateField);
        BillingShippingInfoData billingShippingInfo = binding.billingShippingInfo;
        boolean billingShippingInfoJavaLangObjectNull = false;

        // When no model is bound, the edit is dropped instead of failing.
        billingShippingInfoJavaLangObjectNull = (billingShippingInfo) != (null);
        if (billingShippingInfoJavaLangObjectNull) {
            billingShippingInfo.setBillingStateValue(((java.lang.String) (callbackArg_0)));
        }
    }
}
