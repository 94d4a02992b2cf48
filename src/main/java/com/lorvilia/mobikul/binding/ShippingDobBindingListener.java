/*
 * Two-way binding listener that copies the shipping date-of-birth field's text into the billing
 * and shipping info model whenever it changes.
 */
package com.lorvilia.mobikul.binding;

import com.lorvilia.mobikul.model.checkout.BillingShippingInfoData;

class ShippingDobBindingListener implements androidx.databinding.InverseBindingListener
{
    final BillingShippingBindingImpl form;

    ShippingDobBindingListener(BillingShippingBindingImpl form) {
        this.form = form;
    }

    @Override
    public void onChange() {
        String value = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(form.shippingDobField);
        BillingShippingInfoData element = form.billingShippingInfo;
        // If no billingShippingInfo is bound yet, the edited value is discarded.
        if (element != null) {
            element.setShippingDobValue(value);
        }
    }

}
