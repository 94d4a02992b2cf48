/*
 * Click handlers for the home screen. One opens the catalog activity chosen by the Application
 * object, passing a collection type. The other shows or hides the deals list and scrolls it to the
 * top after it is shown.
 */
package com.lorvilia.mobikul.handler;

import android.content.Intent;
import android.view.View;

import com.lorvilia.mobikul.activity.HomeActivity;
import com.lorvilia.mobikul.helper.MobikulApplication;

import java.util.Timer;
import java.util.TimerTask;

public class NavigationHelper {

    public void openCollection(View v, String type) {
        // The view's application context must be MobikulApplication, which supplies the activity
        // class.
        Intent intent = new Intent(v.getContext(), ((MobikulApplication) v.getContext().getApplicationContext()).getCatalogActivity());
        intent.putExtra("collectionType", type);
        v.getContext().startActivity(intent);
    }

    public void toggleOverlay(View v) {
        // The view's context must be HomeActivity, whose binding holds the deals list.
        if (((HomeActivity) v.getContext()).binding.dealsList.getVisibility() == View.VISIBLE) {
            ((HomeActivity) v.getContext()).binding.dealsList.setVisibility(View.GONE);
        } else {
            ((HomeActivity) v.getContext()).binding.dealsList.setVisibility(View.VISIBLE);
            // Only showing the overlay schedules a scroll to the top: about 100 ms later a Timer
            // thread posts it to the view's main thread. Hiding it schedules nothing.
            final Timer timer = new Timer();
            final TimerTask scrollTask = new ScrollToTopTask(this, v);
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    try {
                        v.post(scrollTask);
                    } finally {
                        // Cancelling in finally ends the timer's background thread after its
                        // single run, even if post throws.
                        timer.cancel();
                    }
                }
            }, 100);
        }

    }
}
