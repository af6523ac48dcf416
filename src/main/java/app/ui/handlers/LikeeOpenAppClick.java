package app.ui.handlers;

import android.view.View;

import com.dorlara.video.musicplayer.appcontent.activity.LikeeActivity;

/**
 * Undebounced click listener forwarding each tap to onOpenAppClick on the held
 * activity.
 */
public final class LikeeOpenAppClick implements View.OnClickListener {

    public final LikeeActivity activity;

    public LikeeOpenAppClick(LikeeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onOpenAppClick(v);
    }
}
