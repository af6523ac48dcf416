package app.ui.handlers;

import android.view.View;

import com.dorlara.video.musicplayer.appcontent.activity.TwitterActivity;

/**
 * Forwards each click straight to onOpenAppClick, with no debounce wrapper.
 */
public final class TwitterOpenAppClick implements View.OnClickListener {
    public final TwitterActivity activity;

    public TwitterOpenAppClick(TwitterActivity twitterActivity) {
        this.activity = twitterActivity;
    }

    @Override
    public void onClick(View view) {
        activity.onOpenAppClick(view);
    }
}
