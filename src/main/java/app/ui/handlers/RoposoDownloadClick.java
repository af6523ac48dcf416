package app.ui.handlers;

import android.view.View;

import com.dorlara.video.musicplayer.appcontent.activity.RoposoActivity;

/**
 * Undebounced click listener forwarding every tap to onDownloadClick on the
 * held activity.
 */
public final class RoposoDownloadClick implements View.OnClickListener {

    public final RoposoActivity activity;

    public RoposoDownloadClick(RoposoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onDownloadClick(v);
    }
}
