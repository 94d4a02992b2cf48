/*
 * Confirm-button listener for the reorder success dialog: it dismisses the dialog, opens
 * CartActivity and finishes the current activity, reaching the context through the owner of the
 * callback.
 */
package com.lorvilia.mobikul.handler;

import android.content.Intent;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.lorvilia.mobikul.activity.BaseMobikulActivity;
import com.lorvilia.mobikul.activity.CartActivity;

class CartRedirectListener implements SweetAlertDialog.OnSweetClickListener {
    final ReorderResponseCallback reorderCallback;

    CartRedirectListener(ReorderResponseCallback reorderCallback) {
        this.reorderCallback = reorderCallback;
    }

    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismiss();
        Intent intent = new Intent(reorderCallback.owner.context, CartActivity.class);
        // The context must be a BaseMobikulActivity for the finish cast that follows.
        reorderCallback.owner.context.startActivity(intent);
        ((BaseMobikulActivity) reorderCallback.owner.context).finish();
    }
}
