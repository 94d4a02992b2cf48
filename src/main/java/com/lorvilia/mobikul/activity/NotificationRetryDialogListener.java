package com.lorvilia.mobikul.activity;

import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * Retry action for a failed notification request. It dismisses the dialog before recreating the
 * activity, so the dialog does not outlive the window it belongs to.
 */
class NotificationRetryDialogListener implements SweetAlertDialog.OnSweetClickListener {

    final NotificationResponseCallback callback;

    NotificationRetryDialogListener(NotificationResponseCallback notificationResponseCallback) {
        callback = notificationResponseCallback;
    }

    @Override
    public void onClick(SweetAlertDialog sDialog) {
        callback.activity.alertDialog.dismiss();
        callback.activity.recreate();
    }
}
