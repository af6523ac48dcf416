/*
 * A FrameLayout whose state field changes when the start button is tapped and when MediaPlayerCore
 * calls the on* methods; each on* method sets state and then calls a show or hide method that sets
 * the visibility of the bars, thumb, spinner and start icon. The constructor calls init, so a
 * subclass's getLayoutId runs before that subclass's own field initialisers. setUp stores the url
 * and clears the controls; startVideo then makes this view PlayerTracker's current player and
 * replaces VideoPlayer's shared static renderer, and release undoes both. Two runnables on
 * uiHandler refresh the seek bar every 300 ms while playing and hide the controls 2.5 s after they
 * appear.
 */
package app.player;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dorlara.video.musicplayer.R;

import java.util.Locale;

/**
 * The player view: it inflates getLayoutId() (thumb, top and bottom bars with the start button,
 * seek bar and times, surface_container for the video), plays its url through VideoPlayer and
 * shows the state MediaPlayerCore reports.
 */
public abstract class BaseVideoPlayerView extends FrameLayout implements View.OnClickListener, View.OnTouchListener, SeekBar.OnSeekBarChangeListener {
    /**
     * These values are only compared with ==, so the gaps between them carry no meaning in this
     * class.
     */
    public static final int STATE_NORMAL = 0, STATE_PREPARING = 1, STATE_PLAYING = 3, STATE_PAUSE = 5, STATE_COMPLETE = 6, STATE_ERROR = 7;
    public int state = STATE_NORMAL;
    /**
     * Set by release() and cleared by startVideo(): the view's video has to be started again.
     */
    public boolean released;
    /**
     * Set only by setUp. It is passed to PlaybackCallback when the video starts and to userAction
     * on each start-button tap.
     */
    public Object url;
    public ImageView thumbImage;
    public ImageView startButton;
    public View topBar;
    public View bottomBar;
    public View backButton;
    public View popupButton;
    public ViewGroup surfaceContainer;
    public SeekBar progressBar;
    public TextView currentTime;
    public TextView totalTime;
    public TextView titleText;
    public ProgressBar loadingBar;
    /**
     * Bound to the main looper, so both tasks below touch the views on the UI thread; release
     * removes both.
     */
    public final Handler uiHandler = new Handler(Looper.getMainLooper());
    /**
     * The task reposts itself every 300 ms only while state is STATE_PLAYING, so any other state
     * ends the chain at its next run. For example, a duration of 125000 ms gives a seek bar max of
     * 125000 and a total of "02:05".
     */
    public final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            if (state == STATE_PLAYING) {
                long position = VideoPlayer.getPosition();
                long duration = MediaPlayerCore.mediaPlayer != null ? MediaPlayerCore.mediaPlayer.getDuration() : 0;
                // A negative duration becomes a max of 0. With no mediaPlayer the duration is
                // taken as 0.
                progressBar.setMax((int) Math.max(duration, 0));
                progressBar.setProgress((int) position);
                currentTime.setText(formatTime(position));
                totalTime.setText(formatTime(duration));
                uiHandler.postDelayed(this, 300);
            }
        }
    };
    /**
     * Posted by scheduleControlsDismiss, and removed on pause, on release and while the seek bar
     * is being dragged.
     */
    public final Runnable dismissTask = new Runnable() {
        @Override
        public void run() {
            dismissControls();
        }
    };

    public BaseVideoPlayerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init(context);
    }

    public abstract int getLayoutId();

    /**
     * Every id looked up here must exist in the layout: findViewById returns null for a missing
     * one, and the listener calls below then throw.
     */
    public void init(Context context) {
        View.inflate(context, getLayoutId(), this);
        thumbImage = findViewById(R.id.thumb);
        startButton = findViewById(R.id.start);
        topBar = findViewById(R.id.layout_top);
        bottomBar = findViewById(R.id.layout_bottom);
        backButton = findViewById(R.id.back);
        popupButton = findViewById(R.id.popup);
        surfaceContainer = findViewById(R.id.surface_container);
        progressBar = findViewById(R.id.bottom_seek_progress);
        currentTime = findViewById(R.id.current);
        totalTime = findViewById(R.id.total);
        titleText = findViewById(R.id.title);
        loadingBar = findViewById(R.id.loading);
        startButton.setOnClickListener(this);
        surfaceContainer.setOnClickListener(this);
        surfaceContainer.setOnTouchListener(this);
        progressBar.setOnSeekBarChangeListener(this);
    }

    /**
     * setUp does not start playback and leaves state at STATE_NORMAL. startVideo hands url to
     * PlaybackCallback, so setUp has to run first.
     */
    public void setUp(String url, String title) {
        this.url = url;
        titleText.setText(title);
        onControlsReset();
        onIdle();
    }

    /**
     * Puts a new SurfaceRenderer in surface_container; VideoPlayer prepares the url once its
     * surface is available.
     */
    public void startVideo() {
        // Registering as the current player comes first, so MediaPlayerCore's callbacks for the
        // new video reach this view.
        released = false;
        PlayerTracker.setCurrentPlayer(this);
        // Drops the previous renderer's surface before a new renderer is made for this view.
        VideoPlayer.surfaceTexture = null;
        // The shared renderer may sit in another player view's container. Removing it takes it off
        // screen there.
        if (VideoPlayer.renderer != null && VideoPlayer.renderer.getParent() instanceof ViewGroup) {
            ((ViewGroup) VideoPlayer.renderer.getParent()).removeView(VideoPlayer.renderer);
        }
        VideoPlayer.renderer = new SurfaceRenderer(getContext());
        VideoPlayer.renderer.setSurfaceTextureListener(VideoPlayer.getInstance());
        // Index 0 puts the video beneath the other children of surface_container, so they draw
        // over it.
        surfaceContainer.addView(VideoPlayer.renderer, 0, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        VideoPlayer.setListener(new PlaybackCallback(url));
        // State stays STATE_PREPARING until MediaPlayerCore's onPrepared leads to
        // onPlaybackStarted.
        onPreparing();
    }

    public void release() {
        // Pending tasks are removed so neither of them runs after the player is released.
        uiHandler.removeCallbacks(progressTask);
        uiHandler.removeCallbacks(dismissTask);
        VideoPlayer.getInstance().releasePlayer();
        VideoPlayer.surfaceTexture = null;
        // The renderer is removed only if it sits in this view. A renderer that another view has
        // since taken is left where it is.
        if (VideoPlayer.renderer != null && VideoPlayer.renderer.getParent() == surfaceContainer) {
            surfaceContainer.removeView(VideoPlayer.renderer);
        }
        // The tracker is cleared only when it still points here, so releasing an old view does not
        // cut off the view now playing.
        if (PlayerTracker.getCurrentPlayer() == this) {
            PlayerTracker.setCurrentPlayer(null);
        }
        released = true;
        onIdle();
    }

    public boolean isPlaying() {
        return state == STATE_PLAYING;
    }

    public Object getCurrentUrl() {
        return url;
    }

    /**
     * Only the progress and the two times are reset. The seek bar's max keeps its last value until
     * progressTask sets it again.
     */
    public void onControlsReset() {
        progressBar.setProgress(0);
        currentTime.setText(formatTime(0));
        totalTime.setText(formatTime(0));
    }

    public void onIdle() {
        state = STATE_NORMAL;
        showIdleUi();
    }

    public void onPreparing() {
        state = STATE_PREPARING;
        showPreparingUi();
    }

    public void onPlaybackStarted() {
        state = STATE_PLAYING;
        showPlayingControls();
        scheduleControlsDismiss();
        // Removing before posting keeps a single progress chain. Two chains would each repost
        // every 300 ms.
        uiHandler.removeCallbacks(progressTask);
        uiHandler.post(progressTask);
    }

    public void onPlaybackPaused() {
        state = STATE_PAUSE;
        // Cancelling the hide timer keeps the paused controls on screen until the user hides them.
        uiHandler.removeCallbacks(dismissTask);
        showPausedControls();
    }

    public void onPlaybackError() {
        state = STATE_ERROR;
        showErrorUi();
    }

    /**
     * Filling the bar to its max marks the end. progressTask stops on its own because state is no
     * longer STATE_PLAYING.
     */
    public void onPlaybackCompleted() {
        state = STATE_COMPLETE;
        progressBar.setProgress(progressBar.getMax());
        showCompletedUi();
    }

    public void onPlayerInfo(int what, int extra) {
        // The thumbnail stays up until the first frame renders, so the user never sees an empty
        // surface.
        if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
            thumbImage.setVisibility(View.GONE);
        }
    }

    public void showIdleUi() {
        thumbImage.setVisibility(View.VISIBLE);
        loadingBar.setVisibility(View.GONE);
        startButton.setVisibility(View.VISIBLE);
        startButton.setImageResource(R.drawable.ic_play_new);
    }

    public void showPreparingUi() {
        thumbImage.setVisibility(View.VISIBLE);
        loadingBar.setVisibility(View.VISIBLE);
        startButton.setVisibility(View.INVISIBLE);
    }

    public void showPlayingControls() {
        thumbImage.setVisibility(View.GONE);
        loadingBar.setVisibility(View.GONE);
        topBar.setVisibility(View.VISIBLE);
        bottomBar.setVisibility(View.VISIBLE);
        startButton.setVisibility(View.VISIBLE);
        startButton.setImageResource(R.drawable.ic_pause_new);
    }

    /**
     * Playing hides the start button too. The paused variant below leaves it visible so the user
     * can resume.
     */
    public void hidePlayingControls() {
        topBar.setVisibility(View.INVISIBLE);
        bottomBar.setVisibility(View.INVISIBLE);
        startButton.setVisibility(View.INVISIBLE);
    }

    public void showPausedControls() {
        topBar.setVisibility(View.VISIBLE);
        bottomBar.setVisibility(View.VISIBLE);
        startButton.setVisibility(View.VISIBLE);
        startButton.setImageResource(R.drawable.ic_play_new);
    }

    public void hidePausedControls() {
        topBar.setVisibility(View.INVISIBLE);
        bottomBar.setVisibility(View.INVISIBLE);
    }

    public void showCompletedUi() {
        topBar.setVisibility(View.VISIBLE);
        bottomBar.setVisibility(View.VISIBLE);
        startButton.setVisibility(View.VISIBLE);
        startButton.setImageResource(R.drawable.ic_play_new);
    }

    public void showErrorUi() {
        loadingBar.setVisibility(View.GONE);
        startButton.setVisibility(View.VISIBLE);
        startButton.setImageResource(R.drawable.ic_play_new);
    }

    /**
     * The bottom bar's visibility serves as the shown flag. When the bar is hidden in
     * STATE_NORMAL, STATE_PREPARING, STATE_COMPLETE or STATE_ERROR, a tap does nothing.
     */
    public void toggleControls() {
        if (bottomBar.getVisibility() == View.VISIBLE) {
            dismissControls();
        } else if (state == STATE_PLAYING) {
            showPlayingControls();
            scheduleControlsDismiss();
        } else if (state == STATE_PAUSE) {
            showPausedControls();
        }
    }

    /**
     * In any state other than playing or paused, nothing is hidden, so the completed and error
     * screens stay as they are.
     */
    public void dismissControls() {
        if (state == STATE_PLAYING) {
            hidePlayingControls();
        } else if (state == STATE_PAUSE) {
            hidePausedControls();
        }
    }

    public void scheduleControlsDismiss() {
        // Removing before posting restarts the 2500 ms countdown, so the hides do not stack.
        uiHandler.removeCallbacks(dismissTask);
        uiHandler.postDelayed(dismissTask, 2500);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.start) {
            // PLAYING pauses and PAUSE resumes. PREPARING ignores the tap, and NORMAL, COMPLETE
            // and ERROR start the video again from scratch.
            if (state == STATE_PLAYING) {
                VideoPlayer.pause();
                onPlaybackPaused();
            } else if (state == STATE_PAUSE) {
                VideoPlayer.start2();
                onPlaybackStarted();
            } else if (state != STATE_PREPARING) {
                startVideo();
            }
            if (VideoPlayer.userAction != null) {
                // The state reported is the one after the change: a tap while playing reports
                // STATE_PAUSE (5), and a fresh start reports STATE_PREPARING (1).
                VideoPlayer.userAction.onEvent(state, url, 0);
            }
        } else if (view.getId() == R.id.surface_container) {
            toggleControls();
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Returning false leaves the touch unconsumed, so surface_container's click listener still
        // gets the tap.
        return false;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only drags update the label here. progressTask sets the label itself when it moves the
        // bar from code.
        if (fromUser) {
            currentTime.setText(formatTime(progress));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Keeps the controls visible for the whole drag.
        uiHandler.removeCallbacks(dismissTask);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // In other states the dragged position is only shown and no seek is made.
        if (state == STATE_PLAYING || state == STATE_PAUSE) {
            VideoPlayer.seekTo(seekBar.getProgress());
        }
        if (state == STATE_PLAYING) {
            scheduleControlsDismiss();
        }
    }

    /**
     * A negative input counts as 0. For example, 3725000 ms is 3725 s, which gives "1:02:05", and
     * 65000 ms gives "01:05".
     */
    public static String formatTime(long millis) {
        long seconds = Math.max(millis, 0) / 1000;
        if (seconds >= 3600) {
            return String.format(Locale.US, "%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
        }
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
