/*
 * Click listener that closes the GDPR terms dialog it was given by calling dismiss on it.
 */
package com.lorvilia.mobikul.fragment;

import android.view.View;

class GdprDialogCloseListener implements View.OnClickListener {

    final GdprTermsDialogFragment dialog;

    GdprDialogCloseListener(GdprTermsDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
