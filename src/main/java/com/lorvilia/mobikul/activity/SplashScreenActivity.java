/*
 * Runs the app's launch screen and decides where the user goes next. onCreate logs the app open,
 * syncs offline cart items when online, and passes the launching intent to onNewIntent.
 * onNewIntent either forwards a push notification to its target screen, or records a web link and
 * loads home page data from the offline cache or the bundled DemoData.json. It then either waits
 * two seconds before going home or asks the server. The answer reaches onResponse or onFailure,
 * which open a product, category or home screen, offer an update, or show a retry dialog.
 * homePageData is the state every path fills and navigateToHome passes on.
 */
package com.lorvilia.mobikul.activity;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.gson.Gson;
import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.binding.CoordinatorBinding;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.connection.RetrofitClient;
import com.lorvilia.mobikul.firebase.AnalyticsTracker;
import com.lorvilia.mobikul.helper.AlertHelper;
import com.lorvilia.mobikul.helper.CustomerHelper;
import com.lorvilia.mobikul.helper.ErrorHelper;
import com.lorvilia.mobikul.helper.MobikulApplication;
import com.lorvilia.mobikul.helper.OfflineDbHelper;
import com.lorvilia.mobikul.helper.PlayStoreVersionTask;
import com.lorvilia.mobikul.helper.SessionHolder;
import com.lorvilia.mobikul.model.catalog.HomePageResponseData;
import com.lorvilia.mobikul.model.catalog.Store;
import com.lorvilia.mobikul.model.catalog.StoreData;
import com.lorvilia.mobikul.cart.CartItem;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SplashScreenActivity extends BaseMobikulActivity implements Callback<HomePageResponseData> {

    /**
     * Compared in onActivityResult; any result returned for code 1 leads home, whatever the result
     * code.
     */
    protected int requestCode = 1;
    /**
     * Set from PlayStoreVersionTask in onNewIntent; stays null if that task fails or is
     * interrupted, and null suppresses the update prompt in onResponse.
     */
    protected String latestAppVersion;
    /**
     * Filled from the cache, the bundled asset or the server, and handed to the home screen by
     * navigateToHome.
     */
    HomePageResponseData homePageData;
    /**
     * Created during field initialization with this activity as context; holds offline responses,
     * the offline cart count and received notification ids.
     */
    OfflineDbHelper db = new OfflineDbHelper(this);
    /**
     * 0 for a normal launch and 1 once onNewIntent sees a view link; 1 forces a server fetch, and
     * both this and the path are sent with the home page request.
     */
    private int deepLinkType = 0;
    private String deepLinkPath = "";

    /**
     * Makes localeCode the JVM default and applies it to the base context's resources, so strings
     * loaded afterwards use it; API 17 and above use setLocale, older versions set the locale
     * field directly.
     */
    private void setAppLocale(String localeCode) {
        Locale myLocale = new Locale(localeCode);
        Locale.setDefault(myLocale);
        Configuration config = new Configuration();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            config.setLocale(myLocale);
        } else {
            config.locale = myLocale;
        }
        getBaseContext().getResources().updateConfiguration(config, getResources().getDisplayMetrics());
    }

    /**
     * Registers the notification channel on API 26 and above; older versions have no channels, so
     * nothing happens. The call runs on every launch with the same id, which does not create a
     * second channel.
     */
    private void createNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence notificationChannelName = "Shopping";
            String notificationChannelDescription = "com.lorvilia.mobikul";
            int notificationChannelImportance = NotificationManager.IMPORTANCE_DEFAULT;
            // The constructor takes id, name and importance in that order, so the string in
            // notificationChannelDescription becomes the channel id and "Shopping" the visible
            // name.
            NotificationChannel notificationChannel = new NotificationChannel(notificationChannelDescription, notificationChannelName, notificationChannelImportance);
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.GREEN);
            notificationChannel.enableVibration(true);
            notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            if(notificationManager != null) {
                notificationManager.createNotificationChannel(notificationChannel);
            }
        }
    }

    /**
     * Online, or offline with no cached row, this enqueues the home page request with this
     * activity as callback. The request sends store, customer group, currency, device token,
     * screen density and the deep-link values. Offline with a cached row, the cursor goes to
     * SplashCacheLoadTask, which a Timer runs on its own thread after 2000 ms.
     */
    final void fetchHomePageData() {

        if (ErrorHelper.isNetworkAvailable(this)) {
            RetrofitClient
                    .getCachedRetrofit(this)
                    .create(ApiInterface.class)
                    .getHomePageData(SessionHolder.getInstance().getValue(),
                            "YOUR_API_USERNAME",
                            "YOUR_API_PASSWORD",
                            CustomerHelper.getStoreId(this),
                            CustomerHelper.getCustomerGroupId(this),
                            CustomerHelper.getCurrencyId(this),
                            AlertHelper.getDeviceToken(this),
                            1,
                            getResources().getDisplayMetrics().density, deepLinkType, deepLinkPath)
                    .enqueue(this);
        } else {
            // On the empty path the cursor is closed here; on the cached path it stays open and is
            // handed to the task.
            Cursor cachedDataCursor = db.getOfflineResponse("mobikulhttp/catalog/homePageData", null );
            if (cachedDataCursor == null || cachedDataCursor.getCount() == 0) {
                if (cachedDataCursor != null) {
                    cachedDataCursor.close();
                }
                // With no network and nothing cached the request is still made; if it fails,
                // onFailure finds no network and shows the no-network dialog.
                RetrofitClient
                        .getCachedRetrofit(this)
                        .create(ApiInterface.class)
                        .getHomePageData(SessionHolder.getInstance().getValue(),
                                "YOUR_API_USERNAME",
                                "YOUR_API_PASSWORD",
                                CustomerHelper.getStoreId(this),
                                CustomerHelper.getCustomerGroupId(this),
                                CustomerHelper.getCurrencyId(this),
                                AlertHelper.getDeviceToken(this),
                                1,
                                getResources().getDisplayMetrics().density, deepLinkType, deepLinkPath)
                        .enqueue(this);
            } else {
                // Positioned on the first row before hand-over, so the task can read the cached
                // response at once.
                cachedDataCursor.moveToFirst();
                Timer timer = new Timer();
                timer.schedule(new SplashCacheLoadTask(this, cachedDataCursor), 2000);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with other request codes are ignored here.
        if(requestCode == this.requestCode){
            navigateToHome();
        }
    }

    @Override
    public void onBackPressed() {
        finish();
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Logs the open before anything else, so it is recorded even when a notification sends the
        // user on at once.
        AnalyticsTracker.logAppOpen(SplashScreenActivity.this);
        CoordinatorBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_splash_screen);
        // Offline cart items are pushed only when there is a network and at least one item is
        // stored.
        if (ErrorHelper.isNetworkAvailable(this) && db.getCartOfflineCount() > 0) {
            new CartItem(SplashScreenActivity.this).execute();
        }
        // The launching intent goes through the same routing as a later one, so a notification or
        // link that cold-starts the app is handled here.
        onNewIntent(getIntent());
        // Still runs when onNewIntent has already started another screen and finished, so the
        // channel exists after any launch.
        createNotificationChannel();
    }

    /**
     * Shows an error dialog for a failed home page request; onResponse also calls it when the
     * response check fails. The network state now picks the message and buttons. Online, it
     * reports a server problem with retry and finish listeners. Offline, it reports no network
     * with reload and close listeners.
     */
    @Override
    public void onFailure(Call<HomePageResponseData> call, Throwable t) {
        t.printStackTrace();
        if (ErrorHelper.isNetworkAvailable(this)) {
            alertDialog = new SweetAlertDialog(this, SweetAlertDialog.ERROR_TYPE);

            alertDialog.setTitleText(getString(R.string.oops));
            alertDialog.setContentText(getString(R.string.server_down_error));

            alertDialog.setConfirmText(getResources().getString(R.string.try_again));
            alertDialog.setConfirmClickListener(new SplashRetryDialogListener(this));

            alertDialog.setCancelText(getResources().getString(R.string.cancel));
            alertDialog.setCancelClickListener(new SplashFinishDialogListener(this));
            alertDialog.show();

            // The dialog's views exist only after show(), so text and button styling follow it;
            // both buttons get the same size, margins, padding and background.
            TextView textView = alertDialog.findViewById(R.id.content_text);
            textView.setMinLines(2);
            // Height comes from the contextual_icon_dimens dimension; width wraps the button text.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (int) getResources().getDimension(R.dimen.contextual_icon_dimens));
            layoutParams.setMargins(15, 5, 15, 5);
            alertDialog.findViewById(R.id.confirm_button).setLayoutParams(layoutParams);
            alertDialog.findViewById(R.id.confirm_button).setPadding(30, 20, 30, 20);
            alertDialog.findViewById(R.id.confirm_button).setBackground(getResources().getDrawable(R.drawable.btn_custom_style_small_radius));
            alertDialog.findViewById(R.id.cancel_button).setLayoutParams(layoutParams);
            alertDialog.findViewById(R.id.cancel_button).setPadding(30, 20, 30, 20);
            alertDialog.findViewById(R.id.cancel_button).setBackground(getResources().getDrawable(R.drawable.btn_custom_style_small_radius));
        } else {
            // Same layout as the branch above; only the message and the two listeners differ.
            alertDialog = new SweetAlertDialog(this, SweetAlertDialog.ERROR_TYPE);

            alertDialog.setTitleText(getString(R.string.oops));
            alertDialog.setContentText(getString(R.string.error_no_network));

            alertDialog.setConfirmText(getResources().getString(R.string.try_again));
            alertDialog.setConfirmClickListener(new SplashReloadDialogListener(this));

            alertDialog.setCancelText(getResources().getString(R.string.cancel));
            alertDialog.setCancelClickListener(new SplashCloseDialogListener(this));
            alertDialog.show();

            TextView textView = alertDialog.findViewById(R.id.content_text);
            textView.setMinLines(2);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (int) getResources().getDimension(R.dimen.contextual_icon_dimens));
            layoutParams.setMargins(15, 5, 15, 5);
            alertDialog.findViewById(R.id.confirm_button).setLayoutParams(layoutParams);
            alertDialog.findViewById(R.id.confirm_button).setPadding(30, 20, 30, 20);
            alertDialog.findViewById(R.id.confirm_button).setBackground(getResources().getDrawable(R.drawable.btn_custom_style_small_radius));
            alertDialog.findViewById(R.id.cancel_button).setLayoutParams(layoutParams);
            alertDialog.findViewById(R.id.cancel_button).setPadding(30, 20, 30, 20);
            alertDialog.findViewById(R.id.cancel_button).setBackground(getResources().getDrawable(R.drawable.btn_custom_style_small_radius));
        }
    }

    /**
     * Routes a launch intent. A push notification, meaning no data URI plus a message extra, opens
     * its target and returns. A VIEW intent with data records the link path for the server. Other
     * intents, and notifications without a target, continue: the saved locale is applied, the
     * latest store version is fetched, and home data is loaded from cache or the bundled asset.
     * The method then chooses between a server fetch and a delayed trip home.
     */
    @Override
    protected void onNewIntent(Intent newIntent) {
        String action = newIntent.getAction();
        String data = newIntent.getDataString();
        if (data == null && newIntent.hasExtra("message")) {
            String notificationType = newIntent.getStringExtra("notificationType");

            Intent intent = null;
            // Order and chat targets are picked before the store check, so they open regardless of
            // store_id; other types leave intent null at this point.
            switch (notificationType) {
                case "order":
                    intent = new Intent(SplashScreenActivity.this, OrderDetailActivity.class);
                    intent.putExtra("incrementId", newIntent.getStringExtra("incrementId"));
                    intent.putExtra("canReorder", newIntent.getStringExtra("canReorder"));
                    break;
                case "chatNotification":
                    // Chat notifications go to the sign-in activity class the application
                    // supplies, with name and id copied into user_name and user_id.
                    intent = new Intent(SplashScreenActivity.this, ((MobikulApplication)getApplication()).getSignInActivity());
                    intent.putExtra("user_name", newIntent.getStringExtra("name"));
                    intent.putExtra("user_id", newIntent.getStringExtra("id"));
                    Log.d("DEBUG", "SplashScreenActivity onNewIntent : "+ newIntent.hasExtra("apiKey"));
                    if(newIntent.hasExtra("apiKey")){
                        // An apiKey extra overwrites the saved key before the next screen starts.
                        CustomerHelper.setApiKey(this, newIntent.getStringExtra("apiKey"));
                    }
                    if (newIntent.hasExtra("tokens")) {
                        intent.putExtra("token", newIntent.getStringExtra("tokens"));
                    }
                    break;
            }

            // Stays "0" without a store_id extra; otherwise it takes the id extra.
            String notificationId = "0";
            if(newIntent.hasExtra("store_id")){
                notificationId = newIntent.getStringExtra("id");
                // store_id is a comma-separated list, and the current store id as text must equal
                // one entry: "1,3" matches store 3 but not store 2. Without a match the
                // notification is not recorded, and product, category, other and custom types open
                // nothing here.
                List<String> storeIds = Arrays.asList(newIntent.getStringExtra("store_id").split(","));
                if(storeIds.contains(String.valueOf(CustomerHelper.getStoreId(this)))) {
                    // Types not named here keep the intent chosen above, so an order notification
                    // for a listed store still opens the order screen.
                    switch (notificationType) {
                        case "product":
                            intent = new Intent(SplashScreenActivity.this, NewProductActivity.class);
                            intent.putExtra("type", "simple");
                            // Id extras arrive as strings and are parsed to int for the target
                            // screen.
                            intent.putExtra("productId", Integer.parseInt(newIntent.getStringExtra("productId")));
                            intent.putExtra("productName", newIntent.getStringExtra("productName"));
                            break;
                        case "category":
                            intent = new Intent(SplashScreenActivity.this, ((MobikulApplication) getApplication()).getCatalogActivity());
                            intent.putExtra("categoryId", Integer.parseInt(newIntent.getStringExtra("categoryId")));
                            intent.putExtra("categoryName", newIntent.getStringExtra("categoryName"));
                            break;
                        case "other":
                            intent = new Intent(SplashScreenActivity.this, OtherNotificationActivity.class);
                            break;
                        case "custom":
                            intent = new Intent(SplashScreenActivity.this, ((MobikulApplication) getApplication()).getCatalogActivity());
                            break;
                        default:
                            break;
                    }

                    // This local helper shadows the db field; it records the notification id, is
                    // closed right away, and then the notification count is refreshed.
                    OfflineDbHelper db = new OfflineDbHelper(this);
                    db.insertNotification(String.valueOf(notificationId));
                    db.close();
                    AlertHelper.refreshNotificationCount(this);
                }
            }

            // With a target, the type, the fromNotification flag and the id are added before
            // starting it. OtherNotificationActivity reads that flag to send back to home.
            // Returning here skips the locale, version check and home data loading below.
            if (intent != null) {
                intent.putExtra("notificationType", notificationType);
                intent.putExtra("fromNotification", true);
                intent.putExtra("notificationId",notificationId);

                startActivity(intent);
                finish();
                return;
            }
        } else if (Intent.ACTION_VIEW.equals(action) && data != null) {
            Log.d("DEBUG", "SplashScreenActivity onNewIntent data : "+data);
            if(data.contains("index.php")){
                deepLinkPath = data.substring(data.lastIndexOf("php/") + 4);
            }else{
                try {
                    deepLinkPath = data.substring(data.lastIndexOf("/") + 1);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
            Log.d("DEBUG", "SplashScreenActivity onNewIntent : "+ deepLinkPath);
            // Marks the launch as a deep link, so the check below always fetches home data from
            // the server.
            deepLinkType = 1;
        }
        // Applied on every path that reaches here, before any data is loaded.
        setAppLocale(CustomerHelper.getLocale(this));

        AsyncTask<String, String, String> appVersionTask = new PlayStoreVersionTask();
        try {
            // get() waits on this thread for the task's result; an interrupt or task failure is
            // only logged and leaves latestAppVersion unchanged.
            latestAppVersion = appVersionTask.execute().get();
            Log.d("DEBUG", "SplashScreenActivity onNewIntent : " + latestAppVersion);
        } catch (InterruptedException | ExecutionException e) {
            e.printStackTrace();
        }
        // Uses the cached home page data if present, otherwise the bundled demo data
        try {
            Gson gson = new Gson();
            // This cursor only tests whether the cache query returns a cursor at all and is closed
            // at once; an empty cursor still counts as present and is examined again below.
            Cursor offlineCheckCursor = db.getOfflineResponse("mobikulhttp/catalog/homePageData", null);
            if (offlineCheckCursor != null) {
                offlineCheckCursor.close();
            }
            if(offlineCheckCursor == null){
                // With no cursor the bundled DemoData.json is parsed; a null parse result leaves
                // homePageData as it was.
                HomePageResponseData assetData = gson.fromJson(readStreamAsString(getAssets().open("DemoData.json")), HomePageResponseData.class);
                if (assetData != null) {
                    homePageData = assetData;
                    Log.d("Called", "onNewIntent: called from assets"+homePageData);
                }
            }else{
                Cursor cachedDataCursor = db.getOfflineResponse("mobikulhttp/catalog/homePageData", null );
                try {
                    if(cachedDataCursor != null && cachedDataCursor.getCount() != 0){
                        cachedDataCursor.moveToFirst();
                        // Column 0 of the first row holds the JSON that onResponse saved.
                        this.homePageData = gson.fromJson(cachedDataCursor.getString(0), HomePageResponseData.class);
                        if(CustomerHelper.getLocale(this).equals(homePageData.getStoreData())){
                            Log.d("Called", "onNewIntent: call from offline storage " +homePageData);
                        }
                    }else{
                        HomePageResponseData assetData = gson.fromJson(readStreamAsString(getAssets().open("DemoData.json")), HomePageResponseData.class);
                        if (assetData != null) {
                            homePageData = assetData;
                            Log.d("Called", "onNewIntent: called from assets" + homePageData);
                            // The bundled store id is saved only when none is saved yet: asset
                            // store 1 with saved 0 stores 1, while a saved 2 is kept.
                            if (homePageData.getStoreId() > 0 && CustomerHelper.getStoreId(this) == 0) {
                                SharedPreferences.Editor editor = CustomerHelper.getPreferencesEditor(this, "configurationPreference");
                                editor.putInt("storeId", homePageData.getStoreId());
                                editor.apply();
                            }
                        }
                    }
                }catch (Exception e){
                    Log.d("Called exception", "onNewIntent: call from offline storage " +homePageData);
                }finally {
                    if (cachedDataCursor != null) {
                        cachedDataCursor.close();
                    }
                }
            }

        } catch (IOException e) {
            e.printStackTrace();
            Log.d("Called exception", "onNewIntent: call from offline storage " +homePageData);
        }
        // A web link, and a store chosen in the drawer, need the store's answer; otherwise the
        // cached or bundled data is shown.
        if (deepLinkType == 1 || homePageData == null || homePageData.getStoreId() != CustomerHelper.getStoreId(this)) {
            fetchHomePageData();
        } else {
            Timer timer = new Timer();
            timer.schedule(new SplashNavigateTask(this), 2000);
        }
    }

    /**
     * Handles the home page answer. A response that fails ErrorHelper.checkResponse is passed to
     * onFailure as a timeout. Otherwise the body becomes homePageData and is cached while online.
     * A product id, then a category id, then the normal home flow picks the next screen.
     */
    @Override
    public void onResponse(Call<HomePageResponseData> call, Response<HomePageResponseData> response) {
        if (ErrorHelper.checkResponse(this, response, false)) {
            homePageData = response.body();

            // The whole response is serialized to JSON and stored under the home page key, the
            // same key that onNewIntent and fetchHomePageData read.
            String cacheKey = gson.toJson(homePageData);
            if (ErrorHelper.isNetworkAvailable(this)) {
                db.saveOfflineResponse("mobikulhttp/catalog/homePageData", cacheKey, null);
            }

            // Response code 2 carries a new auth key, which replaces the session value sent with
            // later requests.
            if (homePageData.getResponseCode() == 2) {
                SessionHolder.getInstance().setValue( homePageData.getAuthKey());
            }

            // A product id wins over a category id; either opens its screen in a cleared task with
            // an empty isFromUrl extra.
            if(homePageData.getProductId() != 0){
                Log.d("DEBUG", "onResponse: Intent from product URL");
                Intent productIntent = new Intent(this, NewProductActivity.class);
                productIntent.putExtra("productId", homePageData.getProductId());
                productIntent.putExtra("productName", homePageData.getProductName());
                productIntent.putExtra("isFromUrl","");
                productIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(productIntent);
                finish();
            }else if(homePageData.getCategoryId() != 0){
                Log.d("DEBUG", "onResponse: Intent from category URL");
                Intent catalogIntent = new Intent(this, ((MobikulApplication) getApplication()).getCatalogActivity());
                catalogIntent.putExtra("categoryId", homePageData.getCategoryId());
                catalogIntent.putExtra("categoryName", homePageData.getCategoryName());
                catalogIntent.putExtra("isFromUrl","");
                catalogIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(catalogIntent);
                finish();
            }else {

                // The server's store id is saved, then its code is looked up across every store
                // group. The last store whose id matches wins; with no match the code stays empty,
                // and the locale and store code are left unchanged.
                if (homePageData.getStoreId() > 0) {
                    SharedPreferences.Editor editor = CustomerHelper.getPreferencesEditor(this, "configurationPreference");
                    editor.putInt("storeId", homePageData.getStoreId());
                    editor.apply();
                    String localeCode = "";

                    for (StoreData storeData : homePageData.getStoreData()) {
                        for (Store store : storeData.getStores()) {
                            if (store.getId() == homePageData.getStoreId()) {
                                localeCode = store.getCode();
                            }
                        }
                    }
                    if (localeCode != null && !localeCode.isEmpty()) {
                        setAppLocale(localeCode);
                        CustomerHelper.setStoreCode(this, localeCode);
                    }

                }
                CustomerHelper.setMobileLoginEnabled(this, homePageData.isMobileLoginEnable());

                // The prompt appears only when the fetched version parses greater than 4.40:
                // "4.41" or "4.5" prompts, while "4.4" does not, since it parses to the same
                // number.
                if ((latestAppVersion != null) && (Double.parseDouble("4.40") < Double.parseDouble(latestAppVersion))) {
                    alertDialog = new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE);

                    alertDialog.setTitleText(getString(R.string.update_alert_title));
                    alertDialog.setContentText(getResources().getString(R.string.new_version_available));

                    alertDialog.setConfirmText(getResources().getString(R.string.yes));
                    alertDialog.setConfirmClickListener(new SplashUpdateDialogListener(SplashScreenActivity.this));
                    alertDialog.show();

                    TextView textView = alertDialog.findViewById(R.id.content_text);
                    textView.setMinLines(2);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (int) getResources().getDimension(R.dimen.contextual_icon_dimens));
                    layoutParams.setMargins(15, 5, 15, 5);
                    alertDialog.findViewById(R.id.confirm_button).setLayoutParams(layoutParams);
                    alertDialog.findViewById(R.id.confirm_button).setPadding(30, 20, 30, 20);
                    alertDialog.findViewById(R.id.confirm_button).setBackground(getResources().getDrawable(R.drawable.btn_custom_style_small_radius));
                    alertDialog.findViewById(R.id.cancel_button).setLayoutParams(layoutParams);
                    alertDialog.findViewById(R.id.cancel_button).setPadding(30, 20, 30, 20);
                    alertDialog.findViewById(R.id.cancel_button).setBackground(getResources().getDrawable(R.drawable.btn_custom_style_small_radius));
                } else {
                    // Without a newer version, the user goes straight home.
                    navigateToHome();
                }
            }
        } else {
            onFailure(call, new TimeoutException("time out"));
        }
    }

    /**
     * Opens the home activity class the application supplies, with homePageData as an extra.
     * NEW_TASK and CLEAR_TASK empty the task so back from home does not return here, and the
     * splash screen finishes.
     */
    public void navigateToHome() {
        Intent homeIntent = new Intent(SplashScreenActivity.this, ((MobikulApplication)getApplication()).getHomeActivity());
        homeIntent.putExtra("HomePageResponseData", homePageData);
        homeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(homeIntent);
        finish();
    }
    /** Reads the whole stream as text and closes it. */
    public String readStreamAsString(InputStream is){
        byte[] b;
        String myText=null;
        // Allocates a buffer of available() bytes, fills it with one read and decodes it with the
        // platform default charset. An IOException, including one on close, makes the result null.
        try (is) {
            b = new byte[is.available()];
            is.read(b, 0, b.length);

            myText  = new String(b);
        } catch (IOException e) {
            myText = null;
        }
        return myText;
    }
}
