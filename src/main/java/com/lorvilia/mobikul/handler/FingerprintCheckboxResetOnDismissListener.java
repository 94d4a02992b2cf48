/*
 * Dialog button listener that unchecks the remember checkbox on the FingerprintLogin's bound form;
 * the clicked button's index is ignored and an unchecked box stays as is.
 */
package com.lorvilia.mobikul.handler;

import android.content.DialogInterface;

class FingerprintCheckboxResetOnDismissListener implements DialogInterface.OnClickListener {
    final FingerprintLogin owner;

    FingerprintCheckboxResetOnDismissListener(FingerprintLogin owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface arg0, int permission) {
        if (owner.binding.binding.rememberCheckBox.isChecked()) {
            owner.binding.binding.rememberCheckBox.setChecked(false);
        }
    }
}
