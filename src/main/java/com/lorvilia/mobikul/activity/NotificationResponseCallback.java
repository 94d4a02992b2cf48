/*
 * Handles the reply to the notification list request. A reply that fails ErrorHelper.checkResponse
 * replaces the progress dialog with an error dialog offering retry or cancel. Response code 3
 * stores the new auth key and re-sends the same request through the activity's
 * notificationsCallback. Otherwise the list fills the RecyclerView, or an empty-state fragment
 * replaces the screen content when the list is empty.
 */
package com.lorvilia.mobikul.activity;

import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.adapter.NotificationListAdapter;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.connection.RetrofitClient;
import com.lorvilia.mobikul.fragment.EmptyFragment;
import com.lorvilia.mobikul.helper.AlertHelper;
import com.lorvilia.mobikul.helper.CustomerHelper;
import com.lorvilia.mobikul.helper.ErrorHelper;
import com.lorvilia.mobikul.helper.SessionHolder;
import com.lorvilia.mobikul.model.notification.NotificationResponseData;

import cn.pedant.SweetAlert.SweetAlertDialog;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class NotificationResponseCallback implements Callback<NotificationResponseData> {

    /**
     * The activity supplies the alert dialog, binding, adapter slot and retry callback that every
     * branch uses.
     */
    final NotificationActivity activity;

    NotificationResponseCallback(NotificationActivity notificationActivity) {
        activity = notificationActivity;
    }

    @Override   // retrofit2.Callback
    public void onFailure(Call<NotificationResponseData> call, Throwable th) {
        // The loading dialog is closed before the generic failure message is shown.
        activity.alertDialog.dismiss();
                th.printStackTrace();
                AlertHelper.showMessage(activity, activity.getString(R.string.error_request_failed)).show();
    }

    @Override   // retrofit2.Callback
    public void onResponse(Call<NotificationResponseData> call, Response<NotificationResponseData> response) {
                // Passes false as the third argument, so any reporting choice tied to it is left
                // to this callback's own error dialog.
                if (!ErrorHelper.checkResponse(activity, response,
                false)) {
                    activity.alertDialog.dismiss();
                    // Replaces the activity's dialog reference, so the retry and dismiss listeners
                    // act on this new error dialog.
                    activity.alertDialog = new SweetAlertDialog(activity, SweetAlertDialog.ERROR_TYPE);
                    activity.alertDialog.setContentText(activity.getResources().getString(R.string.error_please_try_again));
                    activity.alertDialog.setTitleText(activity.getResources().getString(R.string.error_request_failed));
                    activity.alertDialog.setCanceledOnTouchOutside(false);
                    activity.alertDialog.showCancelButton(true);
                    // Retry recreates the activity; cancel only closes the dialog.
                    activity.alertDialog.setConfirmClickListener(new NotificationRetryDialogListener(this));
                    activity.alertDialog.setCancelClickListener(new NotificationErrorDismissListener(this));
                    activity.alertDialog.show();
                    ((TextView) activity.alertDialog.findViewById(R.id.content_text)).setMinLines(2);
                } else if (response.body().getResponseCode() == 3) {
                    // Code 3 leaves the progress dialog open and retries with the refreshed key,
                    // so the loading state carries over to the second call.
                    SessionHolder.getInstance().setValue(response.body().getAuthKey());
                    // Passes the screen width and density so the reply can match the device.
                    RetrofitClient.getMobikulRetrofit().create(ApiInterface.class).getNotificationsList(SessionHolder.getInstance().getValue(), "YOUR_API_USERNAME", "YOUR_API_PASSWORD", CustomerHelper.getStoreId(activity), AlertHelper.getScreenWidth(), activity.getResources().getDisplayMetrics().density).enqueue(activity.notificationsCallback);
                } else {
                    activity.alertDialog.dismiss();
                    // This repeats the earlier check; when it fails here, the screen shows nothing
                    // new.
                    if (ErrorHelper.checkResponse(activity, response, false)) {
                        NotificationResponseData data = response.body();
                        SessionHolder.getInstance().setValue(data.getAuthKey());
                        // A non-empty list goes to a new adapter stored on the activity, and
                        // returning early skips the empty-state fragment.
                        if (data.getNotificationList().size() != 0) {
                            activity.binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
                            activity.adapter = new NotificationListAdapter(activity, data.getNotificationList());
                            activity.binding.recyclerView.setAdapter(activity.adapter);
                            return;
                        }
                        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
                        // Replacing android.R.id.content covers the whole activity layout with the
                        // empty-notification message.
                        transaction.replace(android.R.id.content, EmptyFragment.newInstance(R.drawable.ic_vector_empty_notification, activity.getString(R.string.empty_notification), activity.getString(R.string.visit_later_to_check_your_notification)), EmptyFragment.class.getSimpleName());
                        // Allows the commit even after the activity has saved its state, so a late
                        // reply does not throw.
                        transaction.commitAllowingStateLoss();
                    }
                }
    }
}
