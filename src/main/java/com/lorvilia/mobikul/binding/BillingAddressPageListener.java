/*
 * Inverse-binding listener for the billing address spinner: on each change it reads the spinner's
 * selected position from the binding and stores it in the bound BillingShippingInfoData, doing
 * nothing while no info object is bound.
 */
package com.lorvilia.mobikul.binding;

import androidx.databinding.InverseBindingListener;

import com.lorvilia.mobikul.model.checkout.BillingShippingInfoData;

class BillingAddressPageListener implements InverseBindingListener {
  BillingAddressPageListener(BillingShippingBindingImpl billingShippingBinding) {
    this.binding = billingShippingBinding;
  }

  final BillingShippingBindingImpl binding;

  @Override
  public void onChange() {
    // Pushes the spinner selection back into the selected billing address position
    int shippingMethodSpinnerPositionInt = binding.billingAddressSpinner.getSelectedItemPosition();
    BillingShippingInfoData breakageDamageDialogDataObj = binding.billingShippingInfo;
    // Becomes true only when an info object is bound, so the setter below is skipped for a null
    // one.
    boolean breakageDamageDialogDataObjJavaLangObjectNull = false;
    if (breakageDamageDialogDataObj != null) {
      breakageDamageDialogDataObjJavaLangObjectNull = true;
    }
    if (breakageDamageDialogDataObjJavaLangObjectNull) {
      breakageDamageDialogDataObj.setSelectedBillingAddressPosition(shippingMethodSpinnerPositionInt);
    }
  }
}
