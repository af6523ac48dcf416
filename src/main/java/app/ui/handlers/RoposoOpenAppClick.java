package app.ui.handlers;

import android.view.View;

import com.dorlara.video.musicplayer.appcontent.activity.RoposoActivity;

/**
 * Undebounced click listener forwarding every tap to onOpenAppClick on the
 * held activity.
 */
public final class RoposoOpenAppClick implements View.OnClickListener {

    public final RoposoActivity activity;

    public RoposoOpenAppClick(RoposoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onOpenAppClick(v);
    }
}
