/*
 * Copies the shipping first-name field's text, read as a String through TextViewBindingAdapter,
 * into the billing and shipping info model each time the binding reports an edit. When the owning
 * binding has no model set, the edit is not stored.
 */
package com.lorvilia.mobikul.binding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lorvilia.mobikul.model.checkout.BillingShippingInfoData;

class ShippingFirstNameListener implements InverseBindingListener {
        final BillingShippingBindingImpl mbinding;

        ShippingFirstNameListener(BillingShippingBindingImpl binding) {
            this.mbinding = binding;
        }

        @Override
        public void onChange() {
            String shippingFirstNameFieldText = TextViewBindingAdapter.getTextString(mbinding.shippingFirstNameField);
            BillingShippingInfoData mbindingBillingInfo = mbinding.billingShippingInfo;

            if (mbindingBillingInfo != null) {
                mbindingBillingInfo.setShippingFirstName(shippingFirstNameFieldText);
            }
        }
    }
