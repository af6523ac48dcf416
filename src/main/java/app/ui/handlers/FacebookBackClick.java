/*
 * Back-button listener for FacebookActivity built on DebouncedClickListener. The constructor fixes
 * the interval at 2000L, and only onDebouncedClick, which that base class calls, reaches
 * onBackClick.
 */
package app.ui.handlers;

import android.view.View;

import com.dorlara.video.musicplayer.appcontent.activity.FacebookActivity;

import listeners.DebouncedClickListener;

public final class FacebookBackClick extends DebouncedClickListener {
    public final FacebookActivity activity;

    /**
     * Keeps a strong reference to the activity for the listener's lifetime.
     */
    public FacebookBackClick(FacebookActivity facebookActivity) {
        super(2000L);
        this.activity = facebookActivity;
    }

    @Override
    public void onDebouncedClick(View view) {
        activity.onBackClick(view);
    }
}
