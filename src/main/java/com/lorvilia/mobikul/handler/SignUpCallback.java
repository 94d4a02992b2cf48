/*
 * Handles sign-up replies for SignUpPresenter. A missing body is routed to onFailure. Response
 * code 3 stores the returned auth key and resends the whole form from the presenter's formData
 * with this same callback, so it repeats until another code arrives. Any other code closes the
 * progress dialog. Success then logs the sign-up, saves the session and shows a success dialog;
 * failure shows the form again with the server message.
 */
package com.lorvilia.mobikul.handler;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.firebase.iid.FirebaseInstanceId;
import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.activity.LoginAndSignUpActivity;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.connection.RetrofitClient;
import com.lorvilia.mobikul.firebase.AnalyticsTracker;
import com.lorvilia.mobikul.helper.AlertHelper;
import com.lorvilia.mobikul.helper.CustomerHelper;
import com.lorvilia.mobikul.helper.SessionHolder;
import com.lorvilia.mobikul.model.customer.signup.SignUpResponseData;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class SignUpCallback implements Callback<SignUpResponseData> {
    final SignUpPresenter controller;


    SignUpCallback(SignUpPresenter controller) {
        this.controller = controller;
    }

    @Override
    public void onFailure(Call<SignUpResponseData> call, Throwable t) {
        t.printStackTrace();
        // At this point controller.dialog is the progress dialog shown for the request.
        controller.dialog.dismiss();
        // The snackbar is built on the activity, so controller.context must be
        // LoginAndSignUpActivity.
        AlertHelper.makeSnackbar((LoginAndSignUpActivity) controller.context, controller.context.getString(R.string.error_request_failed)).show();
    }

    @Override
    public void onResponse(Call<SignUpResponseData> call, Response<SignUpResponseData> response) {
        // Retrofit leaves the body null for non-2xx replies, so an HTTP 500 reaches onFailure as
        // an exception with the message "HTTP 500".
        if (response.body() == null) {
            onFailure(call, new Exception("HTTP " + response.code()));
            return;
        }
        if (response.body().getResponseCode() == 3) {
            SessionHolder.getInstance().setValue(response.body().getAuthKey());
            // Resends every form field plus store id, quote id, mode and the Firebase token,
            // reading the ids through the fragment's context.
            RetrofitClient.getMobikulRetrofit()
                    .create(ApiInterface.class)
                    .getSignUpData(SessionHolder.getInstance().getValue(), "YOUR_API_USERNAME", "YOUR_API_PASSWORD",
                            FirebaseInstanceId.getInstance().getToken(), CustomerHelper.getStoreId(controller.binding.getContext()), 1,
                            CustomerHelper.getQuoteId(controller.binding.getContext()), controller.formData.getPrefix(), controller.formData.getFirstName(),
                            controller.formData.getMiddleName(), controller.formData.getLastName(), controller.formData.getSuffix(),
                            controller.formData.getDob(), controller.formData.getTaxVat(), controller.formData.getGender(), controller.formData.getEmailAddr(),
                            controller.formData.getPassword(), controller.formData.getPictureURL(), controller.mode, controller.formData.getMobile(), controller.formData.getShopURL(), controller.formData.getShopName())
                    .enqueue(this);
        } else {
            // Closes the progress dialog before either outcome is handled.
            controller.dialog.dismiss();
            if (response.body().isSuccess()) {
                // The auth key is stored only on success in this branch; a failed sign-up keeps
                // the previous key.
                SessionHolder.getInstance().setValue(response.body().getAuthKey());
                AnalyticsTracker.logSignUp(controller.context, response.body().getCustomerId(), response.body().getCustomerName());
                // The customer data is saved before the success dialog appears, so it is already
                // stored when the user taps confirm.
                controller.saveCustomerSession(response.body());
                // Also replaces the presenter's dialog reference, so later code that uses
                // controller.dialog now acts on this success dialog.
                SweetAlertDialog dialog = controller.dialog = new SweetAlertDialog(controller.binding.getContext(), SweetAlertDialog.SUCCESS_TYPE);
                dialog.setTitleText(controller.context.getString(R.string.success));
                dialog.setContentText(response.body().getMessage());
                // The listener keeps the response to read the customer email later.
                dialog.setConfirmClickListener(new SignUpSuccessListener(this, response));
                controller.dialog.setCancelable(false);
                controller.dialog.show();
                // Views are looked up after show, when the dialog's layout exists.
                TextView contentText = controller.dialog.findViewById(R.id.content_text);
                contentText.setMinLines(2);
                LinearLayout.LayoutParams confirmButtonParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (int) (controller.context.getResources().getDimension(R.dimen.contextual_icon_dimens)));
                confirmButtonParams.setMargins(15, 5, 15, 5);
                controller.dialog.findViewById(R.id.confirm_button).setLayoutParams(confirmButtonParams);
                controller.dialog.findViewById(R.id.confirm_button).setPadding(30, 20, 30, 20);
                controller.dialog.findViewById(R.id.confirm_button).setBackground(controller.context.getResources().getDrawable(R.drawable.btn_custom_style_small_radius));
            } else {
                // Brings the form back into view and re-runs its validation before showing the
                // server message.
                controller.binding.binding.scrollView.setVisibility(View.VISIBLE);
                controller.formData.isFormValidated(controller.binding);
                AlertHelper.makeSnackbar((LoginAndSignUpActivity) controller.context, response.body().getMessage()).show();
            }
        }
    }
}
