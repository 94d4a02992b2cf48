/*
 * Opens the system location source settings screen from the billing and shipping fragment; the
 * which argument is ignored, so any dialog button it is set on does this.
 */
package com.lorvilia.mobikul.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

class LocationSettingsClickListener implements DialogInterface.OnClickListener {
    final BillingShippingFragment fragment;

    LocationSettingsClickListener(BillingShippingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }
}
