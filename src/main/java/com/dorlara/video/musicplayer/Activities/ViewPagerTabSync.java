package com.dorlara.video.musicplayer.Activities;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * On tab selection, moves the given pager to the selected tab's position; the remaining overrides
 * are left empty.
 */
public final class ViewPagerTabSync extends TabLayout.ViewPagerOnTabSelectedListener {
    public ViewPagerTabSync(ViewPager viewPager) {
        super(viewPager);
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {

        viewPager.setCurrentItem( tab.position);
    }

    @Override
    public final void a() {
    }

    @Override
    public final void c() {
    }
}
