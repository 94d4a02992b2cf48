/*
 * Each thumbnail gets its own listener holding its index, and a tap moves the activity's pager to
 * that page.
 */
package com.lorvilia.mobikul.activity;

import android.view.View;

/**
 * Opens the gallery page of the tapped thumbnail.
 */
class SmallImageClickListener implements View.OnClickListener {

    final FullScreenImageScrollActivity activity;
    final int position;

    SmallImageClickListener(FullScreenImageScrollActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        activity.binding.pager.setCurrentItem(position);
    }
}
