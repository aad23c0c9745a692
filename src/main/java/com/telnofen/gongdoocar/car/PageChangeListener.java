/*
 * Keeps the car list tabs in step with the pager. When a page is selected, it highlights and
 * scrolls to the matching tab, then records that tab as selected.
 */
package com.telnofen.gongdoocar.car;

import android.support.v4.view.ViewPager;

/**
 * Tab页面切换监听器
 */
class PageChangeListener implements ViewPager.OnPageChangeListener {
    final CarListActivity activity;

    PageChangeListener(CarListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        if (activity.pager.getCurrentItem() != position) activity.pager.setCurrentItem(position);
        // Highlight and scroll run only when the tab actually changes; selectedTab is updated
        // afterwards either way.
        if (activity.selectedTab != position) {
            activity.highlightTab(position);
            activity.scrollToTab(position);
        }
        activity.selectedTab = position;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
