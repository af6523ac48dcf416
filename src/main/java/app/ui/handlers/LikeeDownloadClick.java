package app.ui.handlers;

import android.view.View;

import com.dorlara.video.musicplayer.appcontent.activity.LikeeActivity;

/**
 * Undebounced click listener forwarding each tap to onDownloadClick on the held
 * activity.
 */
public final class LikeeDownloadClick implements View.OnClickListener {

    public final LikeeActivity activity;

    public LikeeDownloadClick(LikeeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onDownloadClick(v);
    }
}
