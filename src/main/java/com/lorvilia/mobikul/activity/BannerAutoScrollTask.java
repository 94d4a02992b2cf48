/*
 * Runnable that moves the home screen banner ViewPager forward one page per run and wraps back to
 * the first page after the last.
 */
package com.lorvilia.mobikul.activity;

class BannerAutoScrollTask implements Runnable {
    final HomeActivity.BannerScrollTask task;

    BannerAutoScrollTask(HomeActivity.BannerScrollTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        // For example, with bannerPosition 4, a pager on page 3 goes back to page 0.
        if (task.homeActivity.binding.viewPager.getCurrentItem() == task.bannerPosition - 1) {
            task.homeActivity.binding.viewPager.setCurrentItem(0);
        } else {
            // When autoScrollEnabled is set, this run stays on the current page and clears the
            // flag, so the next run makes the advance.
            if (task.autoScrollEnabled) {
                task.homeActivity.binding.viewPager.setCurrentItem(task.homeActivity.binding.viewPager.getCurrentItem());
                task.autoScrollEnabled = false;
            } else {
                task.homeActivity.binding.viewPager.setCurrentItem(task.homeActivity.binding.viewPager.getCurrentItem() + 1);
            }
        }
    }
}
