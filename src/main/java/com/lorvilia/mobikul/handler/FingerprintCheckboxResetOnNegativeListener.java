/*
 * Dialog button listener that unchecks the remember checkbox on the FingerprintLogin's bound form,
 * reached through its nested binding, whichever button index is passed in.
 */
package com.lorvilia.mobikul.handler;

import android.content.DialogInterface;

class FingerprintCheckboxResetOnNegativeListener implements DialogInterface.OnClickListener {
    final FingerprintLogin owner;

    FingerprintCheckboxResetOnNegativeListener(FingerprintLogin owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (owner.binding.binding.rememberCheckBox.isChecked()) {
            owner.binding.binding.rememberCheckBox.setChecked(false);
        }
    }
}
