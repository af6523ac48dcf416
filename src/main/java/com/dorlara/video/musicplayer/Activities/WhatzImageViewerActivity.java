/*
 * Shows one image, whose location arrives in the "image" extra, on the saved theme background with
 * a banner ad. createBinding checks that the layout has every required view and wraps the root
 * layout and the ad frame in a RelativeFrameBinding. loadData paints the background, requests the
 * ad and loads the image with Glide. Both the back arrow and the system back key pass through
 * invokeCallback before the default back behaviour.
 */
package com.dorlara.video.musicplayer.Activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.ads.BaseAdActivity;

import androidx.viewbinding.ViewBinding;

import com.dorlara.video.musicplayer.R;
import com.dorlara.video.musicplayer.download_util.Utils;

import java.util.Objects;

import app.ui.binding.RelativeFrameBinding;

import listeners.DebouncedClickListener;

import androidx.viewbinding.ViewBindings;

public class WhatzImageViewerActivity extends BaseAdActivity {
    public ImageView imageView;
    public String imagePath;



    @Override
    public final ViewBinding createBinding() {
        View root = getLayoutInflater().inflate(R.layout.activity_whatz_image_viewer, null, false);
        // missingId is set before the first three checks and in the else branches after that, so
        // the exception names the first missing view in the order adview, imageView, imgBack,
        // rlAd, toolLL, txtTitle. Only the ad frame is kept in the binding.
        int missingId = R.id.adview;
        FrameLayout adview = (FrameLayout) ViewBindings.findChildViewById(root, R.id.adview);
        if (adview != null) {
            missingId = R.id.imageView;
            if ((ImageView) ViewBindings.findChildViewById(root, R.id.imageView) != null) {
                missingId = R.id.imgBack;
                if ((ImageView) ViewBindings.findChildViewById(root, R.id.imgBack) != null) {
                    RelativeLayout rootLayout = (RelativeLayout) root;
                    if ((RelativeLayout) ViewBindings.findChildViewById(root, R.id.rlAd) != null) {
                        if ((LinearLayout) ViewBindings.findChildViewById(root, R.id.toolLL) != null) {
                            if ((TextView) ViewBindings.findChildViewById(root, R.id.txtTitle) != null) {
                                return new RelativeFrameBinding(rootLayout, adview);
                            }
                            missingId = R.id.txtTitle;
                        } else {
                            missingId = R.id.toolLL;
                        }
                    } else {
                        missingId = R.id.rlAd;
                    }
                }
            }
        }
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void setupViews() {

    }

    public WhatzImageViewerActivity() {
        Objects.toString(Utils.RootDirectoryWhatsappShow);
        // imagePath starts non-null, but loadData replaces it with the extra, which can be null
        // when "image" is absent. This is why the load at the end of loadData is guarded.
        this.imagePath = "";
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void loadData() {
        ((ImageView) findViewById(R.id.imgBack)).setOnClickListener(new DebouncedClickListener(2000L) {
            @Override
            public void onDebouncedClick(View view) {
                onBackPressed();
            }
        });
        RelativeLayout mainLayout = findViewById(R.id.mainLayout);
        SharedPreferences prefs = getSharedPreferences("toolbar_theme", MODE_PRIVATE);
        // Saved index n maps to bg_theme(n+1), for example 0 gives bg_theme1 and 11 gives
        // bg_theme12; values outside 0 to 11 keep bg_theme1.
        int themeID = prefs.getInt("theme", 0);
        int themeRes = R.drawable.bg_theme1;
        if (themeID != 0) {
            if (themeID == 1) {
                themeRes = R.drawable.bg_theme2;
            } else if (themeID == 2) {
                themeRes = R.drawable.bg_theme3;
            } else if (themeID == 3) {
                themeRes = R.drawable.bg_theme4;
            } else if (themeID == 4) {
                themeRes = R.drawable.bg_theme5;
            } else if (themeID == 5) {
                themeRes = R.drawable.bg_theme6;
            } else if (themeID == 6) {
                themeRes = R.drawable.bg_theme7;
            } else if (themeID == 7) {
                themeRes = R.drawable.bg_theme8;
            } else if (themeID == 8) {
                themeRes = R.drawable.bg_theme9;
            } else if (themeID == 9) {
                themeRes = R.drawable.bg_theme10;
            } else if (themeID == 10) {
                themeRes = R.drawable.bg_theme11;
            } else if (themeID == 11) {
                themeRes = R.drawable.bg_theme12;
            } else {
                themeRes = R.drawable.bg_theme1;
            }
        }
        mainLayout.setBackgroundResource(themeRes);
        loadBannerAd();
        imageView = findViewById(R.id.imageView);
        Intent extraIntent = getIntent();
        if (extraIntent != null) {
            this.imagePath = extraIntent.getStringExtra("image");
            String videoType = extraIntent.getStringExtra("type");
            String status_pack = extraIntent.getStringExtra("pack");
            // Without the extra, nothing is loaded and the ImageView keeps whatever the layout
            // gives it.
            if (imagePath != null) {
                // Glide.with(this) ties the load to this activity's lifecycle, so the request is
                // dropped when the activity is destroyed.
                com.bumptech.glide.Glide.with(this).load(imagePath).into(imageView);
            }
        }
    }
    @Override
    public final void onBackPressed() {
        invokeCallback(() -> {
            super.onBackPressed();
        });
    }

}
