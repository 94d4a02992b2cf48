/*
 * Created with the credentials of a login that just succeeded. It relies on the owner's context
 * being the LoginAndSignUpActivity and on the owner's progress dialog being the one showing.
 */
package com.lorvilia.mobikul.handler;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;

import com.lorvilia.mobikul.activity.LoginAndSignUpActivity;
import com.lorvilia.mobikul.helper.CustomerHelper;

import cn.pedant.SweetAlert.SweetAlertDialog;

//Dialog listener that saves the user credentials for fingerprint login
//in the shared preferences and finishes the activity
class FingerprintSaveListener implements SweetAlertDialog.OnSweetClickListener {
    final FingerprintLogin owner;
    final String username;
    final String password;

    FingerprintSaveListener(FingerprintLogin owner, String username, String password) {
        this.owner = owner;
        this.username = username;
        this.password = password;
    }

    @Override
    public void onClick(SweetAlertDialog sDialog) {
        final SharedPreferences.Editor editor = CustomerHelper.getPreferencesEditor(owner.context, "fingerprintPreference");
        editor.putString("fingerUsername", username);
        editor.putString("fingerPassword", password);
        // commit() writes synchronously, so the credentials are stored before the activity is
        // finished.
        editor.commit();
        // An empty intent; the caller only gets RESULT_OK.
        Intent intent = new Intent();
        ((LoginAndSignUpActivity) owner.context).setResult(Activity.RESULT_OK, intent);
        ((LoginAndSignUpActivity) owner.context).finish();
        // The dialog is closed last, after finish() has been requested.
        owner.progressDialog.dismissWithAnimation();
    }
}
