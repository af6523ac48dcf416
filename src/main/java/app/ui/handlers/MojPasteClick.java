/*
 * Wires MojActivity's paste control. The listener holds the activity strongly and passes each
 * tapped view to onPasteClick unchanged.
 */
package app.ui.handlers;

import android.view.View;

import com.dorlara.video.musicplayer.appcontent.activity.MojActivity;

/**
 * Forwards each tap to onPasteClick, with no debounce.
 */
public final class MojPasteClick implements View.OnClickListener {
    public final MojActivity activity;

    public MojPasteClick(MojActivity mojActivity) {
        this.activity = mojActivity;
    }

    @Override
    public void onClick(View view)
    {
        activity.onPasteClick(view);
    }
}
