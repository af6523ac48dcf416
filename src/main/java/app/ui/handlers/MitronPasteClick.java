/*
 * Wires MitronActivity's paste control. It holds the activity strongly and hands every click's
 * view to onPasteClick, however close together the clicks come.
 */
package app.ui.handlers;

import android.view.View;

import com.dorlara.video.musicplayer.appcontent.activity.MitronActivity;

/**
 * Forwards each tap to onPasteClick, with no debounce.
 */
public final class MitronPasteClick implements View.OnClickListener {
    public final MitronActivity activity;

    public MitronPasteClick(MitronActivity mitronActivity) {
        this.activity = mitronActivity;
    }

    @Override
    public void onClick(View view) {
        activity.onPasteClick(view);
    }
}
