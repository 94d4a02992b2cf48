/*
 * Handles forgot-password replies for ForgotPasswordHelper. Response code 3 stores the returned
 * auth key and resends the same request with the helper's resetCallback, the instance the helper
 * built at construction, so this can repeat until another code arrives. Any other code dismisses
 * the spinner and stores the auth key. Success then shows a confirmation dialog and closes the
 * form dialog; failure shows the server message and leaves the form open.
 */
package com.lorvilia.mobikul.handler;

import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.connection.RetrofitClient;
import com.lorvilia.mobikul.helper.CustomerHelper;
import com.lorvilia.mobikul.helper.SessionHolder;
import com.lorvilia.mobikul.model.customer.signin.SignInForgotPasswordResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ForgotPasswordCallback implements Callback<SignInForgotPasswordResponse> {
    final ForgotPasswordHelper helper;


    ForgotPasswordCallback(ForgotPasswordHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onFailure(Call<SignInForgotPasswordResponse> call, Throwable t) {
        // On a network failure both the spinner and the forgot-password dialog are closed, so the
        // user must reopen the dialog to retry.
        helper.progressDialog.dismiss();
        t.printStackTrace();
        Toast.makeText(helper.context, helper.context.getString(R.string.error_request_failed), Toast.LENGTH_SHORT).show();
        helper.dialog.dismiss();
    }

    @Override
    public void onResponse(Call<SignInForgotPasswordResponse> call, Response<SignInForgotPasswordResponse> response) {
        // A non-2xx status or an empty body is handled like a failure, but nothing is printed.
        if (!response.isSuccessful() || response.body() == null) {
            helper.progressDialog.dismiss();
            Toast.makeText(helper.context, helper.context.getString(R.string.error_request_failed), Toast.LENGTH_SHORT).show();
            helper.dialog.dismiss();
            return;
        }
        // The spinner stays visible while the request is resent.
        if (response.body().getResponseCode() == 3) {
            SessionHolder.getInstance().setValue(response.body().getAuthKey());
            RetrofitClient.getMobikulRetrofit()
                    .create(ApiInterface.class)
                    .forgotSignInPassword(SessionHolder.getInstance().getValue(), "API_USERNAME", "API_PASSWORD",
                            CustomerHelper.getStoreId(helper.context), helper.email, 1)
                    .enqueue(helper.resetCallback);
        } else {
            helper.progressDialog.dismiss();
            SessionHolder.getInstance().setValue(response.body().getAuthKey());
            if (response.body().isSuccess()) {
                SweetAlertDialog dialog = new SweetAlertDialog(helper.context, SweetAlertDialog.SUCCESS_TYPE);
                dialog.setTitleText(helper.context.getString(R.string.link_to_resend_login_password_send));
                dialog.setContentText(response.body().getMessage());
                dialog.show();
                TextView contentText = dialog.findViewById(R.id.content_text);
                contentText.setMinLines(2);
                // Height comes from a dimension resource, while the margins (15 and 5) and padding
                // (30 and 20) are raw pixels.
                LinearLayout.LayoutParams confirmButtonParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (int) (helper.context.getResources().getDimension(R.dimen.contextual_icon_dimens)));
                confirmButtonParams.setMargins(15, 5, 15, 5);
                dialog.findViewById(R.id.confirm_button).setLayoutParams(confirmButtonParams);
                dialog.findViewById(R.id.confirm_button).setPadding(30, 20, 30, 20);
                dialog.findViewById(R.id.confirm_button).setBackground(helper.context.getResources().getDrawable(R.drawable.btn_custom_style_small_radius));
                helper.dialog.dismiss();
            } else {
                // The form dialog stays open so the user can correct the email; only the spinner
                // was dismissed.
                Toast.makeText(helper.context, response.body().getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
