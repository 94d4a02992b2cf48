/*
 * Shows the submit button while the user scrolls up or is near the bottom, and otherwise slides it
 * 200 pixels down.
 */
package com.lorvilia.mobikul.fragment;

import androidx.core.widget.NestedScrollView;

class ShippingScrollListener implements NestedScrollView.OnScrollChangeListener {
    final ShippingMethodFragment fragment;

    ShippingScrollListener(ShippingMethodFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // "Near the bottom" means within 100 pixels of the largest scroll, which is the content
        // height minus the viewport height. For example, content of 1500 and a viewport of 1000
        // give a threshold of 400.
        if (
                (scrollY - oldScrollY < 0)
                        || (scrollY > ((fragment.binding.scrollView.getChildAt(0).getHeight() - fragment.binding.scrollView.getHeight()) - 100))
                ) {
            fragment.binding.submitButton.animate().translationY(0);
        } else {
            fragment.binding.submitButton.animate().translationY(200);
        }
    }
}
