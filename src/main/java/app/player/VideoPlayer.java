/*
 * Lazily created shared player, obtained through getInstance, around a platform MediaPlayer that
 * lives in the static MediaPlayerCore.mediaPlayer and is driven from a dedicated HandlerThread.
 * When a TextureView's surface texture first becomes available, releasePlayer queues message 2 and
 * then message 0 is queued, so PlayerHandler releases the old player before building a new one.
 * The build uses core as every listener, sets the callback's source and headers, prepares
 * asynchronously and attaches a Surface on the stored texture. The static helpers seek, pause,
 * start, change speed and volume, and add subtitles on that player.
 */
package app.player;

import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.view.Surface;
import android.view.TextureView;

import playback.SubtitleSink;

import java.io.IOException;
import java.util.Map;

import videoplayer.PlaybackListener;

public final class VideoPlayer implements TextureView.SurfaceTextureListener{
    /**
     * Created on the first getInstance call; the static helpers go through it or directly through
     * MediaPlayerCore.mediaPlayer.
     */
    public static VideoPlayer instance;

    /**
     * Set only by the first onSurfaceTextureAvailable; while it is non-null,
     * onSurfaceTextureDestroyed returns false, so the texture is not released with its view and
     * can be reused.
     */
    public static SurfaceTexture surfaceTexture;
    public MediaPlayerCore core;
    public PlayerHandler playerHandler;
    public HandlerThread handlerThread;
    /**
     * The no-argument Handler constructor binds this handler to the looper of the thread that
     * constructs the player.
     */
    public Handler handler = new Handler();
    public static SurfaceRenderer renderer;
    public static Surface surface;
    /**
     * Reset to 0 whenever a new player is built.
     */
    public int videoWidth = 0, videoHeight = 0;
    public static PlaybackListener userAction;


    /**
     * Adds path as a SubRip timed-text source, selects the first timed-text track found and routes
     * cues to a TimedTextListener for listener. An IOException from addTimedTextSource propagates;
     * with no timed-text track nothing is selected, but the listener is still installed.
     */
    public static void setSubtitle(String path, SubtitleSink listener) throws IOException{

        VideoPlayer.getInstance().core.mediaPlayer.addTimedTextSource(path, MediaPlayer.MEDIA_MIMETYPE_TEXT_SUBRIP);
        int textTrackIndex = -1;
        MediaPlayer.TrackInfo[] trackInfos = MediaPlayerCore.mediaPlayer.getTrackInfo();
        for (int i = 0; i < trackInfos.length; i++) {
            if (trackInfos[i].getTrackType() == MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_TIMEDTEXT) {
                textTrackIndex = i;
                break;
            }
        }
        if(textTrackIndex>=0){
            MediaPlayerCore.mediaPlayer.selectTrack(textTrackIndex);
        }
        MediaPlayerCore.mediaPlayer.setOnTimedTextListener(new TimedTextListener(listener));


    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {

        // Acts only while PlayerTracker has a current player.
        if(PlayerTracker.getCurrentPlayer()!=null){
            PlayerTracker.getCurrentPlayer().hashCode();

            // On the first texture, releasePlayer clears pending messages and queues 2 before 0 is
            // queued, so the old player is released before the new one is built; later textures
            // only hand the stored texture to renderer.
            if(VideoPlayer.surfaceTexture==null){
                VideoPlayer.surfaceTexture = surface;
                releasePlayer();
                Message message = new Message();
                message.what = 0;
                playerHandler.sendMessage(message);
            } else
                renderer.setSurfaceTexture(surfaceTexture);
        }

    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // Returns true, which lets the texture be released, only when no texture is stored.
        if(VideoPlayer.surfaceTexture==null){
            return true;
        } else
            return false;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {

    }


    public final class PlayerHandler extends Handler {

        public PlayerHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Resets the video size, then builds a fresh player with core as every
            // listener. A failure is printed, and the new player remains assigned.
            if (msg.what == 0) {
                videoWidth = 0;
                videoHeight = 0;
                final MediaPlayerCore listener = core;
                try {
                    MediaPlayerCore.mediaPlayer = new MediaPlayer();
                    MediaPlayerCore.mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    MediaPlayerCore.mediaPlayer.setOnPreparedListener(listener);
                    MediaPlayerCore.mediaPlayer.setOnCompletionListener(listener);
                    MediaPlayerCore.mediaPlayer.setOnBufferingUpdateListener(listener);
                    MediaPlayerCore.mediaPlayer.setScreenOnWhilePlaying(true);
                    MediaPlayerCore.mediaPlayer.setOnSeekCompleteListener(listener);
                    MediaPlayerCore.mediaPlayer.setOnErrorListener(listener);
                    MediaPlayerCore.mediaPlayer.setOnInfoListener(listener);
                    MediaPlayerCore.mediaPlayer.setOnVideoSizeChangedListener(listener);
                    // the data source is set with its request headers through reflection
                    MediaPlayer.class.getDeclaredMethod("setDataSource", String.class, Map.class)
                            .invoke(MediaPlayerCore.mediaPlayer, listener.callback.getSource().toString(),
                                    listener.callback.headers);
                    MediaPlayerCore.mediaPlayer.prepareAsync();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Runs even when setup threw: the previous Surface is released and a new one is
                // built on the stored texture.
                if(surfaceTexture!=null){
                    if(surface!=null)
                        surface.release();
                    surface = new Surface(surfaceTexture);
                    MediaPlayerCore.mediaPlayer.setSurface(surface);
                }
            }
            else if (msg.what == 2) {
                // Message 2 releases the player but leaves the static field pointing at it until
                // the next message 0 replaces it.
                MediaPlayer player = MediaPlayerCore.mediaPlayer;
                if (player != null) {
                    player.release();
                }
            }
        }
    }

    public VideoPlayer() {
        // The thread must be started before getLooper, which returns null for a HandlerThread that
        // is not running.
        handlerThread = new HandlerThread("WEB");
        handlerThread.start();
        playerHandler = new PlayerHandler(handlerThread.getLooper());
        if(core==null)
            core = new MediaPlayerCore();
    }

    public static void setVolume(float volume) {
        getInstance().core.setVolume(volume);
    }

    public static void seekTo(long millisecond) {
        // The position is narrowed to int; an IllegalStateException from the player is printed,
        // not thrown.
        MediaPlayer player = getInstance().core.mediaPlayer;
        try {
            player.seekTo((int) millisecond);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns 0 when there is no player or when any exception is raised.
     */
    public static  long getPosition() {
        try {
            MediaPlayer player = getInstance().core.mediaPlayer;
            if (player != null) {
                return player.getCurrentPosition();
            }
        } catch (Exception ignored) {
        }
        return 0L;
    }

    public static  void setListener(PlaybackCallback callback) {
        getInstance().core.callback = callback;
    }

    public static  Object getCurrentMedia() {
        // Returns null when no callback is set; otherwise returns the callback's source.
        if(getInstance().core.callback==null){
            return null;
        }else {
            return getInstance().core.callback.getSource();
        }

    }

    public static  void pause() {
        getInstance().core.mediaPlayer.pause();
    }

    public static void setSpeed(float speed) {
        try {
            // The PlaybackParams object carries only the speed; an IllegalStateException is
            // printed, not thrown.
            MediaPlayerCore.mediaPlayer.setPlaybackParams(new PlaybackParams().setSpeed(speed));
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    public static void setJzUserAction(PlaybackListener listener) {
        userAction = listener;
    }

    public static  void start2() {
        getInstance().core.mediaPlayer.start();
    }

    public final void releasePlayer() {
        // Dropping pending messages first discards any queued build, message 0, that has not run
        // yet, before the release is queued.
        playerHandler.removeCallbacksAndMessages(null);
        Message message = new Message();
        message.what = 2;
        playerHandler.sendMessage(message);
    }

    public static VideoPlayer getInstance(){
        if(VideoPlayer.instance==null){
            VideoPlayer.instance = new VideoPlayer();
        }
        return VideoPlayer.instance;
    }


}
