/*
 * Middle onboarding step: its start2 button moves on to intro4Activity. If the "IsFirstTimeLaunch"
 * flag in "androidhive-welcome" is already false, setupViews instead sends the user to
 * DashboardActivity and closes this screen. Nothing here writes the flag.
 */
package com.dorlara.video.musicplayer.Activities;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.RelativeLayout;

import app.ads.BaseAdActivity;

import app.ui.binding.Intro3Binding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import listeners.DebouncedClickListener;

public class intro3Activity extends BaseAdActivity {

    @Override
    public final ViewBinding createBinding() {
        View view = getLayoutInflater().inflate(com.dorlara.video.musicplayer.R.layout.activity_intro3, null, false);
        // Only start2 is verified after inflating, and the root is then cast to RelativeLayout for
        // the binding.
        if (ViewBindings.findChildViewById(view, com.dorlara.video.musicplayer.R.id.start2) == null) {
            String resourceName = view.getResources().getResourceName(com.dorlara.video.musicplayer.R.id.start2);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return new Intro3Binding((RelativeLayout) view);
    }

    @Override
    public final void setupViews() {

        SharedPreferences prefs = getSharedPreferences( "androidhive-welcome",MODE_PRIVATE);
        // A missing flag counts as a first launch, so only a stored false skips ahead. The storage
        // permissions are passed to startActivityWithPermissions together with the dashboard
        // intent.
        if(!prefs.getBoolean("IsFirstTimeLaunch",true)) {
            startActivityWithPermissions(new Intent(this, DashboardActivity.class), Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE);
            finish();
            finish();
        }


    }

    @Override
    public final void loadData() {

        findViewById(com.dorlara.video.musicplayer.R.id.start2).setOnClickListener(new DebouncedClickListener(2000L) {
            @Override
            public final void onDebouncedClick(View view) {
                // Uses the application context for the intent and turns off the transition
                // animation, the same as the previous intro screen.
                startActivity(new Intent(getApplicationContext(), intro4Activity.class));
                overridePendingTransition(0, 0);
            }
        });

    }
}
