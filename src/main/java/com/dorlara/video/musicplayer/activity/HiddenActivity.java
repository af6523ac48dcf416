/*
 * Shows the videos that the local Sugar database records as hidden, by matching HiddenVideo IDs
 * against MediaStore rows, either from every folder or, when the "video" extra is true, only from
 * the folder named by the "foldername" extra. loadData finds the views, attaches the listeners and
 * calls loadVideos, which rebuilds two parallel lists, videoModels and videoPaths, and gives
 * videoModels to a VideoAdapter. sortVideos reorders videoModels by the saved "Sort" preference
 * and rebuilds videoPaths in the same order, so a row position passed to the VideoListener and
 * VideoOptionsListener callbacks names the same video in both lists. Those callbacks play, share,
 * rename, delete, show details of, or unhide a row; unhiding swaps the video's HiddenVideo records
 * for a VisibleVideo record and reloads. Playback goes through static PlaybackQueue fields, which
 * are filled from the adapter's list before VideoPlayActivity starts.
 */
package com.dorlara.video.musicplayer.activity;

import app.parser.DialogHelper;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Build;
import android.provider.MediaStore;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.dorlara.video.musicplayer.R;
import com.dorlara.video.musicplayer.Activities.DashboardActivity;
import com.dorlara.video.musicplayer.models.HiddenVideo;
import com.dorlara.video.musicplayer.models.VideoModel;
import com.dorlara.video.musicplayer.models.VisibleVideo;
import com.orm.SugarRecord;

import app.ui.binding.LinearContentBinding;
import app.adapter.VideoAdapter;
import app.adapter.FileSizeFormatter;
import app.dialog.VideoOptionsDialog;
import app.ads.BaseAdActivity;
import app.ads.AdConfig;
import prefs.AdsManager;
import playback.PlaybackQueue;
import strings.CookieHeaderBuilder;
import strings.StringUtils;
import androidx.viewbinding.ViewBindings;
import media.VideoMediaHelper;
import callbacks.VideoListener;
import listener.VideoOptionsListener;
import listeners.DeleteVideosClickListener;
import listeners.DialogDismissListener;
import listeners.DismissDialogClickListener;
import listeners.HiddenActivityDismissListener;
import listeners.RenameVideoClickListener;
import storage.MediaDeleteRequest;
import storage.MediaWriteRequest;
import callbacks.ActionCallback;
import listeners.DebouncedClickListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public class HiddenActivity extends BaseAdActivity implements VideoListener, VideoOptionsListener {
    public ImageView backButton,
            refreshButton;
    public TextView titleView;
    /**
     * True when the "video" intent extra is set; loadVideos and onHide then keep only files whose
     * parent directory equals the "foldername" extra, and playback sends "one" rather than "four"
     * as playid.
     */
    public boolean fromFolder;

    public RecyclerView recyclerView;
    /**
     * Paths of the listed videos, one per row and without duplicates; sortVideos keeps them in
     * videoModels order, and every position-based callback reads from it.
     */
    public ArrayList<String> videoPaths = new ArrayList<>();
    /**
     * Scratch list that onHide fills with the MediaStore IDs to unhide; it is cleared once their
     * records have been moved.
     */
    public ArrayList<String> hiddenVideoIds = new ArrayList<>();
    public ArrayList<VideoModel> videoModels = new ArrayList<>();
    public VideoAdapter adapter;
    public LinearLayout mainLayout;
    public SharedPreferences preferences;
    /**
     * Paths picked for the current action: onHide toggles entries, onDelete and onRename each add
     * one, and a result for code 1221, the delete dialog's dismissal and updateTitle each reset
     * it.
     */
    public ArrayList<String> selectedPaths = new ArrayList<>();
    /**
     * Video IDs picked by onDelete, or rebuilt by updateSelectedIds, which also publishes the list
     * as PlaybackQueue.ids.
     */
    public ArrayList<String> selectedVideoIds = new ArrayList<>();
    public SwipeRefreshLayout swipeRefresh;
    public Animation rotateAnimation;
    /**
     * Shared by loadVideos and onHide; each opens a fresh query into this field and closes it when
     * its loop ends.
     */
    public Cursor cursor;
    /**
     * Columns requested from MediaStore; this class reads only _ID and DATA itself, and the full
     * row goes to VideoMediaHelper.create.
     */
    public String[] projection = new String[]{MediaStore.Video.VideoColumns._ID, MediaStore.Video.VideoColumns.DATA, MediaStore.Video.VideoColumns.DISPLAY_NAME, MediaStore.Video.VideoColumns.TITLE, MediaStore.Video.VideoColumns.BUCKET_ID, MediaStore.Video.VideoColumns.BUCKET_DISPLAY_NAME, MediaStore.Video.VideoColumns.MIME_TYPE, MediaStore.Video.VideoColumns.DATE_ADDED, MediaStore.Video.VideoColumns.DATE_MODIFIED, MediaStore.Video.VideoColumns.LATITUDE, MediaStore.Video.VideoColumns.LONGITUDE, MediaStore.Video.VideoColumns.SIZE, MediaStore.Video.VideoColumns.DURATION, MediaStore.Video.VideoColumns.RESOLUTION};
    public LinearLayout noVideoLayout;
    
      /**
       * Inflates the hidden-videos layout, whose root must be a LinearLayout, and checks in a
       * fixed order that each required child exists, stopping at the first one missing; only when
       * all are found is the root wrapped in a LinearContentBinding.
       */
      @Override
          public final ViewBinding createBinding() {
              View rootView = getLayoutInflater().inflate(R.layout.actvity_hide_video, null, false);
              // i is set before each lookup, so the exception below names exactly the missing
              // view; for example, if imgRefresh is absent, i holds R.id.imgRefresh when the
              // checks stop.
              int i = R.id.imgBack;
              ImageView imageView = ViewBindings.findChildViewById(rootView, R.id.imgBack);
              if (imageView != null) {
                  i = R.id.imgRefresh;
                  ImageView imageView2 = ViewBindings.findChildViewById(rootView, R.id.imgRefresh);
                  if (imageView2 != null) {
                      LinearLayout linearLayout = (LinearLayout) rootView;
                      i = R.id.no_video_layout;
                      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, R.id.no_video_layout);
                      if (linearLayout2 != null) {
                          i = R.id.recycle;
                          RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recycle);
                          if (recyclerView != null) {
                              i = R.id.swipe;
                              SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, R.id.swipe);
                              if (swipeRefreshLayout != null) {
                                  i = R.id.toolLL;
                                  LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, R.id.toolLL);
                                  if (linearLayout3 != null) {
                                      i = R.id.txtTitle;
                                      TextView textView = ViewBindings.findChildViewById(rootView, R.id.txtTitle);
                                      if (textView != null) {
                                          // Only the root is wrapped; loadData looks the child
                                          // views up again by ID.
                                          return new LinearContentBinding(linearLayout);
                                      }
                                  }
                              }
                          }
                      }
                  }
              }
              throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
          }

    
    /**
     * Rebuilds the list from scratch: every HiddenVideo record is loaded once, then each
     * MediaStore video row is kept only if its _ID equals, ignoring case, the videoid of some
     * record. Rows are added in query order, so the saved sort is not applied here. It needs
     * loadData to have assigned the views and fromFolder first.
     */
    public final void loadVideos() {
        List<HiddenVideo> allHiddenVideos = SugarRecord.listAll(HiddenVideo.class);
        videoModels.clear();
        videoPaths.clear();

        // The query has no selection, so every external video is scanned and filtered here,
        // compared against every hidden record.
        cursor = getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, null, null, null);
        while (cursor.moveToNext()) {
            int dataIndex = cursor.getColumnIndex(MediaStore.Video.Media.DATA);
            int idIndex = cursor.getColumnIndex(MediaStore.Video.Media._ID);
            String path = cursor.getString(dataIndex);
            if (!fromFolder) {
                for (HiddenVideo hv : allHiddenVideos) {
                    if (cursor.getString(idIndex).equalsIgnoreCase(hv.getVideoid())) {
                        // The path check stops duplicates: two records with the same videoid, or
                        // two rows sharing a path, still give a single entry, which keeps
                        // videoPaths free of duplicates.
                        if (!videoPaths.contains(path)) {
                            videoModels.add(VideoMediaHelper.create(hv.getVideoid(), cursor, "1"));
                            videoPaths.add(path);
                        }
                    }
                }

            } else {
                // Folder mode compares the file's direct parent directory with the extra as exact
                // strings, so a video in a subfolder of the named folder is not listed.
                String folder_name = new File(path).getParent();
                if (folder_name.equals(getIntent().getStringExtra("foldername"))) {
                    if (!videoPaths.contains(path)) {
                        for (HiddenVideo hv : allHiddenVideos) {
                            if (cursor.getString(idIndex).equalsIgnoreCase(hv.getVideoid())) {
                                if (!videoPaths.contains(path)) {
                                    videoModels.add(VideoMediaHelper.create(hv.getVideoid(), cursor, "1"));
                                    videoPaths.add(path);
                                }
                            }
                        }
                    }
                }
            }
        }
        cursor.close();
        AdsManager.getInstance(this).load();

        // With at least one video, each call builds a new adapter; otherwise the RecyclerView is
        // left with no adapter and the empty-state layout shows.
        if (videoPaths.size() > 0) {
            noVideoLayout.setVisibility(View.GONE);
            AdConfig.listModel.getListNativeCount();
            adapter = new VideoAdapter(this, new ArrayList<>(videoModels), this);
            String.valueOf(adapter.getItemCount());
            recyclerView.setAdapter(adapter);
            // The adapter is built from a copy, but adapter.videos is then pointed at videoModels
            // itself, so in-place sorting by sortVideos and the reads in playVideoWithAd and
            // updateSelectedIds all work on this list.
            adapter.videos = videoModels;
            recyclerView.setHasFixedSize(true);
            recyclerView.setItemViewCacheSize(400);
            recyclerView.setDrawingCacheEnabled(true);
            recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
            recyclerView.setLayoutManager(layoutManager);

        } else {
            // The adapter field keeps its earlier value here and only the view drops it, so after
            // one successful load sortVideos still finds a non-null adapter.
            recyclerView.setAdapter(null);
            noVideoLayout.setVisibility(View.VISIBLE);

        }
        if (videoPaths.size() > 0) {
            noVideoLayout.setVisibility(View.GONE);
        } else {
            noVideoLayout.setVisibility(View.VISIBLE);
        }

    }


    /**
     * Does nothing; all view setup happens in loadData.
     */
    @Override
    public final void setupViews() {
    }

    /**
     * Sets up the whole screen: closes a PatternActivity that is still open, applies the saved
     * background theme, reads the mode extra, finds the views, loads the list, and attaches the
     * back, refresh and pull-to-refresh handlers.
     */
    @Override
    public final void loadData() {
        // PatternActivity.instance is a static reference; finishing it takes that screen off the
        // back stack once this one opens.
        if (PatternActivity.instance != null) {
            PatternActivity.instance.finish();
        }
        preferences = this.getSharedPreferences("My_Data", MODE_PRIVATE);
        mainLayout = (LinearLayout) this.findViewById(R.id.mainLayout);
        noVideoLayout = (LinearLayout) this.findViewById(R.id.no_video_layout);
        // Stored values 1 to 11 pick bg_theme2 to bg_theme12; 0, the default, and any other value
        // fall to bg_theme1. For example, a stored 4 gives bg_theme5.
        final int themeId = getSharedPreferences("toolbar_theme", MODE_PRIVATE).getInt("theme", 0);
        switch (themeId) {
            default:
                mainLayout.setBackgroundResource(R.drawable.bg_theme1);
                break;
            case 1:
                mainLayout.setBackgroundResource(R.drawable.bg_theme2);
                break;
            case 2:
                mainLayout.setBackgroundResource(R.drawable.bg_theme3);
                break;
            case 3:
                mainLayout.setBackgroundResource(R.drawable.bg_theme4);
                break;
            case 4:
                mainLayout.setBackgroundResource(R.drawable.bg_theme5);
                break;
            case 5:
                mainLayout.setBackgroundResource(R.drawable.bg_theme6);
                break;
            case 6:
                mainLayout.setBackgroundResource(R.drawable.bg_theme7);
                break;
            case 7:
                mainLayout.setBackgroundResource(R.drawable.bg_theme8);
                break;
            case 8:
                mainLayout.setBackgroundResource(R.drawable.bg_theme9);
                break;
            case 9:
                mainLayout.setBackgroundResource(R.drawable.bg_theme10);
                break;
            case 10:
                mainLayout.setBackgroundResource(R.drawable.bg_theme11);
                break;
            case 11:
                mainLayout.setBackgroundResource(R.drawable.bg_theme12);
                break;
        }
        if (getIntent() != null) {
            getIntent().getStringExtra("key");
        }
        // Must be read before loadVideos below, which filters by it.
        fromFolder = getIntent().getBooleanExtra("video", false);
        // Each visit starts with an empty playback queue; playVideoWithAd and onPlay fill it
        // before playing.
        PlaybackQueue.urls = new ArrayList<>();
        backButton = (ImageView) this.findViewById(R.id.imgBack);
        refreshButton = (ImageView) this.findViewById(R.id.imgRefresh);
        titleView = (TextView) this.findViewById(R.id.txtTitle);
        swipeRefresh = (SwipeRefreshLayout) findViewById(R.id.swipe);
        recyclerView = (RecyclerView) findViewById(R.id.recycle);
        titleView.setText("Private Folder");
        this.getSharedPreferences("my", MODE_PRIVATE).getString("videourl", "nourl");
        // Runs before the listeners are attached, so the list is filled once when the screen
        // opens.
        loadVideos();
        rotateAnimation = AnimationUtils.loadAnimation(this.getApplicationContext(), R.anim.rotate);
        // Back taps go through a DebouncedClickListener built with 2000L, and from there to
        // onBackPressed, which leads to the dashboard.
        backButton.setOnClickListener(new DebouncedClickListener(2000L) {
            @Override
            public void onDebouncedClick(View v) {
                HiddenActivity.this.onBackPressed();
            }
        });
        // Spins the refresh icon and rebuilds the list; the saved sort is not reapplied, so rows
        // come back in MediaStore order.
        refreshButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshButton.startAnimation(rotateAnimation);
                videoModels.clear();
                videoPaths.clear();
                loadVideos();
            }
        });
        // Same rebuild for a pull gesture; setRefreshing(false) runs after the synchronous reload,
        // so the spinner stops once the new list is in place.
        swipeRefresh.setOnRefreshListener(() -> {
            videoModels.clear();
            videoPaths.clear();
            loadVideos();
            swipeRefresh.setRefreshing(false);
        });
        swipeRefresh.setNestedScrollingEnabled(true);
        swipeRefresh.setDrawingCacheEnabled(true);
        swipeRefresh.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
    }

    /**
     * Returns the bare names, not paths, of the entries directly inside dirPath, in whatever order
     * File.listFiles gives. dirPath must be a readable directory: for anything else listFiles()
     * returns null and the loop throws NullPointerException.
     */
    public final ArrayList<String> listFileNames(String dirPath) {
        ArrayList<String> fileNames = new ArrayList<>();
        File f = new File(dirPath);
        for (File file : f.listFiles()) {
            fileNames.add(file.getName());
        }

        return fileNames;
    }


    /**
     * Sets the title for the mode, indents it, clears the selection and re-sorts; because
     * sortVideos needs the adapter, call this only after a load has found videos.
     */
    public final void updateTitle() {
        if (fromFolder) {
            titleView.setText(new File(getIntent().getStringExtra("foldername")).getName());
        } else {
            titleView.setText("Private videos");
        }
        // Converts 15 dp to pixels, rounded to nearest: at density 2.0, 15 × 2.0 + 0.5 = 30.5,
        // which the cast cuts to 30 px.
        titleView.setPadding((int) (getResources().getDisplayMetrics().density * 15 + 0.5F), 0, 0, 0);
        selectedPaths = new ArrayList<>();
        sortVideos();
    }

    /**
     * Shows a dialog with the name, path, duration, size, modification date and resolution of the
     * entry at index in the given list, which must hold VideoModel objects; this activity's lists
     * are not changed.
     */
    @Override
    public final void onDetails(int index, ArrayList videoModels1) {
        final Dialog dialog = new Dialog(HiddenActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_info);
        TextView titleTextView = (TextView) DialogHelper.findView(0, dialog.getWindow(), dialog, R.id.txttitle);
        titleTextView.setTextColor(Color.LTGRAY);
        titleTextView.setText("Video Info");
        long duration = ((VideoModel) videoModels1.get(index)).getDuration();
        // Splits milliseconds into hours, leftover minutes and leftover seconds: 3,725,000 ms
        // gives 1 h, 62 − 60 = 2 min and 3725 − 3720 = 5 s, shown as "01:02:05".
        String hms = String.format("%02d:%02d:%02d", TimeUnit.MILLISECONDS.toHours(duration), TimeUnit.MILLISECONDS.toMinutes(duration) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(duration)), TimeUnit.MILLISECONDS.toSeconds(duration) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(duration)));

        File file = new File(((VideoModel) videoModels1.get(index)).getPath());
        // The date is the file's last-modified time on disk, formatted by Date.toString; for a
        // file that no longer exists lastModified returns 0, so the epoch start is shown.
        Date lastModDate = new Date(file.lastModified());
        String date = String.valueOf(lastModDate);
        TextView filetv = dialog.findViewById(R.id.filename);
        filetv.setText(new File(((VideoModel) videoModels1.get(index)).getPath()).getName());
        TextView loctv = dialog.findViewById(R.id.location);
        loctv.setText(((VideoModel) videoModels1.get(index)).getPath());
        TextView durtv = dialog.findViewById(R.id.length);
        durtv.setText(hms);
        TextView sizetv = dialog.findViewById(R.id.size);
        // The size text is built from an empty string followed by the formatted size.
        sizetv.setText(CookieHeaderBuilder.newBuilder("").append(FileSizeFormatter.formatSize(((VideoModel) videoModels1.get(index)).getSize())).toString());
        TextView datetv = dialog.findViewById(R.id.date);
        datetv.setText(date);
        TextView restv = dialog.findViewById(R.id.resolution);
        restv.setText(((VideoModel) videoModels1.get(index)).getResolution());
        dialog.setOnDismissListener(new DialogDismissListener());
        dialog.show();
    }

    /**
     * Reorders videoModels in place by the "Sort" preference, rebuilds videoPaths to match, and
     * refreshes the adapter. Any value other than the four names, including the default empty
     * string, keeps the current order.
     */
    public final void sortVideos() {
        String sort1 = preferences.getString("Sort", "");
        if (sort1.equals("ascending")) {
            Collections.sort(videoModels, VideoModel.BY_NAME_ASCENDING);

        } else if (sort1.equals("descending")) {
            Collections.sort(videoModels, VideoModel.BY_NAME_DESCENDING);

        } else if (sort1.equals("date_descending")) {
            Collections.sort(videoModels, VideoModel.BY_DATE_DESCENDING);

        } else if (sort1.equals("date_ascending")) {
            Collections.sort(videoModels, VideoModel.BY_DATE_ASCENDING);

        }
        // Throws NullPointerException if no adapter has been built yet, which is the case while
        // every load so far has found no videos.
        Objects.requireNonNull(adapter);
        Objects.requireNonNull(adapter);
        // The adapter shows videoModels; videoPaths follows its order, so that a row's position
        // names the same video in both.
        videoPaths.clear();
        for (VideoModel model : videoModels) {
            videoPaths.add(model.getPath());
        }
        // Since loadVideos pointed adapter.videos at videoModels, this redraw shows the new order.
        adapter.notifyDataSetChanged();
    }

    /**
     * Unhides the video at position, which is resolved through videoPaths first. The path is
     * toggled in selectedPaths, and the ID of each MediaStore row with that path is added to
     * hiddenVideoIds, or removed when the path was already selected. Each collected ID then gets a
     * VisibleVideo record unless one exists, loses all its HiddenVideo records, and the reloaded
     * list no longer shows it.
     */
    @Override
    public final void onHide(int position) {
        if (selectedPaths.contains(videoPaths.get(position))) {
            selectedPaths.remove(videoPaths.get(position));
            // Paths are compared ignoring case, and remove(String) drops only the first equal ID,
            // once for each matching row.
            cursor = getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, null, null, null);

            while (cursor.moveToNext()) {
                int dataIndex = cursor.getColumnIndex(MediaStore.Video.Media.DATA);
                int idIndex = cursor.getColumnIndex(MediaStore.Video.Media._ID);
                String path = cursor.getString(dataIndex);
                if (fromFolder) {
                    String folder_name = new File(path).getParent();
                    if (folder_name.equals(getIntent().getStringExtra("foldername"))) {
                        if (path.equalsIgnoreCase(videoPaths.get(position))) {
                            hiddenVideoIds.remove(cursor.getString(idIndex));
                            hiddenVideoIds.toString();
                        }
                    }
                } else {
                    if (path.equalsIgnoreCase(videoPaths.get(position))) {
                        hiddenVideoIds.remove(cursor.getString(idIndex));
                        hiddenVideoIds.toString();
                    }
                }
            }
            cursor.close();
        } else {
            selectedPaths.add(videoPaths.get(position));
            // Adds the ID of each matching row; in folder mode the row must also sit directly in
            // the named folder.
            cursor = getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, null, null, null);

            while (cursor.moveToNext()) {
                int dataIndex = cursor.getColumnIndex(MediaStore.Video.Media.DATA);
                int idIndex = cursor.getColumnIndex(MediaStore.Video.Media._ID);
                String path = cursor.getString(dataIndex);
                if (fromFolder) {
                    String folder_name = new File(path).getParent();
                    if (folder_name.equals(getIntent().getStringExtra("foldername"))) {
                        if (path.equalsIgnoreCase(videoPaths.get(position))) {
                            hiddenVideoIds.add(cursor.getString(idIndex));
                            hiddenVideoIds.toString();
                        }
                    }
                } else {
                    if (path.equalsIgnoreCase(videoPaths.get(position))) {
                        hiddenVideoIds.add(cursor.getString(idIndex));
                        hiddenVideoIds.toString();
                    }
                }
            }
            cursor.close();
        }
        String.valueOf(selectedPaths);
        // This reorders videoPaths, so it runs only after position has been resolved above.
        sortVideos();
        for (int i = 0; i < hiddenVideoIds.size(); i++) {
            List<VisibleVideo> list = SugarRecord.find(VisibleVideo.class, "videoid = ?", hiddenVideoIds.get(i));
            // The lookup first keeps this method from saving a second VisibleVideo for an ID that
            // already has one.
            if (list.size() == 0) {
                new VisibleVideo("1", hiddenVideoIds.get(i)).save();
            }
            // All matching HiddenVideo records are deleted, duplicates included, so loadVideos
            // below no longer lists the video.
            for (HiddenVideo h : SugarRecord.find(HiddenVideo.class, "videoid = ?", hiddenVideoIds.get(i))) {
                h.delete();

            }
        }
        // Clearing the scratch IDs keeps a later call from unhiding them again.
        hiddenVideoIds.clear();
        // The reload drops the unhidden video; the selections then reset, and the sort reapplies
        // the saved order.
        loadVideos();
        selectedPaths = new ArrayList<>();
        selectedVideoIds = new ArrayList<>();
        sortVideos();
    }

    /**
     * Handles the result that arrives for request code 1221.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Deleted or cancelled, the video is no longer selected for the next action.
        if (requestCode == 1221) {
            selectedPaths = new ArrayList<>();
        }
        // Only a successful result reloads, re-sorts and reports the deletion; any other result
        // leaves the list as it was.
        if (resultCode == Activity.RESULT_OK && requestCode == 1221) {
            loadVideos();
            Toast.makeText(HiddenActivity.this, "Video(s) Deleted", Toast.LENGTH_SHORT).show();
            sortVideos();
        }
    }

    /**
     * For each adapter entry, in adapter order, collects the ID of every videoModels entry with
     * the same path, and publishes the list as PlaybackQueue.ids. When adapter.videos is
     * videoModels and paths are unique, this gives one ID per row, lined up with
     * PlaybackQueue.urls.
     */
    public final void updateSelectedIds() {
        selectedVideoIds = new ArrayList<>();
        for (int i = 0; i < adapter.videos.size(); i++) {
            for (int j = 0; j < videoModels.size(); j++) {
                if (videoModels.get(j).getPath().equals(adapter.videos.get(i).getPath())) {
                    selectedVideoIds.add(videoModels.get(j).videoId);
                }
            }
        }
        PlaybackQueue.ids = selectedVideoIds;
    }

    /**
     * Hands an action to invokeCallback from the base class instead of calling
     * super.onBackPressed; the action opens the dashboard.
     */
    @Override
    public final void onBackPressed() {
                invokeCallback(new ActionCallback() {
            @Override
            public void onAction() {
                        Intent intent = new Intent(HiddenActivity.this, DashboardActivity.class);
                        // If a dashboard is already in the task, CLEAR_TOP closes the activities
                        // above it, this one included; NO_ANIMATION skips the transition.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        startActivity(intent);
            }
        });
    }



    /**
     * Marks the row's path and ID as selected and starts deletion. On Android 11 (API 30) and
     * later, MediaWriteRequest and MediaDeleteRequest are called for that single file, with an
     * intent carrying the "pos" and "flag" extras; earlier versions show a confirmation dialog
     * whose delete button uses DeleteVideosClickListener.
     */
    @Override
    public final void onDelete(int position) {
        selectedPaths.add(videoPaths.get(position));
        selectedVideoIds.add(videoModels.get(position).videoId);

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                Intent intent = new Intent();
                intent.putExtra("pos", position);
                intent.putExtra("flag", true);
                            // Both calls use the same position, read before any reload, so the ID
                            // and the path name the same video.
                            MediaWriteRequest.request(this,videoModels.get(position).videoId,videoPaths.get(position));
                            MediaDeleteRequest.request(Collections.singletonList(new File(videoPaths.get(position))), this, intent);
            } else {
                final Dialog dialog = new Dialog(HiddenActivity.this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setCancelable(true);
                dialog.setContentView(R.layout.dialog_delete);
                Button deleteButton = (Button) DialogHelper.findView(0, dialog.getWindow(), dialog, R.id.delete);
                deleteButton.setOnClickListener(new DeleteVideosClickListener(this, dialog));
                Button cancelButton = (Button) dialog.findViewById(R.id.cancel);
                cancelButton.setOnClickListener(new DismissDialogClickListener(dialog));
                // Deleted or cancelled, the video is no longer selected for the next action.
                dialog.setOnDismissListener(d -> selectedPaths = new ArrayList<>());
                dialog.show();
            }
    }

    /**
     * Opens a rename dialog for the tapped row; its path is also added to selectedPaths, and
     * HiddenActivityDismissListener gets this activity for the dismissal.
     */
    @Override
    public final void onRename(int position) {
        selectedPaths.add(videoPaths.get(position));
        // The tapped video is the one renamed.
        final String fullPath = videoPaths.get(position);
        final Dialog dialog = new Dialog(HiddenActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_rename);
        TextView textView = (TextView) DialogHelper.findView(0, dialog.getWindow(), dialog, R.id.title);
        textView.setTextColor(Color.LTGRAY);
        textView.setText("Rename");
        final EditText newName = (EditText) dialog.findViewById(R.id.vidname);
        newName.setHint("Rename To");
        newName.setHintTextColor(Color.LTGRAY);
        // Without its extension: the rename adds ".mp4".
        newName.setText(StringUtils.removeExtension(new File(fullPath).getName()));
        // Selecting the whole name on focus lets typing replace it at once.
        newName.setSelectAllOnFocus(true);
        Button renameButton = (Button) dialog.findViewById(R.id.rename);
        // Receives the name field, the full path and the dialog, with this activity passed in two
        // argument positions.
        renameButton.setOnClickListener(new RenameVideoClickListener(this, newName, fullPath, this, dialog));
        Button cancelButton = (Button) dialog.findViewById(R.id.cancel);
        cancelButton.setOnClickListener(new DismissDialogClickListener(dialog));
        dialog.setOnDismissListener(new HiddenActivityDismissListener(this));
        dialog.show();
    }

    /**
     * Removes the MediaStore video rows whose _data column matches the file's absolute path.
     */
    public static void deleteFromMediaStore(Context context, File file) {
        context.getContentResolver().delete(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "_data=?", new String[]{file.getAbsolutePath()});
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
                }

    @Override
    public final void onPause() {
        super.onPause();

    }

    /**
     * position indexes videoPaths, which sortVideos keeps in display order.
     */
    @Override
    public final void onShare(int position) {
        VideoMediaHelper.share(videoPaths.get(position), this);
    }

    /**
     * Passes videoPaths itself, not a copy, together with the given list and the tag
     * "DIALOG_HIDDED_TAG"; the fragment is shown under the tag "OptionMenu".
     */
    @Override
    public final void showOptionMenu(int position, ArrayList<VideoModel> videoModels1) {
        VideoOptionsDialog dialog1 = new VideoOptionsDialog(this, position, videoPaths, videoModels1, "DIALOG_HIDDED_TAG");
        dialog1.show(getSupportFragmentManager(), "OptionMenu");
    }

    /**
     * Fills the playback queue from the adapter's list, marks the tapped video, and starts
     * VideoPlayActivity only when the interstitial step runs the callback.
     */
    @Override
    public final void playVideoWithAd(int index) {
        // This local list shadows the selectedPaths field, so the user's selection is left
        // untouched.
        ArrayList<String> selectedPaths = new ArrayList<>();
        for (VideoModel video : adapter.videos) {
            selectedPaths.add(video.getPath());
        }
        PlaybackQueue.urls = selectedPaths;
        String clickedPath = adapter.videos.get(index).getPath();
        PlaybackQueue.count = PlaybackQueue.urls.size();
        // indexOf returns the first match, so with unique paths it equals index; for example,
        // tapping row 2 of five gives count 5 and selectedIndex 2.
        PlaybackQueue.selectedIndex = PlaybackQueue.urls.indexOf(clickedPath);
        updateSelectedIds();
        Intent intent = new Intent(this, VideoPlayActivity.class);
        // The playid value depends on the mode: "one" in folder mode, "four" otherwise.
        intent.putExtra("playid", fromFolder ? "one" : "four");
                
        // The intent is complete before the callback, which captures it and starts it when
        // showInterstitialAfterDelay runs the action.
        showInterstitialAfterDelay(new ActionCallback() {
            @Override
            public void onAction() {
                startActivity(intent);
            }
        });
    }

    /**
     * Same queue setup as playVideoWithAd, but VideoPlayActivity starts at once, with no
     * interstitial step.
     */
    @Override
    public final void onPlay(int position) {
        ArrayList<String> selectedPaths = new ArrayList<>();
        for (VideoModel video : adapter.videos) {
            selectedPaths.add(video.getPath());
        }
        PlaybackQueue.urls = selectedPaths;
        String clickedPath = adapter.videos.get(position).getPath();
        PlaybackQueue.count = PlaybackQueue.urls.size();
        PlaybackQueue.selectedIndex = PlaybackQueue.urls.indexOf(clickedPath);
        updateSelectedIds();
        Intent intent = new Intent(this, VideoPlayActivity.class);
        intent.putExtra("playid", fromFolder ? "one" : "four");
        startActivity(intent);
    }

}
