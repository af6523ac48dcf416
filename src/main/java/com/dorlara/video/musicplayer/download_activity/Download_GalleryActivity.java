/*
 * Hosts a gallery of three fragment pages shown as titled tabs over a ViewPager, on a themed
 * background. createBinding inflates the layout and checks its required children. loadData fills a
 * FragmentTitleAdapter, attaches it to the pager and ties the TabLayout to the pager so the tabs
 * take the adapter's titles. It then widens each tab's margins and adds a page-change listener.
 * Back from the header button or the system goes through invokeCallback.
 */
package com.dorlara.video.musicplayer.download_activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.dorlara.video.musicplayer.R;
import com.dorlara.video.musicplayer.download_util.Utils;
import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBindings;
import app.ui.binding.PagerBinding;
import androidx.viewbinding.ViewBinding;
import app.gallery.GalleryBackClickListener;
import app.gallery.GalleryPageChangeListener;
import androidx.fragment.app.FragmentPagerAdapter;
import app.gallery.FacebookFragment;
import app.gallery.InstagramFragment;
import app.gallery.TwitterFragment;
import app.ads.BaseAdActivity;

import java.util.ArrayList;

public class Download_GalleryActivity extends BaseAdActivity {
    /**
     * Set at the start of loadData and used there to reach the support FragmentManager.
     */
    public Download_GalleryActivity activity;
    public TabLayout tabLayout;
    public ViewPager viewPager;

    /**
     * Page count, pages and titles come from two lists that addFragment appends to together,
     * keeping entry i of each aligned.
     */
    public final class FragmentTitleAdapter extends FragmentPagerAdapter {
        public final ArrayList fragments = new ArrayList();
        public final ArrayList titles = new ArrayList();


        public FragmentTitleAdapter(FragmentManager fragmentManager) {
            // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the selected page's fragment reaches
            // RESUMED, while the other pages held alive stop at STARTED.
            super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public int getCount() {
            return this.fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int i) {
            // setupWithViewPager calls this to label each tab; an index past the list throws
            // IndexOutOfBoundsException.
            return (CharSequence) this.titles.get(i);
        }

        @Override
        public Fragment getItem(int i) {
            return (Fragment) this.fragments.get(i);
        }

        /**
         * Call this before the adapter is set, because adding pages afterwards without
         * notifyDataSetChanged trips ViewPager's count check.
         */
        public void addFragment(Fragment fragment, String str) {
            this.fragments.add(fragment);
            this.titles.add(str);
        }
    }

    // Inflates the layout and fails fast when a required child view is missing.
    @Override
    public ViewBinding createBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_gallery, null, false);
        // id tracks the child being checked, so the exception names the first missing one; for
        // example, a layout without imBack leaves id at R.id.imBack.
        int id = R.id.RLTab;
        if ((RelativeLayout) ViewBindings.findChildViewById(view, R.id.RLTab) != null) {
            id = R.id.RLTopLayout;
            if ((RelativeLayout) ViewBindings.findChildViewById(view, R.id.RLTopLayout) != null) {
                id = R.id.imBack;
                if ((ImageView) ViewBindings.findChildViewById(view, R.id.imBack) != null) {
                    // The root must be a RelativeLayout; tabs, top and viewpager are checked after
                    // the cast, each assigning its id only in the failing branch.
                    RelativeLayout layout = (RelativeLayout) view;
                    if ((TabLayout) ViewBindings.findChildViewById(view, R.id.tabs) != null) {
                        if ((TextView) ViewBindings.findChildViewById(view, R.id.top) != null) {
                            if ((ViewPager) ViewBindings.findChildViewById(view, R.id.viewpager) != null) {
                                return new PagerBinding(layout);
                            }
                            id = R.id.viewpager;
                        } else {
                            id = R.id.top;
                        }
                    } else {
                        id = R.id.tabs;
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void setupViews() {
    }

    @Override
    public void loadData() {
        activity = this;
        RelativeLayout mainbackground = findViewById(R.id.mainLayout);

        // 0, negatives and values above 11 give bg_theme1, and n from 1 to 11 gives bg_theme(n+1);
        // for example, 1 gives bg_theme2.
        int theme = getSharedPreferences("toolbar_theme", MODE_PRIVATE).getInt("theme", 0);
        if (theme != 0) {
            if (theme == 1) {
                mainbackground.setBackgroundResource(R.drawable.bg_theme2);

            } else if (theme == 2) {
                mainbackground.setBackgroundResource(R.drawable.bg_theme3);
            } else if (theme == 3) {
                mainbackground.setBackgroundResource(R.drawable.bg_theme4);
            } else if (theme == 4) {
                mainbackground.setBackgroundResource(R.drawable.bg_theme5);
            } else if (theme == 5) {
                mainbackground.setBackgroundResource(R.drawable.bg_theme6);
            } else if (theme == 6) {
                mainbackground.setBackgroundResource(R.drawable.bg_theme7);
            } else if (theme == 7) {
                mainbackground.setBackgroundResource(R.drawable.bg_theme8);
            } else if (theme == 8) {
                mainbackground.setBackgroundResource(R.drawable.bg_theme9);
            } else if (theme == 9) {
                mainbackground.setBackgroundResource(R.drawable.bg_theme10);
            } else if (theme == 10) {
                mainbackground.setBackgroundResource(R.drawable.bg_theme11);
            } else if (theme == 11) {
                mainbackground.setBackgroundResource(R.drawable.bg_theme12);
            } else {
                mainbackground.setBackgroundResource(R.drawable.bg_theme1);
            }
        } else {
            mainbackground.setBackgroundResource(R.drawable.bg_theme1);
        }

        ((ImageView) findViewById(R.id.imBack)).setOnClickListener(new GalleryBackClickListener(this));

        RelativeLayout head = (RelativeLayout) findViewById(R.id.RLTab);
        this.tabLayout = (TabLayout) findViewById(R.id.tabs);
        this.viewPager = (ViewPager) findViewById(R.id.viewpager);
        // Tab order follows addFragment order, and only the third fragment is constructed with
        // this activity.
        FragmentTitleAdapter fragmentTitleAdapter = new FragmentTitleAdapter(activity.getSupportFragmentManager());
        fragmentTitleAdapter.addFragment(new FacebookFragment(), "Facebook");
        fragmentTitleAdapter.addFragment(new InstagramFragment(), "Instagram");
        fragmentTitleAdapter.addFragment(new TwitterFragment(this), "Twitter");
        this.viewPager.setAdapter(fragmentTitleAdapter);
        // A limit of 2 on three pages keeps every page alive from any position; from page 0, for
        // example, pages 1 and 2 stay created.
        this.viewPager.setOffscreenPageLimit(2);
        // Builds one tab per adapter page and labels it from getPageTitle, so the loop below sees
        // three tabs.
        this.tabLayout.setupWithViewPager(this.viewPager);
        int i = 0;
        while (i < this.tabLayout.getTabCount()) {
            // The TabLayout's first child is the group holding the tab views, and child i of it is
            // tab i. setMargins works in pixels, so neighbouring tabs end up 15 + 10 = 25 px
            // apart.
            View childAt = ((ViewGroup) this.tabLayout.getChildAt(0)).getChildAt(i);
            ((ViewGroup.MarginLayoutParams) childAt.getLayoutParams()).setMargins(10, 0, 15, 0);
            // Requests layout so the changed margin params take effect.
            childAt.requestLayout();
            i++;
        }
        // Added on top of the listener that setupWithViewPager installs.
        this.viewPager.addOnPageChangeListener(new GalleryPageChangeListener());
        // Utils.createFileFolder runs once the pager and tabs are in place.
        Utils.createFileFolder();

    }

    @Override
    public void onBackPressed() {
        // As on the other screens, invokeCallback decides whether and when super.onBackPressed
        // runs.
        invokeCallback(()->super.onBackPressed());
    }
}
