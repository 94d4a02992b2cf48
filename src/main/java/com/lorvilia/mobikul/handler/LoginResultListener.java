/*
 * Button listener that closes the owner's dialog and finishes LoginAndSignUpActivity with
 * RESULT_OK and an empty intent. SignUpPresenter uses it as the No button of its fingerprint
 * dialog, and the owner's context must be that activity.
 */
package com.lorvilia.mobikul.handler;

import android.app.Activity;
import android.content.Intent;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.lorvilia.mobikul.activity.LoginAndSignUpActivity;

class LoginResultListener implements SweetAlertDialog.OnSweetClickListener {
    final SignUpPresenter owner;

    LoginResultListener(SignUpPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog) {
        owner.dialog.dismissWithAnimation();
        Intent returnIntent = new Intent();
        ((LoginAndSignUpActivity) owner.context).setResult(Activity.RESULT_OK, returnIntent);
        ((LoginAndSignUpActivity) owner.context).finish();
    }
}
