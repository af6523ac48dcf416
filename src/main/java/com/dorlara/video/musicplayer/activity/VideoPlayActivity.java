/*
 * Runs the full-screen video player screen for one entry of the shared PlaybackQueue, whose urls
 * list and selectedIndex are set before launch. loadData finds the controls, wires their
 * listeners, checks the resume table for a saved position and either starts playback or asks how
 * to resume. onPause saves the position, can hand playback to BackgroundSoundService, and releases
 * the player; onResume restarts it. An overflow menu deletes, renames, inspects or shares the
 * current file. Other handlers step through the queue, cycle the playback speed, load .srt
 * subtitles and send the queue to the PopupVideoPlayer overlay service.
 */
package com.dorlara.video.musicplayer.activity;

import app.parser.DialogHelper;

import android.app.ActivityManager;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Display;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.AppCompatTextView;

import com.dorlara.video.musicplayer.R;
import com.dorlara.video.musicplayer.models.VisibleVideo;
import com.dorlara.video.musicplayer.player.PopupVideoPlayer;
import com.dorlara.video.musicplayer.player.VideoPLayerVideoview;
import com.dorlara.video.musicplayer.services.BackgroundSoundService;
import com.bumptech.glide.Glide;

import app.ui.binding.FrameDualBinding;
import androidx.viewbinding.ViewBinding;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import listeners.NextVideoClickListener;
import listeners.PreviousVideoClickListener;
import listeners.FullscreenClickListener;
import listeners.OrientationClickListener;
import listeners.MoreOptionsClickListener;
import listeners.PlaybackSpeedClickListener;
import listeners.EqualizerClickListener;
import listeners.SubtitleClickListener;
import listeners.PosterClickListener;
import listeners.BackButtonClickListener;
import listeners.ImmersiveModeListener;

import androidx.appcompat.widget.PopupMenu;

import app.ads.BaseAdActivity;

import callbacks.ActionCallback;

import videoplayer.HowToDownloadClickListener;
import videoplayer.PlaybackListener;
import app.player.MediaPlayerCore;
import app.player.VideoPlayer;

import playback.PlaybackQueue;
import playback.SubtitleLoader;
import playback.SubtitleSink;

import database.ResumeDatabase;
import lock.PasswordHelper;
import recovery.PatternRecovery;
import strings.StringUtils;
import com.github.angads25.filepicker.controller.DialogSelectionListener;
import com.github.angads25.filepicker.model.DialogProperties;
import com.github.angads25.filepicker.view.FilePickerDialog;
import w4.Playlist;
import w4.LocalPlaylistItem;
import lk.d_2;
import android.provider.Settings;
import util.SerializedCache;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.viewbinding.ViewBindings;
import com.orm.util.NamingHelper;
import com.orm.SugarRecord;

/**
 * Listens for clicks in its own overflow PopupMenu and takes subtitle output as a SubtitleSink.
 * Most of its state is public so the separate click-listener classes, which get this activity or
 * its ActivityHolder, can read and change it.
 */
public class VideoPlayActivity extends BaseAdActivity implements PopupMenu.OnMenuItemClickListener, SubtitleSink {
    /**
     * These five strings are filled by the info menu item just before its dialog is built, and the
     * dialog reads them back through the holder.
     */
    public String sizeText;
    public String resolutionText;
    public String durationText;
    public String fileName;
    public String modifiedDate;
    public String folderPath;
    /**
     * Gives the dialog and listener classes a reference to this activity through
     * ActivityHolder.activity.
     */
    public ActivityHolder activityHolder = new ActivityHolder();
    public AppCompatTextView speedButton;
    public ImageView nextButton;
    /**
     * Set to false when the resume dialog is shown.
     */
    public boolean autoResume;
    public int sdkVersion;
    public String currentVideoUrl;
    public FrameLayout surfaceContainer;
    public AppCompatTextView subButton;
    public AppCompatTextView subtitleView;
    /**
     * The queue position this screen is playing. It is copied from PlaybackQueue.selectedIndex
     * when the activity is constructed. playNext, playPrevious and the popup button write it back
     * to the queue.
     */
    public int currentIndex = PlaybackQueue.selectedIndex;
    public ImageView previousButton;
    public LinearLayout orientationButton;
    public ImageView fullscreenButton;
    public ImageView moreButton;
    /**
     * File picker settings for subtitles, built in loadData. pickSubtitle needs loadData to have
     * run first, because this field is null until then.
     */
    public DialogProperties fileFilter;
    public PasswordHelper preferences;
    public PatternRecovery appHelper;
    public SharedPreferences.Editor prefsEditor;
    /**
     * Filled from the resume table by loadResumeState and onResume. When no row is found they
     * become null and 0, and a position of 0 means play from the start.
     */
    public String savedUrl = null;
    public long savedPosition = 0;
    public VideoPLayerVideoview videoView;
    public Intent backgroundIntent;
    public ImageView posterView;
    public ResumeDatabase resumeDatabase;
    /**
     * Its parity drives toggleFullscreen: an even value fills the surface, an odd value restores
     * the video's own size. toggleOrientation resets it to 0.
     */
    public int orientationToggle = 0;
    public String playId;
    /**
     * Static, so the position recorded in onPause when playback moves to the background stays
     * readable after this instance is gone.
     */
    public static long lastPosition;
    /**
     * The url of the video shown most recently, updated when the popup opens and on next and
     * previous. It is static, so other code can read it without an instance.
     */
    public static String currentUrl;
    /**
     * Set to true from outside this file. onPause checks it once and clears it, so only the pause
     * that follows the request starts the background service.
     */
    public boolean playInBackground = false;
    public ImageView equalizerButton;
    public AppCompatTextView titleView;
    /**
     * The request code onActivityResult matches before it treats a result as a picked subtitle.
     */
    public int subtitleRequestCode = 2233;

    /**
     * Asks for a window with no title and with the full-screen flag, so the player has the whole
     * screen.
     */
    @Override
    public final void setupViews() {
        // Window features must be requested before any content view is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * Inflates the player layout and checks four required children in this order: iv_poster,
     * llBottom, llTop, videoView. The first one missing stops the check, and its resource name
     * goes into the exception. For example, if llBottom is absent, the message ends with the
     * llBottom id name and llTop is never checked. When all four exist, the root FrameLayout is
     * passed as both arguments of FrameDualBinding.
     */
    @Override
    public final ViewBinding createBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_video_display, null, false);
        // The cast assumes the layout's root is a FrameLayout; any other root throws
        // ClassCastException.
        FrameLayout layout = (FrameLayout) view;
        int missingId = R.id.iv_poster;
        if (ViewBindings.findChildViewById(view, R.id.iv_poster) != null) {
            missingId = R.id.llBottom;
            if (ViewBindings.findChildViewById(view, R.id.llBottom) != null) {
                missingId = R.id.llTop;
                if (ViewBindings.findChildViewById(view, R.id.llTop) != null) {
                    missingId = R.id.videoView;
                    if (ViewBindings.findChildViewById(view, R.id.videoView) != null) {
                        return new FrameDualBinding(layout, layout);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Startup: it stops any popup player that is running, applies immersive mode, finds the
     * controls, and then chooses between the resume flow and a fresh start for the selected url.
     * The launching intent must carry a "playid" extra. Without it playId is null, and the equals
     * call below throws, as does the one in onPause.
     */
    @Override
    public final void loadData() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);


        // Stops the popup player so the popup and this screen do not play at the same time.
        if (isServiceRunning(PopupVideoPlayer.class)) {
            stopService(new Intent(VideoPlayActivity.this, PopupVideoPlayer.class));
        }


        preferences = new PasswordHelper(this);
        appHelper = new PatternRecovery(this);
        resumeDatabase = new ResumeDatabase(this);
        sdkVersion = android.os.Build.VERSION.SDK_INT;


        // Hides the status and navigation bars with sticky immersive mode. ImmersiveModeListener
        // is given the decor view to react when the system shows the bars again.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        final View decorView = getWindow().getDecorView();
        decorView.setOnSystemUiVisibilityChangeListener(new ImmersiveModeListener(decorView));

        videoView = (VideoPLayerVideoview) findViewById(R.id.videoView);
        posterView = (ImageView) findViewById(R.id.iv_poster);
        new HowToDownloadClickListener(this);
        // The controls are looked up inside videoView's own hierarchy, not the activity's, so
        // these ids must exist in the player view's layout.
        nextButton = (ImageView) videoView.findViewById(R.id.next);
        previousButton = (ImageView) videoView.findViewById(R.id.previous);
        final ImageView startButton = (ImageView) videoView.findViewById(R.id.start);
        orientationButton = (LinearLayout) videoView.findViewById(R.id.orientation);
        fullscreenButton = (ImageView) videoView.findViewById(R.id.fullscreen);
        surfaceContainer = (FrameLayout) videoView.findViewById(R.id.surface_container);
        moreButton = (ImageView) videoView.findViewById(R.id.more);
        titleView = (AppCompatTextView) videoView.findViewById(R.id.title);
        speedButton = videoView.findViewById(R.id.playbackSpeed_button);
        subtitleView = videoView.findViewById(R.id.subtitleViewSub);
        equalizerButton = videoView.findViewById(R.id.equalizer);
        subButton = videoView.findViewById(R.id.sub_button);
        LinearLayout speedBg = videoView.findViewById(R.id.speedBg);

        // On API 26 and below the speed label text is set to white. Above that, the subtitle text
        // is set to white instead.
        if (android.os.Build.VERSION.SDK_INT <= 26) {
            speedButton.setTextColor(Color.WHITE);
        } else {
            subtitleView.setTextColor(Color.WHITE);
        }


        prefsEditor = getSharedPreferences("my", MODE_PRIVATE).edit();


        backgroundIntent = new Intent(VideoPlayActivity.this, BackgroundSoundService.class);

        // PlaybackQueue.selectedIndex must be a valid index into urls here, otherwise get throws.
        currentVideoUrl = PlaybackQueue.urls.get(PlaybackQueue.selectedIndex);
        new File(PlaybackQueue.urls.get(PlaybackQueue.selectedIndex)).getName();

        playId = getIntent().getStringExtra("playid");
        markVideoVisible();
        if (!playId.equals("one") && playId.equals("one")) {
            prefsEditor.putString("folder", null);
        }
        prefsEditor.commit();


        Glide.with(this).load(currentVideoUrl).into(videoView.thumbImage);
        // Reads or creates the resume row for this url, which sets savedPosition before the branch
        // below.
        loadResumeState(currentVideoUrl);

        // A nonzero saved position goes through resumePlayback, which decides from preferences
        // whether to ask, resume or start over. Position 0 sets up the player and starts at once.
        if (savedPosition != 0) {
            resumePlayback();
        } else {
            videoView.setUp(PlaybackQueue.urls.get(PlaybackQueue.selectedIndex), new File(PlaybackQueue.urls.get(PlaybackQueue.selectedIndex)).getName());
            Glide.with(this).load(PlaybackQueue.urls.get(PlaybackQueue.selectedIndex)).into(videoView.thumbImage);
            VideoPlayer.setJzUserAction(new UserActionListener());
            videoView.startVideo();
        }


        //next button click
        nextButton.setOnClickListener(new NextVideoClickListener(this));

        //previous button click
        previousButton.setOnClickListener(new PreviousVideoClickListener(this));

        //full screen button click
        fullscreenButton.setOnClickListener(new FullscreenClickListener(this));


        //Force landscape button click
        orientationButton.setOnClickListener(new OrientationClickListener(this));


        //more button click
        moreButton.setOnClickListener(new MoreOptionsClickListener(this));

        //playback speed
        speedButton.setOnClickListener(new PlaybackSpeedClickListener(this));

        //Equalizer
        equalizerButton.setOnClickListener(new EqualizerClickListener(this));

        //Subtitle button click
        subButton.setOnClickListener(new SubtitleClickListener(this));

        posterView.setOnClickListener(new PosterClickListener(this));

        videoView.backButton.setOnClickListener(new BackButtonClickListener(this));

        //subtitle file
        fileFilter = new DialogProperties();
        // Subtitle picking starts at /mnt and lists only .srt files.
        fileFilter.root = new File("/mnt");
        fileFilter.error_dir = new File("/mnt");
        fileFilter.offset = new File("/mnt");
        fileFilter.extensions = new String[]{".srt"};


        //popup button
        currentUrl = currentVideoUrl;
        // Hands playback to the floating PopupVideoPlayer service. Without the overlay permission,
        // only a centred toast is shown. With it, the queue is serialized into SerializedCache
        // under a random key, the key is passed in the intent, and this screen is then closed
        // through onBackPressed.
        videoView.popupButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Publishes this screen's index so the popup service can read the same
                // selectedIndex.
                PlaybackQueue.selectedIndex = currentIndex;

                PlaybackQueue.urls.size();

                VideoPlayActivity activity = VideoPlayActivity.this;

                if (!Settings.canDrawOverlays(activity)) {
                    Toast toast = Toast.makeText(activity, R.string.msg_popup_permission, Toast.LENGTH_LONG);
                    // Text toasts have no view from Android 11 on.
                    TextView tv = toast.getView() == null ? null : (TextView) toast.getView().findViewById(android.R.id.message);
                    if (tv != null) tv.setGravity(Gravity.CENTER);
                    toast.show();
                } else {
                    PlaybackQueue.popupQueue = new ArrayList<>();
                    // After this assignment, popupQueue and urls refer to one list object, so
                    // changes made through either name show in both.
                    PlaybackQueue.popupQueue = PlaybackQueue.urls;
                    currentUrl = videoView.getCurrentUrl().toString();

                    // Pauses here before the service starts so the two players do not play at the
                    // same time.
                    VideoPlayer.pause();
                    LocalPlaylistItem item = new LocalPlaylistItem(new d_2());
                    Toast.makeText(activity, R.string.popup_playing_toast, Toast.LENGTH_SHORT).show();
                    Intent mIntent = new Intent(activity, PopupVideoPlayer.class);

                    // hand the play queue to the popup player under a random key
                    SerializedCache instance = SerializedCache.instance;
                    String key = UUID.randomUUID().toString();
                    boolean success = true;
                    // The cache map is locked while the entry is stored. If store throws, success
                    // becomes false, the key is cleared below, and the intent goes out with no
                    // "play_queue_key" extra.
                    synchronized (SerializedCache.cache) {
                        try {
                            SerializedCache.cache.put(key, new SerializedCache.CacheData<>(instance.store(item, Playlist.class), Playlist.class, null));
                        } catch (Exception e) {
                            success = false;
                        }
                    }
                    if (!success) key = null;
                    if (key != null) mIntent.putExtra("play_queue_key", key);

                    // The popup always asks for the "360p" quality label.
                    mIntent.putExtra("playback_quality", "360p");

                    activity.startService(mIntent);
                    // Closes this screen through the same back path the user takes, including the
                    // pause and the base-class callback.
                    activity.onBackPressed();
                }
            }
        });
    }


    /**
     * Reads the "resume_video" preference to decide what happens for a video with a saved
     * position. An empty value or "None" shows a dialog whose buttons make the choice. "StartOver"
     * sets up and starts the video. "Resume" does the same and then runs DelayedRefreshTask on a
     * new thread. Any other value returns without setting up playback. Both direct paths then
     * apply the saved orientation and hide the bottom bar.
     */
    public final void resumePlayback() {
        String option = activityHolder.activity.preferences.preferences.getString("resume_video", "None");

        if (option.equals("") || option.equals("None")) {
            ActivityHolder activityHolder = this.activityHolder;

            activityHolder.activity.autoResume = false;

            // The dialog can be closed with back but not by touching outside it. Its dismiss
            // listener gets the holder and so controls what happens when it closes.
            final Dialog resumeDialog = new Dialog(this);
            resumeDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            resumeDialog.setCancelable(true);
            resumeDialog.setContentView(R.layout.dialog_resume);
            resumeDialog.getWindow().setBackgroundDrawableResource(R.drawable.black_border_bag);

            ((TextView) resumeDialog.findViewById(R.id.title)).setText(new File(activityHolder.activity.currentVideoUrl).getName());

            final CheckBox setAsDefaultCheckbox = (CheckBox) resumeDialog.findViewById(R.id.setAsDefault);
            Button resumeButton = (Button) resumeDialog.findViewById(R.id.btn_resume);
            Button startOverButton = (Button) resumeDialog.findViewById(R.id.btn_startover);
            // Each button handler gets the "set as default" checkbox, so it can read whether the
            // user wants the choice remembered.
            resumeButton.setOnClickListener(new ResumeClickListener(activityHolder, setAsDefaultCheckbox, resumeDialog));

            startOverButton.setOnClickListener(new StartOverClickListener(activityHolder, setAsDefaultCheckbox, resumeDialog));
            resumeDialog.setOnDismissListener(new BackOnDismissListener(activityHolder));
            resumeDialog.setCanceledOnTouchOutside(false);
            resumeDialog.show();
            return;
        } else if (option.equals("StartOver")) {
            ActivityHolder activityHolder = this.activityHolder;

            activityHolder.activity.videoView.setUp(PlaybackQueue.urls.get(PlaybackQueue.selectedIndex), new File(PlaybackQueue.urls.get(PlaybackQueue.selectedIndex)).getName());
            // A new UserActionListener is created through the outer instance for each start, as
            // loadData also does.
            VideoPlayer.setJzUserAction(activityHolder.activity.new UserActionListener());
            activityHolder.activity.videoView.startVideo();
            activityHolder.activity.applyScreenOrientation();

            activityHolder.activity.hideProgressBar();
            return;
        } else if (option.equals("Resume")) {
            ActivityHolder activityHolder = this.activityHolder;

            activityHolder.activity.videoView.setUp(PlaybackQueue.urls.get(PlaybackQueue.selectedIndex), new File(PlaybackQueue.urls.get(PlaybackQueue.selectedIndex)).getName());
            VideoPlayer.setJzUserAction(activityHolder.activity.new UserActionListener());
            activityHolder.activity.videoView.startVideo();
            activityHolder.activity.applyScreenOrientation();
            // Only the Resume path starts this task, on its own thread.
            DelayedRefreshTask task = new DelayedRefreshTask(activityHolder);
            Thread thread = new Thread(task);
            thread.start();

            activityHolder.activity.hideProgressBar();
            return;
        }
    }


    /**
     * Maps the "screen-orientation" string in the "orgs.riasatech.videoplayer" preferences to a
     * requested orientation. "Landscape" gives sensor landscape, "Auto" (also the default when
     * unset) gives full sensor, and "Portrait" gives sensor portrait. Any other string gives -1,
     * which matches no case, so the current orientation is kept.
     */
    public final void applyScreenOrientation() {

        SharedPreferences pref = getSharedPreferences("orgs.riasatech.videoplayer", Context.MODE_PRIVATE);
        String screenOrientation = pref.getString("screen-orientation", "Auto");
        int spinnerItem;
        switch (screenOrientation) {
            case "Landscape":
                spinnerItem = 0;
                break;
            case "Auto":
                spinnerItem = 1;
                break;
            case "Portrait":
                spinnerItem = 2;
                break;

            default:
                spinnerItem = -1;
                break;
        }


        switch (spinnerItem) {
            case 0:
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                break;
            case 1:
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
                break;
            case 2:
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
                return;
        }
    }

    /**
     * A small inner object holding the enclosing activity. The listener and task classes receive
     * it and reach the activity's fields and methods through it.
     */
    public final class ActivityHolder {
        protected VideoPlayActivity activity = VideoPlayActivity.this;

        public ActivityHolder() {

        }
    }

    /**
     * Removes the MediaStore video row whose DATA column equals the file's absolute path, so the
     * gallery index drops a file deleted from disk.
     */
    public static void deleteFromMediaStore(final Context context, final File file) {
        context.getContentResolver().delete(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, MediaStore.MediaColumns.DATA + "=?", new String[]{file.getAbsolutePath()});
    }

    /**
     * Handles the overflow menu. delete, rename, play, info and share each return true; the tools
     * submenu header returns true and does nothing; any other id returns false so it is not
     * consumed.
     */
    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.delete: {

                String del = (String) videoView.getCurrentUrl();
                // Removes by value, which drops only the first equal entry, then syncs
                // PlaybackQueue.count to the new size.
                PlaybackQueue.urls.remove(videoView.getCurrentUrl());
                PlaybackQueue.count = PlaybackQueue.urls.size();
                final File fileToDelete = new File((String) videoView.getCurrentUrl());

                // Deletion is tried in steps: the plain file, the MediaStore row, then the
                // canonical path if the file still exists, and last the app-private file of the
                // same name.
                fileToDelete.delete();
                deleteFromMediaStore(this, fileToDelete);

                if (fileToDelete.exists()) {
                    try {
                        fileToDelete.getCanonicalFile().delete();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    if (fileToDelete.exists()) {
                        getApplicationContext().deleteFile(fileToDelete.getName());
                    }
                }

                // After removal the list has shifted, so currentIndex now points at the entry
                // after the deleted one. Example: urls [a, b, c] at index 1: deleting b leaves [a,
                // c] with count 2, and index 1 plays c. Deleting c at index 2 makes count equal
                // the index, so the screen closes.
                if (currentIndex == PlaybackQueue.count) {
                    onBackPressed();
                } else {
                    String url = PlaybackQueue.urls.get(currentIndex);
                    videoView.setUp(url, new File(url).getName());
                    Glide.with(this).load("").into(videoView.thumbImage);
                    VideoPlayer.setJzUserAction(new UserActionListener());
                    videoView.startVideo();
                    applyScreenOrientation();
                }

                // Overwrites the stored "videourl" with "nourl" after a delete.
                prefsEditor.putString("videourl", "nourl");
                prefsEditor.commit();


                return true;
            }

            case R.id.rename: {

                // Playback pauses while the rename dialog is open. The rename and cancel handlers
                // and the dismiss listener get the holder, the name field and the dialog.
                VideoPlayer.pause();

                final ActivityHolder renameActivityHolder = this.activityHolder;


                final Dialog renameDialog = new Dialog(this);
                renameDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                renameDialog.setCancelable(true);
                renameDialog.setContentView(R.layout.dialog_rename);
                ((TextView) DialogHelper.findView(0, renameDialog.getWindow(), renameDialog, R.id.title)).setTextColor(Color.LTGRAY);


                String videoname = new File((String) renameActivityHolder.activity.videoView.getCurrentUrl()).getName();
                // Drops only the extension, so "my.clip.mp4" becomes "my.clip". A name with no dot
                // stays whole.
                videoname = StringUtils.removeExtension(videoname);
                final EditText vidName = (EditText) renameDialog.findViewById(R.id.vidname);
                vidName.setText(videoname);
                // Selects the whole name when the field gets focus, so typing replaces it.
                vidName.setSelectAllOnFocus(true);

                final Button renameButton = (Button) renameDialog.findViewById(R.id.rename);
                final Button cancelButton = (Button) renameDialog.findViewById(R.id.cancel);
                renameButton.setOnClickListener(new RenameClickListener(renameActivityHolder, vidName, renameDialog));

                cancelButton.setOnClickListener(new DismissClickListener(renameActivityHolder, renameDialog));

                renameDialog.setOnDismissListener(new RefreshOnDismissListener(renameActivityHolder));
                renameDialog.show();
                return true;
            }

            // Asks whether to keep playing in the background. The confirm button gets the checkbox
            // and the dialog; cancel and dismiss get the holder. The title computed here is never
            // put on displayTitle.
            case R.id.play: {
                VideoPlayer.pause();

                final ActivityHolder activityHolder = this.activityHolder;


                final Dialog playBackground = new Dialog(this);
                playBackground.requestWindowFeature(Window.FEATURE_NO_TITLE);
                playBackground.setCancelable(true);
                playBackground.setContentView(R.layout.dialog_play_background);
                final TextView displayTitle = (TextView) DialogHelper.findView(0, playBackground.getWindow(), playBackground, R.id.title);
                String title = new File((String) activityHolder.activity.videoView.getCurrentUrl()).getName();
                title = StringUtils.removeExtension(title);
                final CheckBox checkBox = (CheckBox) playBackground.findViewById(R.id.checkbox);

                final Button renameButton = (Button) playBackground.findViewById(R.id.rename);
                final Button cancelButton = (Button) playBackground.findViewById(R.id.cancel);
                renameButton.setOnClickListener(new AutoPlayClickListener(activityHolder, checkBox, playBackground));

                cancelButton.setOnClickListener(new DisableAutoPlayClickListener(activityHolder, playBackground));

                playBackground.setOnDismissListener(new ReloadOnDismissListener(activityHolder));
                playBackground.show();
                return true;
            }

            case R.id.info: {
                // Reads width, height and duration with MediaMetadataRetriever and releases it
                // before formatting. Integer.valueOf and parseInt throw if the file has no video
                // track or no duration, because extractMetadata then gives null.
                VideoPlayer.pause();
                final MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                retriever.setDataSource((String) videoView.getCurrentUrl());
                final Integer width = Integer.valueOf(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
                final Integer height = Integer.valueOf(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
                final String durationStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                try {
                    retriever.release();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Splits milliseconds into hours, minutes and seconds. Example: 3725000 ms gives 1
                // hour, 62 − 60 = 2 minutes and 3725 − 3720 = 5 seconds, so "01:02:05".
                durationText = String.format("%02d:%02d:%02d", TimeUnit.MILLISECONDS.toHours(Integer.parseInt(durationStr)),
                        TimeUnit.MILLISECONDS.toMinutes(Integer.parseInt(durationStr)) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(Integer.parseInt(durationStr))),
                        TimeUnit.MILLISECONDS.toSeconds(Integer.parseInt(durationStr)) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(Integer.parseInt(durationStr))));


                final File videoFile = new File((String) videoView.getCurrentUrl());
                final long videoSizeLong = videoFile.length();
                modifiedDate = String.valueOf(new Date(videoFile.lastModified()));
                // Picks the unit from the base-1024 logarithm and scales by that power. Example:
                // 1572864 bytes gives log1024 ≈ 2.06, so unit index 2 (MB), and 1572864 / 1048576
                // = 1.5, so "1.5 MB". A size of 0 or less gives "0". sizeText then adds the raw
                // byte count: "1.5 MB (1572864)".
                String videoSize = videoSizeLong <= 0 ? "0" : new DecimalFormat("#,##0.#").format(videoSizeLong / Math.pow(1024, (int) (Math.log10(videoSizeLong) / Math.log10(1024)))) + " " + new String[]{"B", "KB", "MB", "GB", "TB"}[(int) (Math.log10(videoSizeLong) / Math.log10(1024))];
                sizeText = videoSize + " (" + videoSizeLong + ")";
                resolutionText = width + " x " + height;
                fileName = new File((String) videoView.getCurrentUrl()).getName();
                folderPath = new File((String) videoView.getCurrentUrl()).getParent();


                // The text views are filled from the fields set above, read through the holder,
                // which points back at this same activity.
                final Dialog dialog = new Dialog(VideoPlayActivity.this);

                final ActivityHolder activityHolder5 = this.activityHolder;


                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setCancelable(true);
                dialog.setContentView(R.layout.dialog_info);
                final TextView textView = (TextView) DialogHelper.findView(0, dialog.getWindow(), dialog, R.id.txttitle);
                textView.setTextColor(Color.LTGRAY);
                textView.setText("Video Info");
                ((TextView) dialog.findViewById(R.id.filename)).setText(activityHolder5.activity.fileName);
                ((TextView) dialog.findViewById(R.id.location)).setText(activityHolder5.activity.folderPath);
                ((TextView) dialog.findViewById(R.id.length)).setText(activityHolder5.activity.durationText);
                ((TextView) dialog.findViewById(R.id.size)).setText(activityHolder5.activity.sizeText);
                ((TextView) dialog.findViewById(R.id.date)).setText(activityHolder5.activity.modifiedDate);
                ((TextView) dialog.findViewById(R.id.resolution)).setText(activityHolder5.activity.resolutionText);
                dialog.setOnDismissListener(new DialogDismissListener());
                dialog.show();
                return true;
            }

            case R.id.share: {
                final Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("video/*");
                // Wraps the file in a content URI from the FileProvider whose authority is the
                // package name plus ".provider". The read-permission flag lets the receiving app
                // open it.
                final Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".provider", new File((String) videoView.getCurrentUrl()));
                share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                share.putExtra(Intent.EXTRA_STREAM, uri);
                startActivity(Intent.createChooser(share, "Share image using"));
                return true;
            }

            case R.id.tools:
                return true;
            default:
                return false;
        }
    }

    /**
     * Lets a static helper reach the superclass back handling from outside this instance's own
     * override. callSuperOnBackPressed uses it after the base class's callback runs.
     */
    private void super$onBackPressed() {
        super.onBackPressed();
    }

    /**
     * An empty PlaybackListener; a new one is passed to VideoPlayer.setJzUserAction each time a
     * video is set up.
     */
    public final class UserActionListener implements PlaybackListener {
    }


    /**
     * Hides the player's bottom control bar.
     */
    public final void hideProgressBar() {
        videoView.bottomBar.setVisibility(View.INVISIBLE);
    }

    /**
     * Reloads the saved url and position for the selected entry. If the table has several rows for
     * it, the last row read wins. It then stops the background audio service, cancels every
     * notification this app posted, and restarts the player if onPause released it.
     */
    @Override
    public final void onResume() {
        super.onResume();

        Cursor cursor = resumeDatabase.queryByUrl(PlaybackQueue.urls.get(PlaybackQueue.selectedIndex));

        // No row means no saved state: null url and position 0.
        if (cursor.getCount() == 0) {
            savedUrl = null;
            savedPosition = 0;

        } else {
            while (cursor.moveToNext()) {
                cursor.getString(1);
                cursor.getLong(2);
                cursor.getString(0);
                savedUrl = cursor.getString(1);
                savedPosition = cursor.getLong(2);

            }

        }
        cursor.close();

        //stop the background service when activity is resumed
        isServiceRunning(BackgroundSoundService.class);
        stopService(backgroundIntent);
        NotificationManager notificationManager = (NotificationManager) getApplicationContext().getSystemService(NOTIFICATION_SERVICE);
        notificationManager.cancelAll();

        // onPause released the player: it starts again at the position onPause saved.
        if (videoView.released && videoView.getCurrentUrl() != null) {
            videoView.startVideo();
            new Thread(new DelayedRefreshTask(activityHolder)).start();
        }
    }

    /**
     * Pausing saves the state. Unless playId is "two", the selected url is stored under
     * "videourl", but only when the queue is not empty and the index is above 0. Then playback
     * either moves to the background service or the service and notifications are stopped. Last,
     * the position is saved, and the player is paused and released.
     */
    @Override
    public final void onPause() {

        super.onPause();

        if (!playId.equals("two")) {
            if (!(PlaybackQueue.urls.isEmpty())) {
                if (!(PlaybackQueue.selectedIndex == 0)) {
                    prefsEditor.putString("videourl", PlaybackQueue.urls.get(PlaybackQueue.selectedIndex));
                    prefsEditor.commit();

                }

            }
        }


        if (playInBackground) {


            // The position and url are captured before the service starts, so it can continue from
            // this point.
            lastPosition = VideoPlayer.getPosition();
            backgroundIntent.putExtra("url", String.valueOf(videoView.getCurrentUrl()));

            startService(backgroundIntent);
            playInBackground = false;
        } else {
            stopService(backgroundIntent);
            NotificationManager notificationManager = (NotificationManager) getApplicationContext().getSystemService(NOTIFICATION_SERVICE);
            notificationManager.cancelAll();
        }

        try {
            // The position is saved before release, while the player can still report it. Any
            // exception in these steps is printed and the pause goes on.
            resumeDatabase.savePosition((String) videoView.getCurrentUrl(), VideoPlayer.getPosition());
            VideoPlayer.getPosition();
            VideoPlayer.pause();
            videoView.release();
        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    /**
     * Pauses if playing, then passes an action to invokeCallback. Only when the base class runs
     * that action does the real back handling happen, through callSuperOnBackPressed.
     */
    @Override
    public final void onBackPressed() {
        if (videoView.isPlaying()) VideoPlayer.pause();

        ActionCallback action = new ActionCallback() {
            @Override
            public final void onAction() {
                VideoPlayActivity.callSuperOnBackPressed(VideoPlayActivity.this);
            }
        };
        invokeCallback(action);
    }


    /**
     * Sets savedUrl and savedPosition from the resume table for the given url, with the last row
     * read winning. When no row exists the fields become null and 0, and a new row is inserted.
     * Callers then branch on savedPosition: 0 starts fresh and anything else goes through
     * resumePlayback.
     */
    public final void loadResumeState(String url) {
        Cursor cursor = resumeDatabase.queryByUrl(url);


        if (cursor.getCount() == 0) {
            savedUrl = null;
            savedPosition = 0;

        } else {
            while (cursor.moveToNext()) {
                cursor.getString(1);
                cursor.getLong(2);
                cursor.getString(0);
                savedUrl = cursor.getString(1);
                savedPosition = cursor.getLong(2);

            }

        }
        cursor.close();


        // The first visit to a url inserts a row, using whatever position VideoPlayer reports at
        // call time.
        if (savedUrl == null) {
            SQLiteOpenHelper databaseHelper = this.resumeDatabase;
            long position = VideoPlayer.getPosition();
            SQLiteDatabase writableDatabase = databaseHelper.getWritableDatabase();
            ContentValues values = new ContentValues();
            // The row uses the "resume" table with the URL and LENGTH columns, LENGTH holding the
            // position.
            values.put("URL", url);
            values.put("LENGTH", position);
            writableDatabase.insert("resume", null, values);
        }
    }


    @Override
    public final void onDestroy() {
        super.onDestroy();
    }


    ///-----Check Service is running on not-----///
    public final boolean isServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }


    /**
     * Puts back the same immersive flags as loadData each time the window regains focus, for
     * example after a dialog closes. This applies only on API 19 and up.
     */
    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (sdkVersion >= 19 && hasFocus) {

            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);

        }
    }


    /**
     * Flags the current video as seen. It looks up the VisibleVideo row whose videoid is
     * PlaybackQueue.ids at currentIndex, and if its status is "0" it changes it to "1" and saves
     * it. A null or empty ids list returns at once. An empty query result makes get(0) throw, and
     * that and any other exception is caught, so nothing is saved.
     */
    public final void markVideoVisible() {
        ArrayList<String> ids = PlaybackQueue.ids;
        if (ids == null || ids.size() <= 0) {
            return;
        }

        try {
            List<VisibleVideo> visibleVideos = SugarRecord.findWithQuery(VisibleVideo.class, "Select * from " + NamingHelper.toSQLNameDefault("VisibleVideo") + " WHERE videoid = ? LIMIT 1", PlaybackQueue.ids.get(currentIndex));
            if (visibleVideos.get(0) != null && visibleVideos.get(0).getVideo_status().equals("0")) {
                visibleVideos.get(0).setVideo_status("1");
                SugarRecord.saveInTx(new VisibleVideo[]{visibleVideos.get(0)});
            }
        } catch (Exception e) {
        }
    }


    /**
     * Handles only results carrying subtitleRequestCode (2233), and acts only when the result is
     * RESULT_OK.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            super.onActivityResult(requestCode, resultCode, data);
            if (requestCode != subtitleRequestCode) {
                return;
            }
            if (resultCode == RESULT_OK) {
                Uri uri = data.getData();
                SubtitleLoader.load(VideoPlayActivity.this, uri);
                // The picked content is copied in 1 KB chunks into a temp .srt file, and that
                // file's path goes to VideoPlayer. Any failure, including a null data intent, is
                // printed and swallowed.
                File file = File.createTempFile("sub", ".srt");
                InputStream inputStream = null;
                inputStream = getContentResolver().openInputStream(uri);
                FileOutputStream outputStream = new FileOutputStream(file);
                int read;
                byte[] bytes = new byte[1024];
                // Stops at the first read returning 0 or -1.
                while ((read = inputStream.read(bytes)) > 0) {
                    outputStream.write(bytes, 0, read);
                }
                outputStream.close();
                inputStream.close();
                VideoPlayer.setSubtitle(file.getAbsolutePath(), VideoPlayActivity.this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Steps forward one entry. The speed label goes back to "1X" even when the step is refused.
     * The step is refused when the index is already the last: with count 5 and index 4, nothing
     * else happens. The outgoing video's position is saved before setUp replaces the current url,
     * because getCurrentUrl still returns the old one at that point. The new url then goes through
     * the same resume check as loadData.
     */
    public void playNext(View view) {
        this.speedButton.setBackground(getDrawable(com.dorlara.video.musicplayer.R.drawable.round_controlls));
        this.speedButton.setText("1X");
        this.nextButton.requestFocusFromTouch();
        int i = this.currentIndex;
        if (i < PlaybackQueue.count - 1) {
            this.currentIndex = i + 1;
            PlaybackQueue.selectedIndex = this.currentIndex;
            this.resumeDatabase.savePosition((String) this.videoView.getCurrentUrl(), VideoPlayer.getPosition());
            currentUrl = PlaybackQueue.urls.get(this.currentIndex);
            Glide.with(this).load(PlaybackQueue.urls.get(PlaybackQueue.selectedIndex)).into(this.videoView.thumbImage);
            VideoPlayer.pause();
            loadResumeState(currentUrl);
            if (this.savedPosition != 0) {
                resumePlayback();
            } else {
                this.videoView.setUp(PlaybackQueue.urls.get(PlaybackQueue.selectedIndex), new File(PlaybackQueue.urls.get(PlaybackQueue.selectedIndex)).getName());
                Glide.with(this).load(PlaybackQueue.urls.get(PlaybackQueue.selectedIndex)).into(this.videoView.thumbImage);
                VideoPlayer.setJzUserAction(new UserActionListener());
                this.videoView.startVideo();
            }
            applyScreenOrientation();
        }
    }


    /**
     * Steps back one entry, the mirror of playNext. It is refused at index 0. It also clears the
     * subtitle text after switching.
     */
    public void playPrevious(View view) {
        this.speedButton.setBackground(getDrawable(com.dorlara.video.musicplayer.R.drawable.round_controlls));
        this.speedButton.setText("1X");
        this.previousButton.requestFocusFromTouch();
        int i = this.currentIndex;
        if (i > 0) {
            this.currentIndex = i - 1;
            PlaybackQueue.selectedIndex = this.currentIndex;
            this.resumeDatabase.savePosition((String) this.videoView.getCurrentUrl(), VideoPlayer.getPosition());
            currentUrl = PlaybackQueue.urls.get(this.currentIndex);
            Glide.with(this).load(PlaybackQueue.urls.get(PlaybackQueue.selectedIndex)).into(this.videoView.thumbImage);
            VideoPlayer.pause();
            loadResumeState(currentUrl);
            if (this.savedPosition != 0) {
                resumePlayback();
            } else {
                this.videoView.setUp(PlaybackQueue.urls.get(PlaybackQueue.selectedIndex), new File(PlaybackQueue.urls.get(PlaybackQueue.selectedIndex)).getName());
                Glide.with(this).load(PlaybackQueue.urls.get(PlaybackQueue.selectedIndex)).into(this.videoView.thumbImage);
                VideoPlayer.setJzUserAction(new UserActionListener());
                this.videoView.startVideo();
            }
            applyScreenOrientation();
            this.subtitleView.setText("");
        }
    }


    /**
     * On an even orientationToggle it shows the normal-screen icon and sizes the renderer to the
     * surface container's measured size, which is skipped on a square display. On an odd value it
     * restores the video's own width and height and the full-screen icon. Example: press 1 (toggle
     * 0) fills, and press 2 (toggle 1) restores.
     */
    public void toggleFullscreen(View view) {
        this.fullscreenButton.requestFocusFromTouch();
        if (this.orientationToggle % 2 == 0) {
            this.fullscreenButton.setImageResource(com.dorlara.video.musicplayer.R.drawable.normal_screen);
            Display display = getWindowManager().getDefaultDisplay();
            if (display.getWidth() != display.getHeight()) {
                int width = this.surfaceContainer.getMeasuredWidth();
                int height = this.surfaceContainer.getMeasuredHeight();
                VideoPlayer.renderer.setSize(width, height);
            }
        } else {
            VideoPlayer.renderer.setSize(VideoPlayer.getInstance().videoWidth, VideoPlayer.getInstance().videoHeight);
            this.fullscreenButton.setImageResource(com.dorlara.video.musicplayer.R.drawable.full_screen);
        }
        this.orientationToggle++;
    }

    /**
     * Switches to portrait when the display is wider than tall; otherwise, including square
     * displays, it requests sensor landscape. It then resets orientationToggle and the renderer to
     * the video's own size, so the next full-screen press starts by filling.
     */
    public void toggleOrientation(View view) {
        Display display = getWindowManager().getDefaultDisplay();
        // 1 = portrait, 2 = landscape, 3 = square
        int displayMode = display.getWidth() == display.getHeight() ? 3 : display.getWidth() < display.getHeight() ? 1 : 2;
        if (displayMode == 2) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        }
        this.orientationToggle = 0;
        VideoPlayer.renderer.setSize(VideoPlayer.getInstance().videoWidth, VideoPlayer.getInstance().videoHeight);
    }

    /**
     * Shows the overflow menu with this activity as its click handler. On API 30 and up, rename
     * and delete are hidden from the tools submenu. The submenu header is given the tools title in
     * light grey.
     */
    public void showOptionsMenu(View view) {
        PopupMenu popupMenu = new PopupMenu(this, view);
        popupMenu.getMenuInflater().inflate(com.dorlara.video.musicplayer.R.menu.option_menu, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(this);
        MenuBuilder optionsMenu = (MenuBuilder) popupMenu.getMenu();
        SubMenu subMenu = optionsMenu.findItem(com.dorlara.video.musicplayer.R.id.tools).getSubMenu();
        if (Build.VERSION.SDK_INT >= 30) {
            subMenu.findItem(com.dorlara.video.musicplayer.R.id.rename).setVisible(false);
            subMenu.findItem(com.dorlara.video.musicplayer.R.id.delete).setVisible(false);
        }
        SpannableString spannableString = new SpannableString(optionsMenu.findItem(com.dorlara.video.musicplayer.R.id.tools).getTitle());
        spannableString.setSpan(new ForegroundColorSpan(Color.LTGRAY), 0, spannableString.length(), 0);
        subMenu.setHeaderTitle(spannableString);
        popupMenu.show();
    }


    /**
     * Each step reads the current label and matches it against the known labels.
     */
    public void cycleSpeed(View view) {
        float speed;
        String nextText;
        // The label shows the rate applied. The rate runs 1.25, 1.5, 1.75, 2.0, 0.75, then back
        // to 1.0. An unrecognised label changes nothing.
        if (this.speedButton.getText().equals("1X")) {
            this.speedButton.setBackground(getDrawable(com.dorlara.video.musicplayer.R.drawable.video_speed_bg));
            speed = 1.25f;
            nextText = "1.25X";
        } else if (this.speedButton.getText().equals("1.25X")) {
            speed = 1.5f;
            nextText = "1.5X";
        } else if (this.speedButton.getText().equals("1.5X")) {
            speed = 1.75f;
            nextText = "1.75X";
        } else if (this.speedButton.getText().equals("1.75X")) {
            speed = 2.0f;
            nextText = "2.0X";
        } else if (this.speedButton.getText().equals("2.0X")) {
            speed = 0.75f;
            nextText = "0.75X";
        } else if (this.speedButton.getText().equals("0.75X")) {
            VideoPlayer.setSpeed(1.0f);
            this.speedButton.setText("1X");
            this.speedButton.setBackground(getDrawable(com.dorlara.video.musicplayer.R.drawable.round_controlls));
            return;
        } else {
            return;
        }
        VideoPlayer.setSpeed(speed);
        this.speedButton.setText(nextText);
    }

    /**
     * Opens the equalizer dialog for the MediaPlayerCore player's audio session, passing 0 when
     * there is no player. The static colour fields on DialogEqualizerFragment are set before the
     * dialog is made, so it picks them up.
     */
    public void showEqualizer(View view) {
        MediaPlayer mediaPlayer = MediaPlayerCore.mediaPlayer;
        int sessionId = mediaPlayer != null ? mediaPlayer.getAudioSessionId() : 0;
        com.bullhead.equalizer.DialogEqualizerFragment.textColor = ContextCompat.getColor(this, com.dorlara.video.musicplayer.R.color.white);
        com.bullhead.equalizer.DialogEqualizerFragment.backgroundColor = ContextCompat.getColor(this, com.dorlara.video.musicplayer.R.color.black);
        ContextCompat.getColor(this, com.dorlara.video.musicplayer.R.color.dialog_btn_color);
        ContextCompat.getColor(this, com.dorlara.video.musicplayer.R.color.colorPrimaryDark);
        com.bullhead.equalizer.DialogEqualizerFragment.accentColor = ContextCompat.getColor(this, com.dorlara.video.musicplayer.R.color.selectedColor);
        Bundle bundle = new Bundle();
        bundle.putInt("audio_session_id", sessionId);
        com.bullhead.equalizer.DialogEqualizerFragment equalizerDialog = new com.bullhead.equalizer.DialogEqualizerFragment();
        equalizerDialog.setArguments(bundle);
        equalizerDialog.show(getSupportFragmentManager(), "eq");
    }

    /**
     * Opens a file picker with fileFilter (.srt under /mnt). Only the first selected path is
     * passed to VideoPlayer.setSubtitle, and an empty selection does nothing.
     */
    public void pickSubtitle(View view) {
        FilePickerDialog pickerDialog = new FilePickerDialog(VideoPlayActivity.this, fileFilter);
        pickerDialog.setTitle("Select a File");
        pickerDialog.setPositiveBtnName("Select");
        pickerDialog.setNegativeBtnName("Cancel");
        pickerDialog.setDialogSelectionListener(new DialogSelectionListener() {
            @Override
            public void onSelectedFilePaths(String[] files) {
                if (files.length > 0) {
                    try {
                        VideoPlayer.setSubtitle(files[0], VideoPlayActivity.this);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        pickerDialog.show();
    }

    /**
     * Starts a new instance of this screen with the same "playid" extra. It plays whatever
     * PlaybackQueue.selectedIndex holds at that time.
     */
    public void reopenPlayer(View view) {
        startActivity(new Intent(VideoPlayActivity.this, VideoPlayActivity.class).putExtra("playid", playId));
    }

    /**
     * Handles the close control through the same path as the back key.
     */
    public void closePlayer(View view) {
        onBackPressed();
    }

    /**
     * The static entry the back-press callback uses to run the superclass back handling on the
     * given activity.
     */
    public static void callSuperOnBackPressed(VideoPlayActivity videoPlayActivity) {
        videoPlayActivity.super$onBackPressed();
    }

}
