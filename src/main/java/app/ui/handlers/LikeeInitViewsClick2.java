package app.ui.handlers;

import android.view.View;

import com.dorlara.video.musicplayer.appcontent.activity.LikeeActivity;

/**
 * Undebounced click listener forwarding each tap to _lambda$initViews$2$LikeeActivity on the held
 * activity.
 */
public final class LikeeInitViewsClick2 implements View.OnClickListener {

    public final LikeeActivity activity;

    public LikeeInitViewsClick2(LikeeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity._lambda$initViews$2$LikeeActivity(v);
    }
}
