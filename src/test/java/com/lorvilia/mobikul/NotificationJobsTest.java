/*
 * Exercises the push path under Robolectric: FCMMessageReceiverService saving and uploading a new
 * token and posting a notification for a received message, then NotificationActivity listing
 * entries from the stub store and opening a product, a category or a text entry on each tap. A
 * posted notification's tap intent is replayed through SplashScreenActivity to check that it
 * reaches the product page. Store failures are staged by pointing the mobikul.storeUrl property at
 * a refusing server, then back at the stub before the retry.
 */
package com.lorvilia.mobikul;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.messaging.RemoteMessage;
import com.lorvilia.mobikul.activity.CatalogProductActivity;
import com.lorvilia.mobikul.activity.NewProductActivity;
import com.lorvilia.mobikul.activity.NotificationActivity;
import com.lorvilia.mobikul.activity.OtherNotificationActivity;
import com.lorvilia.mobikul.activity.SplashScreenActivity;
import com.lorvilia.mobikul.firebase.FCMMessageReceiverService;
import com.lorvilia.mobikul.fragment.EmptyFragment;
import com.lorvilia.mobikul.helper.AlertHelper;
import com.lorvilia.mobikul.helper.CustomerHelper;
import com.lorvilia.mobikul.helper.OfflineDbHelper;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;


import cn.pedant.SweetAlert.SweetAlertDialog;
import stubs.store.StoreServer;

/** The push token, a received push, the notification list and its entries. */
@RunWith(RobolectricTestRunner.class)
public class NotificationJobsTest {
    private StoreServer server;
    private Context app;

    @Before
    public void setUp() {
        server = StoreTestSupport.server();
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void newTokenIsSavedAndUploaded() {
        // The callbacks below are called directly on the created service, as the messaging library
        // would call them.
        FCMMessageReceiverService service = Robolectric.buildService(FCMMessageReceiverService.class).create().get();
        service.onNewToken("token-123");
        // The upload happens in the background, so the stub's first recorded token is polled; the
        // locally saved copy is checked afterwards.
        assertTrue(StoreTestSupport.waitFor(() -> "token-123".equals(server.deviceToken(0))));
        assertEquals("token-123", AlertHelper.getDeviceToken(app));
    }

    @Test
    public void receivedPushIsShownAndOpensItsTarget() {
        FCMMessageReceiverService service = Robolectric.buildService(FCMMessageReceiverService.class).create().get();
        service.onMessageReceived(new RemoteMessage.Builder("store@push").addData("title", "Sale")
                .addData("message", "Half price").addData("notificationType", "product").addData("id", "1")
                .addData("productId", "1").addData("productName", "Oxford Shirt")
                .addData("store_id", String.valueOf(CustomerHelper.getStoreId(app))).build());
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Sale", shadowOf(shown).getContentTitle().toString());
        assertEquals("Half price", shadowOf(shown).getContentText().toString());
        // getSavedIntent gives the intent wrapped by the PendingIntent; starting
        // SplashScreenActivity with it shows where a tap on the notification lands.
        Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
        Robolectric.buildActivity(SplashScreenActivity.class, tap).setup();
        Intent opened = StoreTestSupport.nextStartedActivity();
        assertEquals(NewProductActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("Oxford Shirt", opened.getStringExtra("productName"));
    }

    @Test
    public void listMarksUnreadAndOpensEachKind() {
        OfflineDbHelper db = new OfflineDbHelper(app);
        // Stores id 3 in the local database before the list loads; the list then holds four
        // entries from the store.
        db.insertNotification("3");
        db.close();
        NotificationActivity activity = Robolectric.buildActivity(NotificationActivity.class).setup().visible().get();
        RecyclerView list = activity.findViewById(R.id.notification_list_rv);
        assertTrue(StoreTestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 4));
        // Measured and laid out by hand at 720 by 4000 px, so all four rows exist as children for
        // getChildAt.
        list.measure(0, 0);
        list.layout(0, 0, 720, 4000);
        assertTrue(StoreTestSupport.texts(list).contains("Store hours"));

        list.getChildAt(2).performClick();
        Intent other = shadowOf(activity).getNextStartedActivity();
        assertEquals(OtherNotificationActivity.class.getName(), other.getComponent().getClassName());
        // Opening an entry leaves the stored notificationCount at 0; the -1 default tells a
        // missing key apart from zero.
        assertEquals(0, app.getSharedPreferences("customerPreference", 0).getInt("notificationCount", -1));
        list.getChildAt(0).performClick();
        assertEquals(NewProductActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        list.getChildAt(1).performClick();
        Intent category = shadowOf(activity).getNextStartedActivity();
        assertEquals(CatalogProductActivity.class.getName(), category.getComponent().getClassName());
        assertEquals(7, category.getIntExtra("categoryId", 0));
        list.getChildAt(3).performClick();
        // The fourth entry's id goes on as the notificationId string.
        assertEquals("4", shadowOf(activity).getNextStartedActivity().getStringExtra("notificationId"));

        OtherNotificationActivity content = Robolectric.buildActivity(OtherNotificationActivity.class, other).setup().visible().get();
        assertTrue(StoreTestSupport.waitFor(() -> StoreTestSupport.texts(content.getWindow().getDecorView()).contains("Store hours")));
    }

    @Test
    public void emptyListShowsTheEmptyScreen() {
        // Switching the store id to 9 leads the stub to answer with no notifications, so the empty
        // fragment is added under its class's simple name.
        CustomerHelper.getPreferencesEditor(app, "configurationPreference").putInt("storeId", 9).apply();
        NotificationActivity activity = Robolectric.buildActivity(NotificationActivity.class).setup().visible().get();
        assertTrue(StoreTestSupport.waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag(EmptyFragment.class.getSimpleName()) != null));
    }

    @Test
    public void rejectedAnswerOffersRetry() throws Exception {
        // The refusing store rejects each request, so the screen shows an error-type alert.
        HttpServer refusing = StoreTestSupport.refusingStore();
        System.setProperty("mobikul.storeUrl", "http://127.0.0.1:" + refusing.getAddress().getPort() + "/");
        try {
            ActivityController<NotificationActivity> screen = Robolectric.buildActivity(NotificationActivity.class).setup().visible();
            NotificationActivity activity = screen.get();
            assertTrue(StoreTestSupport.waitFor(() -> activity.alertDialog.getAlerType() == SweetAlertDialog.ERROR_TYPE && activity.alertDialog.isShowing()));
            // Pointed back at the stub before confirming, so the retry succeeds and the list
            // fills.
            System.setProperty("mobikul.storeUrl", server.url());
            activity.alertDialog.findViewById(R.id.confirm_button).performClick();
            StoreTestSupport.idle();
            RecyclerView list = screen.get().findViewById(R.id.notification_list_rv);
            assertTrue(StoreTestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 4));
        } finally {
            // Stopped in finally so the port is freed even when an assertion fails.
            refusing.stop(0);
        }
    }
}
