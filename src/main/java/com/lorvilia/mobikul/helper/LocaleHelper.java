/*
 * Holds one app-wide Locale in a static field and applies it. setLocale stores the locale and
 * makes it the JVM default. applyLocaleConfiguration writes it into the application's resources,
 * but only below API 17. restartWithLocale reads the store locale, runs both steps, then restarts
 * the task at the splash screen so every screen is rebuilt in the new language.
 */
package com.lorvilia.mobikul.helper;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;

import com.lorvilia.mobikul.activity.BaseMobikulActivity;
import com.lorvilia.mobikul.activity.SplashScreenActivity;

import java.util.Locale;

/**
 * Helper class to dynamically change the application locale.
 */

public class LocaleHelper {

    private static Locale currentLocale;

    public static void setLocale(Locale locale) {
        currentLocale = locale;
        if (currentLocale != null) {
            Locale.setDefault(currentLocale);
        }
    }

    public static void applyLocaleConfiguration(Application application, Configuration newConfig) {
        // Nothing is applied until setLocale has stored a non-null locale.
        if (currentLocale == null) return;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            Configuration replaceConf = new Configuration(newConfig);
            replaceConf.locale = currentLocale;
            Resources res = application.getBaseContext().getResources();
            res.updateConfiguration(replaceConf, res.getDisplayMetrics());
        }
    }

    public static void restartWithLocale(Context context) {
        // The context must be a BaseMobikulActivity, or this cast throws ClassCastException.
        BaseMobikulActivity mobikulActivity = (BaseMobikulActivity) context;
        String storeLocale = CustomerHelper.getStoreLocale(((BaseMobikulActivity) context).getApplication());
        LocaleHelper.setLocale(new Locale(storeLocale));
        applyLocaleConfiguration(mobikulActivity.getApplication(), mobikulActivity.getBaseContext().getResources().getConfiguration());
        Intent intent = new Intent(context, SplashScreenActivity.class);
        // Clearing the task gives the splash screen a fresh back stack, and finishing the caller
        // removes the old screen as well.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        mobikulActivity.finish();


    }
}
