package com.lorvilia.mobikul.activity;

import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * Retry action of the cart's error dialog: closes it and recreates CartActivity, which loads the
 * cart again.
 */
class CartErrorRetryListener implements SweetAlertDialog.OnSweetClickListener {

    final CartDetailsCallback callback;

    CartErrorRetryListener(CartDetailsCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(SweetAlertDialog sDialog) {
        callback.cartActivity.alertDialog.dismiss();
        callback.cartActivity.recreate();
    }
}
