/*
 * Button handler for a splash dialog that animates the dialog away and ends the splash screen.
 */
package com.lorvilia.mobikul.activity;

import cn.pedant.SweetAlert.SweetAlertDialog;

class SplashFinishDialogListener implements SweetAlertDialog.OnSweetClickListener {

    final SplashScreenActivity activity;

    SplashFinishDialogListener(SplashScreenActivity splashScreenActivity) {
        activity = splashScreenActivity;
    }

    @Override
    public void onClick(SweetAlertDialog sDialog) {
        // The dialog is dismissed before finish so it does not stay attached to a closing
        // activity.
        sDialog.dismissWithAnimation();
        activity.finish();
    }
}
