/*
 * Copies the shipping middle-name field's text into the bound billing/shipping info whenever the
 * two-way binding on that field fires, so the model holds what the user has typed so far.
 */
package com.lorvilia.mobikul.binding;

class ShippingMiddleNameListener implements androidx.databinding.InverseBindingListener{
    final BillingShippingBindingImpl mBinding;

    ShippingMiddleNameListener(BillingShippingBindingImpl binding) {
        mBinding = binding;
    }

    @Override
    public void onChange() {
        // shippingInfo.shippingMiddleName = text of the middle name field
        String shippingInfoShippingMiddleName = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mBinding.shippingMiddleNameField);
        // shippingInfo
        com.lorvilia.mobikul.model.checkout.BillingShippingInfoData shippingInfo = mBinding.billingShippingInfo;
        // shippingInfo != null
        boolean shippingInfoJavaLangObjectNull = false;



        shippingInfoJavaLangObjectNull = (shippingInfo) != (null);
        if (shippingInfoJavaLangObjectNull) {




            // Runs only while billing/shipping info is bound; otherwise the edit is dropped, and a
            // null text is stored as null.
            shippingInfo.setShippingMiddleName(((shippingInfoShippingMiddleName) != null) ? (shippingInfoShippingMiddleName) : null);
        }
    }
}
