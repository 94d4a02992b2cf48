/*
 * Handles the server's answer to the account save started by AccountInfoController, reading and
 * updating that controller's progressDialog and accountInfo. A missing body is turned into a
 * failure. Response code 3 stores the new auth key and repeats the identical request with the same
 * callback. Any other answer stores the auth key, closes the progress dialog and shows a styled
 * success or error dialog, and on success it also saves the returned name and the submitted email
 * to preferences through the controller.
 */
package com.lorvilia.mobikul.handler;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.connection.RetrofitClient;
import com.lorvilia.mobikul.helper.AlertHelper;
import com.lorvilia.mobikul.helper.CustomerHelper;
import com.lorvilia.mobikul.helper.SessionHolder;
import com.lorvilia.mobikul.model.customer.accountInfo.SaveAccountInfoResponseData;

import cn.pedant.SweetAlert.SweetAlertDialog;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class AccountInfoSaveCallback implements Callback<SaveAccountInfoResponseData> {
    final AccountInfoController owner;

    AccountInfoSaveCallback(AccountInfoController accountInfoController) {
        this.owner = accountInfoController;
    }

    @Override
    public void onFailure(Call<SaveAccountInfoResponseData> call, Throwable th) {
        // Reached both from Retrofit on network errors and from onResponse for empty bodies.
        // Either way, the progress dialog opened in onSaveClick is dismissed and a generic
        // request-failed alert is shown.
        th.printStackTrace();
        this.owner.progressDialog.dismiss();
        AlertHelper.createErrorAlert(owner.activity, owner.activity.getString(R.string.error_request_failed)).show();

    }

    @Override
    public void onResponse(Call<SaveAccountInfoResponseData> call, Response<SaveAccountInfoResponseData> response) {
        if (response.body() == null) {
            // An empty body is reported as an exception carrying only the status, for example
            // "HTTP 500", and then handled like a network failure.
            onFailure(call, new Exception("HTTP " + response.code()));
            return;
        }
        // Response code 3: the request is sent again
        if (response.body().getResponseCode() == 3) {
            // The new key must be stored before the resend, because the resend reads it back from
            // SessionHolder. The progress dialog stays open through the retry.
            SessionHolder.getInstance().setValue(response.body().getAuthKey());
            RetrofitClient.getMobikulRetrofit().create(ApiInterface.class).saveAccountInfo(SessionHolder.getInstance().getValue(), "YOUR_API_USERNAME", "YOUR_API_PASSWORD", CustomerHelper.getCustomerId(owner.activity), this.owner.accountInfo.getPrefixValue(), this.owner.accountInfo.getFirstName(), this.owner.accountInfo.getMiddleName(), this.owner.accountInfo.getLastName(), this.owner.accountInfo.getEmail(), this.owner.accountInfo.getDOBValue().replace("/", "-"), this.owner.accountInfo.getTaxValue(), this.owner.accountInfo.getSuffixValue(), this.owner.accountInfo.getGenderValue(), this.owner.accountInfo.getIsChecked() ? 1 : 0, this.owner.accountInfo.getCurrentPassword(), this.owner.accountInfo.getNewPassword(), this.owner.accountInfo.getConfirmNewPassword(), this.owner.accountInfo.getMobile(), CustomerHelper.getStoreId(owner.activity)).enqueue(this.owner.saveCallback);
            return;
        }
        // The auth key is refreshed on every answer that is not a retry, whether or not the save
        // succeeded.
        SessionHolder.getInstance().setValue(response.body().getAuthKey());
        this.owner.progressDialog.dismiss();
        SweetAlertDialog alert;
        if (response.body().isSuccess()) {
            alert = new SweetAlertDialog(this.owner.activity, SweetAlertDialog.SUCCESS_TYPE);
            alert.setTitleText(this.owner.activity.getString(R.string.message_account_info_updated));
            alert.setContentText(response.body().getMessage());
            alert.show();
            ((TextView) alert.findViewById(R.id.content_text)).setMinLines(2);
            // -2 is LayoutParams.WRAP_CONTENT for the width. The height is the
            // contextual_icon_dimens dimension in pixels, truncated to int, and the styling comes
            // after show() so the dialog's views are in place.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-2, (int) this.owner.activity.getResources().getDimension(R.dimen.contextual_icon_dimens));
            // Margins and padding are raw pixel values, not dp, so the button spacing varies with
            // screen density.
            params.setMargins(15, 5, 15, 5);
            alert.findViewById(R.id.confirm_button).setLayoutParams(params);
            alert.findViewById(R.id.confirm_button).setPadding(30, 20, 30, 20);
            alert.findViewById(R.id.confirm_button).setBackground(this.owner.activity.getResources().getDrawable(R.drawable.btn_custom_style_small_radius));

            // The name comes from the server's answer, but the email is taken from the submitted
            // form.
            this.owner.storeCustomerInfo(response.body().getCustomerName(), this.owner.accountInfo.getEmail());

        } else {
            // The error branch styles the button the same way and shows the server's message under
            // a generic title. It writes no preferences.
            alert = new SweetAlertDialog(this.owner.activity, SweetAlertDialog.ERROR_TYPE);
            alert.setTitleText(this.owner.activity.getString(R.string.some_error));
            alert.setContentText(response.body().getMessage());
            alert.show();
            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(-2, (int) this.owner.activity.getResources().getDimension(R.dimen.contextual_icon_dimens));
            param.setMargins(15, 5, 15, 5);
            alert.findViewById(R.id.confirm_button).setLayoutParams(param);
            alert.findViewById(R.id.confirm_button).setPadding(30, 20, 30, 20);
            alert.findViewById(R.id.confirm_button).setBackground(this.owner.activity.getResources().getDrawable(R.drawable.btn_custom_style_small_radius));
            ((TextView) alert.findViewById(R.id.content_text)).setMinLines(2);
        }

    }
}
