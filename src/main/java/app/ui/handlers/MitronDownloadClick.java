/*
 * Wires MitronActivity's download control. The listener keeps a strong reference to the activity
 * and passes the tapped view to onDownloadClick on every click.
 */
package app.ui.handlers;

import android.view.View;

import com.dorlara.video.musicplayer.appcontent.activity.MitronActivity;

/**
 * Forwards each tap to onDownloadClick, with no debounce.
 */
public final class MitronDownloadClick implements View.OnClickListener {
    public final MitronActivity activity;

    public MitronDownloadClick(MitronActivity mitronActivity) {
        this.activity = mitronActivity;
    }

    @Override
    public void onClick(View view) {
        activity.onDownloadClick(view);
    }
}
