package app.ui.handlers;

import android.view.View;

import com.dorlara.video.musicplayer.appcontent.activity.SnackVideoActivity;

/**
 * Undebounced click listener forwarding every tap to onDownloadClick on the
 * held activity.
 */
public final class SnackVideoDownloadClick implements View.OnClickListener {

    public final SnackVideoActivity activity;

    public SnackVideoDownloadClick(SnackVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onDownloadClick(v);
    }
}
