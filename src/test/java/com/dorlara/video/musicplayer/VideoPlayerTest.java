/*
 * Robolectric tests for the video player screen, which works through static player state that each
 * test resets first. makeVideos clears the VideoPlayer, MediaPlayerCore and PlayerTracker statics,
 * writes three 2048-byte files that the shadow media player treats as 10-second videos, and loads
 * their paths into the static PlaybackQueue. open selects a queue index and builds
 * VideoPlayActivity. playsAfterSurface then hands VideoPlayer a surface and waits for the view to
 * report playing; the tests repeat it after track changes. The tests cover queue navigation, the
 * resume setting, speed, subtitles, rename and share, background sound through
 * BackgroundSoundService, and the popup player service.
 */
package com.dorlara.video.musicplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.CheckBox;
import android.widget.EditText;

import com.dorlara.video.musicplayer.activity.VideoPlayActivity;
import com.dorlara.video.musicplayer.player.PopupVideoPlayer;
import com.dorlara.video.musicplayer.services.BackgroundSoundService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;

import app.player.MediaPlayerCore;
import app.player.TimedTextListener;
import app.player.VideoPlayer;
import database.ResumeDatabase;
import app.player.PlayerTracker;
import playback.PlaybackQueue;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = VideoPlayerTest.RateShadow.class)
public class VideoPlayerTest {
    /** ShadowMediaPlayer that also keeps the rate last applied. */
    @Implements(MediaPlayer.class)
    public static class RateShadow extends ShadowMediaPlayer {
        /**
         * Static, so a test reads it without reaching a particular player's shadow; it holds the
         * speed of the last setPlaybackParams call on any player.
         */
        static float rate;

        @Implementation
        protected void setPlaybackParams(PlaybackParams params) {
            // Only the speed is recorded; the rest of the params object is ignored.
            rate = params.getSpeed();
        }
    }

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The three absolute paths in queue order, compared against what the player loads.
     */
    private final ArrayList<String> videos = new ArrayList<>();

    @Before
    public void makeVideos() throws Exception {
        // A player left by an earlier test has its handler thread stopped before the static
        // references to it are cleared.
        if (VideoPlayer.instance != null) VideoPlayer.instance.handlerThread.quit();
        VideoPlayer.instance = null;
        VideoPlayer.surfaceTexture = null;
        MediaPlayerCore.mediaPlayer = null;
        PlayerTracker.current = null;
        // the host's part: three small video files, which the shadow player "plays" for 10 s
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(10000, 0));
        for (String name : new String[]{"a.mp4", "b.mp4", "c.mp4"}) {
            File file = new File(app.getExternalFilesDir(null), name);
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(new byte[2048]);
            }
            videos.add(file.getAbsolutePath());
        }
        // A copy, so tests that append to the queue leave videos with its three paths.
        PlaybackQueue.urls = new ArrayList<>(videos);
        // count matches the three urls; the index starts at 0 until open changes it.
        PlaybackQueue.count = videos.size();
        PlaybackQueue.ids = new ArrayList<>();
        PlaybackQueue.selectedIndex = 0;
    }

    private ActivityController<VideoPlayActivity> open(int index) {
        // The index is set on the static queue before the activity is built, since the intent
        // carries only the playid "one".
        PlaybackQueue.selectedIndex = index;
        Intent intent = new Intent(app, VideoPlayActivity.class).putExtra("playid", "one");
        return Robolectric.buildActivity(VideoPlayActivity.class, intent).setup();
    }

    /** Android hands the new TextureView its surface; then the player prepares and plays. */
    private static boolean playsAfterSurface(VideoPlayActivity activity) throws InterruptedException {
        // A 640x360 surface on texture name 0, passed as the TextureView callback would pass it.
        VideoPlayer.getInstance().onSurfaceTextureAvailable(new SurfaceTexture(0), 640, 360);
        return Host.runUntil(() -> activity.videoView.isPlaying(), 5000);
    }

    private void setResumeMode(String mode) {
        app.getSharedPreferences("orgs.riasatech.videoplayer", Context.MODE_PRIVATE).edit().putString("resume_video", mode).commit();
    }

    @Test
    public void playsTheQueueAndMovesNextAndPrevious() throws Exception {
        // "StartOver" keeps the resume dialog from appearing, so setup goes straight to loading.
        setResumeMode("StartOver");
        VideoPlayActivity activity = open(0).get();
        assertEquals(videos.get(0), activity.videoView.getCurrentUrl());
        // The title shown is the file name of the queued path.
        assertEquals("a.mp4", activity.titleView.getText().toString());
        assertTrue(playsAfterSurface(activity));

        activity.nextButton.performClick();
        // next moves both the loaded URL and the static selectedIndex.
        assertEquals(videos.get(1), activity.videoView.getCurrentUrl());
        assertEquals(1, PlaybackQueue.selectedIndex);
        assertTrue(playsAfterSurface(activity));
        activity.nextButton.performClick();
        activity.nextButton.performClick(); // at the end of the queue: stays
        // From index 1, the first of the two clicks reaches 2 and the second is ignored, so index
        // 2 remains.
        assertEquals(videos.get(2), activity.videoView.getCurrentUrl());

        // previous goes back from index 2 to 1.
        activity.previousButton.performClick();
        assertEquals(videos.get(1), activity.videoView.getCurrentUrl());
        assertTrue(playsAfterSurface(activity));
    }

    @Test
    public void savedPositionFollowsTheResumeSetting() throws Exception {
        // "Resume" seeks after a fixed 500 ms, and the first MediaPlayer a JVM builds here takes
        // about that long: one is built before the timed steps.
        new MediaPlayer().release();
        ResumeDatabase database = new ResumeDatabase(app);
        // 4000 ms are stored for a.mp4, and stored again before each open below, so every case
        // starts from the same saved position.
        database.savePosition(videos.get(0), 4000);

        // unset: asks; "Resume" with "set as default" saves the choice and seeks
        VideoPlayActivity asked = open(0).get();
        // With no setting stored, opening shows the resume question.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ((CheckBox) dialog.findViewById(R.id.setAsDefault)).setChecked(true);
        dialog.findViewById(R.id.btn_resume).performClick();
        assertEquals("Resume", app.getSharedPreferences("orgs.riasatech.videoplayer", 0).getString("resume_video", null));
        assertFalse(asked.isFinishing());
        assertTrue(playsAfterSurface(asked));
        // Up to 3000 ms are allowed for the seek to land at or past 4000.
        assertTrue(Host.runUntil(() -> VideoPlayer.getPosition() >= 4000, 3000));
        asked.finish();

        // "Resume": no dialog, seeks to the saved position
        database.savePosition(videos.get(0), 4000);
        VideoPlayActivity resumed = open(0).get();
        // The same dialog object as before shows no new dialog was opened this time.
        assertTrue(ShadowDialog.getLatestDialog() == dialog);
        assertTrue(playsAfterSurface(resumed));
        assertTrue(Host.runUntil(() -> VideoPlayer.getPosition() >= 4000, 3000));
        resumed.finish();

        // "StartOver": no dialog, from the start
        setResumeMode("StartOver");
        database.savePosition(videos.get(0), 4000);
        VideoPlayActivity over = open(0).get();
        assertTrue(ShadowDialog.getLatestDialog() == dialog);
        assertTrue(playsAfterSurface(over));
        // 800 ms is past the 500 ms resume delay, and 100 ms of looper time then runs anything
        // pending; a position still below 4000 shows no seek happened.
        Thread.sleep(800);
        Host.runUntil(() -> false, 100);
        assertTrue(VideoPlayer.getPosition() < 4000);

        // "None" asks again; leaving the dialog otherwise leaves the player
        setResumeMode("None");
        database.savePosition(videos.get(0), 4000);
        VideoPlayActivity left = open(0).get();
        Dialog again = ShadowDialog.getLatestDialog();
        // A new dialog that is showing: with "None" the question is asked every time.
        assertTrue(again != dialog && again.isShowing());
        // Cancelling, rather than choosing, must finish the activity within 2000 ms.
        again.cancel();
        Host.runUntil(() -> left.isFinishing(), 2000);
        assertTrue(left.isFinishing());
    }

    @Test
    public void speedCyclesAndTheLabelShowsTheRateApplied() throws Exception {
        VideoPlayActivity activity = open(0).get();
        assertTrue(playsAfterSurface(activity));
        // Six clicks from 1X go up to 2.0X, wrap to 0.75X and come back to 1X; the recorded rate
        // must match each label.
        String[] labels = {"1.25X", "1.5X", "1.75X", "2.0X", "0.75X", "1X"};
        float[] rates = {1.25f, 1.5f, 1.75f, 2.0f, 0.75f, 1.0f};
        for (int i = 0; i < labels.length; i++) {
            activity.speedButton.performClick();
            assertEquals(labels[i], activity.speedButton.getText().toString());
            assertEquals(rates[i], RateShadow.rate, 0.001f);
        }
        // One more click gives 1.25X, and moving to the next track puts the label back to 1X.
        activity.speedButton.performClick();
        activity.nextButton.performClick();
        assertEquals("next track resets the label", "1X", activity.speedButton.getText().toString());
    }

    @Test
    public void theEndOfACueClearsTheSubtitle() throws Exception {
        VideoPlayActivity activity = open(0).get();
        assertTrue(playsAfterSurface(activity));
        // Text set by hand, so clearing it is visible.
        activity.subtitleView.setText("Hello");
        // the player hands a null sample when the cue ends
        new TimedTextListener(activity).onTimedText(MediaPlayerCore.mediaPlayer, null);
        // The main looper is idled so any update posted by the listener runs before the view is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", activity.subtitleView.getText().toString());
    }

    @Test
    public void renameOffersTheNameWithoutItsExtensionAndAFailedRenameChangesNothing() throws Exception {
        MediaStoreHost store = MediaStoreHost.install();
        // Appends two files at queue indexes 3 and 4 and registers each in the media store as a
        // video, then brings count to 5.
        for (String name : new String[]{"my.clip.mp4", "clip"}) {
            File file = new File(app.getExternalFilesDir(null), name);
            Files.write(file.toPath(), new byte[2048]);
            store.add(file, 3, "video/mp4", 10000, null, null);
            PlaybackQueue.urls.add(file.getAbsolutePath());
        }
        PlaybackQueue.count = PlaybackQueue.urls.size();
        // Index 3, the file whose name has two dots.
        File clip = new File(PlaybackQueue.urls.get(3));
        VideoPlayActivity activity = open(3).get();
        assertTrue(playsAfterSurface(activity));

        // the tools menu's rename (shown up to Android 10)
        activity.onMenuItemClick(new RoboMenuItem(R.id.rename));
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText name = dialog.findViewById(R.id.vidname);
        // Only the last extension is cut: "my.clip.mp4" is offered as "my.clip".
        assertEquals("my.clip", name.getText().toString());
        // "AC/DC" contains a path separator, and the rename must fail. The file, its single media
        // store row under the old path and the title all stay unchanged, and the field shows an
        // error.
        name.setText("AC/DC");
        dialog.findViewById(R.id.rename).performClick();
        assertTrue(clip.exists());
        assertEquals(1, store.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, "_data = ?", new String[]{clip.getAbsolutePath()}, null).getCount());
        assertEquals("my.clip.mp4", activity.titleView.getText().toString());
        assertNotNull(name.getError());
        dialog.findViewById(R.id.cancel).performClick();

        // a name without a dot: the background play dialog opens
        activity.nextButton.performClick();
        // Index 4 is "clip", which has no dot.
        assertEquals(PlaybackQueue.urls.get(4), activity.videoView.getCurrentUrl());
        activity.onMenuItemClick(new RoboMenuItem(R.id.play));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void shareSendsAContentUriAndThePosterKeepsThePlayId() throws Exception {
        VideoPlayActivity activity = open(2).get();
        activity.onMenuItemClick(new RoboMenuItem(R.id.share));
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("video/*", share.getType());
        android.net.Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        assertTrue(stream.getPath().endsWith("/c.mp4"));

        // Tapping the poster starts the player again with the playid it was opened with.
        activity.posterView.performClick();
        Intent again = shadowOf(activity).getNextStartedActivity();
        assertEquals("one", again.getStringExtra("playid"));
    }

    @Test
    public void backgroundPlayStartsOnLeavingAndStopsOnReturn() throws Exception {
        ActivityController<VideoPlayActivity> controller = open(1);
        VideoPlayActivity activity = controller.get();
        assertTrue(playsAfterSurface(activity));
        activity.onMenuItemClick(new RoboMenuItem(R.id.play));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((CheckBox) dialog.findViewById(R.id.checkbox)).setChecked(true);
        dialog.findViewById(R.id.rename).performClick();

        // Leaving the screen starts BackgroundSoundService with the URL of the current track,
        // index 1.
        controller.pause();
        Intent started = shadowOf(app).getNextStartedService();
        assertNotNull(started);
        assertEquals(BackgroundSoundService.class.getName(), started.getComponent().getClassName());
        assertEquals(videos.get(1), started.getStringExtra("url"));

        // the service plays the sound from where the player was, with a notification
        VideoPlayActivity.lastPosition = 3000;
        ServiceController<BackgroundSoundService> service = Robolectric.buildService(BackgroundSoundService.class, started).create().startCommand(0, 1);
        assertTrue(Host.runUntil(() -> service.get().player.isPlaying(), 3000));
        assertEquals(3000, service.get().player.getCurrentPosition());
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Exactly one notification exists while the sound plays.
        assertEquals(1, shadowOf(notifications).size());

        // Returning to the screen stops the service, which removes its notification.
        controller.resume();
        Intent stopped = shadowOf(app).getNextStoppedService();
        assertEquals(BackgroundSoundService.class.getName(), stopped.getComponent().getClassName());
        assertEquals(0, shadowOf(notifications).size());
        // the player released on leaving starts again
        assertTrue(playsAfterSurface(activity));
        service.destroy();
        // Destroying the service drops its player reference.
        assertNull(service.get().player);
    }

    @Test
    public void popupStartsAndGoesBackToFullScreen() throws Exception {
        VideoPlayActivity activity = open(1).get();
        assertTrue(playsAfterSurface(activity));
        // Without overlay permission the popup button only shows the permission toast and starts
        // no service.
        ShadowSettings.setCanDrawOverlays(false);
        activity.videoView.popupButton.performClick();
        assertEquals(activity.getString(R.string.msg_popup_permission), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedService());

        ShadowSettings.setCanDrawOverlays(true);
        activity.videoView.popupButton.performClick();
        // With permission, the popup service starts with a play_queue_key extra and the
        // full-screen activity finishes.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(PopupVideoPlayer.class.getName(), started.getComponent().getClassName());
        assertNotNull(started.getStringExtra("play_queue_key"));
        assertTrue(activity.isFinishing());

        ServiceController<PopupVideoPlayer> controller = Robolectric.buildService(PopupVideoPlayer.class, started).create().startCommand(0, 1);
        PopupVideoPlayer popup = controller.get();
        PopupVideoPlayer.PopupPlayerImpl player = popup.playerImpl;
        // The popup plays the same queue index, 1, that the full-screen player was on.
        assertTrue(Host.runUntil(() -> player.mediaPlayer.isPlaying(), 3000));
        assertEquals(1, player.index);
        assertTrue(popup.popupView.isAttachedToWindow());
        // The play/pause button stops playback, and one repeat click sets popupRepeatMode to 1.
        popup.popupView.findViewById(R.id.playPauseButton).performClick();
        assertFalse(player.mediaPlayer.isPlaying());
        popup.popupView.findViewById(R.id.repeatButton).performClick();
        assertEquals(1, player.popupRepeatMode);

        // Kept in a local so its detachment can still be checked after the service stops.
        android.view.View window = popup.popupView;
        window.findViewById(R.id.fullScreenButton).performClick();
        // Going full screen starts VideoPlayActivity from the service with playid "four"; starting
        // from a non-activity context needs FLAG_ACTIVITY_NEW_TASK.
        Intent back = shadowOf(app).getNextStartedActivity();
        assertEquals(VideoPlayActivity.class.getName(), back.getComponent().getClassName());
        assertEquals("four", back.getStringExtra("playid"));
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        // The service stops itself, and its window must leave the window manager within 2000 ms.
        assertTrue(shadowOf(popup).isStoppedBySelf());
        assertTrue(Host.runUntil(() -> !window.isAttachedToWindow(), 2000));

        // The reopened full-screen player loads index 1 again and plays once it gets a surface.
        VideoPlayActivity full = (VideoPlayActivity) Host.start(back);
        assertEquals(videos.get(1), full.videoView.getCurrentUrl());
        assertTrue(playsAfterSurface(full));
    }
}
