/*
 * Confirm handler for the cart-sync prompt: starts a CartItem task with the activity and closes
 * the activity's current alert dialog.
 */
package com.lorvilia.mobikul.activity;

import com.lorvilia.mobikul.cart.CartItem;

import cn.pedant.SweetAlert.SweetAlertDialog;

class CartSyncConfirmListener implements SweetAlertDialog.OnSweetClickListener {

    final BaseMobikulActivity activity;

    CartSyncConfirmListener(BaseMobikulActivity baseMobikulActivity) {
        activity = baseMobikulActivity;
    }

    @Override
    public void onClick(SweetAlertDialog sDialog) {
        // The empty Void array means the task is started with no arguments.
        new CartItem(activity).execute(new Void[0]);
        activity.alertDialog.dismiss();
    }
}
