/*
 * Uses the shared header layout for WhatsApp statuses. It hides the info icon and the link-entry
 * area and shows two tabs over a ViewPager: images first, videos second. The open-app control
 * opens a dialog handler, and the back arrow goes through the same invokeCallback back path as the
 * system back key.
 */
package com.dorlara.video.musicplayer.appcontent.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.dorlara.video.musicplayer.R;
import com.google.android.material.tabs.TabLayout;

import app.ads.BaseAdActivity;
import app.status.ui.StatusFragment;
import app.status.ui.WhatsappImageFragment;
import app.ui.binding.LinearRootBinding;
import app.ui.handlers.WhatsappOpenAppDialog;

/** The WhatsApp screen the hub opens: the statuses in an Images and a Videos tab, and the open-app dialog. */
public class WhatsappActivity extends BaseAdActivity {
    public WhatsappActivity activityContext;
    public ViewPager viewPager;

    @Override
    public final ViewBinding createBinding() {
        // The inflate call has no parent, and the cast needs the layout's root to be a
        // LinearLayout.
        return new LinearRootBinding((LinearLayout) getLayoutInflater().inflate(R.layout.activity_whatsapp, null, false));
    }

    @Override
    public final void setupViews() {
    }

    @Override
    public final void loadData() {
        activityContext = this;
        loadNativeAd();
        findViewById(R.id.imInfo).setVisibility(View.GONE);
        // Statuses are listed from the tab fragments, so the link field and download button are
        // hidden.
        findViewById(R.id.RLDownloadLayout).setVisibility(View.GONE);
        findViewById(R.id.LLOpenApp).setOnClickListener(new WhatsappOpenAppDialog(this));
        // The arrow goes through onBackPressed, so it takes the same callback path as the back
        // key.
        findViewById(R.id.imgBack).setOnClickListener(v -> onBackPressed());
        ((ImageView) findViewById(R.id.imAppIcon)).setImageResource(R.drawable.ic_whatsapp);
        ((TextView) findViewById(R.id.tvAppName)).setText("WhatsApp");
        // Each fragment is created once per loadData, and getItem returns the same instances.
        // Their order must match the titles: position 0 is Images and position 1 is Videos.
        Fragment[] pages = {new WhatsappImageFragment(this), new StatusFragment(this)};
        String[] titles = {"Images", "Videos"};
        viewPager = findViewById(R.id.viewpager);
        // With this behavior, only the fragment on screen reaches the resumed state; the other
        // stays started.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return pages[position];
            }

            @Override
            public int getCount() {
                return pages.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // setupWithViewPager takes the tab labels from this method, so the two arrays must
                // stay the same length.
                return titles[position];
            }
        });
        ((TabLayout) findViewById(R.id.tabs)).setupWithViewPager(viewPager);
    }

    @Override
    public final void onBackPressed() {
        // The normal back action runs only through the callback handed to invokeCallback.
        invokeCallback(() -> WhatsappActivity.super.onBackPressed());
    }
}
