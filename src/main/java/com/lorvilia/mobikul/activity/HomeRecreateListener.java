/*
 * Dismisses the home screen's current alert dialog, then calls recreate() so the activity is
 * destroyed and built again from scratch.
 */
package com.lorvilia.mobikul.activity;

import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * @see HomeActivity
 */
class HomeRecreateListener implements SweetAlertDialog.OnSweetClickListener {

    final HomeActivity activity;

    HomeRecreateListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog) {
        activity.alertDialog.dismiss();
        activity.recreate();
    }

}
