/*
 * Opens Activity_Howto from FacebookActivity with the extra "POS" set to 1. The 2000L is passed to
 * DebouncedClickListener, and that superclass decides which clicks reach onDebouncedClick.
 */
package app.ui.handlers;

import android.content.Intent;
import android.view.View;

import com.dorlara.video.musicplayer.appcontent.activity.FacebookActivity;
import com.dorlara.video.musicplayer.download_activity.Activity_Howto;

import listeners.DebouncedClickListener;

public final class FacebookHowtoClick extends DebouncedClickListener {

    public final FacebookActivity activity;

    public FacebookHowtoClick(FacebookActivity activity) {
        super(2000L);
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View v) {
        activity.startActivity(new Intent(activity, Activity_Howto.class).putExtra("POS", 1));
    }
}
