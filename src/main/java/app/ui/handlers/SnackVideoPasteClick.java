package app.ui.handlers;

import android.view.View;

import com.dorlara.video.musicplayer.appcontent.activity.SnackVideoActivity;

/**
 * Undebounced click listener forwarding every tap to onPasteClick on the
 * held activity.
 */
public final class SnackVideoPasteClick implements View.OnClickListener {

    public final SnackVideoActivity activity;

    public SnackVideoPasteClick(SnackVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onPasteClick(v);
    }
}
