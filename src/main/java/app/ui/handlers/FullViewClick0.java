package app.ui.handlers;

import android.view.View;

import com.dorlara.video.musicplayer.appcontent.activity.FullViewActivity;

import listeners.DebouncedClickListener;

/**
 * Passes 2000L to DebouncedClickListener and forwards clicks to
 * _lambda$initViews$0$FullViewActivity.
 */
public final class FullViewClick0 extends DebouncedClickListener {
    public final FullViewActivity activity;

    public FullViewClick0(FullViewActivity facebookActivity) {
        super(2000L);
        this.activity = facebookActivity;
    }

    @Override
    public void onDebouncedClick(View view) {
        activity._lambda$initViews$0$FullViewActivity(view);
    }
}
