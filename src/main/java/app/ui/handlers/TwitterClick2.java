package app.ui.handlers;

import android.view.View;

import com.dorlara.video.musicplayer.appcontent.activity.TwitterActivity;

/**
 * Forwards each click straight to onOpenAppClick, with no debounce wrapper.
 */
public final class TwitterClick2 implements View.OnClickListener {
    public final TwitterActivity activity;

    public TwitterClick2(TwitterActivity twitterActivity) {
        this.activity = twitterActivity;
    }

    @Override
    public void onClick(View view) {
        activity.onOpenAppClick(view);
    }
}
