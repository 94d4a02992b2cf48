/*
 * Timer task for the splash screen that turns a cached home-page JSON string into
 * HomePageResponseData and then calls the activity's navigateToHome.
 */
package com.lorvilia.mobikul.activity;

import android.database.Cursor;

import com.lorvilia.mobikul.model.catalog.HomePageResponseData;

import java.util.TimerTask;

class SplashCacheLoadTask extends TimerTask {

    final SplashScreenActivity activity;
    final Cursor cursor;

    SplashCacheLoadTask(SplashScreenActivity splashScreenActivity, Cursor cursor) {
        activity = splashScreenActivity;
        this.cursor = cursor;
    }

    @Override
    public void run() {
        // Reads column 0 of the cursor's current row, so the cursor must be open and already on a
        // row; this runs on the Timer's thread.
        activity.homePageData = activity.gson.fromJson(cursor.getString(0), HomePageResponseData.class);
        activity.navigateToHome();
    }
}
