package app.ui.handlers;

import android.view.View;

import com.dorlara.video.musicplayer.appcontent.activity.SnackVideoActivity;

/**
 * Undebounced click listener forwarding every tap to onPasteClick on the
 * held activity.
 */
public final class SnackVideoInitViewsClick3 implements View.OnClickListener {

    public final SnackVideoActivity activity;

    public SnackVideoInitViewsClick3(SnackVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onPasteClick(v);
    }
}
