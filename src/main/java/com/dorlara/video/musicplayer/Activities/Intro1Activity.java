/*
 * Intro screen for first launch. On later launches it forwards straight to the dashboard;
 * otherwise it shows a layout whose next button leads to the second intro screen. createBinding
 * requires the next1 image view, setupViews checks and then clears the first-run flag, and
 * loadData wires the button.
 */
package com.dorlara.video.musicplayer.Activities;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBindings;

import app.ui.binding.Intro1Binding;

import app.ads.BaseAdActivity;

import androidx.viewbinding.ViewBinding;

import listeners.DebouncedClickListener;

public class Intro1Activity extends BaseAdActivity {

    /**
     * Throws NullPointerException naming next1 if the inflated layout lacks it; the root must be a
     * RelativeLayout or the cast throws ClassCastException.
     */
    @Override
    public final ViewBinding createBinding() {
        View view = getLayoutInflater().inflate(com.dorlara.video.musicplayer.R.layout.activity_intro1, null, false);
        if ((ImageView) ViewBindings.findChildViewById(view, com.dorlara.video.musicplayer.R.id.next1) == null) {
            String resourceName = view.getResources().getResourceName(com.dorlara.video.musicplayer.R.id.next1);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return new Intro1Binding((RelativeLayout) view);
    }

    @Override
    public final void setupViews() {
        SharedPreferences preferences = getSharedPreferences("PREFERENCE", MODE_PRIVATE);
        // A missing key counts as a first run.
        boolean isFirstRun = preferences.getBoolean("isFirstRun", true);
        if (!isFirstRun) {
            Intent intent = new Intent(this, DashboardActivity.class);
            // Requests both storage permissions while starting the dashboard, then finishes this
            // screen so Back does not return to it.
            startActivityWithPermissions(intent, Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE);
            finish();
            finish();

        }
        // Runs on every path, so the first launch reads true and stays here, and every later
        // launch reads false and skips ahead.
        preferences.edit().putBoolean("isFirstRun", false).apply();
    }
    @Override
    public final void loadData() {
        View.OnClickListener debouncedClickLis = new DebouncedClickListener(2000) {
            @Override
            public void onDebouncedClick(View v) {
                Intent intentNext = new Intent(getApplicationContext(), intro2Activity.class);
                startActivity(intentNext);
                // Passing 0 for both animations starts intro2Activity with no transition
                // animation.
                overridePendingTransition(0,0);
            }
        };
        ImageView nextBtn = findViewById(com.dorlara.video.musicplayer.R.id.next1);
        nextBtn.setOnClickListener(debouncedClickLis);
    }
}
