package app.ui.handlers;

import android.view.View;

import com.dorlara.video.musicplayer.appcontent.activity.JoshActivity;

/**
 * Undebounced click listener forwarding each tap to onOpenAppClick on the held
 * activity.
 */
public final class JoshOpenAppClick implements View.OnClickListener {

    public final JoshActivity activity;

    public JoshOpenAppClick(JoshActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onOpenAppClick(v);
    }
}
