/*
 * Retry handler for FacebookActivity: each click that DebouncedClickListener passes through reads
 * FacebookActivity.DEFAULT_POS into a local and then calls activity.retryLoading().
 */
package app.ui.handlers;

import android.view.View;

import com.dorlara.video.musicplayer.appcontent.activity.FacebookActivity;

import listeners.DebouncedClickListener;

public final class FacebookRetryClick extends DebouncedClickListener {

    public final FacebookActivity activity;

    public FacebookRetryClick(FacebookActivity activity) {
        super(2000L);
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View v) {
        int i = FacebookActivity.DEFAULT_POS;
        activity.retryLoading();
    }
}
