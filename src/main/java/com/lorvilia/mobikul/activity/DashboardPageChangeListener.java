package com.lorvilia.mobikul.activity;

import androidx.viewpager.widget.ViewPager;

/**
 * Puts the selected dashboard tab's title (address book, orders, reviews) in the toolbar.
 */
class DashboardPageChangeListener implements ViewPager.OnPageChangeListener {
    final CustomerDashboardActivity activity;

    DashboardPageChangeListener(CustomerDashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        activity.setActionBarTitle(String.valueOf(activity.binding.viewPager.getAdapter().getPageTitle(position)));
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
