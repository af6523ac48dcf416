package app.ui.handlers;

import android.view.View;

import com.dorlara.video.musicplayer.appcontent.activity.MXTakaTakActivity;

/**
 * Plain click listener with no DebouncedClickListener wrapper, so every tap calls
 * onOpenAppClick.
 */
public final class MXTakaTakOpenAppClick implements View.OnClickListener {
    public final MXTakaTakActivity activity;

    public MXTakaTakOpenAppClick(MXTakaTakActivity mXTakaTakActivity) {
        this.activity = mXTakaTakActivity;
    }

    @Override
    public void onClick(View view) {
        activity.onOpenAppClick(view);
    }
}
