/*
 * Wires MitronActivity's open-app control. It holds the activity strongly and hands every click's
 * view to onOpenAppClick, however close together the clicks come.
 */
package app.ui.handlers;

import android.view.View;

import com.dorlara.video.musicplayer.appcontent.activity.MitronActivity;

/**
 * Forwards each tap to onOpenAppClick, with no debounce.
 */
public final class MitronOpenAppClick implements View.OnClickListener {
    public final MitronActivity activity;

    public MitronOpenAppClick(MitronActivity mitronActivity) {
        this.activity = mitronActivity;
    }

    @Override
    public void onClick(View view) {
        activity.onOpenAppClick(view);
    }
}
