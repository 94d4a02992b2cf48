/*
 * Copies the text of the owner binding's billing telephone input back into the owner's
 * billing/shipping model, which makes that field two-way: the binding calls onChange when the
 * view's text changes.
 */
package com.lorvilia.mobikul.binding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

class BillingTelephoneWatcher implements InverseBindingListener {
    final BillingShippingBindingImpl mOwner;

    BillingTelephoneWatcher(BillingShippingBindingImpl binding) {
        mOwner = binding;
    }

    @Override
    public void onChange() {
        // Inverse of billingShippingInfo.billingTelephone
        String callbackArg0 = TextViewBindingAdapter.getTextString(mOwner.billingTelephoneInput);
        // billingShippingInfo != null
        boolean billingShippingInfoJavaLangObjectNull = false;
        // billingShippingInfo
        com.lorvilia.mobikul.model.checkout.BillingShippingInfoData billingShippingInfo = mOwner.billingShippingInfo;


        // When no model is bound yet, the typed text is not stored anywhere.
        billingShippingInfoJavaLangObjectNull = (billingShippingInfo) != (null);
        if (billingShippingInfoJavaLangObjectNull) {

            billingShippingInfo.setBillingTelephone(callbackArg0);
        }
    }
}
