package app.ui.handlers;

import android.view.View;

import com.dorlara.video.musicplayer.appcontent.activity.TikTokActivity;

/**
 * Undebounced click listener forwarding every tap to onPasteClick on the
 * held activity.
 */
public final class TikTokInitViewsClick1 implements View.OnClickListener {

    public final TikTokActivity activity;

    public TikTokInitViewsClick1(TikTokActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onPasteClick(v);
    }
}
