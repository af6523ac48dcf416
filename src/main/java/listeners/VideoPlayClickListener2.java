package listeners;

import android.view.View;

import com.dorlara.video.musicplayer.activity.VideoPlayActivity;

/**
 * Forwards the click and its view to _lambda$init$2$VideoPlayActivity, keeping no state of its
 * own.
 */
public final class VideoPlayClickListener2 implements View.OnClickListener {
    public final VideoPlayActivity videoPlayActivity;

    public VideoPlayClickListener2(VideoPlayActivity videoPlayActivity) {
        this.videoPlayActivity = videoPlayActivity;
    }

    @Override
    public final void onClick(View view) {
        videoPlayActivity._lambda$init$2$VideoPlayActivity(view);
    }
}
