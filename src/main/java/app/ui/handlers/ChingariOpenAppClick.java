package app.ui.handlers;

import android.view.View;

import com.dorlara.video.musicplayer.appcontent.activity.ChingariActivity;

/**
 * Undebounced click listener forwarding every tap to onOpenAppClick on the
 * held activity.
 */
public final class ChingariOpenAppClick implements View.OnClickListener {

    public final ChingariActivity activity;

    public ChingariOpenAppClick(ChingariActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onOpenAppClick(v);
    }
}
