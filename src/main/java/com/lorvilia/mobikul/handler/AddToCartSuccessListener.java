/*
 * Confirm-button listener for the add-to-cart success dialog: it only dismisses that dialog with
 * animation, leaving the stored callback unused.
 */
package com.lorvilia.mobikul.handler;

import cn.pedant.SweetAlert.SweetAlertDialog;

class AddToCartSuccessListener implements SweetAlertDialog.OnSweetClickListener {

    final AddToCartCallback holder;

    AddToCartSuccessListener(AddToCartCallback holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismissWithAnimation();
    }
}
