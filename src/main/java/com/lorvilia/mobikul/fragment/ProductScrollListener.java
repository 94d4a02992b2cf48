/*
 * Slides the product page's action container down out of view while the page scrolls down, and
 * brings it back when scrolling up or near the end of the content.
 */
package com.lorvilia.mobikul.fragment;

import androidx.core.widget.NestedScrollView;

class ProductScrollListener implements NestedScrollView.OnScrollChangeListener {
    final ProductPageFragment fragment;

    ProductScrollListener(ProductPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // The container hides when the scroll did not move up and the top is at least 100 px above
        // the end. For example, with content 2000 high and a 900 viewport, it hides up to scrollY
        // 1000 and shows at 1001 or on any upward move.
        if (scrollY - oldScrollY >= 0 && scrollY <= (fragment.binding.mScrollView.getChildAt(0).getHeight() - fragment.binding.mScrollView.getHeight() - 100))
            fragment.binding.mActionContainer.animate().translationY(200);
        else
            fragment.binding.mActionContainer.animate().translationY(0);
    }
}
