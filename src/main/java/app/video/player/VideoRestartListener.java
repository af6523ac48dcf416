/*
 * Starts the activity's video view again whenever playback completes, so the video repeats.
 */
package app.video.player;

import android.media.MediaPlayer;

import com.dorlara.video.musicplayer.saved_video_activity.SaveVideoOpenActivity;

public final class VideoRestartListener implements MediaPlayer.OnCompletionListener {

    public final SaveVideoOpenActivity activity;

    public VideoRestartListener(SaveVideoOpenActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        this.activity.videoView.start();
    }
}
