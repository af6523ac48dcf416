/*
 * Wires MojActivity's open-app control. The listener holds the activity strongly and passes each
 * tapped view to onOpenAppClick unchanged.
 */
package app.ui.handlers;

import android.view.View;

import com.dorlara.video.musicplayer.appcontent.activity.MojActivity;

/**
 * Forwards each tap to onOpenAppClick, with no debounce.
 */
public final class MojOpenAppClick implements View.OnClickListener {
    public final MojActivity activity;

    public MojOpenAppClick(MojActivity mojActivity) {
        this.activity = mojActivity;
    }

    @Override
    public void onClick(View view) {
        activity.onOpenAppClick(view);
    }
}
