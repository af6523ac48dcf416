/*
 * Runnable that sets subtitleView to the text captured at construction, so a subtitle change can
 * be queued and applied later.
 */
package listeners;

import com.dorlara.video.musicplayer.activity.VideoPlayActivity;

public final class SubtitleTextUpdater implements Runnable {
    public final VideoPlayActivity videoPlayActivity;
    public final String text;

    public SubtitleTextUpdater(VideoPlayActivity videoPlayActivity, String text) {
        this.videoPlayActivity = videoPlayActivity;
        this.text = text;
    }

    @Override
    public final void run() {
        videoPlayActivity.subtitleView.setText(this.text);
    }
}
