package com.lorvilia.mobikul.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import java.util.Locale;

/**
 * Session and settings kept in SharedPreferences, under the same files and keys the rest of the
 * app writes directly: "customerPreference" holds the signed-in customer (isLoggedIn, customerId,
 * customerName, customerEmail, the images, quoteId, cartCount); "configurationPreference" holds
 * the store settings (storeId, storeCode, customerGroupId, currencyCode ...);
 * "fingerprintPreference" holds the fingerprint login. Every getter has a default for a key never
 * written.
 */
public class CustomerHelper {

    private static final String CUSTOMER_PREFERENCE = "customerPreference";
    private static final String CONFIGURATION_PREFERENCE = "configurationPreference";
    private static final String FINGERPRINT_PREFERENCE = "fingerprintPreference";

    private static SharedPreferences preferences(Context context, String name) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * An editor on the named preference file. Nothing is saved until apply() or commit().
     */
    public static SharedPreferences.Editor getSharedPreferenceEditor(Context context, String preferenceName) {
        return preferences(context, preferenceName).edit();
    }

    /** Same as getSharedPreferenceEditor. */
    public static SharedPreferences.Editor getPreferencesEditor(Context context, String preferenceName) {
        return getSharedPreferenceEditor(context, preferenceName);
    }

    /** Same as getSharedPreferenceEditor. */
    public static SharedPreferences.Editor getPreferenceEditor(Context context, String preferenceName) {
        return getSharedPreferenceEditor(context, preferenceName);
    }

    /** Same as getSharedPreferenceEditor. */
    public static SharedPreferences.Editor getPreferences(Context context, String preferenceName) {
        return getSharedPreferenceEditor(context, preferenceName);
    }

    /* Customer */

    public static boolean isLoggedIn(Context context) {
        return preferences(context, CUSTOMER_PREFERENCE).getBoolean("isLoggedIn", false);
    }

    /**
     * 0 for a guest.
     */
    public static int getCustomerId(Context context) {
        return preferences(context, CUSTOMER_PREFERENCE).getInt("customerId", 0);
    }

    public static String getCustomerName(Context context) {
        return preferences(context, CUSTOMER_PREFERENCE).getString("customerName", "");
    }

    public static String getCustomerEmail(Context context) {
        return preferences(context, CUSTOMER_PREFERENCE).getString("customerEmail", "");
    }

    /**
     * The app keeps no separate customer token, so the customer id, as text, identifies the
     * customer to the calls that ask for one ("0" for a guest).
     */
    public static String getCustomerToken(Context context) {
        return String.valueOf(getCustomerId(context));
    }

    /**
     * The guest cart's quote; 0 when there is none.
     */
    public static int getQuoteId(Context context) {
        return preferences(context, CUSTOMER_PREFERENCE).getInt("quoteId", 0);
    }

    public static void setQuoteId(Context context, int quoteId) {
        getSharedPreferenceEditor(context, CUSTOMER_PREFERENCE).putInt("quoteId", quoteId).apply();
    }

    /** Same as setQuoteId. */
    public static void saveQuoteId(Context context, int quoteId) {
        setQuoteId(context, quoteId);
    }

    public static int getCartCount(Context context, int defaultCount) {
        return preferences(context, CUSTOMER_PREFERENCE).getInt("cartCount", defaultCount);
    }

    public static void setCartCount(Context context, int cartCount) {
        getSharedPreferenceEditor(context, CUSTOMER_PREFERENCE).putInt("cartCount", cartCount).apply();
    }

    public static String getProfileImageUrl(Context context, String defaultUrl) {
        return preferences(context, CUSTOMER_PREFERENCE).getString("customerProfileImage", defaultUrl);
    }

    public static String getBannerUrl(Context context, String defaultUrl) {
        return preferences(context, CUSTOMER_PREFERENCE).getString("customerBannerImage", defaultUrl);
    }

    /**
     * The placeholder colour shown while the profile image loads.
     */
    public static String getProfileDominantColor(Context context, String defaultColor) {
        return preferences(context, CUSTOMER_PREFERENCE).getString("customerProfileDominantColor", defaultColor);
    }

    /** Same as getProfileDominantColor. */
    public static String getProfileImageKey(Context context, String defaultColor) {
        return getProfileDominantColor(context, defaultColor);
    }

    /**
     * The placeholder colour shown while the banner image loads.
     */
    public static String getBannerDominantColor(Context context, String defaultColor) {
        return preferences(context, CUSTOMER_PREFERENCE).getString("customerBannerDominantColor", defaultColor);
    }

    /** Same as getBannerDominantColor. */
    public static String getBannerKey(Context context, String defaultColor) {
        return getBannerDominantColor(context, defaultColor);
    }

    /* Fingerprint login */

    public static String getFingerUsername(Context context) {
        return preferences(context, FINGERPRINT_PREFERENCE).getString("fingerUsername", "");
    }

    public static String getFingerPassword(Context context) {
        return preferences(context, FINGERPRINT_PREFERENCE).getString("fingerPassword", "");
    }

    /* Store configuration */

    /**
     * The store chosen by the home page reply; 0 until one is saved, which leaves the choice to
     * the server.
     */
    public static int getStoreId(Context context) {
        return preferences(context, CONFIGURATION_PREFERENCE).getInt("storeId", 0);
    }

    /**
     * The store's code, which the app also uses as its locale.
     */
    public static void setStoreCode(Context context, String storeCode) {
        getSharedPreferenceEditor(context, CONFIGURATION_PREFERENCE).putString("storeCode", storeCode).apply();
    }

    /**
     * The saved store code, or the device's language while none is saved.
     */
    public static String getStoreCode(Context context) {
        return preferences(context, CONFIGURATION_PREFERENCE).getString("storeCode", Locale.getDefault().getLanguage());
    }

    /** Same as getStoreCode. */
    public static String getStoreLocale(Context context) {
        return getStoreCode(context);
    }

    /** Same as getStoreCode. */
    public static String getLocale(Context context) {
        return getStoreCode(context);
    }

    /** Same as getStoreCode. */
    public static String getLanguageCode(Context context) {
        return getStoreCode(context);
    }

    /** Same as getStoreCode. */
    public static String getLanguage(Context context) {
        return getStoreCode(context);
    }

    /**
     * 0 (not logged in) until a group is chosen in the drawer.
     */
    public static int getCustomerGroupId(Context context) {
        return preferences(context, CONFIGURATION_PREFERENCE).getInt("customerGroupId", 0);
    }

    public static void setCustomerGroupId(Context context, int customerGroupId) {
        getSharedPreferenceEditor(context, CONFIGURATION_PREFERENCE).putInt("customerGroupId", customerGroupId).apply();
    }

    public static void setCustomerRole(Context context, String customerRole) {
        getSharedPreferenceEditor(context, CONFIGURATION_PREFERENCE).putString("customerRole", customerRole).apply();
    }

    /**
     * The chosen currency's code; "" leaves the store's default currency.
     */
    public static String getCurrencyCode(Context context) {
        return preferences(context, CONFIGURATION_PREFERENCE).getString("currencyCode", "");
    }

    /**
     * Same as getCurrencyCode: a currency is known by its code.
     */
    public static String getCurrencyId(Context context) {
        return getCurrencyCode(context);
    }

    public static boolean isMobileLoginEnabled(Context context) {
        return preferences(context, CONFIGURATION_PREFERENCE).getBoolean("isMobileLoginEnable", false);
    }

    public static void setMobileLoginEnabled(Context context, boolean mobileLoginEnabled) {
        getSharedPreferenceEditor(context, CONFIGURATION_PREFERENCE).putBoolean("isMobileLoginEnable", mobileLoginEnabled).apply();
    }

    /**
     * The key a chat notification brings along.
     */
    public static void setApiKey(Context context, String apiKey) {
        getSharedPreferenceEditor(context, CONFIGURATION_PREFERENCE).putString("apiKey", apiKey).apply();
    }

    /* Device */

    public static String getDeviceModel(Context context) {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    public static String getDeviceOs(Context context) {
        return "Android " + Build.VERSION.RELEASE;
    }
}
