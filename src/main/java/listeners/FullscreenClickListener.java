package listeners;

import android.view.View;

import com.dorlara.video.musicplayer.activity.VideoPlayActivity;

/**
 * Forwards the click and its view to toggleFullscreen, keeping no state of its
 * own.
 */
public final class FullscreenClickListener implements View.OnClickListener {
    public final VideoPlayActivity videoPlayActivity;

    public FullscreenClickListener(VideoPlayActivity videoPlayActivity) {
        this.videoPlayActivity = videoPlayActivity;
    }

    @Override
    public final void onClick(View view) {
        videoPlayActivity.toggleFullscreen(view);
    }
}
