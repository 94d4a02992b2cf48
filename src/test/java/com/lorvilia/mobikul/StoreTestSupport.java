package com.lorvilia.mobikul;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.firebase.FirebaseApp;
import com.google.firebase.provider.FirebaseInitProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.FileOutputStream;
import java.io.IOException;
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
     * the host's part that Robolectric leaves out: a device creates the manifest's content
     * providers, FirebaseInitProvider among them, before the app runs.
     */
    public static synchronized StoreServer server() {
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
        System.setProperty("mobikul.storeUrl", server.url());
        System.setProperty("mobikul.linkedinAuthUrl", server.url() + "linkedin/oauth/v2/");
        System.setProperty("mobikul.linkedinApiUrl", server.url() + "linkedin/v1/");
        return server;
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

    /** Draws a view as it is laid out into a PNG file. */
    public static void screenshot(View view, String file) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
