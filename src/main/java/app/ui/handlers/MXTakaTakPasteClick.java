package app.ui.handlers;

import android.view.View;

import com.dorlara.video.musicplayer.appcontent.activity.MXTakaTakActivity;

/**
 * Undebounced click listener forwarding every tap to onPasteClick on the
 * held activity.
 */
public final class MXTakaTakPasteClick implements View.OnClickListener {

    public final MXTakaTakActivity activity;

    public MXTakaTakPasteClick(MXTakaTakActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onPasteClick(v);
    }
}
