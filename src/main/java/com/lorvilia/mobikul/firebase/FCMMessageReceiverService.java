package com.lorvilia.mobikul.firebase;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.activity.SplashScreenActivity;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.connection.RetrofitClient;
import com.lorvilia.mobikul.helper.CustomerHelper;
import com.lorvilia.mobikul.helper.SessionHolder;
import com.lorvilia.mobikul.model.firebase.RefreshToken;

import java.util.Map;

import retrofit2.Callback;

/**
 * The push service. A new token is saved as "deviceToken" in "configurationPreference" and uploaded
 * to the store; a push message is shown as a notification that opens SplashScreenActivity with the
 * message's data as extras (message, notificationType, id, store_id, productId ...).
 */
public class FCMMessageReceiverService extends FirebaseMessagingService {

    Callback<RefreshToken> refreshTokenCallback = new RefreshTokenCallback(this);
    private String token;

    @Override
    public void onNewToken(String token) {
        this.token = token;
        new Thread(new TokenRefreshTask(this)).start();
    }

    void refreshToken() {
        CustomerHelper.getSharedPreferenceEditor(this, "configurationPreference").putString("deviceToken", token).apply();
    }

    void uploadToken() {
        RetrofitClient.getMobikulRetrofit().create(ApiInterface.class).uploadTokenData(SessionHolder.getInstance().getValue(), "YOUR_API_USERNAME", "YOUR_API_PASSWORD", token, CustomerHelper.getCustomerId(this)).enqueue(refreshTokenCallback);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Map<String, String> data = remoteMessage.getData();
        Intent intent = new Intent(this, SplashScreenActivity.class);
        for (Map.Entry<String, String> entry : data.entrySet()) {
            intent.putExtra(entry.getKey(), entry.getValue());
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Each message gets its own id, so an earlier notification keeps its own extras.
        int notificationId = (int) System.currentTimeMillis();
        PendingIntent pendingIntent = PendingIntent.getActivity(this, notificationId, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
        // The channel SplashScreenActivity creates.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "com.lorvilia.mobikul")
                .setSmallIcon(R.drawable.ic_vector_notification_item_bell_wrapper)
                .setContentTitle(data.get("title"))
                .setContentText(data.get("message"))
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);
        ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).notify(notificationId, builder.build());
    }
}
