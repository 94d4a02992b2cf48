/*
 * Pull-to-refresh for HomeActivity: with a network, it clears the cached home data and reloads the
 * page.
 */
package com.lorvilia.mobikul.activity;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lorvilia.mobikul.helper.ErrorHelper;

class SwipeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final HomeActivity activity;

    SwipeRefreshListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        if (ErrorHelper.isNetworkAvailable(activity)) {
            activity.homePageData = null;
            activity.refreshHomePage();
        }
        // Runs with or without a network, so the spinner stops even when nothing was refreshed.
        activity.binding.swipeRefresh.setRefreshing(false);
    }
}
