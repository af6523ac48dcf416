/*
 * Plays a list of songs received from the launching intent and keeps the screen in step with a
 * single MediaPlayer. loadData reads the "Songs" list and the "Pos" index, fills the list adapter,
 * starts playback through playSong and wires the control buttons. playSong is the one place that
 * loads a track, and progressUpdater re-posts itself on the handler to refresh the labels and the
 * seek bar. currentIndex is shared by the buttons, completion handling and the adapter highlight,
 * while shuffleEnabled and repeatEnabled decide what onCompletion plays next. The lifecycle
 * methods pause, resume and release the player, and savedPosition carries the position in
 * milliseconds across pause, resume and seeks.
 */
package com.dorlara.video.musicplayer.Activities;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.adapter.MusicAdapter;

import app.ads.BaseAdActivity;

import callbacks.ActionCallback;

import com.dorlara.video.musicplayer.R;

import app.ui.binding.ActivityMusicBinding;

import listeners.DebouncedClickListener;

import app.models.Song;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Random;

import util.TimeFormatter;

public class MusicActivity extends BaseAdActivity implements MediaPlayer.OnCompletionListener, SeekBar.OnSeekBarChangeListener, MusicAdapter.MusicListener {
    public ImageView playButton;
    public ImageView nextButton;
    public ImageView previousButton;
    public ImageView playlistButton;
    public ImageView repeatButton;
    public ImageView shuffleButton;
    public SeekBar progressBar;
    public TextView titleView;
    public TextView currentDurationView;
    public TextView totalDurationView;
    /**
     * Created once in loadData and reused for every track; playSong resets it rather than creating
     * a new one, and onDestroy releases it.
     */
    public MediaPlayer mediaPlayer;
    /**
     * Runs progressUpdater; every path that reposts it first removes any pending copy so only one
     * refresh loop is alive.
     */
    public Handler handler = new Handler();
    public TimeFormatter timeFormatter;
    public RecyclerView recyclerView;
    public ArrayList<Song> songs = new ArrayList<>();
    /**
     * Index into songs of the track shown as selected; it starts from the intent's "Pos" extra, or
     * 0 if that extra is absent.
     */
    public int currentIndex = 0;
    public MusicAdapter adapter;
    public Animation rotateAnimation;
    public RelativeLayout mainLayout;
    /**
     * Playback position in milliseconds, written by onPause and onStopTrackingTouch and read by
     * onResume's seekTo.
     */
    public int savedPosition;
    /**
     * The two toggles below never stay on together: switching one on clears the other, and
     * onCompletion checks repeat first.
     */
    public boolean shuffleEnabled = false, repeatEnabled = false;

    @Override
    public final ViewBinding createBinding() {
        // The layout is inflated without a parent, and its root must be a RelativeLayout for the
        // cast further down.
        View rootView = getLayoutInflater().inflate(R.layout.activity_music, null, false);
        // Holds the id last checked, so that when a check fails the exception names exactly the
        // view that was absent.
        int missingId;
        // Every required view of the layout must be present
        required:
        {
            missingId = R.id.btnNext;
            if (ViewBindings.findChildViewById(rootView, missingId) == null) break required;
            missingId = R.id.btnPlay;
            if (ViewBindings.findChildViewById(rootView, missingId) == null) break required;
            missingId = R.id.btnPlaylist;
            if (ViewBindings.findChildViewById(rootView, missingId) == null) break required;
            missingId = R.id.btnPrevious;
            if (ViewBindings.findChildViewById(rootView, missingId) == null) break required;
            missingId = R.id.btnRepeat;
            if (ViewBindings.findChildViewById(rootView, missingId) == null) break required;
            missingId = R.id.btnShuffle;
            if (ViewBindings.findChildViewById(rootView, missingId) == null) break required;
            missingId = R.id.imgBack;
            if (ViewBindings.findChildViewById(rootView, missingId) == null) break required;
            missingId = R.id.imgRotate;
            if (ViewBindings.findChildViewById(rootView, missingId) == null) break required;
            RelativeLayout root = (RelativeLayout) rootView;
            missingId = R.id.native_ad_container;
            View adContainer = ViewBindings.findChildViewById(rootView, missingId);
            if (adContainer == null) break required;
            CardView nativeAdContainer = (CardView) adContainer;
            missingId = R.id.player_footer_bg;
            if (ViewBindings.findChildViewById(rootView, missingId) == null) break required;
            missingId = R.id.player_header_bg;
            if (ViewBindings.findChildViewById(rootView, missingId) == null) break required;
            missingId = R.id.recyclerView;
            if (ViewBindings.findChildViewById(rootView, missingId) == null) break required;
            missingId = R.id.relSecond;
            if (ViewBindings.findChildViewById(rootView, missingId) == null) break required;
            missingId = R.id.songCurrentDurationLabel;
            if (ViewBindings.findChildViewById(rootView, missingId) == null) break required;
            missingId = R.id.songProgressBar;
            if (ViewBindings.findChildViewById(rootView, missingId) == null) break required;
            missingId = R.id.songThumbnail;
            if (ViewBindings.findChildViewById(rootView, missingId) == null) break required;
            missingId = R.id.songTitle;
            if (ViewBindings.findChildViewById(rootView, missingId) == null) break required;
            missingId = R.id.songTotalDurationLabel;
            if (ViewBindings.findChildViewById(rootView, missingId) == null) break required;
            missingId = R.id.timerDisplay;
            if (ViewBindings.findChildViewById(rootView, missingId) == null) break required;
            // Reached only when every check above passed; any failed check breaks out of the
            // labelled block to the throw instead.
            return new ActivityMusicBinding(root);
        }
        // Example: if btnRepeat is absent, the message ends with that view's full resource name.
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void setupViews() {

    }

    @Override
    public final void loadData() {
        ImageView imgBack = findViewById(R.id.imgBack);
        imgBack.setOnClickListener(new DebouncedClickListener(2000L) {
            @Override
            public final void onDebouncedClick(View v) {
                onBackPressed();
            }
        });
        playButton = findViewById(R.id.btnPlay);
        nextButton = findViewById(R.id.btnNext);
        previousButton = findViewById(R.id.btnPrevious);
        playlistButton = findViewById(R.id.btnPlaylist);
        repeatButton = findViewById(R.id.btnRepeat);
        shuffleButton = findViewById(R.id.btnShuffle);
        progressBar = findViewById(R.id.songProgressBar);
        titleView = findViewById(R.id.songTitle);
        currentDurationView = findViewById(R.id.songCurrentDurationLabel);
        totalDurationView = findViewById(R.id.songTotalDurationLabel);
        final ImageView rotateView = findViewById(R.id.imgRotate);
        recyclerView = findViewById(R.id.recyclerView);
        mainLayout = findViewById(R.id.mainLayout);

        RelativeLayout secondLayout = findViewById(R.id.relSecond);

        // Reads the saved theme number; 0 is used when the preference was never stored.
        int selectedTheme = getSharedPreferences("toolbar_theme", Context.MODE_PRIVATE).getInt("theme", 0);
        int backgroundResId = R.drawable.bg_theme1;

        // Values 1 to 11 map to bg_theme2 to bg_theme12, so 3 gives bg_theme4; 0 and any other
        // number fall back to bg_theme1.
        switch (selectedTheme) {
            case 1: backgroundResId = R.drawable.bg_theme2; break;
            case 2: backgroundResId = R.drawable.bg_theme3; break;
            case 3: backgroundResId = R.drawable.bg_theme4; break;
            case 4: backgroundResId = R.drawable.bg_theme5; break;
            case 5: backgroundResId = R.drawable.bg_theme6; break;
            case 6: backgroundResId = R.drawable.bg_theme7; break;
            case 7: backgroundResId = R.drawable.bg_theme8; break;
            case 8: backgroundResId = R.drawable.bg_theme9; break;
            case 9: backgroundResId = R.drawable.bg_theme10; break;
            case 10: backgroundResId = R.drawable.bg_theme11; break;
            case 11: backgroundResId = R.drawable.bg_theme12; break;
            case 0:
            default: backgroundResId = R.drawable.bg_theme1; break;
        }

        mainLayout.setBackgroundResource(backgroundResId);



        mediaPlayer = new MediaPlayer();
        timeFormatter = new TimeFormatter();

        // Both listeners are set before the first playSong call, so the first track's completion
        // and any seek-bar drag already reach this activity.
        progressBar.setOnSeekBarChangeListener(this);
        mediaPlayer.setOnCompletionListener(this);
        // The activity and the adapter each hold their own copy of the list, so edits to one list
        // do not reach the other.
        songs = (ArrayList<Song>) getIntent().getSerializableExtra("Songs");
        currentIndex = getIntent().getIntExtra("Pos", 0);
        adapter = new MusicAdapter(this, new ArrayList<>(songs), this);
        adapter.songs = new ArrayList<>(songs);
        adapter.setItems(new ArrayList<>(songs)); // Pass a copy
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setNestedScrollingEnabled(false);
        // Start playing the song at the position passed in
        playSong(songs, currentIndex);
        // Loaded after playSong has already run, so nothing earlier in loadData may touch
        // rotateAnimation.
        rotateAnimation = AnimationUtils.loadAnimation(this, R.anim.rotate_imageview);
        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggles between pause and start on the same prepared track; the icon always
                // shows the action the next tap will take.
                if (mediaPlayer.isPlaying()) {
                    if (mediaPlayer != null) {
                        mediaPlayer.pause();
                        playButton.setImageResource(R.drawable.ic_play_circle_filled_black_24dp);
                    }
                    rotateAnimation.cancel();
                    rotateAnimation.reset();
                } else {
                    if (mediaPlayer != null) {
                        mediaPlayer.start();
                        playButton.setImageResource(R.drawable.ic_pause);
                    }
                }
            }
        });

        // Advances by one and wraps from the last song to index 0; with 4 songs at index 3, the
        // next tap plays index 0.
        nextButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // check if next song is there or not
                if (currentIndex < (songs.size() - 1)) {
                    playSong(songs, currentIndex + 1);
                    // playSong copied the old currentIndex into the adapter, so the index is
                    // updated here and the highlight is set again below.
                    currentIndex = currentIndex + 1;
                } else {
                    // play first song
                    playSong(songs, 0);
                    currentIndex = 0;
                }
                // Scrolls so the new song sits at the top of the list, then redraws every row so
                // only the new one is highlighted.
                LinearLayoutManager layoutManager = ((LinearLayoutManager) recyclerView.getLayoutManager());
                // Re-layout the list at the current song
                layoutManager.scrollToPositionWithOffset(currentIndex, 0);
                adapter.selectedPosition = currentIndex;
                adapter.notifyDataSetChanged();
            }
        });
        // Steps back by one and wraps from index 0 to the last song; with 4 songs at index 0, the
        // tap plays index 3.
        previousButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // check if previous song is there or not
                if (currentIndex > 0) {
                    playSong(songs, currentIndex - 1);
                    currentIndex = currentIndex - 1;
                } else {
                    playSong(songs, songs.size() - 1);
                    currentIndex = songs.size() - 1;
                }

                LinearLayoutManager layoutManager = ((LinearLayoutManager) recyclerView.getLayoutManager());
                // Re-layout the list at the current song
                layoutManager.scrollToPositionWithOffset(currentIndex, 0);
                adapter.selectedPosition = currentIndex;
                adapter.notifyDataSetChanged();
            }
        });
        repeatButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Turning repeat on also clears shuffle and resets its icon, which keeps the two
                // modes exclusive.
                if (repeatEnabled) {
                    repeatEnabled = false;
                    repeatButton.setImageResource(R.drawable.ic_repeat);
                } else {
                    repeatEnabled = true;
                    shuffleEnabled = false;
                    repeatButton.setImageResource(R.drawable.ic_repeat_select);
                    shuffleButton.setImageResource(R.drawable.ic_shuffle);
                }
            }
        });
        shuffleButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Turning shuffle on also clears repeat and resets its icon, the mirror of the
                // repeat toggle.
                if (shuffleEnabled) {
                    shuffleEnabled = false;
                    shuffleButton.setImageResource(R.drawable.ic_shuffle);
                } else {
                    shuffleEnabled = true;
                    repeatEnabled = false;
                    shuffleButton.setImageResource(R.drawable.ic_shuffle_select);
                    repeatButton.setImageResource(R.drawable.ic_repeat);
                }
            }
        });
        playlistButton.setOnClickListener(new PlaylistClickListener());
    }

    /**
     * Takes the list and the index to play; currentIndex is not changed here, so callers update it
     * themselves and must pass an index within the list.
     */
    public final void playSong(ArrayList<Song> songs, int songIndex) {
        // Play song
        try {
            // The order reset, setDataSource, prepare, start follows the MediaPlayer states;
            // prepare blocks until the file is ready, so start never runs on an unprepared player.
            mediaPlayer.reset();
            mediaPlayer.setDataSource(songs.get(songIndex).path);
            mediaPlayer.prepare();
            mediaPlayer.start();
            // Displaying Song Title
            String songTitle = songs.get(songIndex).title;
            titleView.setText(songTitle);
            // Changing Button Image to pause image
            playButton.setImageResource(R.drawable.ic_pause);
            // The bar is scaled 0 to 100 as a percentage; progressUpdater and onStopTrackingTouch
            // both rely on this range.
            progressBar.setProgress(0);
            progressBar.setMax(100);
            // Updating progress bar; the previous song's loop is removed first
            handler.removeCallbacks(progressUpdater);
            handler.postDelayed(progressUpdater, 100);
            // This uses the currentIndex from before the call, which is why the button and
            // completion handlers set the highlight again afterwards.
            adapter.selectedPosition = currentIndex;
            adapter.notifyDataSetChanged();
        } catch (IllegalArgumentException | IllegalStateException | IOException e) {
            // On a bad path or a wrong player state, the error is only printed, and the title,
            // icon and progress loop are left as they were.
            e.printStackTrace();
        }
    }

    // Updates the duration labels and the progress bar every 100 ms
    public Runnable progressUpdater = new Runnable() {
        public void run() {
            long totalDuration = mediaPlayer.getDuration();
            long currentDuration = mediaPlayer.getCurrentPosition();
            totalDurationView.setText("" + timeFormatter.formatTime(totalDuration));
            currentDurationView.setText("" + timeFormatter.formatTime(currentDuration));
            // Both times are cut to whole seconds before dividing; at 90000 of 180000 ms this
            // gives 90 / 180 * 100 = 50.
            int progress = (int) ((double) (currentDuration / 1000) / (totalDuration / 1000) * 100.0);
            progressBar.setProgress(progress);
            // Reposts itself, so the loop keeps running until removeCallbacks is called in
            // playSong, onStartTrackingTouch, onStopTrackingTouch or onDestroy.
            handler.postDelayed(this, 100);
        }
    };

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // result code 100 carries the selected song index
        if (resultCode == 100) {
            // Only the index changes here; no track is loaded, so playback goes on with the
            // current song until another action calls playSong.
            currentIndex = data.getExtras().getInt("songIndex");
        }
    }

    @Override
    public final void onBackPressed() {
        // Playback stops before navigation; the activity only goes back when invokeCallback calls
        // onAction, which then runs the default back behaviour.
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
            rotateAnimation.cancel();
            rotateAnimation.reset();
        }
        invokeCallback(new ActionCallback() {
            @Override
            public final void onAction() {
                MusicActivity.super.onBackPressed();
            }
        });
    }

    // Misc Inherited Methods
    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        // remove message Handler from updating progress bar
        handler.removeCallbacks(progressUpdater);
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromTouch) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        // Maps the percentage back to whole seconds; with progress 50 and a 180000 ms track this
        // is 0.5 * 180 = 90 s, so the player seeks to 90000 ms.
        handler.removeCallbacks(progressUpdater);
        int totalDuration = mediaPlayer.getDuration();
        int currentPosition = (int) (seekBar.getProgress() / 100.0 * (totalDuration / 1000));
        savedPosition = currentPosition * 1000;
        // forward or backward to certain seconds
        mediaPlayer.seekTo(savedPosition);
        // Restarts the refresh loop that onStartTrackingTouch stopped, now counting from the new
        // position.
        handler.postDelayed(progressUpdater, 100);
    }

    @Override
    public final void onCompletion(MediaPlayer mp) {
        // Repeat reloads the same index; shuffle picks any index from 0 to size minus 1, so with 5
        // songs it is 0 to 4 and may repeat the song just played.
        if (repeatEnabled) {
            playSong(songs, currentIndex);
        } else if (shuffleEnabled) {
            currentIndex = new Random().nextInt((songs.size() - 1) - 0 + 1) + 0;
            playSong(songs, currentIndex);
        } else {
            // check if next song is there or not
            if (currentIndex < (songs.size() - 1)) {
                playSong(songs, currentIndex + 1);
                currentIndex = currentIndex + 1;
            } else {
                // play first song
                playSong(songs, 0);
                currentIndex = 0;
            }
        }
        // Set after the branches so the highlight matches the index actually played, including the
        // shuffle case.
        adapter.selectedPosition = currentIndex;
        adapter.notifyDataSetChanged();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        try {
            // Cleanup errors are only printed, so a failure here does not stop onDestroy from
            // finishing.
            mediaPlayer.release();
            handler.removeCallbacks(progressUpdater);
            rotateAnimation.reset();
            rotateAnimation.cancel();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        try {
            // The null check guards resumes that could happen before loadData has created the
            // player.
            if (mediaPlayer != null) {
                // Also runs on the first start, when savedPosition is 0. Playback restarts on
                // every resume, even if it was paused before leaving, and the button shows pause.
                mediaPlayer.seekTo(savedPosition);
                mediaPlayer.start();
                playButton.setImageResource(R.drawable.ic_pause);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        try {
            if (mediaPlayer != null) {
                mediaPlayer.pause();
                // Saved after the pause so onResume seeks back to the exact millisecond where
                // playback stopped.
                savedPosition = mediaPlayer.getCurrentPosition();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
