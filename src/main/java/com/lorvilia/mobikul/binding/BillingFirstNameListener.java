/*
 * Completes two-way binding for the billing first name: when the owner's firstNameField reports a
 * text change, its current text is copied into the bound BillingShippingInfoData.
 */
package com.lorvilia.mobikul.binding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lorvilia.mobikul.model.checkout.BillingShippingInfoData;

class BillingFirstNameListener implements InverseBindingListener {
        /**
         * The binding whose field and data this listener reads; set once at construction.
         */
        final BillingShippingBindingImpl owner;
        BillingFirstNameListener(BillingShippingBindingImpl binding) {
            this.owner = binding;
        }
        @Override
        public void onChange() {
            // Inverse of BillingShippingInfoData.billingFirstName
            java.lang.String billingFirstNameGet = TextViewBindingAdapter.getTextString(this.owner.firstNameField);
            // localize variables for thread safety
            BillingShippingInfoData billingData = owner.billingShippingInfo;
            // With no billing data bound, the text is read but dropped; nothing is stored until
            // data is set.
            if (billingData != null) {
                billingData.setBillingFirstName(((java.lang.String) billingFirstNameGet));
            }
        }
    }
