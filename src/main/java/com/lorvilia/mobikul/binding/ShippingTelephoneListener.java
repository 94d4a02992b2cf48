/*
 * Copies the shipping telephone field's text into the bound billing/shipping info whenever the
 * two-way binding on that field fires, so the model holds what the user has typed so far.
 */
package com.lorvilia.mobikul.binding;

class ShippingTelephoneListener implements androidx.databinding.InverseBindingListener{
    final BillingShippingBindingImpl mBinding;

    ShippingTelephoneListener(BillingShippingBindingImpl binding) {
        mBinding = binding;
    }

    @Override
    public void onChange() {
        // shippingInfo.shippingTelephone = text of the telephone field
        String shippingInfoShippingTelephone = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mBinding.shippingTelephoneField);
        // shippingInfo
        com.lorvilia.mobikul.model.checkout.BillingShippingInfoData shippingInfo = mBinding.billingShippingInfo;
        // shippingInfo != null
        boolean shippingInfoJavaLangObjectNull = false;



        shippingInfoJavaLangObjectNull = (shippingInfo) != (null);
        if (shippingInfoJavaLangObjectNull) {




            // Runs only while billing/shipping info is bound; otherwise the edit is dropped, and a
            // null text is stored as null.
            shippingInfo.setShippingTelephone(((shippingInfoShippingTelephone) != null) ? (shippingInfoShippingTelephone) : null);
        }
    }
}
