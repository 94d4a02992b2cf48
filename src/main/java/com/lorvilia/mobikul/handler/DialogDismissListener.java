/*
 * Confirm-button listener for the add-to-cart error dialog that closes that dialog with its
 * dismiss animation.
 */
package com.lorvilia.mobikul.handler;

import cn.pedant.SweetAlert.SweetAlertDialog;

class DialogDismissListener implements SweetAlertDialog.OnSweetClickListener {
    final AddToCartCallback2 callback;

    DialogDismissListener(AddToCartCallback2 callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismissWithAnimation();
    }
}
