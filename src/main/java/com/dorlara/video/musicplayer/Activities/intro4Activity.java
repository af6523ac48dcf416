/*
 * Last onboarding step: its start2 button marks onboarding as done by writing false to
 * "IsFirstTimeLaunch" in "androidhive-welcome", then opens DashboardActivity with the storage
 * permissions. setupViews makes the same check as the earlier screens, so opening this screen
 * after the flag is cleared redirects to the dashboard at once.
 */
package com.dorlara.video.musicplayer.Activities;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import app.ads.BaseAdActivity;

import app.ui.binding.Intro4Binding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import listeners.DebouncedClickListener;

public class intro4Activity extends BaseAdActivity {

    @Override
    public final ViewBinding createBinding() {
        View view = getLayoutInflater().inflate(com.dorlara.video.musicplayer.R.layout.activity_intro4, null, false);
        // This uses the same start2 ID as intro3's layout, but the check runs against
        // activity_intro4, so each layout must define it.
        if (ViewBindings.findChildViewById(view, com.dorlara.video.musicplayer.R.id.start2) == null) {
            String resourceName = view.getResources().getResourceName(com.dorlara.video.musicplayer.R.id.start2);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return new Intro4Binding((RelativeLayout) view);
    }

    @Override
    public final void setupViews() {

        SharedPreferences prefs = getSharedPreferences( "androidhive-welcome",MODE_PRIVATE);
        // A missing key reads as true, so the redirect only happens after the button below has
        // stored false.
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
                SharedPreferences prefs = getApplicationContext().getSharedPreferences(
                        "androidhive-welcome", MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();
                // Only the first tap while the flag is still true writes it and starts the
                // dashboard. A later tap on this screen finds false and does nothing.
                if (prefs.getBoolean("IsFirstTimeLaunch", true)) {
                    editor.putBoolean("IsFirstTimeLaunch", false);
                    // commit writes synchronously, so the flag is saved before the dashboard
                    // starts and any screen opened afterwards reads false.
                    editor.commit();


                    startActivityWithPermissions(new Intent(intro4Activity.this, DashboardActivity.class), Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE);


                }
            }
        });

    }


    @Override
    public final void onCreate(
            final Bundle savedInstanceState) {
        // Adds nothing beyond the superclass call.
        super.onCreate(savedInstanceState);
    }


}
