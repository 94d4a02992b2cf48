package com.lorvilia.mobikul.helper;

import android.content.pm.PackageManager;
import android.os.AsyncTask;

/**
 * Gives the app version to compare with the one the splash screen knows. The Play Store cannot be
 * reached from here, so no request is made to Google: the result is the installed versionName, or
 * null when it is unknown or not a plain number (the caller parses it with Double.parseDouble), in
 * which case no update is offered.
 */
public class PlayStoreVersionTask extends AsyncTask<String, String, String> {

    @Override
    protected String doInBackground(String... params) {
        if (MobikulApplication.appContext == null) {
            return null;
        }
        try {
            String versionName = MobikulApplication.appContext.getPackageManager()
                    .getPackageInfo(MobikulApplication.appContext.getPackageName(), 0).versionName;
            if (versionName == null || !versionName.matches("\\d+(\\.\\d+)?")) {
                return null;
            }
            return versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }
}
