/*
 * Writes the shipping state field's current text back into the BillingShippingInfoData held by the
 * billing/shipping binding each time the library reports a text change. If no data object is set,
 * the text is not stored anywhere.
 */
package com.lorvilia.mobikul.binding;

import androidx.databinding.InverseBindingListener;

import com.lorvilia.mobikul.model.checkout.BillingShippingInfoData;

class StateTextListener implements InverseBindingListener {
        @Override
        public void onChange() {
            String changedText = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mBinding.shippingStateField);
            final BillingShippingInfoData data = mBinding.billingShippingInfo;
            if (data != null) {
                data.setShippingStateValue(changedText);
            }
        }

        final BillingShippingBindingImpl mBinding;

        StateTextListener(BillingShippingBindingImpl binding) {
            mBinding = binding;
        }
    }
