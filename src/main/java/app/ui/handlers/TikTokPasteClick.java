package app.ui.handlers;

import android.view.View;

import com.dorlara.video.musicplayer.appcontent.activity.TikTokActivity;

/**
 * Undebounced click listener forwarding every tap to onPasteClick on the
 * held activity.
 */
public final class TikTokPasteClick implements View.OnClickListener {

    public final TikTokActivity activity;

    public TikTokPasteClick(TikTokActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onPasteClick(v);
    }
}
