package com.lorvilia.mobikul.helper;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.provider.Settings;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.material.snackbar.Snackbar;
import com.lorvilia.mobikul.R;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * Static helpers for alerts (SweetAlertDialogs, Snackbars, spinner errors), menu badges, the
 * keyboard, row animations and facts about the device and app. The dialog and Snackbar builders
 * return without showing; the caller calls show(). Methods without a Context use
 * MobikulApplication.appContext, so they work once the application has been created.
 */
public class AlertHelper {

    private static final String PASSWORD_CHARACTERS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";

    /* Dialogs */

    /**
     * An error dialog titled "oops" with the message, e.g. for a missing network.
     */
    public static SweetAlertDialog buildAlert(Context context, String message) {
        SweetAlertDialog dialog = new SweetAlertDialog(context, SweetAlertDialog.ERROR_TYPE);
        dialog.setTitleText(context.getString(R.string.oops));
        dialog.setContentText(message);
        dialog.setConfirmText(context.getString(R.string.ok));
        return dialog;
    }

    /** Same as buildAlert. */
    public static SweetAlertDialog createErrorAlert(Context context, String message) {
        return buildAlert(context, message);
    }

    /** Same as buildAlert. */
    public static SweetAlertDialog createErrorDialog(Context context, String message) {
        return buildAlert(context, message);
    }

    /**
     * A warning dialog with the message and no title, the form the app uses for notices the user
     * must act on.
     */
    public static SweetAlertDialog makeMessage(Context context, String message) {
        SweetAlertDialog dialog = new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE);
        dialog.setTitleText("");
        dialog.setContentText(message);
        dialog.setConfirmText(context.getString(R.string.ok));
        return dialog;
    }

    /**
     * Dismisses the dialog the activity holds in alertDialog (progress or alert). The context must
     * be a BaseMobikulActivity.
     */
    public static void dismissAlert(Context context) {
        DialogUtils.dismissProgressFromContext(context);
    }

    /** Same as dismissAlert. */
    public static void dismissAll(Context context) {
        dismissAlert(context);
    }

    /* Snackbars */

    /**
     * The app's Snackbar (see SnackbarHelper) with the message, at the bottom of the activity.
     */
    public static Snackbar makeSnackbar(Activity activity, String message) {
        return SnackbarHelper.makeSnackbar(activity, message);
    }

    /** Same as makeSnackbar. */
    public static Snackbar make(Activity activity, String message) {
        return makeSnackbar(activity, message);
    }

    /** Same as makeSnackbar. */
    public static Snackbar createMessage(Activity activity, String message) {
        return makeSnackbar(activity, message);
    }

    /** Same as makeSnackbar. */
    public static Snackbar createAlert(Activity activity, String message) {
        return makeSnackbar(activity, message);
    }

    /** Same as makeSnackbar. */
    public static Snackbar showMessage(Activity activity, String message) {
        return makeSnackbar(activity, message);
    }

    /** Same as makeSnackbar. */
    public static Snackbar showAlert(Activity activity, String message) {
        return makeSnackbar(activity, message);
    }

    /* Spinner errors */

    /**
     * Shows the error at once in place of the spinner's selected text, in red, and opens its
     * dropdown. Nothing happens if the selected view is missing or not a TextView.
     */
    public static void showAlert(Spinner spinner, String message) {
        View selectedView = spinner.getSelectedView();
        if (selectedView instanceof TextView) {
            spinner.requestFocus();
            TextView selectedTextView = (TextView) selectedView;
            selectedTextView.setTextColor(Color.RED);
            selectedTextView.setText(message);
            spinner.performClick();
        }
    }

    /** Same as showAlert(Spinner, String). */
    public static void show(Spinner spinner, String message) {
        showAlert(spinner, message);
    }

    /* Badges */

    /**
     * Draws count in the badge layer (R.id.ic_badge) of the cart menu icon; "0" hides it. The icon
     * is mutated first, so other users of the same drawable are not changed.
     */
    public static void setCartBadgeCount(Context context, LayerDrawable icon, int count) {
        icon.mutate();
        BadgeDrawable badge;
        Drawable reuse = icon.findDrawableByLayerId(R.id.ic_badge);
        if (reuse instanceof BadgeDrawable) {
            badge = (BadgeDrawable) reuse;
        } else {
            badge = new BadgeDrawable(context);
        }
        badge.setCount(String.valueOf(count));
        icon.setDrawableByLayerId(R.id.ic_badge, badge);
    }

    /** Same as setCartBadgeCount. */
    public static void setBadgeCount(Context context, LayerDrawable icon, int count) {
        setCartBadgeCount(context, icon, count);
    }

    /**
     * Counts the notification ids OfflineDbHelper keeps, saves the number as "notificationCount"
     * in "customerPreference" and, for an Activity, rebuilds the options menu so it can show it.
     */
    public static void updateNotificationCount(Context context) {
        OfflineDbHelper db = new OfflineDbHelper(context);
        int count = db.getNotificationIds().size();
        db.close();
        CustomerHelper.getSharedPreferenceEditor(context, "customerPreference").putInt("notificationCount", count).apply();
        if (context instanceof Activity) {
            ((Activity) context).invalidateOptionsMenu();
        }
    }

    /** Same as updateNotificationCount. */
    public static void refreshNotificationCount(Context context) {
        updateNotificationCount(context);
    }

    /* Views */

    /**
     * Closes the soft keyboard, whichever view of the activity has the focus.
     */
    public static void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Called when a form switches what it shows: closes the keyboard of an Activity context, so
     * the switched form is seen whole. Any other context is left alone.
     */
    public static void refresh(Context context) {
        if (context instanceof Activity) {
            hideKeyboard((Activity) context);
        }
    }

    /**
     * Plays the animation resource on a list row. It runs on every call, so a row that is bound
     * again animates again; position does not change it.
     */
    public static void setAnimation(View view, int position, int animationResId, Context context) {
        view.startAnimation(AnimationUtils.loadAnimation(context, animationResId));
    }

    /** Same as setAnimation. */
    public static void animateView(View view, int position, int animationResId, Context context) {
        setAnimation(view, position, animationResId, context);
    }

    /**
     * dp converted to pixels with the context's display density.
     */
    public static float dpToPx(float dp, Context context) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /* Device and app */

    /**
     * Width of the display in pixels.
     */
    public static int getScreenWidth() {
        return MobikulApplication.appContext.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * The device's ANDROID_ID.
     */
    public static String getDeviceId() {
        return Settings.Secure.getString(MobikulApplication.appContext.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * The push token saved as "deviceToken" in "configurationPreference" by the push service, or
     * "" before one has been received.
     */
    public static String getDeviceToken(Context context) {
        return context.getSharedPreferences("configurationPreference", Context.MODE_PRIVATE).getString("deviceToken", "");
    }

    /**
     * The language the store answers in: the saved store code (see CustomerHelper.getLanguageCode).
     */
    public static String getLanguageCode() {
        return CustomerHelper.getLanguageCode(MobikulApplication.appContext);
    }

    /**
     * The installed app's versionCode, or 0 if the package cannot be read.
     */
    public static int getAppVersionCode() {
        try {
            return MobikulApplication.appContext.getPackageManager().getPackageInfo(MobikulApplication.appContext.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /* Text */

    /**
     * The time as a TimePicker gives it, written h:mm AM/PM. Hours 0 and 12 are written as 12,
     * e.g. 14:30 is "2:30 PM" and 0:05 is "12:05 AM".
     */
    public static String formatTime(int hourOfDay, int minute) {
        int hour = hourOfDay % 12 == 0 ? 12 : hourOfDay % 12;
        return hour + ":" + (minute < 10 ? "0" : "") + minute + " " + (hourOfDay > 11 ? "PM" : "AM");
    }

    /**
     * The date in the server's date pattern (a SimpleDateFormat pattern), with US digits. month is
     * zero-based, as a DatePicker gives it.
     */
    public static String formatDate(String dateFormat, int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, day);
        return new SimpleDateFormat(dateFormat, Locale.US).format(calendar.getTime());
    }

    /**
     * A random 12-character password for accounts made from a social login. It always holds an
     * upper-case letter, a lower-case letter and a digit.
     */
    public static String generatePassword() {
        SecureRandom random = new SecureRandom();
        List<Character> characters = new ArrayList<>();
        characters.add(PASSWORD_CHARACTERS.charAt(random.nextInt(26)));
        characters.add(PASSWORD_CHARACTERS.charAt(26 + random.nextInt(26)));
        characters.add(PASSWORD_CHARACTERS.charAt(52 + random.nextInt(10)));
        while (characters.size() < 12) {
            characters.add(PASSWORD_CHARACTERS.charAt(random.nextInt(PASSWORD_CHARACTERS.length())));
        }
        Collections.shuffle(characters, random);
        StringBuilder password = new StringBuilder();
        for (char character : characters) {
            password.append(character);
        }
        return password.toString();
    }
}
