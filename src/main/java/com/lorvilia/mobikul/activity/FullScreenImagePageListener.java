package com.lorvilia.mobikul.activity;

import androidx.viewpager.widget.ViewPager;

/**
 * Keeps the thumbnail of the shown page in view.
 */
class FullScreenImagePageListener implements ViewPager.OnPageChangeListener {

    final FullScreenImageScrollActivity activity;

    FullScreenImagePageListener(FullScreenImageScrollActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        activity.binding.scroller.smoothScrollTo(activity.binding.smallImageContainer.getChildAt(position).getLeft(), 0);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
