package app.ui.handlers;

import android.view.View;

import com.dorlara.video.musicplayer.appcontent.activity.JoshActivity;

/**
 * Undebounced click listener forwarding each tap to onDownloadClick on the held
 * activity.
 */
public final class JoshInitViewsClick0 implements View.OnClickListener {

    public final JoshActivity activity;

    public JoshInitViewsClick0(JoshActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onDownloadClick(v);
    }
}
