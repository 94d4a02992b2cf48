/*
 * Cancel handler for the notification error dialog: it only closes the dialog.
 */
package com.lorvilia.mobikul.activity;

import cn.pedant.SweetAlert.SweetAlertDialog;

class NotificationErrorDismissListener implements SweetAlertDialog.OnSweetClickListener {

    final NotificationResponseCallback callback;

    NotificationErrorDismissListener(NotificationResponseCallback notificationResponseCallback) {
        callback = notificationResponseCallback;
    }

    @Override
    public void onClick(SweetAlertDialog sDialog) {
        // Goes through the callback's activity and closes whatever dialog that activity holds when
        // the click happens.
        callback.activity.alertDialog.dismiss();
    }
}
