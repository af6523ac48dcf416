package listeners;

import android.view.View;

import com.dorlara.video.musicplayer.activity.VideoPlayActivity;

/**
 * Forwards the click and its view to closePlayer, keeping no state of its
 * own.
 */
public final class BackButtonClickListener implements View.OnClickListener {
    public final VideoPlayActivity videoPlayActivity;

    public BackButtonClickListener(VideoPlayActivity videoPlayActivity) {
        this.videoPlayActivity = videoPlayActivity;
    }

    @Override
    public final void onClick(View view) {
        videoPlayActivity.closePlayer(view);
    }
}
