package app.ui.handlers;

import android.view.View;

import com.dorlara.video.musicplayer.appcontent.activity.JoshActivity;

/**
 * Undebounced click listener forwarding each tap to onPasteClick on the held
 * activity.
 */
public final class JoshPasteClick implements View.OnClickListener {

    public final JoshActivity activity;

    public JoshPasteClick(JoshActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onPasteClick(v);
    }
}
