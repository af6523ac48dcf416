/*
 * Moves a ViewPager to the index of whichever tab becomes selected. The unselect and reselect
 * overrides are empty, so those events have no effect on the pager.
 */
package com.dorlara.video.musicplayer.Activities;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public final class ViewPagerTabSync extends TabLayout.ViewPagerOnTabSelectedListener {
    private final ViewPager viewPager;

    public ViewPagerTabSync(ViewPager viewPager) {
        super(viewPager);
        this.viewPager = viewPager;
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {

        // The tab's position is used directly as the page index, so tab order must match the
        // adapter's page order.
        viewPager.setCurrentItem( tab.getPosition());
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }
}
