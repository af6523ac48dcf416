package app.ui.handlers;

import android.view.View;

import com.dorlara.video.musicplayer.appcontent.activity.JoshActivity;

/**
 * Undebounced click listener forwarding each tap to onDownloadClick on the held
 * activity.
 */
public final class JoshDownloadClick implements View.OnClickListener {

    public final JoshActivity activity;

    public JoshDownloadClick(JoshActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onDownloadClick(v);
    }
}
