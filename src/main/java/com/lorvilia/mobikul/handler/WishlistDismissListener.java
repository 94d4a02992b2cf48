package com.lorvilia.mobikul.handler;

import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * Holds an AddToCartCallback2 but acts only on the dialog passed to onClick.
 */
class WishlistDismissListener implements SweetAlertDialog.OnSweetClickListener {

    final AddToCartCallback2 presenter;

    WishlistDismissListener(AddToCartCallback2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismissWithAnimation();
    }
}
