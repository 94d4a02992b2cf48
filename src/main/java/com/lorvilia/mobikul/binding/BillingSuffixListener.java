/*
 * Two-way binding callback for the billing suffix field: each text change is read back from the
 * field and copied into the binding's billing and shipping info object.
 */
package com.lorvilia.mobikul.binding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lorvilia.mobikul.model.checkout.BillingShippingInfoData;

class BillingSuffixListener implements InverseBindingListener {
    final BillingShippingBindingImpl binding;
    BillingSuffixListener(BillingShippingBindingImpl binding) {
        this.binding = binding;
    }
    @Override
    public void onChange() {
        // Inverse of binding.billingSuffixValue
        //         is binding.billingInfo.setBillingSuffixValue(value)
        String billingSuffixValue = TextViewBindingAdapter.getTextString(this.binding.billingSuffixField);
        BillingShippingInfoData bindingBillingInfo = binding.billingShippingInfo;
        // The model is read from the binding on every change, so a newly set info object receives
        // later edits; while it is null the edit is dropped.
        if (bindingBillingInfo != null) {
            bindingBillingInfo.setBillingSuffixValue(billingSuffixValue);
        }
    }
}
