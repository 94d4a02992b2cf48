/*
 * Reports a failed Google API client connection by showing a themed alert with the sign-in error
 * message.
 */
package com.lorvilia.mobikul.fragment;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.lorvilia.mobikul.R;

class GoogleConnectionListener implements GoogleApiClient.OnConnectionFailedListener {

    final LoggedOutHeaderFragment fragment;

    GoogleConnectionListener(LoggedOutHeaderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        // The alert has only a message and no buttons; nothing is retried here.
        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getContext(), R.style.AlertDialogTheme);
        builder.setMessage(fragment.getString(R.string.sigin_error));
        builder.create().show();
    }
}
