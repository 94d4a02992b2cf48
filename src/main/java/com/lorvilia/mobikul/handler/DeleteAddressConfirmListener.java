/*
 * Closes the success dialog after a deletion and notifies the AddressManager's listener, reaching
 * both through the callback that created it.
 */
package com.lorvilia.mobikul.handler;

import cn.pedant.SweetAlert.SweetAlertDialog;

class DeleteAddressConfirmListener implements SweetAlertDialog.OnSweetClickListener {
    final DeleteAddressCallback owner;

    DeleteAddressConfirmListener(DeleteAddressCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(SweetAlertDialog sDialog) {
        owner.owner.dialog.dismiss();
        owner.owner.listener.onAddressDeleted();
    }
}
