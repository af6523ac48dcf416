package app.ui.handlers;

import android.view.View;

import com.dorlara.video.musicplayer.appcontent.activity.MXTakaTakActivity;

/**
 * Undebounced click listener forwarding every tap to onDownloadClick on the
 * held activity.
 */
public final class MXTakaTakDownloadClick implements View.OnClickListener {

    public final MXTakaTakActivity activity;

    public MXTakaTakDownloadClick(MXTakaTakActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onDownloadClick(v);
    }
}
