package app.ui.handlers;

import android.view.View;

import com.dorlara.video.musicplayer.appcontent.activity.TwitterActivity;

/**
 * Forwards each click directly to onPasteClick, with no debounce wrapper.
 */
public final class TwitterPasteClick implements View.OnClickListener {
    public final TwitterActivity activity;

    public TwitterPasteClick(TwitterActivity twitterActivity) {
        this.activity = twitterActivity;
    }

    @Override
    public void onClick(View view) {
        activity.onPasteClick(view);
    }
}
