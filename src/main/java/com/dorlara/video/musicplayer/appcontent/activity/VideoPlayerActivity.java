/*
 * Shows a video in full screen over a background chosen from the saved theme. The video's location
 * arrives as the "PathVideo" intent string. createBinding inflates the layout and checks its
 * required children before wrapping the root. setupViews removes the title bar and darkens the
 * status bar. loadData applies the theme, wires the back icon and starts playback with a
 * MediaController attached. loadData sets the videoView field, which onBackPressed reads to pause
 * playback before passing the back action to invokeCallback.
 */
package com.dorlara.video.musicplayer.appcontent.activity;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.dorlara.video.musicplayer.R;
import com.dorlara.video.musicplayer.utils.ScalableVideoView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import app.ui.binding.LinearRootBinding;

import app.ads.BaseAdActivity;

public class VideoPlayerActivity extends BaseAdActivity {
    public VideoView videoView ;
    @Override
    public final ViewBinding createBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_video_player, null, false);
        // Every required child view must be present, otherwise the missing one is reported
        int id = R.id.RLTopLayout;
        if ((RelativeLayout) ViewBindings.findChildViewById(view, R.id.RLTopLayout) != null) {
            id = R.id.imBack;
            if ((ImageView) ViewBindings.findChildViewById(view, R.id.imBack) != null) {
                LinearLayout layout = (LinearLayout) view;
                // top is checked before videoView; if top is missing, id becomes R.id.top and
                // control falls through to the throw.
                if ((TextView) ViewBindings.findChildViewById(view, R.id.top) != null) {
                    if ((ScalableVideoView) ViewBindings.findChildViewById(view, R.id.videoView) != null) {
                        return new LinearRootBinding(layout);
                    }
                    id = R.id.videoView;
                } else {
                    id = R.id.top;
                }
            }
        }
        // The full resource name of the failing id goes into the exception message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void setupViews() {
        // Removes the title bar; Android accepts this only before any content is added to the
        // window.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setStatusBarColor(getResources().getColor(R.color.black));
    }
    @Override
    public final void loadData() {
        final ViewGroup viewGroup = findViewById(R.id.mainLayout);
        // Reads the theme index from the "toolbar_theme" preferences, using 0 when nothing is
        // stored; indices 0 to 11 select bg_theme1 to bg_theme12, e.g. 4 gives bg_theme5.
        int int1 = this.getSharedPreferences("toolbar_theme", MODE_PRIVATE).getInt("theme", 0);
        if (int1 == 0) {
            viewGroup.setBackgroundResource(R.drawable.bg_theme1);
        } else if (int1 == 1) {
            viewGroup.setBackgroundResource(R.drawable.bg_theme2);
        } else if (int1 == 2) {
            viewGroup.setBackgroundResource(R.drawable.bg_theme3);
        } else if (int1 == 3) {
            viewGroup.setBackgroundResource(R.drawable.bg_theme4);
        } else if (int1 == 4) {
            viewGroup.setBackgroundResource(R.drawable.bg_theme5);
        } else if (int1 == 5) {
            viewGroup.setBackgroundResource(R.drawable.bg_theme6);
        } else if (int1 == 6) {
            viewGroup.setBackgroundResource(R.drawable.bg_theme7);
        } else if (int1 == 7) {
            viewGroup.setBackgroundResource(R.drawable.bg_theme8);
        } else if (int1 == 8) {
            viewGroup.setBackgroundResource(R.drawable.bg_theme9);
        } else if (int1 == 9) {
            viewGroup.setBackgroundResource(R.drawable.bg_theme10);
        } else if (int1 == 10) {
            viewGroup.setBackgroundResource(R.drawable.bg_theme11);
        } else if (int1 == 11) {
            viewGroup.setBackgroundResource(R.drawable.bg_theme12);
        } else {
            // Any other stored value, such as 12 or -1, falls back to the first theme.
            viewGroup.setBackgroundResource(R.drawable.bg_theme1);
        }
        videoView = findViewById(R.id.videoView);
        // The back icon goes through onBackPressed, so playback is paused the same way as on a
        // system back press.
        findViewById(R.id.imBack).setOnClickListener(v -> onBackPressed());

        String path = getIntent().getStringExtra("PathVideo");
        // Any exception thrown while setting up playback is printed instead of propagated, so the
        // activity stays open with no video playing.
        try {
            MediaController mediaControls = new MediaController(VideoPlayerActivity.this);
            // Anchors the playback controls to the video view so they appear over it.
            mediaControls.setAnchorView(videoView);
            Uri uri = Uri.parse(path);
            videoView.setMediaController(mediaControls);
            videoView.setVideoURI(uri);
            videoView.start();
            videoView.setOnPreparedListener(new PreparedListener());
            videoView.setOnCompletionListener(new CompletionListener());

        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
    @Override
    public final void onBackPressed() {
        // videoView is null until loadData assigns it, so a back press that arrives earlier skips
        // the pause.
        if (videoView != null)
            videoView.pause();
        // The superclass back handling is handed to invokeCallback as a callback instead of being
        // called directly.
        invokeCallback(super::onBackPressed);
    }
}
