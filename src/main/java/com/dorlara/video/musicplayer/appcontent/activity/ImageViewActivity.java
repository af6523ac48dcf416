/*
 * Shows one image full screen: createBinding inflates the layout and requires the fullImage view,
 * and loadData has Glide load the "PathVideo" string from the launch intent into that view.
 */
package com.dorlara.video.musicplayer.appcontent.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dorlara.video.musicplayer.R;
import com.bumptech.glide.Glide;

import app.ads.BaseAdActivity;
import app.ui.binding.SwitchBinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public class ImageViewActivity extends BaseAdActivity {
    @Override
    public final ViewBinding createBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_image_view, null, false);
        // Missing fullImage fails fast with a NullPointerException naming the resource id, instead
        // of failing later in loadData.
        ImageView fullImage = (ImageView) ViewBindings.findChildViewById(view, R.id.fullImage);
        if (fullImage == null) {
            String resourceName = view.getResources().getResourceName(R.id.fullImage);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The cast requires the layout's root to be a RelativeLayout.
        return new SwitchBinding((RelativeLayout) view, fullImage, 0);
    }

    @Override
    public final void setupViews() {

    }

    @Override
    public final void loadData() {
        String stringExtra = getIntent().getStringExtra("PathVideo");
        Glide.with(this).load(stringExtra).into((ImageView) findViewById(R.id.fullImage));
    }

    @Override
    public final void onBackPressed() {
        // As in the pager screen, the real back navigation runs only inside the callback given to
        // invokeCallback.
        invokeCallback(() -> {
            super.onBackPressed();
        });
    }
}
