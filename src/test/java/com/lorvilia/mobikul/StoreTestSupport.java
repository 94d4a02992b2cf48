package com.lorvilia.mobikul;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.firebase.FirebaseApp;
import com.google.firebase.provider.FirebaseInitProvider;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.connection.RetrofitClient;
import com.lorvilia.mobikul.helper.CustomerHelper;
import com.lorvilia.mobikul.model.product.ProductAddToCartResponse;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.FileOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubs.store.StoreServer;

/**
 * What the tests share: one stub store server for the whole run, which the app's store setting
 * points at, and ways to let the app's main thread and its network replies run.
 */
public final class StoreTestSupport {
    private static StoreServer server;

    private StoreTestSupport() {
    }

    /**
     * Starts the stub server once, gives it a fresh state, and points the app at it. It also does
     * the host's part that Robolectric leaves out: a device grants the app's normal permissions at
     * install (Firebase Analytics stays off for good without them) and creates the manifest's
     * content providers, FirebaseInitProvider among them, before the app runs.
     */
    public static synchronized StoreServer server() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE);
        if (FirebaseApp.getApps(RuntimeEnvironment.getApplication()).isEmpty()) {
            Robolectric.setupContentProvider(FirebaseInitProvider.class, "com.lorvilia.mobikul.firebaseinitprovider");
        }
        try {
            if (server == null) {
                server = new StoreServer().start(0);
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        server.reset();
        forgetSnackbars();
        System.setProperty("mobikul.storeUrl", server.url());
        System.setProperty("mobikul.linkedinAuthUrl", server.url() + "linkedin/oauth/v2/");
        System.setProperty("mobikul.linkedinApiUrl", server.url() + "linkedin/v1/");
        return server;
    }

    /** A store on this machine that answers every request with 503, already started. */
    static HttpServer refusingStore() throws IOException {
        HttpServer refusing = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        refusing.createContext("/", exchange -> {
            exchange.sendResponseHeaders(503, -1);
            exchange.close();
        });
        refusing.start();
        return refusing;
    }

    /**
     * Robolectric keeps the Material library's snackbar queue between tests but drops its pending
     * timeouts, so a snackbar left by an earlier screen stays "current" and the next one waits
     * behind it, held only weakly: a garbage collection then loses it. A device times it out.
     */
    public static void forgetSnackbars() {
        Object manager = ReflectionHelpers.callStaticMethod(
                ReflectionHelpers.loadClass(StoreTestSupport.class.getClassLoader(), "com.google.android.material.snackbar.SnackbarManager"),
                "getInstance");
        ReflectionHelpers.setField(manager, "currentSnackbar", null);
        ReflectionHelpers.setField(manager, "nextSnackbar", null);
    }

    /** Runs what is queued on the main thread. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the main thread run until the condition holds (replies arrive from the network). */
    public static boolean waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 8000;
        while (System.currentTimeMillis() < end) {
            idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return condition.getAsBoolean();
    }

    /** The next activity the app started, waiting for it, or null. */
    public static Intent nextStartedActivity() {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** The texts of the visible text views under a view, in order. */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append('[').append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** The first text view under a view (itself included) that shows exactly this text, or null. */
    public static View findText(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first view of this type under a view (itself included), depth first, or null. */
    public static <T extends View> T findFirst(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = findFirst(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The visible views of this type under a view (itself included), in order; hidden subtrees are skipped. */
    public static <T extends View> List<T> views(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(root) && root.getVisibility() == View.VISIBLE) {
            found.add(type.cast(root));
        }
        if (root instanceof ViewGroup && root.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(views(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return found;
    }

    /** The first visible text view under a view that shows this text, ignoring case; fails if there is none. */
    public static View withText(View root, String text) {
        for (TextView view : views(root, TextView.class)) {
            if (view.getText().toString().equalsIgnoreCase(text)) {
                return view;
            }
        }
        throw new AssertionError("no view shows " + text + " in " + texts(root));
    }

    /** Clicks the view, or the nearest view around it that takes clicks, as a tap on it would. */
    public static void click(View view) {
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /** The texts of the latest dialog, shown or not, or "" if there was none. */
    public static String dialogTexts() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null ? "" : texts(dialog.getWindow().getDecorView());
    }

    /** The store's API as the app calls it, for a test's own requests. */
    public static ApiInterface api() {
        return RetrofitClient.getMobikulRetrofit().create(ApiInterface.class);
    }

    /**
     * Adds a product to this app's cart through the store's add-to-cart request and keeps the
     * quote the store opens, as the product page does.
     */
    public static ProductAddToCartResponse putInCart(int productId, int qty, JSONObject params) throws IOException {
        Context app = RuntimeEnvironment.getApplication();
        ProductAddToCartResponse added = api().addToCart("", "", "", CustomerHelper.getCustomerId(app), productId, qty, params,
                CustomerHelper.getQuoteId(app), CustomerHelper.getStoreId(app)).execute().body();
        assertTrue(added.getMessage(), added.isSuccess());
        if (added.getQuoteId() != 0) {
            CustomerHelper.setQuoteId(app, added.getQuoteId());
        }
        return added;
    }

    /** Signs in as the data file's customer 1, as the sign-in screen leaves it. */
    public static void signIn() {
        CustomerHelper.getSharedPreferenceEditor(RuntimeEnvironment.getApplication(), "customerPreference").putBoolean("isLoggedIn", true)
                .putInt("customerId", 1).putString("customerName", "Jane Doe").putString("customerEmail", "jane@example.com").commit();
    }

    /** Takes the device's network away (no active network). */
    public static void goOffline() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
    }

    /**
     * Lets half a second of frames be drawn, as a device does while views animate: each frame has
     * its drawing time, which view animations run on.
     */
    public static void frames(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(17));
            ReflectionHelpers.setField(ReflectionHelpers.getField(decor, "mAttachInfo"), "mDrawingTime", SystemClock.uptimeMillis());
            decor.draw(new Canvas(bitmap));
        }
        idle();
    }

    /** Draws a view as it is laid out into a PNG file. */
    public static void screenshot(View view, String file) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
