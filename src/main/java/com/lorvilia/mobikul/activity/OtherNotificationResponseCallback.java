/*
 * Shows a single notification's details. A missing body is turned into a failure with a generic
 * message. Response code 3 saves the new auth key and asks again for the same notificationId. Any
 * other reply closes the dialog, saves the key and binds the data.
 */
package com.lorvilia.mobikul.activity;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.connection.RetrofitClient;
import com.lorvilia.mobikul.helper.AlertHelper;
import com.lorvilia.mobikul.helper.SessionHolder;
import com.lorvilia.mobikul.model.notification.OtherNotificationResponseData;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class OtherNotificationResponseCallback implements Callback<OtherNotificationResponseData> {

    final OtherNotificationActivity activity;

    OtherNotificationResponseCallback(OtherNotificationActivity otherNotificationActivity) {
        activity = otherNotificationActivity;
    }

    @Override   // retrofit2.Callback
    public void onFailure(Call<OtherNotificationResponseData> call, Throwable th) {
        // Used both for network errors and for replies without a body.
        activity.alertDialog.dismiss();
        th.printStackTrace();
        AlertHelper.showMessage(activity, activity.getString(R.string.error_request_failed)).show();
    }

    @Override   // retrofit2.Callback
    public void onResponse(Call<OtherNotificationResponseData> call, Response<OtherNotificationResponseData> response) {
        // An empty body, for example on status 404, is reported as the failure HTTP 404.
        if (response.body() == null) {
            onFailure(call, new Exception("HTTP " + response.code()));
            return;
        }
        // Code 3 keeps the loading dialog up across the retry.
        if (response.body().getResponseCode() == 3) {
            SessionHolder.getInstance().setValue(response.body().getAuthKey());
                    // Re-sending through the activity's responseCallback routes the retry back
                    // into this callback's logic.
                    RetrofitClient.getMobikulRetrofit().create(ApiInterface.class).getOtherNotificationData(SessionHolder.getInstance().getValue(), "YOUR_API_USERNAME", "YOUR_API_PASSWORD", activity.notificationId).enqueue(activity.responseCallback);
                } else {
                    // Every other code is bound as a notification, with no separate success check.
                    activity.alertDialog.dismiss();
                    SessionHolder.getInstance().setValue(response.body().getAuthKey());
                    activity.binding.setNotification(response.body());
                }
    }
}
