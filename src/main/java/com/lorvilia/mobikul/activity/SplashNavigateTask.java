/*
 * Timer task that leaves the splash screen for the home activity that the application object
 * names, passing the loaded home-page data, and then finishes the splash activity.
 */
package com.lorvilia.mobikul.activity;

import android.content.Intent;

import com.lorvilia.mobikul.helper.MobikulApplication;

import java.util.TimerTask;

class SplashNavigateTask extends TimerTask {

    final SplashScreenActivity activity;

    SplashNavigateTask(SplashScreenActivity splashScreenActivity) {
        activity = splashScreenActivity;
    }

    @Override
    public void run() {
        Intent intent = new Intent(activity, ((MobikulApplication) activity.getApplication()).getHomeActivity());
        // Passes the activity's homePageData as it is at run time, so it must be set before the
        // timer fires.
        intent.putExtra("HomePageResponseData", activity.homePageData);
        // NEW_TASK with CLEAR_TASK starts home in a fresh task, so Back does not return to the
        // splash screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }
}
