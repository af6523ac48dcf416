package app.ui.handlers;

import android.view.View;

import com.dorlara.video.musicplayer.appcontent.activity.ChingariActivity;

/**
 * Undebounced click listener forwarding every tap to onDownloadClick on the
 * held activity.
 */
public final class ChingariInitViewsClick0 implements View.OnClickListener {

    public final ChingariActivity activity;

    public ChingariInitViewsClick0(ChingariActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onDownloadClick(v);
    }
}
