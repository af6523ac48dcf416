package app.ui.handlers;

import android.view.View;

import com.dorlara.video.musicplayer.appcontent.activity.MXTakaTakActivity;

/**
 * Undebounced click listener forwarding every tap to onPasteClick on the
 * held activity.
 */
public final class MXTakaTakInitViewsClick1 implements View.OnClickListener {

    public final MXTakaTakActivity activity;

    public MXTakaTakInitViewsClick1(MXTakaTakActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onPasteClick(v);
    }
}
