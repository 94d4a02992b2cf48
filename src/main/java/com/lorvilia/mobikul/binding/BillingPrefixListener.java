/*
 * Completes two-way binding for the billing name prefix, copying the owner's billingPrefixField
 * text into the bound BillingShippingInfoData on each change.
 */
package com.lorvilia.mobikul.binding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lorvilia.mobikul.model.checkout.BillingShippingInfoData;

class BillingPrefixListener implements InverseBindingListener {
        /**
         * The binding whose field and data this listener reads; set once at construction.
         */
        final BillingShippingBindingImpl owner;
        BillingPrefixListener(BillingShippingBindingImpl binding) {
            this.owner = binding;
        }
        @Override
        public void onChange() {
            // Inverse of BillingShippingInfoData.billingPrefixValue
            java.lang.String billingPrefixValue = TextViewBindingAdapter.getTextString(this.owner.billingPrefixField);
            // localize variables for thread safety
            BillingShippingInfoData billingData = owner.billingShippingInfo;

            // A null data object means no write happens, so the text change is lost rather than
            // queued.
            if (billingData != null) {
                billingData.setBillingPrefixValue(((java.lang.String) billingPrefixValue));
            }
        }
    }
