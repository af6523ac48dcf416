package listeners;

import android.view.View;

import com.dorlara.video.musicplayer.activity.VideoPlayActivity;

/**
 * Forwards the click and its view to playNext, keeping no state of its
 * own.
 */
public final class NextVideoClickListener implements View.OnClickListener {
    public final VideoPlayActivity videoPlayActivity;

    public NextVideoClickListener(VideoPlayActivity videoPlayActivity) {
        this.videoPlayActivity = videoPlayActivity;
    }

    @Override
    public final void onClick(View view) {
        videoPlayActivity.playNext(view);
    }
}
