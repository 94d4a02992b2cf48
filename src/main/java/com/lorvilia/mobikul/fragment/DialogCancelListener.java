/*
 * Dialog button listener that only cancels its dialog. BillingShippingFragment uses it for the No
 * button of the GPS prompt.
 */
package com.lorvilia.mobikul.fragment;

import android.content.DialogInterface;

class DialogCancelListener implements DialogInterface.OnClickListener {
    final BillingShippingFragment billingFragment;

    DialogCancelListener(BillingShippingFragment fragment) {
        billingFragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
