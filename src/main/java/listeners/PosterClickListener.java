package listeners;

import android.view.View;

import com.dorlara.video.musicplayer.activity.VideoPlayActivity;

/**
 * Forwards the click and its view to reopenPlayer, keeping no state of its
 * own.
 */
public final class PosterClickListener implements View.OnClickListener {
    public final VideoPlayActivity videoPlayActivity;

    public PosterClickListener(VideoPlayActivity videoPlayActivity) {
        this.videoPlayActivity = videoPlayActivity;
    }

    @Override
    public final void onClick(View view) {
        videoPlayActivity.reopenPlayer(view);
    }
}
