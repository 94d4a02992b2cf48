package com.lorvilia.mobikul.activity;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Shows the toolbar title only while the dashboard's app bar is fully collapsed; while the banner,
 * picture and email are in view the title is hidden.
 */
class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    final CustomerDashboardActivity activity;

    AppBarOffsetListener(CustomerDashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        if (activity.getSupportActionBar() != null) {
            activity.getSupportActionBar().setDisplayShowTitleEnabled(Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange());
        }
    }
}
