package app.ui.handlers;

import android.view.View;

import com.dorlara.video.musicplayer.appcontent.activity.ShareChatActivity;

/**
 * Undebounced click listener forwarding every tap to onPasteClick on the
 * held activity.
 */
public final class ShareChatPasteClick implements View.OnClickListener {

    public final ShareChatActivity activity;

    public ShareChatPasteClick(ShareChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onPasteClick(v);
    }
}
