package app.ui.handlers;

import android.view.View;

import com.dorlara.video.musicplayer.appcontent.activity.SnackVideoActivity;

/**
 * Undebounced click listener forwarding every tap to onOpenAppClick on the
 * held activity.
 */
public final class SnackVideoOpenAppClick implements View.OnClickListener {

    public final SnackVideoActivity activity;

    public SnackVideoOpenAppClick(SnackVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onOpenAppClick(v);
    }
}
