package app.ui.handlers;

import android.view.View;

import com.dorlara.video.musicplayer.appcontent.activity.ShareChatActivity;

/**
 * Undebounced click listener forwarding every tap to onDownloadClick on the
 * held activity.
 */
public final class ShareChatDownloadClick implements View.OnClickListener {

    public final ShareChatActivity activity;

    public ShareChatDownloadClick(ShareChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onDownloadClick(v);
    }
}
