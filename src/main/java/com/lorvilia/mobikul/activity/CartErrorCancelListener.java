package com.lorvilia.mobikul.activity;

import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * Cancel action of the cart's error dialog: only closes it.
 */
class CartErrorCancelListener implements SweetAlertDialog.OnSweetClickListener {

    final CartDetailsCallback callback;

    CartErrorCancelListener(CartDetailsCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(SweetAlertDialog sDialog) {
        callback.cartActivity.alertDialog.dismiss();
    }
}
