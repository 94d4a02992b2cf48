/*
 * Slides the cart's continue button 200 pixels down while the user scrolls down or holds still
 * away from the end, and brings it back otherwise.
 */
package com.lorvilia.mobikul.activity;

import androidx.core.widget.NestedScrollView;

class CartScrollListener implements NestedScrollView.OnScrollChangeListener {

    final CartActivity cartActivity;

    CartScrollListener(CartActivity cartActivity) {
        this.cartActivity = cartActivity;
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Example: content 2000 pixels tall in an 800-pixel view gives a limit of 1100, so at
        // scrollY 1150 the button returns even while scrolling down.
        if (scrollY - oldScrollY >= 0 && scrollY <= cartActivity.binding.scrollView.getChildAt(0).getHeight() - cartActivity.binding.scrollView.getHeight() - 100) {
            cartActivity.binding.continueButton.animate().translationY(200.0F);
        } else {
            cartActivity.binding.continueButton.animate().translationY(0);
        }
    }
}
