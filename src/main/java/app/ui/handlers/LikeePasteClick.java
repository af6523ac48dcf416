package app.ui.handlers;

import android.view.View;

import com.dorlara.video.musicplayer.appcontent.activity.LikeeActivity;

/**
 * Undebounced click listener forwarding each tap to onPasteClick on the held
 * activity.
 */
public final class LikeePasteClick implements View.OnClickListener {

    public final LikeeActivity activity;

    public LikeePasteClick(LikeeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onPasteClick(v);
    }
}
