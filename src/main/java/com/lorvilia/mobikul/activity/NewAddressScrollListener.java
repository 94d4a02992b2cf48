/*
 * Scroll listener that slides the address screen's location button out of view while scrolling
 * down and brings it back otherwise.
 */
package com.lorvilia.mobikul.activity;

import androidx.core.widget.NestedScrollView;

class NewAddressScrollListener implements NestedScrollView.OnScrollChangeListener {
    final NewAddressActivity activity;

    NewAddressScrollListener(NewAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Example: content 2000 px tall in a 1500 px container hides the button when scrolling
        // down at scrollY up to 400. Scrolling up, or being in the last 100 px, shows it.
        if (scrollY - oldScrollY >= 0 && scrollY <= activity.binding.scrollContainer.getChildAt(0).getHeight() - activity.binding.scrollContainer.getHeight() - 100) {
            // Hide the fab if scrolling down
            activity.binding.locationButton.animate().translationY(200);
        } else {
            activity.binding.locationButton.animate().translationY(0);
        }
    }
}
