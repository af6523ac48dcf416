package listeners;

import android.view.View;

import com.dorlara.video.musicplayer.activity.VideoPlayActivity;

/**
 * Forwards the click and its view to pickSubtitle, keeping no state of its
 * own.
 */
public final class SubtitleClickListener implements View.OnClickListener {
    public final VideoPlayActivity videoPlayActivity;

    public SubtitleClickListener(VideoPlayActivity videoPlayActivity) {
        this.videoPlayActivity = videoPlayActivity;
    }

    @Override
    public final void onClick(View view) {
        videoPlayActivity.pickSubtitle(view);
    }
}
