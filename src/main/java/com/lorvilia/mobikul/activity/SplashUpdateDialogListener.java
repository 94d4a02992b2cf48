package com.lorvilia.mobikul.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * Confirm action of the update prompt: opens the app's page in the store app, or in the browser
 * when no store app is installed. The splash goes on to the home screen when that page returns
 * (onActivityResult with the splash's requestCode).
 */
class SplashUpdateDialogListener implements SweetAlertDialog.OnSweetClickListener {

    final SplashScreenActivity activity;

    SplashUpdateDialogListener(SplashScreenActivity splashScreenActivity) {
        activity = splashScreenActivity;
    }

    @Override
    public void onClick(SweetAlertDialog sDialog) {
        sDialog.dismissWithAnimation();
        try {
            activity.startActivityForResult(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())), activity.requestCode);
        } catch (ActivityNotFoundException e) {
            activity.startActivityForResult(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())), activity.requestCode);
        }
    }
}
