/*
 * Static helpers that log app-open, wishlist, login, share, sign-up, add-to-cart, checkout-start
 * and search events to Firebase Analytics. All methods share one lazily created FirebaseAnalytics
 * instance, so the first call from any method creates it from the Context passed in, and later
 * calls ignore their Context argument. Item events carry an ITEM_ID and ITEM_NAME bundle, search
 * carries only ITEM_NAME, and app-open and checkout-start send no parameters.
 */
package com.lorvilia.mobikul.firebase;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

public class AnalyticsTracker {
    /**
     * Shared by every method and null until the first log call creates it; the Context given later
     * has no effect on it.
     */
    private static FirebaseAnalytics analytics;

    public static void logAppOpen(Context context) {
        // Each method repeats this lazy set-up, so any of them can be the first call made.
        if (analytics == null) {
            analytics = FirebaseAnalytics.getInstance(context);
        }
        // Null parameters mean the event is recorded with no extra fields.
        analytics.logEvent(FirebaseAnalytics.Event.APP_OPEN, null);
    }

    public static void logAddToWishlist(Context context, int id, String name) {
        if (analytics == null) {
            analytics = FirebaseAnalytics.getInstance(context);
        }
        Bundle bundle = new Bundle();
        bundle.putInt(FirebaseAnalytics.Param.ITEM_ID, id);
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, name);
        analytics.logEvent(FirebaseAnalytics.Event.ADD_TO_WISHLIST, bundle);
    }

    /**
     * Login reuses the item keys, so the user id goes in ITEM_ID and the name in ITEM_NAME rather
     * than under login-specific parameters.
     */
    public static void logLogin(Context context, int id, String name) {
        if (analytics == null) {
            analytics = FirebaseAnalytics.getInstance(context);
        }
        Bundle bundle = new Bundle();
        bundle.putInt(FirebaseAnalytics.Param.ITEM_ID, id);
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, name);
        analytics.logEvent(FirebaseAnalytics.Event.LOGIN, bundle);
    }

    public static void logShare(Context context, int id, String name) {
        if (analytics == null) {
            analytics = FirebaseAnalytics.getInstance(context);
        }
        Bundle bundle = new Bundle();
        bundle.putInt(FirebaseAnalytics.Param.ITEM_ID, id);
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, name);
        analytics.logEvent(FirebaseAnalytics.Event.SHARE, bundle);
    }

    public static void logSignUp(Context context, int id, String name) {
        if (analytics == null) {
            analytics = FirebaseAnalytics.getInstance(context);
        }
        Bundle bundle = new Bundle();
        bundle.putInt(FirebaseAnalytics.Param.ITEM_ID, id);
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, name);
        analytics.logEvent(FirebaseAnalytics.Event.SIGN_UP, bundle);
    }

    public static void logAddToCart(Context context, int id, String name) {
        if (analytics == null) {
            analytics = FirebaseAnalytics.getInstance(context);
        }
        Bundle bundle = new Bundle();
        bundle.putInt(FirebaseAnalytics.Param.ITEM_ID, id);
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, name);
        analytics.logEvent(FirebaseAnalytics.Event.ADD_TO_CART, bundle);
    }

    public static void logBeginCheckout(Context context) {
        if (analytics == null) {
            analytics = FirebaseAnalytics.getInstance(context);
        }
        analytics.logEvent(FirebaseAnalytics.Event.BEGIN_CHECKOUT, null);
    }

    /**
     * The search text goes under ITEM_NAME, and no ITEM_ID is sent.
     */
    public static void logSearch(Context context, String name) {
        if (analytics == null) {
            analytics = FirebaseAnalytics.getInstance(context);
        }
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, name);
        analytics.logEvent(FirebaseAnalytics.Event.SEARCH, bundle);
    }
}
