/*
 * Shows a two-page screen with an "Images" tab backed by an ImagesFragment and a "Videos" tab
 * backed by a SavedStatusFragment. createBinding checks that the inflated layout holds every
 * required view. loadData then looks up the pager and tab views, applies a background chosen by a
 * stored theme index, and wires the back button. It fills the adapter and attaches it to the pager
 * and tabs. Both the back button and the system back press pass the actual back navigation to the
 * inherited invokeCallback instead of running it at once.
 */
package com.dorlara.video.musicplayer.Activities;

import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import app.ads.BaseAdActivity;
import app.ui.binding.RelativePanelBinding;

import com.dorlara.video.musicplayer.R;
import com.google.android.material.tabs.TabLayout;

import listeners.DebouncedClickListener;

import androidx.fragment.app.FragmentPagerAdapter;

import app.statussaver.ImagesFragment;
import app.statussaver.SavedStatusFragment;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import java.util.ArrayList;

public class WhatzSavedStatusActivity extends BaseAdActivity {

    public RelativeLayout mainLayout;
    public ViewPager viewPager;
    public TabLayout tabLayout;
    public ImageView backButton;

    // Inflates the layout and fails with the id of the first required view that is missing.
    @Override
    public final ViewBinding createBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_whatz_saved_status, null, false);
        // The id starts as imgBack, so a missing back image falls straight through to the
        // exception with that id.
        int id = R.id.imgBack;
        if ((ImageView) ViewBindings.findChildViewById(view, R.id.imgBack) != null) {
            // Casting assumes the layout's root element is a RelativeLayout; any other root type
            // throws ClassCastException here.
            RelativeLayout root = (RelativeLayout) view;
            if ((TabLayout) ViewBindings.findChildViewById(view, R.id.tab_main) != null) {
                if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.toolLL) != null) {
                    if ((TextView) ViewBindings.findChildViewById(view, R.id.txtTitle) != null) {
                        if ((ViewPager) ViewBindings.findChildViewById(view, R.id.viewpager) != null) {
                            // Only the root is wrapped; loadData looks the child views up again by
                            // id.
                            return new RelativePanelBinding(root);
                        }
                        id = R.id.viewpager;
                    } else {
                        id = R.id.txtTitle;
                    }
                } else {
                    id = R.id.toolLL;
                }
            } else {
                id = R.id.tab_main;
            }
        }
        // Example: if tab_main is absent, id was set to tab_main, and the message ends with that
        // view's full resource name.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void setupViews() {

    }

    @Override
    public final void loadData() {
        // Each lookup returns null if the current content view lacks that id, and the first call
        // on such a view below would throw.
        mainLayout =  findViewById(R.id.mainLayout);
        viewPager =  findViewById(R.id.viewpager);
        tabLayout =  findViewById(R.id.tab_main);
        backButton =  findViewById(R.id.imgBack);

        // The index comes from the private "toolbar_theme" preferences and defaults to 0 when
        // nothing is stored.
        int theme = getSharedPreferences("toolbar_theme", MODE_PRIVATE).getInt("theme", 0);
        // Indices 0 to 11 map to bg_theme1 to bg_theme12; for example, 3 gives bg_theme4, and any
        // other value, such as 12 or -1, falls back to bg_theme1.
        mainLayout.setBackgroundResource(theme == 0 ? R.drawable.bg_theme1 : theme == 1 ? R.drawable.bg_theme2 : theme == 2 ? R.drawable.bg_theme3 : theme == 3 ? R.drawable.bg_theme4 : theme == 4 ? R.drawable.bg_theme5 : theme == 5 ? R.drawable.bg_theme6 : theme == 6 ? R.drawable.bg_theme7 : theme == 7 ? R.drawable.bg_theme8 : theme == 8 ? R.drawable.bg_theme9 : theme == 9 ? R.drawable.bg_theme10 : theme == 10 ? R.drawable.bg_theme11 : theme == 11 ? R.drawable.bg_theme12 : R.drawable.bg_theme1);

        // The click goes through DebouncedClickListener with an argument of 2000, and then on to
        // the overridden onBackPressed.
        backButton.setOnClickListener(new DebouncedClickListener(2000L) {
            @Override
            public void onDebouncedClick(View v) {
                onBackPressed();
            }
        });

        // The fragments and titles lists are parallel: titles index i labels fragment i, so both
        // must be added in the same order.
        StatusPagerAdapter adapter = new StatusPagerAdapter(getSupportFragmentManager());
        adapter.fragments.add(new ImagesFragment(this));
        adapter.titles.add("Images");
        adapter.fragments.add(new SavedStatusFragment(this));
        adapter.titles.add("Videos");
        // The adapter is filled before it is attached, so the pager sees both pages from the
        // start.
        viewPager.setAdapter(adapter);
        // setupWithViewPager builds one tab per adapter page, using getPageTitle for the labels.
        tabLayout.setupWithViewPager(viewPager);
        // ViewPagerTabSync then makes a tab selection move the pager to that tab's index.
        tabLayout.setOnTabSelectedListener(new ViewPagerTabSync(viewPager));
    }

    @Override
    public final void onBackPressed() {
        // super.onBackPressed runs only when invokeCallback calls this lambda.
        invokeCallback(() -> {
            super.onBackPressed();
        });
    }

    /**
     * Serves pages straight from its two public lists, so the page count always equals the number
     * of fragments added.
     */
    public final class StatusPagerAdapter extends FragmentPagerAdapter {

        public final ArrayList<Fragment> fragments = new ArrayList<>();
        public final ArrayList<String> titles = new ArrayList<>();

        public StatusPagerAdapter(FragmentManager fm) {
            // With BEHAVIOR_SET_USER_VISIBLE_HINT, FragmentPagerAdapter reports page visibility
            // through setUserVisibleHint rather than by capping lifecycle state.
            super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
        }

        @Override
        public final int getCount() {
            return this.fragments.size();
        }

        @Override
        public final Fragment getItem(int position) {
            // The stored instance is returned; FragmentPagerAdapter calls getItem only when the
            // fragment for that position is not already in the fragment manager.
            return this.fragments.get(position);
        }

        @Override
        public final CharSequence getPageTitle(int position) {
            // This throws IndexOutOfBoundsException if titles has fewer entries than fragments.
            return this.titles.get(position);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
    }


    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // android.R.id.home is the action bar's Up item; it calls finish directly and does not go
        // through invokeCallback.
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
