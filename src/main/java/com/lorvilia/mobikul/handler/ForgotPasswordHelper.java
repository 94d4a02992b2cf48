/*
 * Sends a forgot-password request for an email and holds the state its callback reads: the
 * context, the dialog hosting the form, the progress spinner and the email.
 */
package com.lorvilia.mobikul.handler;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.connection.RetrofitClient;
import com.lorvilia.mobikul.helper.CustomerHelper;
import com.lorvilia.mobikul.helper.SessionHolder;
import com.lorvilia.mobikul.model.customer.signin.SignInForgotPasswordResponse;

import retrofit2.Callback;
import androidx.core.content.ContextCompat;

public class ForgotPasswordHelper {
    final Callback<SignInForgotPasswordResponse> resetCallback;
    final Context context;
    final Dialog dialog;
    SweetAlertDialog progressDialog;
    String email;

    public ForgotPasswordHelper(Context context, Dialog dialog) {
        // The callback is created once and reused both for the first request and for any resend
        // that ForgotPasswordCallback triggers.
        resetCallback = new ForgotPasswordCallback(this);
        this.context = context;
        this.dialog = dialog;
    }

    public void requestPasswordReset(View view, String email) {
        // Kept in a field so that a resend after response code 3 sends the same address.
        this.email = email;
        progressDialog = new SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE);
        progressDialog.getProgressHelper().setBarColor(ContextCompat.getColor(context, R.color.colorAccent));
        progressDialog.setTitleText(context.getString(R.string.please_wait));
        progressDialog.setCancelable(false);
        // The spinner cannot be cancelled; only ForgotPasswordCallback dismisses it.
        progressDialog.show();
        RetrofitClient.getMobikulRetrofit().create(ApiInterface.class).forgotSignInPassword(SessionHolder.getInstance().getValue(), "API_USERNAME", "API_PASSWORD",
                CustomerHelper.getStoreId(context), this.email, 1).enqueue(resetCallback);
    }

    public void dismissDialog() {
        dialog.dismiss();
    }
}
