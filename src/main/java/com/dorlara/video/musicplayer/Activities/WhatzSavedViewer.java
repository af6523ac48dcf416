/*
 * Displays one saved status, either as an image or as a playing video, using the "path" and "type"
 * intent extras. createBinding checks the inflated layout for its required views. loadData reads
 * the extras, applies a background chosen by a stored theme index, requests a banner ad and wires
 * the back button. It then shows either the image view or the video view based on the type string.
 * Back navigation is handed to the inherited invokeCallback.
 */
package com.dorlara.video.musicplayer.Activities;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.BaseBundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import app.ads.BaseAdActivity;

import app.ui.binding.RelativeFrameContentBinding;

import com.dorlara.video.musicplayer.R;
import com.bumptech.glide.Glide;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public class WhatzSavedViewer extends BaseAdActivity {

    public String mediaType;
    public String filePath;
    public ImageView savedImage;
    public VideoView savedVideo;

    // Inflates the layout and fails with the id of the first required view that is missing.
    @Override
    public final ViewBinding createBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_whatz_saved_viewer, null, false);
        // The id is set to adview and then imgBack before those two lookups, and the later views
        // set it only on failure. Either way, the id of the first missing view reaches the
        // exception.
        int id = R.id.adview;
        FrameLayout adView = (FrameLayout) ViewBindings.findChildViewById(view, R.id.adview);
        if (adView != null) {
            id = R.id.imgBack;
            if ((ImageView) ViewBindings.findChildViewById(view, R.id.imgBack) != null) {
                RelativeLayout root = (RelativeLayout) view;
                if ((RelativeLayout) ViewBindings.findChildViewById(view, R.id.rlAd) != null) {
                    if ((ImageView) ViewBindings.findChildViewById(view, R.id.saved_image) != null) {
                        if ((VideoView) ViewBindings.findChildViewById(view, R.id.saved_video) != null) {
                            if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.toolLL) != null) {
                                if ((TextView) ViewBindings.findChildViewById(view, R.id.txtTitle) != null) {
                                    // The binding is built from the root and the ad FrameLayout
                                    // found above.
                                    return new RelativeFrameContentBinding(root, adView);
                                }
                                id = R.id.txtTitle;
                            } else {
                                id = R.id.toolLL;
                            }
                        } else {
                            id = R.id.saved_video;
                        }
                    } else {
                        id = R.id.saved_image;
                    }
                } else {
                    id = R.id.rlAd;
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void setupViews() {

    }

    @Override
    public final void loadData() {
        // An intent started without extras gives null here, and the next line would then throw a
        // NullPointerException.
        BaseBundle extras =  getIntent().getExtras();
        filePath =  extras.getString("path");
        mediaType =  extras.getString("type");
        extras.getString("pack");


        savedImage =  findViewById(R.id.saved_image);
        savedVideo =  findViewById(R.id.saved_video);
        RelativeLayout mainLayout =  findViewById(R.id.mainLayout);

        int theme = getSharedPreferences("toolbar_theme", MODE_PRIVATE).getInt("theme", 0);
        // The stored index picks bg_theme1 to bg_theme12 for values 0 to 11, and any value outside
        // that range uses bg_theme1.
        mainLayout.setBackgroundResource(theme == 0 ? R.drawable.bg_theme1 : theme == 1 ? R.drawable.bg_theme2 : theme == 2 ? R.drawable.bg_theme3 : theme == 3 ? R.drawable.bg_theme4 : theme == 4 ? R.drawable.bg_theme5 : theme == 5 ? R.drawable.bg_theme6 : theme == 6 ? R.drawable.bg_theme7 : theme == 7 ? R.drawable.bg_theme8 : theme == 8 ? R.drawable.bg_theme9 : theme == 9 ? R.drawable.bg_theme10 : theme == 10 ? R.drawable.bg_theme11 : theme == 11 ? R.drawable.bg_theme12 : R.drawable.bg_theme1);


        loadBannerAd();

        // Unlike the other screens, this uses a plain click listener, so every tap calls
        // onBackPressed with no debounce.
        findViewById(R.id.imgBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // This is a case-sensitive substring test. "image/jpeg" takes the image branch, while
        // "video/mp4" or "Image" takes the video branch, and a missing type extra makes this call
        // throw.
        if (mediaType.contains("image")) {
            savedVideo.setVisibility(View.GONE);
            // Glide loads the path asynchronously into savedImage, tied to this activity's
            // lifecycle, after the video view is hidden.
            Glide.with(this)
                    .load(this.filePath)
                    .into(savedImage);
        } else {
            savedImage.setVisibility(View.GONE);
            // The file path string is parsed into a Uri for the VideoView.
            savedVideo.setVideoURI(Uri.parse(filePath));
            // Playback starts only once the media is prepared, and the controller is attached at
            // that point, so playback controls appear only after the video is ready.
            savedVideo.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    mediaPlayer.start();
                    savedVideo.setMediaController(new MediaController(WhatzSavedViewer.this));
                }
            });
        }
    }

    @Override
    public final void onBackPressed() {
        // The real back navigation happens only when invokeCallback runs this lambda.
        invokeCallback(() -> {
            super.onBackPressed();
        });
    }

    @Override
    public final void onResume() {
        super.onResume();
    }
}
