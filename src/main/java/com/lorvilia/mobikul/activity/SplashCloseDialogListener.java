/*
 * Confirm handler for a splash-screen dialog: closes it with its animation and then finishes the
 * splash activity.
 */
package com.lorvilia.mobikul.activity;

import cn.pedant.SweetAlert.SweetAlertDialog;

class SplashCloseDialogListener implements SweetAlertDialog.OnSweetClickListener {

    final SplashScreenActivity activity;

    SplashCloseDialogListener(SplashScreenActivity splashScreenActivity) {
        activity = splashScreenActivity;
    }

    @Override
    public void onClick(SweetAlertDialog sDialog) {
        // The activity is finished right after the dismiss animation starts.
        sDialog.dismissWithAnimation();
        activity.finish();
    }
}
