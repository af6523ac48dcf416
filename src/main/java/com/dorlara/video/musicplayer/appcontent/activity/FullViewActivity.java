/*
 * Shows a list of image files one per page in a swipeable pager, starting at the page passed in
 * with the launch intent, over a background chosen from a saved theme index. loadData does all the
 * wiring: it reads the file list and start position into state held by the FullViewHost base,
 * builds the adapter over that list, and attaches a page-change listener and one click handler per
 * button, each given this activity. Deletion goes through deleteItem, either from a handler or
 * from the result of request 1221. Every back path (button, toolbar home, system back) ends in
 * onBackPressed, which defers to invokeCallback.
 */
package com.dorlara.video.musicplayer.appcontent.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.dorlara.video.musicplayer.R;
import com.dorlara.video.musicplayer.download_util.Utils;

import app.ads.BaseAdActivity;
import app.gallery.ImagePagerAdapter;
import app.ui.binding.FullViewBinding;
import app.ui.handlers.FullViewBackClick;
import app.gallery.FullViewHost;
import app.ui.handlers.FullViewDeleteClick;
import app.ui.handlers.FullViewDownloaderClick;
import app.ui.handlers.FullViewPageChangeListener;
import app.ui.handlers.FullViewShareClick;
import app.ui.handlers.FullViewWhatsappShareClick;

import androidx.viewbinding.ViewBinding;

import java.io.File;
import java.util.ArrayList;

public class FullViewActivity extends FullViewHost {
    public ViewPager viewPager;
    public ImageView homeButton, backButton, deleteButton, shareButton, whatsappShareButton;

    public ImagePagerAdapter pagerAdapter;

    @Override
    public final ViewBinding createBinding() {
        return FullViewBinding.inflate(getLayoutInflater());
    }

    @Override
    public final void setupViews() {

    }

    @Override
    public final void loadData() {

        // The theme index comes from the "toolbar_theme" preferences and defaults to 0 when
        // nothing was saved.
        setImmersiveMode();
        LinearLayout mainLayout = findViewById(R.id.mainLayout);
        SharedPreferences sharedPrefsNow = getSharedPreferences("toolbar_theme", Activity.MODE_PRIVATE);
        int theme = sharedPrefsNow.getInt("theme", 0);

        // Set background based on selected theme
        int bgId;
        // Indexes 0 to 11 map to bg_theme1 to bg_theme12 (theme 5 gives bg_theme6), and any other
        // value, such as 12 or -1, falls back to bg_theme1.
        if (theme == 0) {
            bgId = R.drawable.bg_theme1;
        } else if (theme == 1) {
            bgId = R.drawable.bg_theme2;
        } else if (theme == 2) {
            bgId = R.drawable.bg_theme3;
        } else if (theme == 3) {
            bgId = R.drawable.bg_theme4;
        } else if (theme == 4) {
            bgId = R.drawable.bg_theme5;
        } else if (theme == 5) {
            bgId = R.drawable.bg_theme6;
        } else if (theme == 6) {
            bgId = R.drawable.bg_theme7;
        } else if (theme == 7) {
            bgId = R.drawable.bg_theme8;
        } else if (theme == 8) {
            bgId = R.drawable.bg_theme9;
        } else if (theme == 9) {
            bgId = R.drawable.bg_theme10;
        } else if (theme == 10) {
            bgId = R.drawable.bg_theme11;
        } else if (theme == 11) {
            bgId = R.drawable.bg_theme12;
        } else {
            bgId = R.drawable.bg_theme1;
        }
        mainLayout.setBackgroundResource(bgId);

        homeButton = findViewById(R.id.home);
        backButton = findViewById(R.id.imBack);
        deleteButton = findViewById(R.id.imDelete);
        shareButton = findViewById(R.id.imShare);
        whatsappShareButton = findViewById(R.id.imWhatsappShare);
        LinearLayout adsLayout = findViewById(R.id.lnr_footer);
        viewPager = findViewById(R.id.vp_view);
        // Set before any handler runs, because deleteItem shows its toast on currentActivity.
        currentActivity = this;

        // Without extras, imageFiles and position keep whatever values the base class already
        // holds.
        if (getIntent().getExtras() != null){
            imageFiles = (ArrayList<File>) getIntent().getSerializableExtra("ImageDataFile");
            position = getIntent().getIntExtra("Position", 0);
        }

        // This activity is passed three times, so the adapter can reach back to it, as
        // onActivityResult does through pagerAdapter.fullViewActivity.
        pagerAdapter = new ImagePagerAdapter(this, imageFiles, this, this);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(position);

        viewPager.setOnPageChangeListener(new FullViewPageChangeListener(this));

        homeButton.setOnClickListener(new FullViewDownloaderClick(this));
        deleteButton.setOnClickListener(new FullViewDeleteClick(this));
        shareButton.setOnClickListener(new FullViewShareClick(this));
        whatsappShareButton.setOnClickListener(new FullViewWhatsappShareClick(this));
        backButton.setOnClickListener(new FullViewBackClick(this));
    }

    /**
     * Removes the entry at pos, which must be a valid index or ArrayList.remove throws, then
     * refreshes the pager so the removed page disappears. Once the last file is gone the screen
     * closes itself, so it never shows an empty pager.
     */
    public final void deleteItem(int pos) {
        imageFiles.remove(pos);
        pagerAdapter.refreshPages();
        Utils.setToast(currentActivity, getResources().getString(R.string.file_deleted));
        if (imageFiles.size() == 0) {
            onBackPressed();
        }
    }

    public void onBackClicked(View view) {
        onBackPressed();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs only when request 1221 returns RESULT_OK, so a cancelled request deletes nothing.
        if (requestCode == 1221 && resultCode == Activity.RESULT_OK) {
            // The extras went with the delete request, not this screen's intent: the page is the one shown.
            if (getIntent().getBooleanExtra("flag", false)) {
                deleteItem(position);
            } else {
                pagerAdapter.fullViewActivity.deleteItem(position);
            }
        }
    }

    @Override
    public final void onBackPressed() {
        // The real back navigation runs only inside the callback handed to invokeCallback.
        invokeCallback(() -> {
            super.onBackPressed();
        });
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // Home is not consumed here, so the item is still passed on to super.
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Points currentActivity back at this instance each time the screen returns to the
        // foreground.
        currentActivity = this;
    }
}
