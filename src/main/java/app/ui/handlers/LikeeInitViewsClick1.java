package app.ui.handlers;

import android.view.View;

import com.dorlara.video.musicplayer.appcontent.activity.LikeeActivity;

/**
 * Undebounced click listener forwarding each tap to _lambda$initViews$1$LikeeActivity on the held
 * activity.
 */
public final class LikeeInitViewsClick1 implements View.OnClickListener {

    public final LikeeActivity activity;

    public LikeeInitViewsClick1(LikeeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity._lambda$initViews$1$LikeeActivity(v);
    }
}
