package listeners;

import com.dorlara.video.musicplayer.activity.VideoPlayActivity;

/**
 * Sets the captured text on subtitleView. Run it on the UI thread, because Android views may only
 * be changed there.
 */
public final class VideoPlayTitleUpdater implements Runnable {
    public final VideoPlayActivity videoPlayActivity;
    public final String text;

    public VideoPlayTitleUpdater(VideoPlayActivity videoPlayActivity, String str) {
        this.videoPlayActivity = videoPlayActivity;
        this.text = str;
    }

    @Override
    public final void run() {
        VideoPlayActivity videoPlayActivity = this.videoPlayActivity;
        videoPlayActivity.subtitleView.setText(this.text);
    }
}
