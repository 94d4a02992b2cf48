package com.lorvilia.mobikul.handler;

import android.content.DialogInterface;

class FingerprintCheckboxResetOnDismissListener implements DialogInterface.OnClickListener {
    final FingerprintLogin owner;

    FingerprintCheckboxResetOnDismissListener(FingerprintLogin owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface arg0, int permission) {
        if (owner.binding.binding.fingerprintCheckBox.isChecked()) {
            owner.binding.binding.fingerprintCheckBox.setChecked(false);
        }
    }
}
