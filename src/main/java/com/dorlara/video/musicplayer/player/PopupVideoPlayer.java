/*
 * A started, unbound service that owns one overlay window, holding a TextureView and one
 * MediaPlayer. The first onStartCommand builds the window and PopupPlayerImpl. Every start then
 * plays PlaybackQueue.selectedIndex, so a later start switches video inside the same window. The
 * player and the surface are created separately, and whichever comes second attaches to the other.
 * closePopup stops the service, and onDestroy calls closePopup again; the null checks make that
 * second run do nothing.
 */
package com.dorlara.video.musicplayer.player;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.IBinder;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.dorlara.video.musicplayer.R;

import java.io.IOException;

import app.player.BaseVideoPlayer;
import database.ResumeDatabase;
import playback.PlaybackQueue;
import player.setup.TimeStrings;
import s4.ControlsHelper;
import y4.PlaybackItem;

/**
 * Plays PlaybackQueue.popupQueue from PlaybackQueue.selectedIndex in a floating window over other
 * apps (needs the overlay permission): close, play/pause, repeat and back to full screen.
 */
public final class PopupVideoPlayer extends Service {
    /**
     * Kept so closePopup can remove the same view it added.
     */
    public WindowManager windowManager;
    public View popupView;
    public PopupPlayerImpl playerImpl;
    public ControlsHelper controlsHelper;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // playerImpl is null until the first start, which is when the window is built.
        if (playerImpl == null) {
            windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
            popupView = LayoutInflater.from(this).inflate(R.layout.popup_player, null);
            playerImpl = new PopupPlayerImpl(this);
            playerImpl.initViews(popupView);
            // The size is given in dp: 300×200 dp at density 2.0 becomes 600×400 px.
            float density = getResources().getDisplayMetrics().density;
            // From API 26 an app overlay must use TYPE_APPLICATION_OVERLAY; older versions use
            // TYPE_PHONE.
            int type = Build.VERSION.SDK_INT >= 26 ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;
            // FLAG_NOT_FOCUSABLE leaves key input with the window below, while touches inside the
            // popup still reach it.
            WindowManager.LayoutParams params = new WindowManager.LayoutParams((int) (300 * density), (int) (200 * density), type,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
            // Anchored at the top-left with no x or y offset, so the popup opens at the screen's
            // corner.
            params.gravity = Gravity.TOP | Gravity.START;
            windowManager.addView(popupView, params);
        }
        // selectedIndex must be a valid index into popupQueue; get throws otherwise, and that
        // exception is not caught by play.
        playerImpl.play(PlaybackQueue.selectedIndex);
        // Not restarted if the system kills the service.
        return START_NOT_STICKY;
    }

    /**
     * The player and surface are released before the window view is removed.
     */
    public void closePopup() {
        if (playerImpl != null) {
            playerImpl.onPlaybackShutdown();
            playerImpl = null;
        }
        if (popupView != null) {
            windowManager.removeView(popupView);
            popupView = null;
        }
        stopSelf();
    }

    @Override
    public void onDestroy() {
        closePopup();
        super.onDestroy();
    }

    public final class PopupPlayerImpl extends BaseVideoPlayer implements View.OnClickListener,
            MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener, TextureView.SurfaceTextureListener {
        public final PopupVideoPlayer popupVideoPlayer;
        public MediaPlayer mediaPlayer;
        public Surface surface;
        /**
         * Position in popupQueue of the video now loaded; onCompletion uses it to move on.
         */
        public int index;
        /**
         * 0 stops at the end of the queue, 1 repeats the video, 2 repeats the queue.
         */
        public int popupRepeatMode;
        public TextView repeatButton;

        public PopupPlayerImpl(PopupVideoPlayer popupVideoPlayer) {
            super(popupVideoPlayer);
            this.popupVideoPlayer = popupVideoPlayer;
        }

        @Override
        public void initViews(View rootView) {
            super.initViews(rootView);
            ((TextureView) rootView.findViewById(R.id.popupSurface)).setSurfaceTextureListener(this);
            repeatButton = rootView.findViewById(R.id.repeatButton);
            rootView.findViewById(R.id.closeButton).setOnClickListener(new PopupCloseClickListener(this));
            rootView.findViewById(R.id.fullScreenButton).setOnClickListener(new VideoPlayClickListener(this));
            // playPauseButton comes from the base class's initViews, which is why super.initViews
            // must run first.
            playPauseButton.setOnClickListener(this);
            repeatButton.setOnClickListener(this);
        }

        /**
         * Each call releases the old player and builds a new one; prepared stays false until
         * onPrepared, so play/pause cannot start a player that is not ready.
         */
        public void play(int position) {
            index = position;
            prepared = false;
            if (mediaPlayer != null) {
                mediaPlayer.release();
            }
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setOnPreparedListener(this);
            mediaPlayer.setOnCompletionListener(this);
            try {
                // An IOException is only printed, and the player then stays unprepared.
                mediaPlayer.setDataSource(PlaybackQueue.popupQueue.get(index));
                // The texture may not exist yet; onSurfaceTextureAvailable attaches the surface
                // later.
                if (surface != null) {
                    mediaPlayer.setSurface(surface);
                }
                mediaPlayer.prepareAsync();
                updatePlaybackState(125);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onPrepared(MediaPlayer mp) {
            prepared = true;
            // The seek bar runs in milliseconds, the same unit as getDuration.
            playbackSeekBar.setMax(mp.getDuration());
            playbackEndTime.setText(TimeStrings.formatDuration(mp.getDuration()));
            mp.start();
            updatePlaybackState(124);
        }

        @Override
        public void onCompletion(MediaPlayer mp) {
            // Repeat-one comes first, then advancing. With three videos at index 2: mode 0 stops,
            // mode 2 calls play(0), and mode 1 replays index 2.
            if (popupRepeatMode == 1) {
                mp.seekTo(0);
                mp.start();
            } else if (index + 1 < PlaybackQueue.popupQueue.size()) {
                play(index + 1);
            } else if (popupRepeatMode == 2) {
                play(0);
            } else {
                updatePlaybackState(128);
            }
        }

        @Override
        public void onClick(View view) {
            if (view.getId() == R.id.playPauseButton) {
                // While preparing, isPlaying and prepared are both false, so a tap does nothing.
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                    updatePlaybackState(126);
                } else if (prepared) {
                    mediaPlayer.start();
                    updatePlaybackState(124);
                }
            } else if (view.getId() == R.id.repeatButton) {
                // Each tap cycles 0, 1, 2, 0.
                popupRepeatMode = (popupRepeatMode + 1) % 3;
                repeatButton.setText(popupRepeatMode == 0 ? "Repeat off" : popupRepeatMode == 1 ? "Repeat one" : "Repeat all");
            }
        }

        public void close() {
            popupVideoPlayer.closePopup();
        }

        /**
         * 123: going back to full screen. The full-screen player starts at this video, at the
         * position reached here.
         */
        public void handleAction(int action) {
            // Every other action is ignored, and so is 123 once the player has been released.
            if (action == 123 && mediaPlayer != null) {
                PlaybackQueue.selectedIndex = index;
                if (prepared) {
                    // The position is stored only after preparing, keyed by the same string the
                    // popup played.
                    new ResumeDatabase(context).savePosition(PlaybackQueue.popupQueue.get(index), mediaPlayer.getCurrentPosition());
                }
                // Pausing keeps the player, so the popup can still be resumed.
                mediaPlayer.pause();
            }
        }

        /**
         * Called by closePopup before the view is removed.
         */
        public void onPlaybackShutdown() {
            if (mediaPlayer != null) {
                mediaPlayer.release();
                mediaPlayer = null;
            }
            if (surface != null) {
                surface.release();
                surface = null;
            }
        }

        /**
         * The popup keeps playing while the screen is off.
         */
        public void onScreenStateChanged(boolean screenOn) {
        }

        @Override
        public void onCurrentItemChanged(PlaybackItem item) {
        }

        @Override
        public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
            // Attached now if a player exists; otherwise play attaches it.
            surface = new Surface(texture);
            if (mediaPlayer != null) {
                mediaPlayer.setSurface(surface);
            }
        }

        @Override
        public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
        }

        @Override
        public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
            // Returning true lets the TextureView release the SurfaceTexture; the Surface wrapper
            // is released in onPlaybackShutdown.
            return true;
        }

        @Override
        public void onSurfaceTextureUpdated(SurfaceTexture texture) {
        }
    }
}
