/*
 * Sends the user back from the filter fragment by forwarding a button press to its hosting
 * activity's back handling.
 */
package com.lorvilia.mobikul.handler;

import android.view.View;

import com.lorvilia.mobikul.dialog.FilterByFragment;

public class ActivityBackNavigator {

    private final FilterByFragment host;

    public ActivityBackNavigator(FilterByFragment host) {
        this.host = host;
    }

    public void goBack(View view) {
        host.getActivity().onBackPressed();
    }
}
