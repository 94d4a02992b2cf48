package com.lorvilia.mobikul.activity;

import androidx.core.widget.NestedScrollView;

/**
 * Scroll listener that moves the floating button with the direction of scrolling.
 */
class AdvanceSearchScrollListener implements NestedScrollView.OnScrollChangeListener {

    final AdvanceSearchActivity activity;

    AdvanceSearchScrollListener(AdvanceSearchActivity advanceSearchActivity) {
        activity = advanceSearchActivity;
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Slide the button out while scrolling down, bring it back when scrolling up or near the bottom
        if (scrollY - oldScrollY >= 0 && scrollY <= activity.binding.scrollView.getChildAt(0).getHeight() - activity.binding.scrollView.getHeight() - 100) {
            // The button moves 200 px down. With 2000 px of content in an 800 px view, the scroll
            // range is 1200 px, so past 1100 the button comes back even while scrolling down.
            activity.binding.searchButton.animate().translationY(200);
        } else {
            activity.binding.searchButton.animate().translationY(0);
        }
    }
}
