/*
 * Grid span lookup that gives every position a span of 2, with the activity's adapter required to
 * be set.
 */
package app.ui.handlers;

import androidx.recyclerview.widget.GridLayoutManager;

import com.dorlara.video.musicplayer.appcontent.activity.FacebookActivity;

import java.util.Objects;

public final class FacebookSpanSizeProvider extends GridLayoutManager.SpanSizeLookup {
    public final FacebookActivity activity;

    public FacebookSpanSizeProvider(FacebookActivity facebookActivity) {
        this.activity = facebookActivity;
    }

    @Override
    public int getSpanSize(int i) {
        // A null adapter throws NullPointerException here, so no span is returned before the
        // adapter exists.
        Objects.requireNonNull(activity.adapter);
        return 2;
    }
}
