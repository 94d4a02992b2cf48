package com.lorvilia.mobikul.handler;

import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * Holds a WishlistPresenter but acts only on the dialog passed to onClick.
 */
class WishlistDismissListener implements SweetAlertDialog.OnSweetClickListener {

    final WishlistPresenter presenter;

    WishlistDismissListener(WishlistPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.a();
    }
}
