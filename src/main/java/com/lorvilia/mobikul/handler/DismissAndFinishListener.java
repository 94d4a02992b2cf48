/*
 * Confirm handler for the address-saved dialog. Through the callback's owner, it dismisses the
 * dialog stored in the handler's progressDialog field and then finishes the handler's
 * NewAddressActivity.
 */
package com.lorvilia.mobikul.handler;

import com.lorvilia.mobikul.activity.NewAddressActivity;

import cn.pedant.SweetAlert.SweetAlertDialog;

class DismissAndFinishListener implements SweetAlertDialog.OnSweetClickListener {
    final AddressSaveCallback owner;

    DismissAndFinishListener(AddressSaveCallback addressSaveCallback) {
        this.owner = addressSaveCallback;
    }

    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog) {
        this.owner.owner.progressDialog.dismiss();
        ((NewAddressActivity) this.owner.owner.context).finish();

    }
}
