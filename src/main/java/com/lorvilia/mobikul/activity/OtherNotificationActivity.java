/*
 * Shows the detail of an "other" notification. It reads the notification id from the launching
 * intent, shows a progress dialog and asks the server for that notification's data, which
 * OtherNotificationResponseCallback receives. The fromNotification extra decides what the back
 * button does. When the screen was opened from a notification, back starts the home activity in a
 * cleared task instead of returning to a previous screen.
 */
package com.lorvilia.mobikul.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.binding.NotificationDetailBinding;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.connection.RetrofitClient;
import com.lorvilia.mobikul.helper.MobikulApplication;
import com.lorvilia.mobikul.helper.SessionHolder;
import com.lorvilia.mobikul.model.notification.OtherNotificationResponseData;

import retrofit2.Callback;

public class OtherNotificationActivity extends BaseMobikulActivity {

    /**
     * Built with this activity and receives the answer to the request enqueued in
     * fetchOtherNotificationData.
     */
    Callback<OtherNotificationResponseData> responseCallback = new OtherNotificationResponseCallback(this);
    NotificationDetailBinding binding;
    String notificationId;
    private boolean fromNotification = false;

    private void fetchOtherNotificationData(){
        setHomeAsUpEnabled(true);
        setShowHomeEnabled(true);
        setActionBarTitle(getResources().getString(R.string.title_activity_other_notification));

        // Without a notificationId extra this is null and is sent to the request as it is.
        notificationId = getIntent().getStringExtra("notificationId");

        alertDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        alertDialog.getProgressHelper().setBarColor(ContextCompat.getColor(this, R.color.colorAccent));
        alertDialog.setTitleText(getString(R.string.please_wait));
        // The user cannot cancel it, so the dialog stays until code dismisses it.
        alertDialog.setCancelable(false);
        alertDialog.show();

        // Without the extra the field keeps false, so back behaves normally.
        if(getIntent().hasExtra("fromNotification")){
            fromNotification = getIntent().getBooleanExtra("fromNotification", false);
        }

        // Needs the binding from onCreate, which is why this method runs only after the binding is
        // set.
        binding.contentView.getSettings().setDefaultFontSize(16);

        RetrofitClient
                .getMobikulRetrofit()
                .create(ApiInterface.class)
                .getOtherNotificationData(SessionHolder.getInstance().getValue(), "YOUR_API_USERNAME", "YOUR_API_PASSWORD", notificationId)
                .enqueue(responseCallback);
    }

    @Override
    public void onBackPressed() {
        if(fromNotification){
            Intent intent = new Intent(this, ((MobikulApplication) getApplication()).getHomeActivity());
            // CLEAR_TASK removes this and every other screen in the task, leaving home as the only
            // one.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }else{
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_other_notification);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_other_notification);

        fetchOtherNotificationData();
    }
}
