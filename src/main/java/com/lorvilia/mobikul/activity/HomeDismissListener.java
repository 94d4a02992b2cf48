/*
 * Closes the home screen's current alert dialog when its button is pressed, reading the dialog
 * from the activity at click time.
 */
package com.lorvilia.mobikul.activity;

import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * @see HomeActivity
 */
class HomeDismissListener implements SweetAlertDialog.OnSweetClickListener {

    final HomeActivity activity;

    HomeDismissListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog) {
        activity.alertDialog.dismiss();
    }

}
