/*
 * Copies the gender spinner's selected position back into the billing info model whenever the
 * owning BillingShippingBindingImpl reports a view change, which is the view-to-model half of a
 * two-way binding.
 */
package com.lorvilia.mobikul.binding;

import androidx.databinding.InverseBindingListener;

import com.lorvilia.mobikul.model.checkout.BillingShippingInfoData;

class BillingGenderListener implements InverseBindingListener {
        final BillingShippingBindingImpl mbinding;

        BillingGenderListener(BillingShippingBindingImpl binding) {
            this.mbinding = binding;
        }

        @Override
        public void onChange() {
            int billingGenderSpinnerGetSelectedItemPosition = mbinding.billingGenderSpinner.getSelectedItemPosition();
            BillingShippingInfoData mbindingBillingInfo = mbinding.billingShippingInfo;

            // When no billing info is set, the position has already been read but is dropped
            // rather than stored.
            if (mbindingBillingInfo != null) {
                mbindingBillingInfo.setSelectedBillingGenderPosition(billingGenderSpinnerGetSelectedItemPosition);
            }
        }
    }
