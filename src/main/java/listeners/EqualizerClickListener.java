package listeners;

import android.view.View;

import com.dorlara.video.musicplayer.activity.VideoPlayActivity;

/**
 * Forwards the click and its view to showEqualizer, keeping no state of its
 * own.
 */
public final class EqualizerClickListener implements View.OnClickListener {
    public final VideoPlayActivity videoPlayActivity;

    public EqualizerClickListener(VideoPlayActivity videoPlayActivity) {
        this.videoPlayActivity = videoPlayActivity;
    }

    @Override
    public final void onClick(View view) {
        videoPlayActivity.showEqualizer(view);
    }
}
