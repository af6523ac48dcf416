package app.video.player;

import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.dorlara.video.musicplayer.R;
import com.dorlara.video.musicplayer.saved_video_activity.SaveVideoOpenActivity;

public final class VideoTouchListener implements View.OnTouchListener {

    public final SaveVideoOpenActivity activity;

    public VideoTouchListener(SaveVideoOpenActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        SaveVideoOpenActivity saveVideoOpenActivity = this.activity;

        // A tap on a playing video pauses it and leaves the controls shown. A tap on a paused
        // video resumes it and hides the controls 2000 ms later on the main thread, if it still
        // plays then.
        if (saveVideoOpenActivity.videoView.isPlaying()) {
            saveVideoOpenActivity.videoView.pause();
            saveVideoOpenActivity.playingStatusLayout.setVisibility(View.VISIBLE);
            saveVideoOpenActivity.playPauseButton.setImageResource(R.drawable.ic_play_new);
        } else {
            saveVideoOpenActivity.playPauseButton.setImageResource(R.drawable.ic_pause_new);
            saveVideoOpenActivity.videoView.start();
            new Handler(Looper.getMainLooper()).postDelayed(new HideControlsRunnable(activity), 2000);
        }

        // Returning false leaves the touch unconsumed, so other handlers still receive it.
        return false;
    }
}
