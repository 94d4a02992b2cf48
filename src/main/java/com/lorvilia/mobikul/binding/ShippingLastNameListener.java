/*
 * Copies the shipping last-name field's text into the bound billing/shipping info whenever the
 * two-way binding on that field fires, so the model tracks the user's edits without a separate
 * save step.
 */
package com.lorvilia.mobikul.binding;

class ShippingLastNameListener implements androidx.databinding.InverseBindingListener{
    final BillingShippingBindingImpl mBinding;

    ShippingLastNameListener(BillingShippingBindingImpl binding) {
        mBinding = binding;
    }

    @Override
    public void onChange() {
        // shippingInfo.shippingLastName = text of the last name field
        String shippingInfoShippingLastName = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mBinding.shippingLastNameField);
        // shippingInfo
        com.lorvilia.mobikul.model.checkout.BillingShippingInfoData shippingInfo = mBinding.billingShippingInfo;
        // shippingInfo != null
        boolean shippingInfoJavaLangObjectNull = false;



        shippingInfoJavaLangObjectNull = (shippingInfo) != (null);
        if (shippingInfoJavaLangObjectNull) {




            // Skipped while no billing/shipping info is bound; a null text is stored as null.
            shippingInfo.setShippingLastName(((shippingInfoShippingLastName) != null) ? (shippingInfoShippingLastName) : null);
        }
    }
}
