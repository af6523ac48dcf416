package listeners;

import android.view.View;

import com.dorlara.video.musicplayer.activity.VideoPlayActivity;

/**
 * Forwards the click and its view to cycleSpeed, keeping no state of its
 * own.
 */
public final class PlaybackSpeedClickListener implements View.OnClickListener {
    public final VideoPlayActivity videoPlayActivity;

    public PlaybackSpeedClickListener(VideoPlayActivity videoPlayActivity) {
        this.videoPlayActivity = videoPlayActivity;
    }

    @Override
    public final void onClick(View view) {
        videoPlayActivity.cycleSpeed(view);
    }
}
