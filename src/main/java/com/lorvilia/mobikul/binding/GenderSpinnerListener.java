/*
 * Copies the spinner's selected position back into the BillingShippingInfoData held by the
 * billing/shipping binding whenever the data binding library reports a change on that view. If no
 * data object is set, the new position is dropped.
 */
package com.lorvilia.mobikul.binding;

import androidx.databinding.InverseBindingListener;

import com.lorvilia.mobikul.model.checkout.BillingShippingInfoData;

class GenderSpinnerListener implements InverseBindingListener {
        @Override
        public void onChange() {
            //Position is updated here
            int position = mBinding.shippingGenderSpinner.getSelectedItemPosition();
            final BillingShippingInfoData data = mBinding.billingShippingInfo;
            if (data != null) {
                data.setSelectedShippingGenderPosition(position);
            }
        }

        final BillingShippingBindingImpl mBinding;

        GenderSpinnerListener(BillingShippingBindingImpl binding) {
            mBinding = binding;
        }
    }
