/*
 * Writes the save-billing-address checkbox state back into the billing info model whenever the
 * binding signals a view change. The checkbox and the model are read from the owning
 * BillingShippingBindingImpl on each call, and the value is dropped when no billing info is set.
 */
package com.lorvilia.mobikul.binding;

import androidx.databinding.InverseBindingListener;

import com.lorvilia.mobikul.model.checkout.BillingShippingInfoData;

class SaveBillingAddressListener implements InverseBindingListener {
        final BillingShippingBindingImpl mbinding;

        SaveBillingAddressListener(BillingShippingBindingImpl binding) {
            this.mbinding = binding;
        }

        @Override
        public void onChange() {
            boolean saveBillingAddressBoxIsChecked = mbinding.saveBillingAddressBox.isChecked();
            BillingShippingInfoData mbindingBillingInfo = mbinding.billingShippingInfo;

            if (mbindingBillingInfo != null) {
                mbindingBillingInfo.setSaveBillingAddressInAddressBook(saveBillingAddressBoxIsChecked);
            }
        }
    }
