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
        // Hides the controls only while the video still plays; a pause since keeps them shown.
        if (activity.videoView.isPlaying()) {
            activity.playingStatusLayout.setVisibility(View.GONE);
        }
    }
}
