package app.ui.handlers;

import android.view.View;

import com.dorlara.video.musicplayer.appcontent.activity.TikTokActivity;

/**
 * Undebounced click listener forwarding every tap to onOpenAppClick on the
 * held activity.
 */
public final class TikTokOpenAppClick implements View.OnClickListener {

    public final TikTokActivity activity;

    public TikTokOpenAppClick(TikTokActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onOpenAppClick(v);
    }
}
