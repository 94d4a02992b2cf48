/*
 * Splash dialog handler that closes the dialog with its animation and asks the activity to fetch
 * the home-page data again.
 */
package com.lorvilia.mobikul.activity;

import cn.pedant.SweetAlert.SweetAlertDialog;

class SplashReloadDialogListener implements SweetAlertDialog.OnSweetClickListener {

    final SplashScreenActivity activity;

    SplashReloadDialogListener(SplashScreenActivity splashScreenActivity) {
        activity = splashScreenActivity;
    }

    @Override
    public void onClick(SweetAlertDialog sDialog) {
        sDialog.dismissWithAnimation();
        // Runs after the dismiss starts, so any new dialog from the fetch replaces this one.
        activity.fetchHomePageData();
    }
}
