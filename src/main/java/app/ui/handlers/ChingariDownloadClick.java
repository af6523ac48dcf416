package app.ui.handlers;

import android.view.View;

import com.dorlara.video.musicplayer.appcontent.activity.ChingariActivity;

/**
 * Undebounced click listener forwarding every tap to onDownloadClick on the
 * held activity.
 */
public final class ChingariDownloadClick implements View.OnClickListener {

    public final ChingariActivity activity;

    public ChingariDownloadClick(ChingariActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onDownloadClick(v);
    }
}
