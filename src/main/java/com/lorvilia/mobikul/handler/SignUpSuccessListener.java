/*
 * Confirm handler for the sign-up success dialog. It closes the dialog, then offers to link
 * fingerprint login with the returned email and the form's password. When fingerprint is
 * unsupported or mode is 1, it instead finishes LoginAndSignUpActivity with RESULT_OK.
 */
package com.lorvilia.mobikul.handler;

import android.app.Activity;
import android.content.Intent;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.lorvilia.mobikul.activity.LoginAndSignUpActivity;
import com.lorvilia.mobikul.model.customer.signup.SignUpResponseData;

import retrofit2.Response;

class SignUpSuccessListener implements SweetAlertDialog.OnSweetClickListener {
    final SignUpCallback callback;
    /**
     * Stored as a raw Response, so the body is cast to SignUpResponseData when read.
     */
    final Response response;

    SignUpSuccessListener(SignUpCallback cb, Response r) {
        this.callback = cb;
        this.response = r;
    }

    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismissWithAnimation();
        // Both conditions must hold for the fingerprint prompt; otherwise the activity closes
        // immediately.
        if (callback.controller.isFingerprintSupported() && callback.controller.mode != 1) {
            callback.controller.showFingerprintUpdateDialog(((SignUpResponseData) response.body()).getCustomerEmail(), callback.controller.formData.getPassword());
        } else {
            Intent intent = new Intent();
            ((LoginAndSignUpActivity) callback.controller.context).setResult(Activity.RESULT_OK, intent);
            ((LoginAndSignUpActivity) callback.controller.context).finish();
        }
    }
}
