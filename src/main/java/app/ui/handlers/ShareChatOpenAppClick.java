package app.ui.handlers;

import android.view.View;

import com.dorlara.video.musicplayer.appcontent.activity.ShareChatActivity;

/**
 * Undebounced click listener forwarding every tap to onOpenAppClick on the
 * held activity.
 */
public final class ShareChatOpenAppClick implements View.OnClickListener {

    public final ShareChatActivity activity;

    public ShareChatOpenAppClick(ShareChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onOpenAppClick(v);
    }
}
