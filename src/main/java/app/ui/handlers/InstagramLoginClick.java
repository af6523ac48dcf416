/*
 * Starts LoginActivity for a result with request code 100, using activity.activityContext as the
 * Intent's context. DebouncedClickListener, given 2000L, decides which clicks reach
 * onDebouncedClick.
 */
package app.ui.handlers;

import android.content.Intent;
import android.view.View;

import com.dorlara.video.musicplayer.appcontent.activity.InstagramActivity;
import com.dorlara.video.musicplayer.appcontent.activity.LoginActivity;

import listeners.DebouncedClickListener;

public final class InstagramLoginClick extends DebouncedClickListener {

    public final InstagramActivity activity;

    public InstagramLoginClick(InstagramActivity activity) {
        super(2000L);
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View v) {
        activity.startActivityForResult(new Intent(activity.activityContext, LoginActivity.class), 100);
    }
}
