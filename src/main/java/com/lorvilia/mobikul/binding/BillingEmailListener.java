/*
 * Two-way binding callback for the billing e-mail field: when the field's text changes, it reads
 * the text back and writes it into the binding's current billing and shipping info object, so the
 * model follows what is typed.
 */
package com.lorvilia.mobikul.binding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lorvilia.mobikul.model.checkout.BillingShippingInfoData;

class BillingEmailListener implements InverseBindingListener {
    final BillingShippingBindingImpl binding;
    BillingEmailListener(BillingShippingBindingImpl binding) {
        this.binding = binding;
    }
    @Override
    public void onChange() {
        // Inverse of binding.billingEmailValue
        //         is binding.billingInfo.setBillingEmail(value)
        String billingEmailValue = TextViewBindingAdapter.getTextString(this.binding.billingEmailField);
        BillingShippingInfoData bindingBillingInfo = binding.billingShippingInfo;
        // With no info object bound, the typed text is dropped rather than stored.
        if (bindingBillingInfo != null) {
            bindingBillingInfo.setBillingEmail(billingEmailValue);
        }
    }
}
