/*
 * Shows a swipeable full-screen pager over a list of image files passed in the intent, starting at
 * a given index. It has buttons for delete, share, per-app share, a messaging share, a home action
 * and back. loadData sets the theme background and reads the "ImageDataFile" list and "Position"
 * index into the inherited imageFiles and position. It then builds an ImagePagerAdapter over that
 * list and gives each button its own handler object that holds this activity. Deletion ends in
 * removeImage, reached through deleteItem or a successful result for request 1221, which drops the
 * entry, refreshes the pager and finishes once the list is empty.
 */
package com.dorlara.video.musicplayer.download_activity;

import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.dorlara.video.musicplayer.R;
import com.dorlara.video.musicplayer.download_util.Utils;

import app.ui.binding.FullViewBinding;
import androidx.viewbinding.ViewBinding;
import app.gallery.FullViewHost;
import app.gallery.ImagePagerAdapter;
import app.ui.handlers.FullViewAppShareClick;
import app.ui.handlers.FullViewBackClick;
import app.ui.handlers.FullViewDeleteClick;
import app.ui.handlers.FullViewDownloaderClick;
import app.ui.handlers.FullViewPageChangeListener;
import app.ui.handlers.FullViewShareClick;
import app.ui.handlers.FullViewWhatsappShareClick;
import app.ads.BaseAdActivity;

import java.io.File;
import java.util.ArrayList;

public class Download_FullViewActivity extends FullViewHost {
    /**
     * Built in loadData over imageFiles; removeImage calls refreshPages on it right after each
     * removal.
     */
    public ImagePagerAdapter adapter;
    /**
     * Self-reference set in loadData and again in onResume; removeImage uses it as the toast
     * context.
     */
    public Download_FullViewActivity activity;
    /**
     * These button fields stay null until loadData assigns them, and each is given a separate
     * click handler there.
     */
    public ImageView backButton;
    public ImageView deleteButton;
    public ImageView facebookButton;
    public ImageView instaButton;
    public ImageView homeButton;
    public ImageView shareButton;
    public ImageView whatsappButton;
    public ViewPager viewPager;

    @Override
    public ViewBinding createBinding() {
        return FullViewBinding.inflate(getLayoutInflater());
    }

    @Override
    public void setupViews() {
    }

    @Override
    public void loadData() {
        activity = this;
        // currentActivity is an inherited field and is set only here, not again in onResume.
        currentActivity = this;

        LinearLayout mainbackground = findViewById(R.id.mainLayout);

        // Same mapping as the other screens: 0, negatives and values above 11 give bg_theme1, and
        // n from 1 to 11 gives bg_theme(n+1); for example, 11 gives bg_theme12.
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


        Intent intent = getIntent();

        // With no extras at all, imageFiles and position keep whatever the host class holds; with
        // extras but no "Position", the pager starts at index 0.
        if (intent.getExtras() != null) {
            // getSerializableExtra returns null when the key is absent, and that null is what the
            // adapter then receives.
            imageFiles = (ArrayList) getIntent().getSerializableExtra("ImageDataFile");
            position = getIntent().getIntExtra("Position", 0);
        }

        facebookButton = findViewById(R.id.facebook);
        homeButton = findViewById(R.id.home);
        backButton = findViewById(R.id.imBack);
        deleteButton = findViewById(R.id.imDelete);
        shareButton = findViewById(R.id.imShare);
        whatsappButton = findViewById(R.id.imWhatsappShare);
        instaButton = findViewById(R.id.insta);
        RelativeLayout toolbar = findViewById(R.id.toolbar);
        viewPager = findViewById(R.id.vp_view);
        adapter = new ImagePagerAdapter(this, imageFiles, this, this);
        viewPager.setAdapter(adapter);
        // Called after setAdapter because ViewPager ignores setCurrentItem while it has no adapter
        // or no pages.
        viewPager.setCurrentItem(position);
        viewPager.setOnPageChangeListener(new FullViewPageChangeListener(this));
        homeButton.setOnClickListener(new FullViewDownloaderClick(this));
        deleteButton.setOnClickListener(new FullViewDeleteClick(this));
        shareButton.setOnClickListener(new FullViewShareClick(this));
        // Both app-share buttons use the same handler class and differ only in the target package
        // string.
        instaButton.setOnClickListener(new FullViewAppShareClick(this, "com.instagram.android"));
        facebookButton.setOnClickListener(new FullViewAppShareClick(this, "com.facebook.katana"));
        whatsappButton.setOnClickListener(new FullViewWhatsappShareClick(this));
        backButton.setOnClickListener(new FullViewBackClick(this));

        loadBannerAd();
    }

    /**
     * Removes by index, so position must lie in 0 to size-1 or remove throws
     * IndexOutOfBoundsException. With 3 files and position 1, two files remain and the screen
     * stays open; removing the last file finishes the activity.
     */
    public void removeImage(int position) {
        imageFiles.remove(position);
        adapter.refreshPages();
        Utils.setToast(activity, getResources().getString(R.string.file_deleted));
        if (imageFiles.size() == 0) {
            finish();
        }
    }

    /**
     * Lets onBackClicked reach the same back path as the system key.
     */
    public void onBackClick(View view) {
        onBackPressed();
    }

    @Override
    public void deleteItem(int pos) {
        removeImage(pos);
    }

    @Override
    public void onBackClicked(View view) {
        onBackClick(view);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only a RESULT_OK answer to request 1221 deletes anything. The "flag" extra comes from
        // getIntent(), the intent that opened this screen, and the intent parameter here is not
        // consulted.
        if (requestCode == 1221 && resultCode == RESULT_OK) {
            // The extras went with the delete request, not this screen's intent: the page is the one shown.
            if (getIntent().getBooleanExtra("flag", false)) {
                removeImage(position);
            } else {
                // Routes through deleteItem on the adapter's fullViewActivity; this class's own
                // deleteItem forwards to removeImage.
                adapter.fullViewActivity.deleteItem(position);
            }
        }
    }

    @Override
    public void onBackPressed() {
        invokeCallback(()->super.onBackPressed());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Finishes on the action bar home item, then still lets super handle the item and returns
        // its result.
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshed on each resume so activity points at the running instance.
        activity = this;
    }
}
