/*
 * Writes the agree checkbox's checked state into the shipping method model's GDPR agreement flag
 * when the view changes, using the views and the model held by the owning
 * ShippingMethodBindingImpl. Nothing is written while no shipping method is set.
 */
package com.lorvilia.mobikul.binding;

import androidx.databinding.InverseBindingListener;

import com.lorvilia.mobikul.model.checkout.ShippingMethodInfoData;

class ShippingGdprListener implements InverseBindingListener {
        final ShippingMethodBindingImpl mbinding;

        ShippingGdprListener(ShippingMethodBindingImpl binding) {
            this.mbinding = binding;
        }

        @Override
        public void onChange() {
            boolean agreeCheckBoxIsChecked = mbinding.agreeCheckBox.isChecked();
            ShippingMethodInfoData mbindingShippingMethod = mbinding.shippingMethod;

            if (mbindingShippingMethod != null) {
                mbindingShippingMethod.setAgreeToShippingGDPRAgreement(agreeCheckBoxIsChecked);
            }
        }
    }
