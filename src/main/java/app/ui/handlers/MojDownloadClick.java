/*
 * Wires MojActivity's download control. The listener holds the activity strongly and passes each
 * tapped view to onDownloadClick unchanged.
 */
package app.ui.handlers;

import android.view.View;

import com.dorlara.video.musicplayer.appcontent.activity.MojActivity;

/**
 * Forwards each tap to onDownloadClick, with no debounce.
 */
public final class MojDownloadClick implements View.OnClickListener {
    public final MojActivity activity;

    public MojDownloadClick(MojActivity mojActivity) {
        this.activity = mojActivity;
    }

    @Override
    public void onClick(View view) {
        activity.onDownloadClick(view);
    }
}
