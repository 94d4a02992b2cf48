package com.lorvilia.mobikul.handler;

import android.content.DialogInterface;

class FingerprintCheckboxResetOnNegativeListener implements DialogInterface.OnClickListener {
    final FingerprintLogin owner;

    FingerprintCheckboxResetOnNegativeListener(FingerprintLogin owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (owner.binding.binding.fingerprintCheckBox.isChecked()) {
            owner.binding.binding.fingerprintCheckBox.setChecked(false);
        }
    }
}
