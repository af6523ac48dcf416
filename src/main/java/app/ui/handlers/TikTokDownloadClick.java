package app.ui.handlers;

import android.view.View;

import com.dorlara.video.musicplayer.appcontent.activity.TikTokActivity;

/**
 * Undebounced click listener forwarding every tap to onDownloadClick on the
 * held activity.
 */
public final class TikTokDownloadClick implements View.OnClickListener {

    public final TikTokActivity activity;

    public TikTokDownloadClick(TikTokActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onDownloadClick(v);
    }
}
