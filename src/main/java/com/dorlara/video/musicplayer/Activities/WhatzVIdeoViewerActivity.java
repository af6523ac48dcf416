/*
 * Plays one video whose path comes from the launching intent's "video" extra, on a screen whose
 * background follows a stored theme index and which carries a banner ad. createBinding builds and
 * checks the layout, and loadData then finds the video view, applies the theme, wires the back
 * icon and starts playback. The playback position is the shared state: onSaveInstanceState stores
 * it under "Position", onRestoreInstanceState reads it back into savedPosition, and the prepared
 * listener seeks there once the player is ready. Back navigation goes through invokeCallback, so
 * the base class decides when the activity actually closes.
 */
package com.dorlara.video.musicplayer.Activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import com.dorlara.video.musicplayer.R;

import app.ads.BaseAdActivity;

import app.ui.binding.RelativeFrameTopBinding;

import androidx.viewbinding.ViewBindings;

import callbacks.ActionCallback;

import listeners.DebouncedClickListener;

import androidx.viewbinding.ViewBinding;

public class WhatzVIdeoViewerActivity extends BaseAdActivity {

    /**
     * Only loadData assigns this, and onRestoreInstanceState, onResume and onSaveInstanceState all
     * dereference it, so they rely on loadData having run first.
     */
    public VideoView videoView;
    /**
     * Milliseconds into the video to resume from. It stays 0 unless a saved state restores it, and
     * the prepared listener seeks to it.
     */
    public int savedPosition = 0;

    /**
     * Replaced by the intent's "video" extra whenever an intent is present, and handed to
     * setVideoPath unchanged.
     */
    public String videoPath = "";

    @Override
    public final ViewBinding createBinding() {
        // Inflated with no parent, so the inflated root itself becomes the binding's root and is
        // cast to RelativeLayout below.
        View view = getLayoutInflater()
                .inflate(com.dorlara.video.musicplayer.R.layout.activity_whatz_video_viewer, null, false);
        // Every required child view must be present in the inflated layout
        int missingId;
        // The checks run in this order and report the first missing ID. For example, a layout
        // lacking both imgBack and txtTitle fails naming imgBack. Only adView is kept for the
        // binding, and imgBack and video_view are looked up again by ID in loadData.
        FrameLayout adView = (FrameLayout) ViewBindings.findChildViewById(view, com.dorlara.video.musicplayer.R.id.adview);
        if (adView == null) {
            missingId = com.dorlara.video.musicplayer.R.id.adview;
        } else if (ViewBindings.findChildViewById(view, com.dorlara.video.musicplayer.R.id.imgBack) == null) {
            missingId = com.dorlara.video.musicplayer.R.id.imgBack;
        } else if (ViewBindings.findChildViewById(view, com.dorlara.video.musicplayer.R.id.rlAd) == null) {
            missingId = com.dorlara.video.musicplayer.R.id.rlAd;
        } else if (ViewBindings.findChildViewById(view, com.dorlara.video.musicplayer.R.id.toolLL) == null) {
            missingId = com.dorlara.video.musicplayer.R.id.toolLL;
        } else if (ViewBindings.findChildViewById(view, com.dorlara.video.musicplayer.R.id.txtTitle) == null) {
            missingId = com.dorlara.video.musicplayer.R.id.txtTitle;
        } else if (ViewBindings.findChildViewById(view, com.dorlara.video.musicplayer.R.id.video_view) == null) {
            missingId = com.dorlara.video.musicplayer.R.id.video_view;
        } else {
            return new RelativeFrameTopBinding((RelativeLayout) view, adView);
        }
        // getResourceName gives the full package:type/entry name, so the message names exactly
        // which layout child is absent.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


    @Override
    public final void setupViews() {

    }

    @Override
    public final void loadData() {

        videoView = (VideoView) findViewById(com.dorlara.video.musicplayer.R.id.video_view);
        // mainLayout is not among the IDs checked in createBinding, so its presence depends on the
        // layout alone.
        RelativeLayout relativeLayout = (RelativeLayout) findViewById(com.dorlara.video.musicplayer.R.id.mainLayout);


        // Reads the theme index from the "toolbar_theme" preferences. With no stored value it is
        // 0, which gives bg_theme1.
        SharedPreferences sharedPreferences = getSharedPreferences("toolbar_theme", Context.MODE_PRIVATE);
        int currentTheme =sharedPreferences.getInt("theme",0);
        // An index n from 0 to 11 selects bg_theme(n+1), so 4 gives bg_theme5. Any other value,
        // such as -1 or 12, falls back to bg_theme1 like the default.
        if(currentTheme==0)
        {
            relativeLayout.setBackgroundResource(R.drawable.bg_theme1);
        }
        else if(currentTheme==1)
        {
            relativeLayout.setBackgroundResource(R.drawable.bg_theme2);
        }
        else if(currentTheme==2)
        {
            relativeLayout.setBackgroundResource(R.drawable.bg_theme3);
        }
        else if(currentTheme==3)
        {
            relativeLayout.setBackgroundResource(R.drawable.bg_theme4);
        }
        else if(currentTheme==4)
        {
            relativeLayout.setBackgroundResource(R.drawable.bg_theme5);
        }
        else if(currentTheme==5)
        {
            relativeLayout.setBackgroundResource(R.drawable.bg_theme6);
        }
        else if(currentTheme==6)
        {
            relativeLayout.setBackgroundResource(R.drawable.bg_theme7);
        }
        else if(currentTheme==7)
        {
            relativeLayout.setBackgroundResource(R.drawable.bg_theme8);
        }
        else if(currentTheme==8)
        {
            relativeLayout.setBackgroundResource(R.drawable.bg_theme9);
        }
        else if(currentTheme==9)
        {
            relativeLayout.setBackgroundResource(R.drawable.bg_theme10);
        }
        else if(currentTheme==10)
        {
            relativeLayout.setBackgroundResource(R.drawable.bg_theme11);
        }
        else if(currentTheme==11)
        {
            relativeLayout.setBackgroundResource(R.drawable.bg_theme12);
        }
        else
        {
            relativeLayout.setBackgroundResource(R.drawable.bg_theme1);
        }

        loadBannerAd();

        ((ImageView) findViewById(com.dorlara.video.musicplayer.R.id.imgBack)).setOnClickListener(new DebouncedClickListener(2000L) {
            @Override
            public final void onDebouncedClick(View view) {
                // Tapping the back icon takes the same path as the system back key, through the
                // onBackPressed override below.
                onBackPressed();
            }
        });


        Intent intent = getIntent();
        // Without an intent, no path is set and nothing starts here. The media controller is still
        // attached below.
        if (intent != null) {
            videoPath = intent.getStringExtra("video");
            intent.getStringExtra("type");

            intent.getStringExtra("type");
            intent.getStringExtra("pack");

            // Playback is requested before the listener below is registered. The seek to
            // savedPosition happens only when the player reports it is prepared.
            videoView.setVideoPath(videoPath);

            videoView.start();
        }
        // The controller supplies on-screen play, pause and seek controls bound to the video view.
        MediaController mc = new MediaController(this);

        videoView.setMediaController(mc);
        try {
            // On prepare, seek to the saved position. A fresh session (0) starts playback, and a
            // restored one plays on from there (resume would reopen the video and prepare it again).
            videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    videoView.seekTo(savedPosition);
                    if (savedPosition == 0) {
                        videoView.start();
                    } else {
                        videoView.start();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onBackPressed() {
        // The back action is handed to invokeCallback. The activity only finishes when onAction
        // runs, and that calls the superclass handler directly so it does not re-enter this
        // override.
        invokeCallback(new ActionCallback() {
            @Override
            public final void onAction() {
                WhatzVIdeoViewerActivity.super.onBackPressed();
            }
        });
    }


    @Override
    public final void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // "Position" is the key written by onSaveInstanceState, and a bundle without it yields 0.
        // The value is also kept in savedPosition because this seek can come before the player is
        // prepared.
        int i = savedInstanceState.getInt("Position");
        savedPosition = i;
        videoView.seekTo(i);
    }


    @Override
    public final void onResume() {
        super.onResume();
        // Requests playback on every return to the foreground.
        videoView.start();
    }


    @Override
    public final void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // The position is stored in milliseconds before pausing, so a restored activity can seek
        // back to the same point.
        savedInstanceState.putInt("Position", videoView.getCurrentPosition());
        videoView.pause();
    }


}
