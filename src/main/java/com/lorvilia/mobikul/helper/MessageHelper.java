package com.lorvilia.mobikul.helper;

import android.content.Context;

import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * Shows a product page message as a dialog.
 */
public class MessageHelper {

    /**
     * messageType is a SweetAlertDialog type (0 normal, 1 error, 2 success, 3 warning). The
     * message is the title; quantityErr, the quantity problem if any, is the text below it.
     */
    public static void show(Context context, String message, int messageType, String quantityErr) {
        SweetAlertDialog dialog = new SweetAlertDialog(context, messageType);
        dialog.setTitleText(message);
        dialog.setContentText(quantityErr);
        dialog.show();
    }
}
