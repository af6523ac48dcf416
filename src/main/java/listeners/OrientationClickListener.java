package listeners;

import android.view.View;

import com.dorlara.video.musicplayer.activity.VideoPlayActivity;

/**
 * Forwards the click and its view to toggleOrientation, keeping no state of its
 * own.
 */
public final class OrientationClickListener implements View.OnClickListener {
    public final VideoPlayActivity videoPlayActivity;

    public OrientationClickListener(VideoPlayActivity videoPlayActivity) {
        this.videoPlayActivity = videoPlayActivity;
    }

    @Override
    public final void onClick(View view) {
        videoPlayActivity.toggleOrientation(view);
    }
}
