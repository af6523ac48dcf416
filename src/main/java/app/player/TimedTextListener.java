/*
 * Forwards each MediaPlayer timed-text cue to the subtitle sink, posting the text update to the UI
 * thread.
 */
package app.player;

import android.media.MediaPlayer;
import android.media.TimedText;

import playback.SubtitleSink;

import com.dorlara.video.musicplayer.activity.VideoPlayActivity;

import listeners.SubtitleTextUpdater;

public final class TimedTextListener implements MediaPlayer.OnTimedTextListener {
    public final SubtitleSink sink;

    public TimedTextListener(final SubtitleSink sink) {
        this.sink=sink;
    }

    @Override
    public void onTimedText(final MediaPlayer mediaPlayer, final TimedText timedText) {
        // A null sample ends the cue: the subtitle is cleared.
        final String text = timedText == null ? "" : timedText.getText();
        // The sink must be a VideoPlayActivity. The Thread is used only as a Runnable:
        // runOnUiThread runs it on the UI thread without starting it.
        final VideoPlayActivity activity = (VideoPlayActivity) this.sink;
        activity.runOnUiThread(new Thread(new SubtitleTextUpdater(activity, text)));
    }
}
