/*
 * Finds the shared control views in a root view and shows the player's state on the play/pause
 * button. initViews has to run before updatePlaybackState, because that method writes to
 * playPauseButton, which is null until then. The state itself is stored in the inherited
 * playbackState field.
 */
package app.player;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dorlara.video.musicplayer.R;

/**
 * The video controls of a PlayerBase: seek bar, times, speed text and the play/pause button, which
 * shows the state given to updatePlaybackState (124 playing, 125 buffering, 126 paused, 128
 * completed).
 */
public abstract class BaseVideoPlayer extends PlayerBase {
    public SeekBar playbackSeekBar;
    public TextView playbackCurrentTime;
    public TextView playbackEndTime;
    public TextView playbackSpeedText;
    public View playbackLiveSync;
    public ImageView playPauseButton;

    public BaseVideoPlayer(Context context) {
        super(context);
    }

    public void initViews(View rootView) {
        playbackSeekBar = rootView.findViewById(R.id.playbackSeekBar);
        playbackCurrentTime = rootView.findViewById(R.id.playbackCurrentTime);
        playbackEndTime = rootView.findViewById(R.id.playbackEndTime);
        playbackSpeedText = rootView.findViewById(R.id.playbackSpeed);
        playbackLiveSync = rootView.findViewById(R.id.playbackLiveSync);
        playPauseButton = rootView.findViewById(R.id.playPauseButton);
    }

    @Override
    public void updatePlaybackState(int state) {
        // The state is stored first, so it is kept even when the icon is not a pause icon.
        playbackState = state;
        // Only 124 shows the pause icon; 125, 126, 128 and any other value show the play icon.
        playPauseButton.setImageResource(state == 124 ? R.drawable.ic_pause_new : R.drawable.ic_play_new);
    }
}
