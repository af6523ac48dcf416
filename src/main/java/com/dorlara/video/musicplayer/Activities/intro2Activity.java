/*
 * Onboarding screen: on a launch after onboarding is complete it goes straight to the dashboard,
 * and otherwise its button opens intro3Activity. The "IsFirstTimeLaunch" flag in the
 * "androidhive-welcome" preferences decides this, and intro4Activity is where it gets cleared.
 */
package com.dorlara.video.musicplayer.Activities;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.RelativeLayout;

import app.ads.BaseAdActivity;

import app.ui.binding.Intro2Binding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import listeners.DebouncedClickListener;

public class intro2Activity extends BaseAdActivity {

    @Override
    public final ViewBinding createBinding() {
        View view = getLayoutInflater().inflate(com.dorlara.video.musicplayer.R.layout.activity_intro2, null, false);
        // gotit1 is the one child this layout must contain. If it is missing, inflation fails with
        // its resource name in the message.
        if (ViewBindings.findChildViewById(view, com.dorlara.video.musicplayer.R.id.gotit1) == null) {
            String resourceName = view.getResources().getResourceName(com.dorlara.video.musicplayer.R.id.gotit1);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return new Intro2Binding((RelativeLayout) view);
    }

    @Override
    public final void setupViews() {

        SharedPreferences prefs = getSharedPreferences( "androidhive-welcome",MODE_PRIVATE);
        // The flag defaults to true, so a fresh install stays on this screen. Once the flag is
        // false, the dashboard opens with the two storage permissions and this screen finishes.
        if(!prefs.getBoolean("IsFirstTimeLaunch",true)) {
            startActivityWithPermissions(new Intent(this, DashboardActivity.class), Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE);
            finish();
            finish();
        }


    }

    @Override
    public final void loadData() {

        findViewById(com.dorlara.video.musicplayer.R.id.gotit1).setOnClickListener(new DebouncedClickListener(2000L) {
            @Override
            public final void onDebouncedClick(View view) {
                // Passing zero for both animation arguments replaces the default transition, so
                // the next intro screen appears without animation.
                startActivity(new Intent(getApplicationContext(), intro3Activity.class));
                overridePendingTransition(0, 0);
            }
        });

    }
}
