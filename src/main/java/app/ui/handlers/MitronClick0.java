package app.ui.handlers;

import android.view.View;

import com.dorlara.video.musicplayer.appcontent.activity.MitronActivity;

/**
 * Forwards each tap to onDownloadClick, with no debounce.
 */
public final class MitronClick0 implements View.OnClickListener {
    public final MitronActivity activity;

    public MitronClick0(MitronActivity mitronActivity) {
        this.activity = mitronActivity;
    }

    @Override
    public void onClick(View view) {
        activity.onDownloadClick(view);
    }
}
