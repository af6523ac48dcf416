package app.ui.handlers;

import android.view.View;

import com.dorlara.video.musicplayer.appcontent.activity.ShareChatActivity;

/**
 * Undebounced click listener forwarding every tap to onDownloadClick on the
 * held activity.
 */
public final class ShareChatInitViewsClick0 implements View.OnClickListener {

    public final ShareChatActivity activity;

    public ShareChatInitViewsClick0(ShareChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onDownloadClick(v);
    }
}
