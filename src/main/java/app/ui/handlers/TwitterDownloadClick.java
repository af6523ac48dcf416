package app.ui.handlers;

import android.view.View;

import com.dorlara.video.musicplayer.appcontent.activity.TwitterActivity;

/**
 * Forwards each click straight to onDownloadClick, with no debounce wrapper.
 */
public final class TwitterDownloadClick implements View.OnClickListener {
    public final TwitterActivity activity;

    public TwitterDownloadClick(TwitterActivity twitterActivity) {
        this.activity = twitterActivity;
    }

    @Override
    public void onClick(View view) {
        activity.onDownloadClick(view);
    }
}
