package listeners;

import android.view.View;

import com.dorlara.video.musicplayer.activity.VideoPlayActivity;

/**
 * Forwards the click and its view to showOptionsMenu, keeping no state of its
 * own.
 */
public final class MoreOptionsClickListener implements View.OnClickListener {
    public final VideoPlayActivity videoPlayActivity;

    public MoreOptionsClickListener(VideoPlayActivity videoPlayActivity) {
        this.videoPlayActivity = videoPlayActivity;
    }

    @Override
    public final void onClick(View view) {
        videoPlayActivity.showOptionsMenu(view);
    }
}
