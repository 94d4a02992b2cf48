/*
 * Timer task that smooth-scrolls the home activity's scroll container to the bottom edge of the
 * given view, whose context must be HomeActivity.
 */
package com.lorvilia.mobikul.handler;

import android.view.View;

import com.lorvilia.mobikul.activity.HomeActivity;

import java.util.TimerTask;

class ScrollToTopTask extends TimerTask {
    final NavigationHelper scroller;
    final View view;

    ScrollToTopTask(NavigationHelper scroller, View view) {
        this.scroller = scroller;
        this.view = view;
    }

    @Override
    public void run() {
        (((HomeActivity) view.getContext())).binding.scrollContainer.smoothScrollTo(
                0,
                view.getBottom());
    }
}
