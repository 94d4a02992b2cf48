/*
 * ViewPager listener that sets the action bar title to the name of the product on the newly
 * selected page.
 */
package com.lorvilia.mobikul.activity;

import androidx.viewpager.widget.ViewPager;

class NewProductPageListener implements ViewPager.OnPageChangeListener {
    final NewProductActivity activity;

    NewProductPageListener(NewProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // The page position is used directly as an index into activity.products, so the pages must
        // follow that list's order.
        activity.setActionBarTitle(activity.products.get(position).getName());
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
