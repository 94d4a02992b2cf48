/*
 * Writes the ship-to-different-address checkbox state into the billing info model on each view
 * change reported by the owning BillingShippingBindingImpl. Both the checkbox and the model are
 * read fresh on every call, and nothing is stored while the model is null.
 */
package com.lorvilia.mobikul.binding;

import androidx.databinding.InverseBindingListener;

import com.lorvilia.mobikul.model.checkout.BillingShippingInfoData;

class ShipToDifferentAddressListener implements InverseBindingListener {
        final BillingShippingBindingImpl mbinding;

        ShipToDifferentAddressListener(BillingShippingBindingImpl binding) {
            this.mbinding = binding;
        }

        @Override
        public void onChange() {
            boolean shipToDifferentAddressBoxIsChecked = mbinding.shipToDifferentAddressBox.isChecked();
            BillingShippingInfoData mbindingBillingInfo = mbinding.billingShippingInfo;

            if (mbindingBillingInfo != null) {
                mbindingBillingInfo.setShipToDifferentAddress(shipToDifferentAddressBoxIsChecked);
            }
        }
    }
