/*
 * Shows the notification list. onCreate sets the layout, and loadNotifications sets up the action
 * bar, shows a progress dialog and requests the list for the store. The request sends the screen
 * width and display density. The response goes to NotificationResponseCallback, which holds this
 * activity; the adapter field is not assigned in this class.
 */
package com.lorvilia.mobikul.activity;

import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.adapter.NotificationListAdapter;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.connection.RetrofitClient;
import com.lorvilia.mobikul.binding.RecyclerViewBinding;
import com.lorvilia.mobikul.helper.AlertHelper;
import com.lorvilia.mobikul.helper.CustomerHelper;
import com.lorvilia.mobikul.helper.SessionHolder;
import com.lorvilia.mobikul.model.notification.NotificationResponseData;

import retrofit2.Callback;

/**
 * Activity screen to display list of notifications.
 *
 * @see BaseMobikulActivity
 */
public class NotificationActivity extends BaseMobikulActivity {

    RecyclerViewBinding binding;
    NotificationListAdapter adapter;
    /**
     * Created with this activity so the response can reach the binding and adapter fields.
     */
    Callback<NotificationResponseData> notificationsCallback = new NotificationResponseCallback(this);

    private void loadNotifications() {
        setHomeAsUpEnabled(true);
        setShowHomeEnabled(true);
        setActionBarTitle(getResources().getString(R.string.title_activity_notification));
        alertDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        alertDialog.getProgressHelper().setBarColor(ContextCompat.getColor(this, R.color.colorAccent));
        alertDialog.setTitleText(getString(R.string.please_wait));
        // Back and outside taps do not close this dialog, so it stays until code dismisses it.
        alertDialog.setCancelable(false);
        alertDialog.show();
        ApiInterface mobikulApi = RetrofitClient.getMobikulRetrofit().create(ApiInterface.class);
        mobikulApi.getNotificationsList(SessionHolder.getInstance().getValue(), "YOUR_API_USERNAME", "YOUR_API_PASSWORD", CustomerHelper.getStoreId(this), AlertHelper.getScreenWidth(), getResources().getDisplayMetrics().density).enqueue(notificationsCallback);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_notification);
        loadNotifications();
    }
}
