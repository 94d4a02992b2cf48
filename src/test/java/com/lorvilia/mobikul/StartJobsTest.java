/*
 * Robolectric tests that run the app's start through its real activities against the shared stub
 * store server. Each test builds the splash or home activity from an intent and lets main-thread
 * work and network replies run through StoreTestSupport. It then checks the intent the app starts
 * next, the texts and pixels it draws, or the preferences it writes. Data that came from the
 * server is told apart from the bundled DemoData.json asset because its first featured thumbnail
 * starts with server.url(), while the bundled one is empty. The package-visible static helpers at
 * the end build home from given data, tap rows by their text and look for colours in drawn views.
 */
package com.lorvilia.mobikul;

import static com.lorvilia.mobikul.StoreTestSupport.findText;
import static com.lorvilia.mobikul.StoreTestSupport.frames;
import static com.lorvilia.mobikul.StoreTestSupport.goOffline;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.view.GravityCompat;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorvilia.mobikul.activity.CartActivity;
import com.lorvilia.mobikul.activity.CatalogProductActivity;
import com.lorvilia.mobikul.activity.HomeActivity;
import com.lorvilia.mobikul.activity.NewProductActivity;
import com.lorvilia.mobikul.activity.OrderDetailActivity;
import com.lorvilia.mobikul.activity.SplashScreenActivity;
import com.lorvilia.mobikul.firebase.FCMMessageReceiverService;
import com.lorvilia.mobikul.helper.CustomerHelper;
import com.lorvilia.mobikul.helper.MobikulApplication;
import com.lorvilia.mobikul.helper.SessionHolder;
import com.lorvilia.mobikul.model.catalog.HomePageResponseData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

import stubs.store.StoreServer;

/**
 * The app's start: the launch from the launcher, a push message or a web link, the home data the
 * store sends, the cart badge, the store switch and the customer drawer.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartJobsTest {

    /**
     * The one stub store for the whole run, reset before each test; its url() is the prefix that
     * marks fetched images.
     */
    private StoreServer server;
    /**
     * The Robolectric application, used for preferences, strings, system services and explicit
     * intents.
     */
    private Context app;

    @Before
    public void setUp() {
        // server() grants the network permissions, starts FirebaseInitProvider when no Firebase
        // app exists yet, starts the stub once on a free port, resets it, clears the snackbar
        // queue and points the mobikul.storeUrl and LinkedIn properties at it.
        server = StoreTestSupport.server();
        app = RuntimeEnvironment.getApplication();
        // The default locale belongs to the whole JVM, and
        // splashFetchesTheHomeDataOfTheChosenStore leaves it French, so each test sets it back
        // before checking English texts such as "Sign in".
        Locale.setDefault(Locale.ENGLISH);
    }

    /**
     * The application starts with its manifest and resources; the launcher opens the
     * splash, which opens home with the bundled data.
     */
    @Test
    public void launchOpensHomeWithTheBundledData() {
        // The manifest's application class was created, and its static appContext holds that same
        // instance.
        assertTrue(app instanceof MobikulApplication);
        assertSame(app, MobikulApplication.appContext);
        // Builds the splash from the same action and category the home-screen icon sends.
        Robolectric.buildActivity(SplashScreenActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup();
        // Polls every 50 ms for up to 8 seconds until the splash has started something, and gives
        // null if it never does.
        Intent home = StoreTestSupport.nextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // Masking with the flag compares only the CLEAR_TASK bit, so other flags on the intent
        // don't affect the check.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Home is built from the very intent the splash started, so it gets the data extra the
        // splash attached.
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, home).setup().visible().get();
        StoreTestSupport.idle();
        String texts = StoreTestSupport.texts(activity.getWindow().getDecorView());
        // texts() wraps each visible text in brackets, so "[Mobikul]" matches only a view whose
        // whole text is Mobikul.
        assertTrue(texts, texts.contains("[Mobikul]"));
        assertTrue(texts, texts.contains("[Featured products]"));
        assertTrue(texts, texts.contains("[Oxford Shirt]"));
        assertEquals(1, CustomerHelper.getStoreId(app));
    }

    /**
     * The app's opening and an add to cart reach Firebase Analytics, which logs each event
     * that it takes under its tag FA.
     */
    @Test
    public void analyticsEventsReachFirebase() {
        // Makes Log.isLoggable report true for tag FA at verbose level, so the analytics library
        // writes its event lines and ShadowLog keeps them for loggedByAnalytics.
        ShadowLog.setLoggable("FA", Log.VERBOSE);
        Robolectric.buildActivity(SplashScreenActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup();
        // Category 4 is opened by its id and name, the two extras the catalog screen takes.
        CatalogProductActivity shirts = Robolectric.buildActivity(CatalogProductActivity.class,
                new Intent(app, CatalogProductActivity.class).putExtra("categoryId", 4).putExtra("categoryName", "Shirts")).setup().visible().get();
        // The product list fills only after the server's reply, so the test waits until it has at
        // least one row.
        assertTrue(StoreTestSupport.waitFor(() -> shirts.binding.productList.getChildCount() > 0));
        // Taps the first Button found depth first in the first product row.
        StoreTestSupport.findFirst(shirts.binding.productList.getChildAt(0), Button.class).performClick();
        // Both events have to show up within the 8 second wait, in either order.
        assertTrue(StoreTestSupport.waitFor(() -> loggedByAnalytics("app_open") && loggedByAnalytics("add_to_cart")));
    }

    private static boolean loggedByAnalytics(String event) {
        // contains() is a substring test, so a logged name that merely includes the event name
        // also counts.
        return ShadowLog.getLogsForTag("FA").stream().anyMatch(log -> log.msg.startsWith("Logging event") && log.msg.contains(event));
    }

    /** Once the home data has been fetched, the next launch shows the cached copy. */
    @Test
    public void launchShowsCachedHomeDataAfterARefresh() {
        // Started with no launcher intent; the splash still forwards to home.
        Robolectric.buildActivity(SplashScreenActivity.class).setup();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, StoreTestSupport.nextStartedActivity()).setup().get();
        // An empty thumbnail shows that home holds the bundled data before any fetch.
        assertEquals("", home.homePageData.getFeaturedProductDatas().get(0).getThumbNail());
        home.refreshHomePage();
        // A thumbnail that starts with the stub's URL shows the refresh replaced the data and
        // stored it.
        assertTrue(StoreTestSupport.waitFor(() -> home.homePageData.getFeaturedProductDatas().get(0).getThumbNail().startsWith(server.url())));

        Robolectric.buildActivity(SplashScreenActivity.class).setup();
        // The second launch hands home the refreshed copy, read from the same extra key that
        // homeWith uses.
        HomePageResponseData shown = StoreTestSupport.nextStartedActivity().getParcelableExtra("HomePageResponseData");
        assertTrue(shown.getFeaturedProductDatas().get(0).getThumbNail().startsWith(server.url()));
    }

    /**
     * With a store chosen that the data on hand is not for, the splash asks the store: the
     * answer's store code becomes the app's language, the session key is kept, home opens.
     */
    @Test
    public void splashFetchesTheHomeDataOfTheChosenStore() {
        // Store 2 differs from the bundled data's store 1, so the splash has to ask the server.
        CustomerHelper.getPreferencesEditor(app, "configurationPreference").putInt("storeId", 2).apply();
        // The key is emptied first, so the check at the end only passes if the key from the answer
        // is kept.
        SessionHolder.getInstance().setValue("");
        Robolectric.buildActivity(SplashScreenActivity.class).setup();
        Intent home = StoreTestSupport.nextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        HomePageResponseData data = home.getParcelableExtra("HomePageResponseData");
        assertEquals(2, data.getStoreId());
        assertTrue(data.getFeaturedProductDatas().get(0).getThumbNail().startsWith(server.url()));
        // The store code "fr" is written to the preferences and is also applied as the JVM's
        // default language.
        assertEquals("fr", CustomerHelper.getStoreCode(app));
        assertEquals("fr", Locale.getDefault().getLanguage());
        // The key itself is the failure message, so a wrong value shows up in the report.
        assertTrue(SessionHolder.getInstance().getValue(), SessionHolder.getInstance().getValue().startsWith("key-"));
    }

    /** A store that can't be reached gets a retry dialog; retrying reaches home. */
    @Test
    public void splashOffersARetryWhenTheStoreIsDown() {
        CustomerHelper.getPreferencesEditor(app, "configurationPreference").putInt("storeId", 2).apply();
        // Port 1 on the loopback address, where nothing is expected to answer, makes the splash's
        // request fail.
        System.setProperty("mobikul.storeUrl", "http://127.0.0.1:1/");
        Robolectric.buildActivity(SplashScreenActivity.class).setup();
        assertTrue(StoreTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.server_down_error),
                ((TextView) dialog.findViewById(R.id.content_text)).getText().toString());

        // The URL is set back to the stub before Retry is tapped, so the second attempt can
        // succeed.
        System.setProperty("mobikul.storeUrl", server.url());
        dialog.findViewById(R.id.confirm_button).performClick();
        Intent home = StoreTestSupport.nextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
    }

    /** Without a network, a web link opens home with the home data kept from before. */
    @Test
    public void withoutNetworkTheSplashOpensTheKeptHomeData() {
        // Home built without a data extra fetches its data from the stub, so a thumbnail with
        // server.url() later proves the offline launch reused this copy.
        HomeActivity before = Robolectric.buildActivity(HomeActivity.class, new Intent(app, HomeActivity.class)).setup().get();
        assertTrue(StoreTestSupport.waitFor(() -> before.homePageData != null));
        // goOffline clears the active network info, so the app sees no network at all.
        goOffline();

        // A product web link with no network still ends at home, not at the product.
        Robolectric.buildActivity(SplashScreenActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("https://shop.example/index.php/oxford-shirt.html"))).setup();
        Intent home = StoreTestSupport.nextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        HomePageResponseData kept = home.getParcelableExtra("HomePageResponseData");
        assertTrue(kept.getFeaturedProductDatas().get(0).getThumbNail().startsWith(server.url()));
    }

    /** A newer app version than the splash knows offers the update before home opens. */
    @Test
    public void newerVersionOffersTheUpdateFirst() {
        // Rewrites the versionName that the package manager reports for the app as 4.50.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "4.50";
        // Store 2 makes the splash ask the server, as in the store-fetch test.
        CustomerHelper.getPreferencesEditor(app, "configurationPreference").putInt("storeId", 2).apply();
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        assertTrue(StoreTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.new_version_available),
                ((TextView) dialog.findViewById(R.id.content_text)).getText().toString());

        dialog.findViewById(R.id.confirm_button).performClick();
        // The store page is opened for a result, so the splash can carry on when the user comes
        // back.
        Intent store = shadowOf(splash).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString(), store.getDataString().endsWith("id=com.lorvilia.mobikul"));
        // Sending RESULT_CANCELED back stands for the user returning without updating; home must
        // open after that.
        shadowOf(splash).receiveResult(store, Activity.RESULT_CANCELED, null);
        assertEquals(HomeActivity.class.getName(), StoreTestSupport.nextStartedActivity().getComponent().getClassName());
    }

    /**
     * An order message (a product message is NotificationJobsTest's) opens the order and
     * is counted for this store; a product message for another store opens home, not counted.
     */
    @Test
    public void pushMessagesForOrdersAndOtherStores() {
        CustomerHelper.getPreferencesEditor(app, "configurationPreference").putInt("storeId", 1).apply();
        // store_id is a comma-separated list; "1,2" includes the current store 1, so the message
        // counts.
        Intent order = receivePush(new RemoteMessage.Builder("app").addData("message", "Shipped")
                .addData("notificationType", "order").addData("store_id", "1,2").addData("id", "8")
                .addData("incrementId", "000000012").build());
        // The notification's saved intent goes to the splash, just as tapping the notification
        // would send it.
        Robolectric.buildActivity(SplashScreenActivity.class, order).setup();
        Intent next = StoreTestSupport.nextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("000000012", next.getStringExtra("incrementId"));
        // The message's "id" reaches the order screen as notificationId.
        assertEquals("8", next.getStringExtra("notificationId"));
        assertEquals(1, notificationCount());

        // This message lists only store 2, not the current store 1.
        Intent other = receivePush(new RemoteMessage.Builder("app").addData("message", "Hi")
                .addData("notificationType", "product").addData("store_id", "2").addData("id", "9")
                .addData("productId", "2").addData("productName", "Linen Shirt").build());
        Robolectric.buildActivity(SplashScreenActivity.class, other).setup();
        assertEquals(HomeActivity.class.getName(), StoreTestSupport.nextStartedActivity().getComponent().getClassName());
        // The count stays at 1, so the other store's message was not added.
        assertEquals(1, notificationCount());
    }

    /** The store's web links open the product or the category the store names. */
    @Test
    public void webLinksOpenTheirProductOrCategory() {
        Robolectric.buildActivity(SplashScreenActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("https://shop.example/index.php/oxford-shirt.html"))).setup();
        Intent product = StoreTestSupport.nextStartedActivity();
        assertEquals(NewProductActivity.class.getName(), product.getComponent().getClassName());
        // 0 is the default of getIntExtra, so a missing extra would fail here instead of passing.
        assertEquals(1, product.getIntExtra("productId", 0));
        assertEquals("Oxford Shirt", product.getStringExtra("productName"));

        Robolectric.buildActivity(SplashScreenActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("https://shop.example/women/women-dresses.html"))).setup();
        Intent category = StoreTestSupport.nextStartedActivity();
        assertEquals(CatalogProductActivity.class.getName(), category.getComponent().getClassName());
        // The store maps the women-dresses path to category 7, named Dresses.
        assertEquals(7, category.getIntExtra("categoryId", 0));
        assertEquals("Dresses", category.getStringExtra("categoryName"));
    }

    /**
     * Back on a screen after the cart changed elsewhere, the cart icon shows the count as a
     * badge; it opens the cart.
     */
    @Test
    public void cartIconShowsTheBadgeAndOpensTheCart() {
        // The controller is kept so the test can pause and resume the same home.
        ActivityController<HomeActivity> controller = homeWithBundledData();
        HomeActivity home = controller.get();
        int badge = app.getColor(R.color.badge_background_color);
        // Before any cart count is set, no pixel of the drawn toolbar has the badge colour.
        assertFalse(hasColour(home.binding.toolbar, badge));

        // The count is written straight to the preferences, as a change made on another screen
        // would be.
        CustomerHelper.setCartCount(app, 3);
        // Pausing and resuming stands for coming back to the screen, which is when the badge is
        // expected to change.
        controller.pause().resume();
        StoreTestSupport.idle();
        assertTrue(hasColour(home.binding.toolbar, badge));

        shadowOf(home).clickMenuItem(R.id.menu_item_cart);
        assertEquals(CartActivity.class.getName(), StoreTestSupport.nextStartedActivity().getComponent().getClassName());
    }

    /** Choosing another store in the start drawer keeps it and restarts the app. */
    @Test
    public void storeSwitchRestartsTheAppInThatStore() {
        HomeActivity home = homeWithBundledData().get();
        // android.R.id.home is the toolbar's navigation item, which opens the start drawer.
        shadowOf(home).clickMenuItem(android.R.id.home);
        // The drawer slides open over animation frames, so 30 frames of 17 ms are drawn before the
        // check.
        frames(home);
        assertTrue(home.binding.drawerLayout.isDrawerOpen(GravityCompat.START));
        // Tapping the website row lists its store views; the idle lets that list update before
        // "Français" is looked up.
        clickText(home.binding.recentList, "Main Website");
        StoreTestSupport.idle();
        clickText(home.binding.recentList, "Français");
        Intent restart = StoreTestSupport.nextStartedActivity();
        assertEquals(SplashScreenActivity.class.getName(), restart.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK);
        assertEquals(2, CustomerHelper.getStoreId(app));
        assertEquals("fr", CustomerHelper.getStoreCode(app));
        // Home finishes, so the CLEAR_TASK restart leaves no old screen behind.
        assertTrue(home.isFinishing());
    }

    /** The customer drawer's rows open their screens and close the drawer. */
    @Test
    public void customerDrawerRowsOpenTheirScreens() {
        HomeActivity home = homeWithBundledData().get();
        // The customer item opens the drawer at the end side, not the start.
        shadowOf(home).clickMenuItem(R.id.menu_item_customer);
        frames(home);
        assertTrue(home.binding.drawerLayout.isDrawerOpen(GravityCompat.END));
        String texts = StoreTestSupport.texts(home.binding.categoryList);
        // An exact match checks both the order of the rows and that a guest sees no other rows.
        assertEquals("[Sign in][Notifications][Offline cart]", texts);
        clickText(home.binding.categoryList, "Sign in");
        // Sign-in is started for a result, so it is read from the activity's shadow and not from
        // the application's.
        Intent signIn = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals("com.lorvilia.mobikul.activity.LoginAndSignUpActivity", signIn.getComponent().getClassName());
        frames(home);
        // After the frames have run, the drawer has closed on its own after the row was tapped.
        assertFalse(home.binding.drawerLayout.isDrawerOpen(GravityCompat.END));
        clickText(home.binding.categoryList, "Notifications");
        assertEquals("com.lorvilia.mobikul.activity.NotificationActivity",
                StoreTestSupport.nextStartedActivity().getComponent().getClassName());
    }

    /** A signed-in customer's drawer lists the account's screens. */
    @Test
    public void signedInCustomerDrawerListsTheAccount() {
        // The signed-in state is written before home is built, so the drawer is built for that
        // customer.
        CustomerHelper.getPreferencesEditor(app, "customerPreference").putBoolean("isLoggedIn", true).putInt("customerId", 1).apply();
        HomeActivity home = homeWithBundledData().get();
        String texts = StoreTestSupport.texts(home.binding.categoryList);
        assertTrue(texts, texts.startsWith("[My dashboard][Account information][My wishlist]"));
        // No sign-in row is shown once signed in.
        assertFalse(texts, texts.contains("[Sign in]"));
        clickText(home.binding.categoryList, "My dashboard");
        assertEquals("com.lorvilia.mobikul.activity.CustomerDashboardActivity",
                StoreTestSupport.nextStartedActivity().getComponent().getClassName());
    }

    /** Home as the splash opens it on a first launch: with the data bundled in the app. */
    static ActivityController<HomeActivity> homeWithBundledData() {
        // The same data the splash passes on a first launch, parsed from the asset.
        return homeWith(bundledData());
    }

    /** The home page data bundled in the app. */
    static JsonObject bundledData() {
        // Reads the asset as UTF-8; try-with-resources closes the reader on both paths.
        try (InputStreamReader in = new InputStreamReader(RuntimeEnvironment.getApplication().getAssets().open("DemoData.json"), StandardCharsets.UTF_8)) {
            return new JsonParser().parse(in).getAsJsonObject();
        } catch (IOException e) {
            // A missing or unreadable asset fails the calling test as an assertion error.
            throw new AssertionError(e);
        }
    }

    /** Home opened with the given home page data, as the splash hands it on. */
    static ActivityController<HomeActivity> homeWith(JsonObject data) {
        // A static method can't use the test's app field, so it gets the application itself.
        Context app = RuntimeEnvironment.getApplication();
        // Gson maps the JSON onto HomePageResponseData, and it travels as the same parcelable
        // extra the splash sets.
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class, new Intent(app, HomeActivity.class)
                .putExtra("HomePageResponseData", new Gson().fromJson(data, HomePageResponseData.class))).setup().visible();
        // Runs home's queued main-thread work so that its lists are filled before the caller reads
        // them.
        StoreTestSupport.idle();
        return home;
    }

    private int notificationCount() {
        // The stored count of notifications, 0 when nothing has been counted yet.
        return app.getSharedPreferences("customerPreference", Context.MODE_PRIVATE).getInt("notificationCount", 0);
    }

    /** Lets the app's push service show the message, and taps the notification. */
    private Intent receivePush(RemoteMessage message) {
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        // Cancelling first leaves only this message's notification, so get(0) below is the one
        // just posted.
        manager.cancelAll();
        // Calls the service's handler directly with the built message, the same entry point
        // Firebase delivery uses.
        Robolectric.buildService(FCMMessageReceiverService.class).create().get().onMessageReceived(message);
        // A PendingIntent's saved intent is what a tap on the notification would send.
        return shadowOf(shadowOf(manager).getAllNotifications().get(0).contentIntent).getSavedIntent();
    }

    /** Taps the row that shows this text: its nearest clickable view. */
    static void clickText(View root, String text) {
        // findText matches exactly and case-sensitively, and the assert names the missing text.
        View view = findText(root, text);
        assertNotNull(text, view);
        // The text view is usually inside the clickable row, so the loop climbs its parents until
        // one has a click listener; some ancestor must have one.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        // Idling lets the click's effects, such as a started activity or an expanded list, run
        // before the caller checks them.
        StoreTestSupport.idle();
    }

    /** Whether any pixel of the view, as drawn, has this colour. */
    static boolean hasColour(View view, int colour) {
        // The bitmap takes the view's laid-out size, so the view must have been measured with
        // nonzero width and height.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                // Colours must be equal in every ARGB channel, so blended edge pixels don't match
                // and only a solid pixel counts.
                if (bitmap.getPixel(x, y) == colour) {
                    return true;
                }
            }
        }
        // No pixel matched anywhere in the view.
        return false;
    }
}
