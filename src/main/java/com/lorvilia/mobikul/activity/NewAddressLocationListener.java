/*
 * Dialog button listener that opens the system location source settings screen on top of
 * NewAddressActivity.
 */
package com.lorvilia.mobikul.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

class NewAddressLocationListener implements DialogInterface.OnClickListener {
    final NewAddressActivity activity;

    NewAddressLocationListener(NewAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The intent carries no extras and requests no result, so nothing is returned to the
        // activity.
        Intent settingsIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        activity.startActivity(settingsIntent);
    }
}
