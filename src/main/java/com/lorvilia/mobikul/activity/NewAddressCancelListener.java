/*
 * Dialog button listener that cancels the dialog it belongs to. Its onClick makes no use of the
 * stored activity.
 */
package com.lorvilia.mobikul.activity;

import android.content.DialogInterface;

class NewAddressCancelListener implements DialogInterface.OnClickListener {
    final NewAddressActivity activity;

    NewAddressCancelListener(NewAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
