/*
 * Forwards MediaPlayer events to whichever view PlayerTracker holds by posting each one to
 * VideoPlayer's handler, so a view that was released and cleared from the tracker gets nothing.
 * mediaPlayer is the shared static instance that BaseVideoPlayerView also reads for the duration.
 */
package app.player;

import android.media.MediaPlayer;

/**
 * Every MediaPlayer listener of the player. The callbacks come on the "WEB" thread and are handed
 * to the current player view on the main thread.
 */
public class MediaPlayerCore extends PlaybackHolder implements MediaPlayer.OnPreparedListener,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnBufferingUpdateListener,
        MediaPlayer.OnSeekCompleteListener, MediaPlayer.OnErrorListener, MediaPlayer.OnInfoListener,
        MediaPlayer.OnVideoSizeChangedListener {
    public static MediaPlayer mediaPlayer;

    public void setVolume(float volume) {
        // mediaPlayer is used without a null check, so it has to exist before this is called.
        mediaPlayer.setVolume(volume, volume);
    }

    private static void onMain(Runnable runnable) {
        VideoPlayer.getInstance().handler.post(runnable);
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // Playback starts right away on the callback's thread, before the view hears of it.
        mp.start();
        onMain(() -> {
            // The tracker is read inside the posted runnable, so the view that is current when it
            // runs receives the call.
            if (PlayerTracker.getCurrentPlayer() != null) {
                PlayerTracker.getCurrentPlayer().onPlaybackStarted();
            }
        });
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        onMain(() -> {
            if (PlayerTracker.getCurrentPlayer() != null) {
                PlayerTracker.getCurrentPlayer().onPlaybackCompleted();
            }
        });
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
    }

    @Override
    public void onSeekComplete(MediaPlayer mp) {
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        onMain(() -> {
            if (PlayerTracker.getCurrentPlayer() != null) {
                PlayerTracker.getCurrentPlayer().onPlaybackError();
            }
        });
        // Returning true marks the error as handled, so MediaPlayer does not also call
        // onCompletion.
        return true;
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        onMain(() -> {
            if (PlayerTracker.getCurrentPlayer() != null) {
                PlayerTracker.getCurrentPlayer().onPlayerInfo(what, extra);
            }
        });
        return false;
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        onMain(() -> {
            // The size is stored and passed to the renderer, which then measures itself to the
            // video's aspect ratio.
            VideoPlayer.getInstance().videoWidth = width;
            VideoPlayer.getInstance().videoHeight = height;
            if (VideoPlayer.renderer != null) {
                VideoPlayer.renderer.setSize(width, height);
            }
        });
    }
}
