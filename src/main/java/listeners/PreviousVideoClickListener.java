package listeners;

import android.view.View;

import com.dorlara.video.musicplayer.activity.VideoPlayActivity;

/**
 * Forwards the click and its view to playPrevious, keeping no state of its
 * own.
 */
public final class PreviousVideoClickListener implements View.OnClickListener {
    public final VideoPlayActivity videoPlayActivity;

    public PreviousVideoClickListener(VideoPlayActivity videoPlayActivity) {
        this.videoPlayActivity = videoPlayActivity;
    }

    @Override
    public final void onClick(View view) {
        videoPlayActivity.playPrevious(view);
    }
}
