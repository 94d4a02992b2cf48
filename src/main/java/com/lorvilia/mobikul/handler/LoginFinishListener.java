/*
 * Closes the FingerprintLogin's progress dialog with animation, then returns RESULT_OK with an
 * empty intent and finishes the login activity; the owner's context must be a
 * LoginAndSignUpActivity or the casts fail.
 */
package com.lorvilia.mobikul.handler;

import android.app.Activity;
import android.content.Intent;

import com.lorvilia.mobikul.activity.LoginAndSignUpActivity;

import cn.pedant.SweetAlert.SweetAlertDialog;

//dialog listener that finishes the activity
class LoginFinishListener implements SweetAlertDialog.OnSweetClickListener {
    final FingerprintLogin owner;

    LoginFinishListener(FingerprintLogin owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(SweetAlertDialog sDialog) {
        owner.progressDialog.dismissWithAnimation();
        Intent intent = new Intent();
        ((LoginAndSignUpActivity) owner.context).setResult(Activity.RESULT_OK, intent);
        ((LoginAndSignUpActivity) owner.context).finish();
    }
}
