/*
 * Confirm handler for the sign-up presenter's fingerprint prompt. It saves the given username and
 * password as the fingerprint credentials, closes the presenter's dialog and finishes
 * LoginAndSignUpActivity with RESULT_OK.
 */
package com.lorvilia.mobikul.handler;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.lorvilia.mobikul.activity.LoginAndSignUpActivity;
import com.lorvilia.mobikul.helper.CustomerHelper;

class FingerprintUpdateListener implements SweetAlertDialog.OnSweetClickListener {
    final SignUpPresenter controller;
    final String password;
    final String username;

    FingerprintUpdateListener(SignUpPresenter controller, String username, String password) {
        this.controller = controller;
        this.username = username;
        this.password = password;
    }

    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog) {
        SharedPreferences.Editor fingerprintPreferenceEditor = CustomerHelper.getSharedPreferenceEditor(controller.context, "fingerprintPreference");
        fingerprintPreferenceEditor.putString("fingerUsername", username);
        fingerprintPreferenceEditor.putString("fingerPassword", password);
        // commit writes synchronously, so the values are stored before the activity finishes.
        fingerprintPreferenceEditor.commit();
        // Dismisses the presenter's current dialog reference, not the dialog passed to onClick.
        controller.dialog.dismissWithAnimation();
        // The empty Intent carries no extras; the caller only sees RESULT_OK.
        Intent intent = new Intent();
        ((LoginAndSignUpActivity) controller.context).setResult(Activity.RESULT_OK, intent);
        ((LoginAndSignUpActivity) controller.context).finish();
    }
}
