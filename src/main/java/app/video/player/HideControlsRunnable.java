package app.video.player;

import android.view.View;

import com.dorlara.video.musicplayer.saved_video_activity.SaveVideoOpenActivity;

public final class HideControlsRunnable implements Runnable {
    public final SaveVideoOpenActivity activity;

    public HideControlsRunnable(SaveVideoOpenActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Hides the controls without checking whether the video is still playing.
        activity.playingStatusLayout.setVisibility(View.GONE);
    }
}
