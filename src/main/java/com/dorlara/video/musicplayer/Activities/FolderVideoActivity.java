/*
 * Lists device videos from the MediaStore, either every video or only those whose parent directory
 * equals a folder path passed in the launching intent, and handles play, search, sort, hide,
 * rename, delete and details for them. loadData binds views, applies the saved background theme,
 * calls loadVideos, wires the search bar, popup menu and pull-to-refresh, then builds the adapter
 * in the saved sort order. loadVideos rebuilds videoModels and visibleVideoPaths from a fresh
 * query, using VisibleVideo and HiddenVideo records to decide which videos appear. The play
 * methods copy the adapter's current list into static PlaybackQueue fields before starting
 * VideoPlayActivity. The option callbacks index videoModels by position and share the
 * selectedPaths, selectedVideoIds and selectedMediaIds lists with listener classes and
 * onActivityResult.
 */
package com.dorlara.video.musicplayer.Activities;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dorlara.video.musicplayer.R;
import com.dorlara.video.musicplayer.activity.VideoPlayActivity;
import com.dorlara.video.musicplayer.models.HiddenVideo;
import com.dorlara.video.musicplayer.models.VideoModel;
import com.dorlara.video.musicplayer.models.VisibleVideo;

import androidx.viewbinding.ViewBindings;

import app.ui.binding.RelativeContentBinding;
import app.ui.binding.SearchBarBinding;

import androidx.viewbinding.ViewBinding;

import app.dialog.VideoOptionsDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.listeners.DeleteVideosClick;
import app.listeners.DismissDialogListener;
import app.listeners.DismissDialogOnClick;
import app.listeners.DialogDismissListener;
import app.listeners.FolderVideoDismissListener;
import app.listeners.FolderVideoSortAscendingClick;
import app.listeners.FolderVideoSortDescendingClick;
import app.listeners.FolderVideoSortDateDescendingClick;
import app.listeners.FolderVideoSortDateAscendingClick;
import app.listeners.FolderVideoRenameClick;

import androidx.appcompat.widget.PopupMenu;

import app.adapter.VideoAdapter;
import app.adapter.FileSizeFormatter;

import app.ads.BaseAdActivity;

import listeners.DebouncedClickListener;

import playback.PlaybackQueue;
import prefs.AdsManager;

import media.VideoMediaHelper;

import callbacks.VideoListener;
import listener.VideoOptionsListener;

import storage.MediaDeleteRequest;
import storage.MediaWriteRequest;

import strings.StringUtils;

import app.ads.AdConfig;

public class FolderVideoActivity extends BaseAdActivity implements VideoListener, VideoOptionsListener, SwipeRefreshLayout.OnRefreshListener, PopupMenu.OnMenuItemClickListener {
    /**
     * Master list of shown videos, cleared and refilled in place by loadVideos; showOptionMenu
     * replaces it with the adapter's list, so positions in later option callbacks index the list
     * the user tapped in.
     */
    public ArrayList<VideoModel> videoModels = new ArrayList<>();
    public VideoAdapter videoAdapter;
    public RecyclerView videoList;
    public SwipeRefreshLayout swipeRefresh;
    public String folderFromIntent;
    public LinearLayout noVideoLayout;
    /**
     * Shared by loadVideos and onHide, which each assign a new query result here and close it
     * after their loop, so outside those methods it holds a closed cursor.
     */
    public Cursor cursor;
    public ImageView backButton, searchButton, closeIcon;
    public LinearLayout searchLayout, moreOptionLayout, folderViewLayout;
    public ConstraintLayout searchCompleteView;
    public EditText searchEditText;
    public SharedPreferences prefs;
    /**
     * Static, so every instance sees the same value; only folder mode assigns it, and loadVideos
     * and onHide compare each video's parent directory against it.
     */
    public static String currentFolderPath;
    public String activityName = getClass().getSimpleName();
    /**
     * Stays false when the intent is null or lacks the "isFolder" extra, which lists every video
     * on the device.
     */
    public boolean isFolderMode;
    public TextView folderNameText;
    /**
     * Filled and emptied only inside onHide, which clears it before returning, so it holds the
     * MediaStore ids being marked hidden during that one call.
     */
    public ArrayList<String> selectedMediaIds = new ArrayList<>();
    /**
     * Path of the video an option acts on; onDelete and onRename add to it, onHide toggles it, and
     * the delete dialog's dismiss listener and onActivityResult replace it with an empty list.
     */
    public ArrayList<String> selectedPaths = new ArrayList<>();
    public ArrayList<String> selectedVideoIds = new ArrayList<>();
    /**
     * Paths accepted during the current loadVideos pass; it prevents adding a path twice, decides
     * between the list and the empty view, and is handed to the options dialog.
     */
    public ArrayList<String> visibleVideoPaths = new ArrayList<>();

    /**
     * Inflates activity_folder_video and checks its children in the order appBarLayout,
     * folder_txt, include, no_video_layout, recycle, swipe, returning a RelativeContentBinding
     * only when all six are found. For example, if include exists but recycle does not, missingId
     * ends as R.id.recycle and the exception message names that resource. The cast at the root
     * requires the layout's top view to be a RelativeLayout, or a ClassCastException is thrown
     * instead.
     */
    @Override
    public ViewBinding createBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_folder_video, null, false);
        // Verify every required child view exists, remembering the first one that is missing
        int missingId = R.id.appBarLayout;
        if (ViewBindings.findChildViewById(view, R.id.appBarLayout) != null) {
            missingId = R.id.folder_txt;
            if (ViewBindings.findChildViewById(view, R.id.folder_txt) != null) {
                missingId = R.id.include;
                View includeView = ViewBindings.findChildViewById(view, R.id.include);
                if (includeView != null) {
                    SearchBarBinding.bind(includeView);
                    RelativeLayout root = (RelativeLayout) view;
                    if (ViewBindings.findChildViewById(view, R.id.no_video_layout) != null) {
                        if (ViewBindings.findChildViewById(view, R.id.recycle) != null) {
                            if (ViewBindings.findChildViewById(view, R.id.swipe) != null) {
                                return new RelativeContentBinding(root);
                            }
                            missingId = R.id.swipe;
                        } else {
                            missingId = R.id.recycle;
                        }
                    } else {
                        missingId = R.id.no_video_layout;
                    }
                }
            }
        }
        // Reached only when some check failed, since a full match returns earlier; missingId then
        // holds the first absent view's id.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void setupViews() {
    }

    @Override
    public void loadData() {
        // Without an intent, folderFromIntent stays null and isFolderMode stays false.
        if (getIntent() != null){
            folderFromIntent =getIntent().getStringExtra("Folder");
            isFolderMode =getIntent().getBooleanExtra("isFolder", false);
        }
        // "My_Data" holds the "Sort" key read later in this method and in sortVideos.
        prefs = getSharedPreferences("My_Data", MODE_PRIVATE);

        noVideoLayout = findViewById(R.id.no_video_layout);

        // Gives the shared queue a fresh empty list; onPlay and playVideoWithAd replace it with
        // the shown paths.
        PlaybackQueue.urls = new ArrayList<>();

        backButton = findViewById(R.id.imgBack);
        LinearLayout root = findViewById(R.id.toolLL);
        swipeRefresh = findViewById(R.id.swipe);
        videoList = findViewById(R.id.recycle);
        RelativeLayout layout = (RelativeLayout) findViewById(R.id.mainLayout);

        // Values 0 to 11 pick bg_theme1 to bg_theme12 (for example, 4 gives bg_theme5); any other
        // stored value falls to the default, bg_theme1.
        int savedTheme = getSharedPreferences("toolbar_theme", MODE_PRIVATE).getInt("theme", 0);

        switch (savedTheme) {
            case 0: layout.setBackgroundResource(R.drawable.bg_theme1);break;
            case 1: layout.setBackgroundResource(R.drawable.bg_theme2);break;
            case 2: layout.setBackgroundResource(R.drawable.bg_theme3);break;
            case 3: layout.setBackgroundResource(R.drawable.bg_theme4);break;
            case 4: layout.setBackgroundResource(R.drawable.bg_theme5);break;
            case 5: layout.setBackgroundResource(R.drawable.bg_theme6);break;
            case 6: layout.setBackgroundResource(R.drawable.bg_theme7);break;
            case 7: layout.setBackgroundResource(R.drawable.bg_theme8);break;
            case 8: layout.setBackgroundResource(R.drawable.bg_theme9);break;
            case 9: layout.setBackgroundResource(R.drawable.bg_theme10);break;
            case 10: layout.setBackgroundResource(R.drawable.bg_theme11);break;
            case 11: layout.setBackgroundResource(R.drawable.bg_theme12);break;
            default: layout.setBackgroundResource(R.drawable.bg_theme1);break;
        }
        folderViewLayout = findViewById(R.id.folder_view);

        folderNameText = findViewById(R.id.folderName);
        searchLayout = findViewById(R.id.search);
        searchEditText = findViewById(R.id.search_txt);
        moreOptionLayout = findViewById(R.id.more_option);
        searchCompleteView = findViewById(R.id.search_complete_view);
        searchCompleteView.setVisibility(View.GONE);
        searchButton = findViewById(R.id.menu_search);
        closeIcon = findViewById(R.id.close_icon);

        closeIcon.setVisibility(View.INVISIBLE);

        // currentFolderPath has to be set before loadVideos runs, because its folder branch
        // compares each video's parent directory to it. The title is set from a fixed string
        // resource, not from the folder's name.
        if (isFolderMode) {
            currentFolderPath = folderFromIntent;
            File folder1 = new File(currentFolderPath);
            String folderName = folder1.getName();
            folderNameText.setText(R.string.title_video_list);
        }

        SharedPreferences prefs_info = getSharedPreferences("my", MODE_PRIVATE);
        String name = prefs_info.getString("videourl", "nourl");

        // Must run after noVideoLayout and videoList are bound above, because loadVideos sets
        // their visibility; it fills the two lists that the branch at the end of this method
        // reads.
        loadVideos();

        Animation rotation = AnimationUtils.loadAnimation(this, R.anim.rotate);

        // Goes through this activity's onBackPressed so its invokeCallback wrapper runs instead of
        // plain back navigation.
        backButton.setOnClickListener(new DebouncedClickListener(2000) {
            @Override
            public void onDebouncedClick(View v) {
                FolderVideoActivity.this.onBackPressed();
            }
        });

        // Switches the toolbar into search mode: focuses the field, asks the input method to show
        // the keyboard, and hides the folder title, search icon and menu in favour of the search
        // view.
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchEditText.requestFocus();
                final InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(searchEditText, InputMethodManager.SHOW_IMPLICIT);
                folderViewLayout.setVisibility(View.GONE);
                searchLayout.setVisibility(View.GONE);
                moreOptionLayout.setVisibility(View.GONE);
                searchCompleteView.setVisibility(View.VISIBLE);
            }
        });

        closeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the text fires afterTextChanged, which hides this icon and filters with
                // an empty query; every path contains the empty string, so the full list returns.
                searchEditText.setText("", TextView.BufferType.EDITABLE);
            }
        });

        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // No action required.
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // No action required.
            }

            @Override
            public void afterTextChanged(Editable s) {
                String query = s.toString();

                // The trimmed text only decides the close icon; filter receives the untrimmed
                // text, so a query of two spaces matches only paths that contain two spaces.
                closeIcon.setVisibility(query.trim().isEmpty() ? View.INVISIBLE : View.VISIBLE);

                /* Filter the videos by the search query */
                filter(String.valueOf(searchEditText.getText()));
            }
        });

        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Filtering already happens on every edit, so the search key only reports the
                // action as consumed when the query is not blank; returning false otherwise leaves
                // the event to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String query = searchEditText.getText().toString().trim();
                    return !query.isEmpty();
                }
                return false;
            }
        });

        // A new popup is built on every click, and its item clicks go to onMenuItemClick. The
        // check mark depends on the View submenu order in main_menu: item 1 when AdsManager's
        // "files_view" flag is true, item 0 otherwise.
        moreOptionLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PopupMenu popupMenuHelper = new PopupMenu(FolderVideoActivity.this, view);
                popupMenuHelper.getMenuInflater().inflate(R.menu.main_menu, popupMenuHelper.getMenu());
                popupMenuHelper.setOnMenuItemClickListener(FolderVideoActivity.this);
                MenuBuilder popupMenu = (MenuBuilder) popupMenuHelper.getMenu();

                SubMenu subMenu = popupMenu.findItem(R.id.View).getSubMenu();

                if (AdsManager.getInstance(FolderVideoActivity.this).getBoolean("files_view")) {
                    subMenu.getItem(1).setChecked(true);
                } else {
                    subMenu.getItem(0).setChecked(true);
                }

                SpannableString spannableString = new SpannableString(popupMenu.findItem(R.id.View).getTitle());
                // The span covers the whole title, from 0 to its length, so the submenu header is
                // drawn in black.
                spannableString.setSpan(new ForegroundColorSpan(Color.BLACK), 0, spannableString.length(), 0);
                subMenu.setHeaderTitle(spannableString);

                popupMenuHelper.show();
            }
        });

        // A pull gesture calls onRefresh, which re-sorts the loaded list without querying the
        // MediaStore again.
        this.swipeRefresh.setOnRefreshListener(this);
        this.swipeRefresh.setNestedScrollingEnabled(true);
        this.swipeRefresh.setDrawingCacheEnabled(true);
        this.swipeRefresh.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

        AdsManager.getInstance(this).load();

        // Returns the toolbar to its normal state, undoing the hidden title and visible search
        // view set earlier in this method.
        folderViewLayout.setVisibility(View.VISIBLE);
        searchCompleteView.setVisibility(View.GONE);
        searchLayout.setVisibility(View.VISIBLE);
        moreOptionLayout.setVisibility(View.VISIBLE);

        // The list is built only when loadVideos accepted at least one path; an empty or unknown
        // "Sort" value leaves the videos in the order the query returned them.
        if (visibleVideoPaths.size() > 0){
            String sort = prefs.getString("Sort", "");
            if (sort.equals("ascending")) {
                Collections.sort(videoModels, VideoModel.BY_NAME_ASCENDING);
            } else if (sort.equals("descending")) {
                Collections.sort(videoModels, VideoModel.BY_NAME_DESCENDING);
            } else if (sort.equals("date_descending")) {
                Collections.sort(videoModels, VideoModel.BY_DATE_DESCENDING);
            } else if (sort.equals("date_ascending")) {
                Collections.sort(videoModels, VideoModel.BY_DATE_ASCENDING);
            }


            noVideoLayout.setVisibility(View.GONE);
            videoList.setVisibility(View.VISIBLE);

            AdConfig.listModel.getListNativeCount();


            // The constructor gets a copy of the list, but setItems below receives videoModels
            // itself.
            videoAdapter = new VideoAdapter(this, new ArrayList(videoModels) , this);
            // The view type chosen in Settings: 1 (GridView) two columns, 0 (ListView) one row a video.
            RecyclerView.LayoutManager layoutmanager = AdsManager.getInstance(this).getViewType() == 1 ? new GridLayoutManager(this, 2)
                    : new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            videoList.setLayoutManager(layoutmanager);
            videoList.setAdapter(videoAdapter);

            videoAdapter.setItems(videoModels);

            videoList.setHasFixedSize(true);
            // Keeps up to 400 off-screen item views instead of the RecyclerView default, so
            // scrolling back reuses bound views.
            videoList.setItemViewCacheSize(400);
            videoList.setDrawingCacheEnabled(true);
            videoList.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        }else{
            // The search and refresh work on an empty adapter.
            videoAdapter = new VideoAdapter(this, new ArrayList(videoModels) , this);
            noVideoLayout.setVisibility(View.VISIBLE);
            videoList.setVisibility(View.GONE);
        }
    }

    /**
     * VideoMediaHelper reads the remaining columns from the cursor's current row, so this must be
     * called while the cursor still points at the row for videoId.
     */
    public void addVideo(String videoId, Cursor cursor, String visiblevideo) {
        videoModels.add(VideoMediaHelper.create(videoId, cursor, visiblevideo));
    }

    /**
     * Every caller gets lists rebuilt from scratch: both are cleared and then refilled from a new
     * query. The adapter is not given the new list here; onHide and onActivityResult follow with
     * sortVideos to push videoModels into it.
     */
    public void loadVideos() {

        VisibleVideo.count(VisibleVideo.class);
        HiddenVideo.count(HiddenVideo.class);

        // Both lists are cleared together because visibleVideoPaths serves as the duplicate check
        // for the entries added to videoModels.
        visibleVideoPaths.clear();
        videoModels.clear();

        String[] projection = {MediaStore.Video.Media._ID, MediaStore.Video.Media.DATA, MediaStore.Video.Media.DISPLAY_NAME, MediaStore.Video.Media.TITLE,
                MediaStore.Video.Media.BUCKET_ID, MediaStore.Video.Media.BUCKET_DISPLAY_NAME, MediaStore.Video.Media.MIME_TYPE, MediaStore.Video.Media.DATE_ADDED, MediaStore.Video.Media.DATE_MODIFIED, MediaStore.Video.Media.LATITUDE,
                MediaStore.Video.Media.LONGITUDE, MediaStore.Video.Media.SIZE, MediaStore.Video.Media.DURATION, MediaStore.Video.Media.RESOLUTION};

        // No selection, arguments or sort order are passed, so every external video comes back in
        // the provider's default order and the mode checks below do the filtering.
        cursor = getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, null, null, null);

        while (cursor.moveToNext()) {

            int dataIndex = cursor.getColumnIndex(MediaStore.Video.Media.DATA);
            int mediaIdIndex = cursor.getColumnIndex(MediaStore.Video.Media._ID);
            String videoPath = cursor.getString(dataIndex);

            if (!isFolderMode) {
                // A video with neither record is new: it is added with status "1" and gets a
                // VisibleVideo record. A video with only a HiddenVideo record passes neither this
                // test nor the loop below, so it stays off the list.
                if (HiddenVideo.find(HiddenVideo.class, "videoid = ?", cursor.getString(mediaIdIndex)).size() == 0 && VisibleVideo.find(VisibleVideo.class, "videoid = ?", cursor.getString(mediaIdIndex)).size() == 0) {
                    visibleVideoPaths.add(videoPath);
                    VisibleVideo visibleVideo = new VisibleVideo("1", cursor.getString(mediaIdIndex));
                    visibleVideo.save();
                    addVideo(cursor.getString(mediaIdIndex), cursor, "1");
                }

                // Adds videos that already have a VisibleVideo record, with their stored status.
                // The contains check stops a second entry for a video just added above: for a new
                // id 42, the loop finds the record saved a moment ago, but its path is already in
                // visibleVideoPaths.
                List<VisibleVideo> allVisibleVideos = VisibleVideo.listAll(VisibleVideo.class);
                for (VisibleVideo video : allVisibleVideos) {
                    if (cursor.getString(mediaIdIndex).equalsIgnoreCase(video.getVideoid())) {
                        if (!visibleVideoPaths.contains(videoPath)) {
                            addVideo(video.getVideoid(), cursor, video.getVideo_status());
                            visibleVideoPaths.add(videoPath);
                        }
                    }
                }
            } else {
                File videoFolder = new File(videoPath);

                // Only direct children match: with currentFolderPath "/storage/x/Movies",
                // "/storage/x/Movies/a.mp4" is taken and "/storage/x/Movies/Clips/b.mp4" is not.
                if (videoFolder.getParent().equals(currentFolderPath)) {
                    // Checked before any lookup, so a path seen earlier in this pass skips both
                    // record queries.
                    if (!visibleVideoPaths.contains(videoPath)) {
                        if (HiddenVideo.find(HiddenVideo.class, "videoid = ?", cursor.getString(mediaIdIndex)).size() == 0 && VisibleVideo.find(VisibleVideo.class, "videoid = ?", cursor.getString(mediaIdIndex)).size() == 0) {
                            visibleVideoPaths.add(videoPath);
                            addVideo(cursor.getString(mediaIdIndex), cursor, "1");
                            VisibleVideo visibleVideo1 = new VisibleVideo("1", cursor.getString(mediaIdIndex));
                            visibleVideo1.save();
                        }

                        List<VisibleVideo> allVisibleVideos = VisibleVideo.listAll(VisibleVideo.class);
                        for (VisibleVideo video : allVisibleVideos) {
                            if (cursor.getString(mediaIdIndex).equalsIgnoreCase(video.getVideoid())) {
                                if (!visibleVideoPaths.contains(videoPath)) {
                                    addVideo(video.getVideoid(), cursor, video.getVideo_status());
                                    visibleVideoPaths.add(videoPath);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Closed once the loop finishes; the field keeps the closed cursor until the next query
        // replaces it.
        cursor.close();

        if (visibleVideoPaths.size() > 0) {
            noVideoLayout.setVisibility(View.GONE);
            videoList.setVisibility(View.VISIBLE);
        } else {
            noVideoLayout.setVisibility(View.VISIBLE);
            videoList.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        // The real back navigation happens only when invokeCallback, from BaseAdActivity, runs the
        // lambda it is given.
        invokeCallback(() -> super.onBackPressed());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilds the lists each time the screen returns to the foreground, for example after the
        // player closes, so files changed meanwhile are picked up.
        loadVideos();
    }

    /**
     * Always starts from videoModels, not the previous result, so deleting characters widens the
     * match again. The match is a case-insensitive substring test on the whole path, not only the
     * file name: "movies" matches every video inside a "Movies" folder. The filtered list becomes
     * the adapter's videos, so playing while a filter is active queues only the matches.
     */
    private void filter(String filterText) {
        ArrayList<VideoModel> filteredList = new ArrayList<>();
        for (VideoModel model : videoModels) {

            final String text = model.getPath().toLowerCase();

            if (text.contains(filterText.toLowerCase().toString()))
                filteredList.add(model);
        }
        videoAdapter.videos = filteredList;
        videoAdapter.setItems(new ArrayList<>(videoAdapter.videos) );
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {

        int itemId = item.getItemId();
        // Refresh saves "ascending" as the sort key, so later sortVideos calls order by name
        // ascending, then queries the MediaStore again and stops any refresh spinner.
        if (itemId == R.id.Refresh) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("Sort", "ascending");
            editor.apply();
            videoModels.clear();
            visibleVideoPaths.clear();
            loadVideos();
            swipeRefresh.setRefreshing(false);
            return true;
        } else if (itemId != R.id.View) {
            if (itemId != R.id.sort_by) {
                return false;
            }
            // Shows four sort choices, each handled by its own listener class that is given this
            // activity and the dialog.
            final Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.setContentView(R.layout.dialog_sortby);

            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            TextView tv1 = dialog.findViewById(R.id.txt1);
            TextView tv2 = dialog.findViewById(R.id.txt2);
            TextView tv3 = dialog.findViewById(R.id.txt3);
            TextView tv4 = dialog.findViewById(R.id.txt4);

            tv1.setOnClickListener(new FolderVideoSortAscendingClick(this, dialog));
            tv2.setOnClickListener(new FolderVideoSortDescendingClick(this, dialog));
            tv3.setOnClickListener(new FolderVideoSortDateDescendingClick(this, dialog));
            tv4.setOnClickListener(new FolderVideoSortDateAscendingClick(this, dialog));

            dialog.show();
            return true;
        }
        return true;
    }

    /* Sorts the videos according to the user's choice */
    public void sortVideos() {
        // A key outside the four handled values, including the empty default, leaves the current
        // order. Collections.sort is stable, so videos that compare equal keep their relative
        // order.
        String sort = prefs.getString("Sort", "");
        if (sort.equals("ascending")) {
            Collections.sort(videoModels, VideoModel.BY_NAME_ASCENDING);
        } else if (sort.equals("descending")) {
            Collections.sort(videoModels, VideoModel.BY_NAME_DESCENDING);
        } else if (sort.equals("date_descending")) {
            Collections.sort(videoModels, VideoModel.BY_DATE_DESCENDING);
        } else if (sort.equals("date_ascending")) {
            Collections.sort(videoModels, VideoModel.BY_DATE_ASCENDING);
        }

        // The adapter gets videoModels itself rather than a filtered copy, so any active search
        // filter is dropped.
        videoAdapter.videos = videoModels;
        videoAdapter.setItems(videoModels);
    }

    /**
     * Returns the names of the direct entries of path, without recursing; File.listFiles returns
     * null when path is not a readable directory, and the loop then throws a NullPointerException.
     */
    public ArrayList<String> listFileNames(String path) {
        ArrayList<String> strings = new ArrayList<>();
        for (File s : new File(path).listFiles()) {
            strings.add(s.getName());
        }
        return strings;
    }

    @Override
    public void onPlay(int position) {
        // Uses the adapter's list, so the queue and position refer to what is on screen, including
        // any search filter; this local list hides the field of the same name.
        ArrayList<VideoModel> videoModels = videoAdapter.videos;

        ArrayList<String> paths = new ArrayList<>();

        for (VideoModel videoModel : videoModels) {
            paths.add(videoModel.getPath());
        }

        // With five shown videos and position 3, the queue gets count 5 and selectedIndex 3;
        // indexOf gives the first match, and loadVideos' duplicate checks keep paths unique.
        String finalPath = videoModels.get(position).getPath();

        PlaybackQueue.urls = paths;
        PlaybackQueue.count = PlaybackQueue.urls.size();
        PlaybackQueue.selectedIndex = PlaybackQueue.urls.indexOf(finalPath);

        collectVideoIds();

        Intent intent = new Intent(this, VideoPlayActivity.class);
        // Tells VideoPlayActivity how the queue was built: "one" in folder mode, "four" otherwise.
        intent.putExtra("playid", this.isFolderMode ? "one" : "four");
        startActivity(intent);
    }

    /**
     * Same queue setup as playVideo, but the player starts only from the callback passed to
     * showInterstitialAfterDelay.
     */
    @Override
    public void playVideoWithAd(int position) {
        ArrayList<VideoModel> videoModels = videoAdapter.videos;

        ArrayList<String> paths = new ArrayList<>();

        for (VideoModel videoModel : videoModels) {
            paths.add(videoModel.getPath());
        }

        String finalPath = videoModels.get(position).getPath();

        PlaybackQueue.urls = paths;
        PlaybackQueue.count = PlaybackQueue.urls.size();
        PlaybackQueue.selectedIndex = PlaybackQueue.urls.indexOf(finalPath);

        collectVideoIds();

        Intent intent = new Intent(this, VideoPlayActivity.class);
        intent.putExtra("playid", this.isFolderMode ? "one" : "four");
        // The intent is captured by the lambda, so the player opens only when
        // showInterstitialAfterDelay runs it; the queue is already set either way.
        showInterstitialAfterDelay(() -> startActivity(intent));
    }

    /**
     * Ids are gathered in adapter order, so they line up index for index with PlaybackQueue.urls
     * built in playVideo.
     */
    public void collectVideoIds(){
        // Replaces the list that onDelete and onRename add to, so a selection made before playback
        // is dropped.
        selectedVideoIds = new ArrayList<>();
        for (int i=0; i<videoAdapter.videos.size(); i++){
            for (int j=0; j<videoModels.size(); j++){
                // Each adapter entry adds one id per videoModels entry with an equal path, so ids
                // match the queue one for one only when every path occurs once in videoModels, as
                // loadVideos' contains checks keep it.
                if (videoModels.get(j).getPath().equals(videoAdapter.videos.get(i).getPath())){
                    selectedVideoIds.add(videoModels.get(j).videoId);
                }
            }
        }
        PlaybackQueue.ids = selectedVideoIds;
    }

    @Override
    public void showOptionMenu(int position, ArrayList<VideoModel> s) {
        String path = s.get(position).getPath();

        // From here on, option callbacks resolve positions against the list the menu was opened
        // from.
        this.videoModels = s;
        ArrayList<String> data = this.visibleVideoPaths;

        // The dialog receives the position, the accepted paths, the tapped list and a fixed tag;
        // its choices come back through this activity's VideoOptionsListener methods.
        VideoOptionsDialog dialog = new VideoOptionsDialog(this, position, data, s, "DIALOG_VID_ALL_TAG");
        dialog.show(getSupportFragmentManager(), "OptionMenu");
    }

    /* Shows information about the video */
    @Override
    public void onDetails(int position, ArrayList<VideoModel> videoModels) {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_info);

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView title = dialog.findViewById(R.id.txttitle);
        title.setTextColor(Color.LTGRAY);
        title.setText("Video Info");
        long duration = videoModels.get(position).getDuration();
        // Hours are not wrapped, and minutes and seconds are what remains after whole hours and
        // whole minutes: 3725000 ms gives 1 hour, 62 - 60 = 2 minutes and 3725 - 3720 = 5 seconds,
        // shown as "01:02:05".
        String length = String.format("%02d:%02d:%02d", TimeUnit.MILLISECONDS.toHours(duration),
                TimeUnit.MILLISECONDS.toMinutes(duration) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(duration)),
                TimeUnit.MILLISECONDS.toSeconds(duration) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(duration)));

        File file_last_mod = new File(videoModels.get(position).getPath());
        // Uses the file's last-modified time on disk rather than a MediaStore column;
        // File.lastModified returns 0 for a missing file, which shows the epoch.
        String date = String.valueOf(new Date(file_last_mod.lastModified()));

        ((TextView) dialog.findViewById(R.id.filename)).setText(new File(videoModels.get(position).getPath()).getName());
        ((TextView) dialog.findViewById(R.id.location)).setText(videoModels.get(position).getPath());
        ((TextView) dialog.findViewById(R.id.length)).setText(length);
        ((TextView) dialog.findViewById(R.id.size)).setText(new StringBuilder().append("").append(FileSizeFormatter.formatSize(videoModels.get(position).getSize())).toString());
        ((TextView) dialog.findViewById(R.id.date)).setText(date);
        ((TextView) dialog.findViewById(R.id.resolution)).setText(videoModels.get(position).getResolution());

        dialog.setOnDismissListener(new DialogDismissListener());
        dialog.show();

    }

    @Override
    public void onShare(int position) {

        // The path is looked up in videoModels, which showOptionMenu may have replaced with the
        // tapped list.
        VideoMediaHelper.share(videoModels.get(position).getPath(), this);

    }

    @Override
    public void onDelete(int position) {

        // The path and id are recorded before either deletion route starts, so the delete listener
        // and the result handler can find them.
        selectedPaths.add(videoModels.get(position).getPath());
        selectedVideoIds.add(videoModels.get(position).videoId);
        String path = videoModels.get(position).getPath();

        // On Android 11 (API 30) and later, deletion goes through MediaWriteRequest and
        // MediaDeleteRequest, with an intent carrying the position and a flag; onActivityResult
        // treats request code 1221 as the delete outcome.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Intent intent = new Intent();
            intent.putExtra("pos", position);
            intent.putExtra("flag", true);
            MediaWriteRequest.request(this, videoModels.get(position).videoId, videoModels.get(position).getPath());
            MediaDeleteRequest.request(Collections.singletonList(new File(videoModels.get(position).getPath())), this, intent);
        }else{
            // Earlier versions ask first with a dialog whose delete button runs DeleteVideosClick,
            // given this activity and the dialog.
            final Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.setContentView(R.layout.dialog_delete);

            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            View tvok = dialog.findViewById(R.id.delete);
            View tvcancel = dialog.findViewById(R.id.cancel);

            tvok.setOnClickListener(new DeleteVideosClick(this, dialog));
            tvcancel.setOnClickListener(new DismissDialogOnClick(dialog));
            // Deleted or cancelled, the video is no longer selected for the next action.
            dialog.setOnDismissListener(d -> selectedPaths = new ArrayList<>());
            dialog.show();

        }
    }


    @Override
    public void onRename(int position) {
        // Records the selection first so the rename and dismiss listeners, which receive this
        // activity, can read it.
        selectedPaths.add(videoModels.get(position).getPath());
        selectedVideoIds.add(videoModels.get(position).videoId);
        String path2 = videoModels.get(position).path;
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_rename);

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView title = dialog.findViewById(R.id.title);
        title.setText("Video Rename");
        EditText et = dialog.findViewById(R.id.vidname);
        et.setHint("Video Rename To");
        et.setHintTextColor(Color.LTGRAY);
        // The field starts with the current name as StringUtils.removeExtension returns it, and
        // select-all on focus lets typing replace it in one step.
        et.setText(StringUtils.removeExtension(new File(path2).getName()));
        et.setSelectAllOnFocus(true);

        Button rename = dialog.findViewById(R.id.rename);
        Button cancel = dialog.findViewById(R.id.cancel);

        // The rename listener gets the context, the edit field, the original path, this activity
        // as a second argument, and the dialog; cancel only dismisses.
        rename.setOnClickListener(new FolderVideoRenameClick(this, et, path2, this, dialog));

        cancel.setOnClickListener(new DismissDialogListener(dialog));

        dialog.setOnDismissListener(new FolderVideoDismissListener(this));
        dialog.show();


    }


    @Override
    public void onHide(int position) {
        // Toggles the tapped path in the selection lists. Each branch scans every MediaStore video
        // for the _ID whose DATA equals the tapped path, ignoring case; in folder mode, the
        // video's parent directory must also equal currentFolderPath. The matching id is removed
        // from, or added to, selectedMediaIds.
        if (selectedPaths.contains(videoModels.get(position).getPath())) {
            selectedPaths.remove(videoModels.get(position).getPath());
            selectedVideoIds.remove(videoModels.get(position).videoId);
            String[] projection = {MediaStore.Video.Media.DATA, MediaStore.Video.Media._ID};
            cursor = getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, null, null, null);

            while (cursor.moveToNext()) {
                int dataIndex = cursor.getColumnIndex(MediaStore.Video.Media.DATA);
                int mediaIdIndex = cursor.getColumnIndex(MediaStore.Video.Media._ID);

                String videoPath = cursor.getString(dataIndex);
                if (this.isFolderMode) {

                    if (new File(videoPath).getParent().equals(currentFolderPath)) {
                        if (videoPath.equalsIgnoreCase(videoModels.get(position).getPath())) {
                            selectedMediaIds.remove(cursor.getString(mediaIdIndex));
                            selectedMediaIds.toString();
                        }
                    }
                } else if (videoPath.equalsIgnoreCase(videoModels.get(position).getPath())) {
                    selectedMediaIds.remove(cursor.getString(mediaIdIndex));
                    selectedMediaIds.toString();
                }
            }
            cursor.close();
        } else {
            selectedPaths.add(videoModels.get(position).getPath());
            selectedVideoIds.add(videoModels.get(position).videoId);
            String[] projection = {MediaStore.Video.Media.DATA, MediaStore.Video.Media._ID};
            cursor = getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, null, null, null);
            while (cursor.moveToNext()) {
                int dataIndex = cursor.getColumnIndex(MediaStore.Video.Media.DATA);
                int mediaIdIndex = cursor.getColumnIndex(MediaStore.Video.Media._ID);

                String videoPath = cursor.getString(dataIndex);

                if (this.isFolderMode) {

                    if (new File(videoPath).getParent().equals(currentFolderPath) && videoPath.equalsIgnoreCase(videoModels.get(position).getPath())) {
                        selectedMediaIds.add(cursor.getString(mediaIdIndex));
                        selectedMediaIds.toString();
                    }
                } else if (videoPath.equalsIgnoreCase(videoModels.get(position).getPath())) {
                    selectedMediaIds.add(cursor.getString(mediaIdIndex));
                    selectedMediaIds.toString();
                }
            }
            cursor.close();
        }
        // Hands the current videoModels to the adapter before the records change.
        sortVideos();
        // For each queued id, a HiddenVideo record is saved if none exists and every VisibleVideo
        // record for it is deleted, so the next loadVideos leaves that video off the list.
        for (int i = 0; i < selectedMediaIds.size(); i++) {

            /* Mark the selected video as hidden in the database */
            if (HiddenVideo.find(HiddenVideo.class, "videoid = ?", selectedMediaIds.get(i)).size() == 0) {
                HiddenVideo hiddenVideo1 = new HiddenVideo(selectedMediaIds.get(i));
                hiddenVideo1.save();
            }

            List<VisibleVideo> allVisibleVideos = VisibleVideo.find(VisibleVideo.class, "videoid = ?", selectedMediaIds.get(i));

            VisibleVideo video;

            Iterator<VisibleVideo> iterator = allVisibleVideos.iterator();
            while (iterator.hasNext()) {
                video = iterator.next();
                video.delete();

            }
        }

        // After the selection state is reset, the lists are rebuilt without the hidden video and
        // sorted again, which also gives the rebuilt list back to the adapter.
        selectedMediaIds.clear();
        loadVideos();
        videoAdapter.notifyDataSetChanged();
        selectedPaths = new ArrayList<>();
        selectedVideoIds = new ArrayList<>();

        sortVideos();
    }

    @Override
    public void onRefresh() {
        // Does not query the MediaStore; it only re-sorts what is loaded and resets the adapter to
        // the full list, which drops a search filter, then stops the spinner.
        sortVideos();
        swipeRefresh.setRefreshing(false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Deleted or cancelled, the video is no longer selected for the next action.
        if (requestCode == 1221) {
            selectedPaths = new ArrayList<>();
        }
        // Only a successful 1221 result reloads, confirms and re-sorts; other request codes are
        // left to the superclass call above.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1221) {
                loadVideos();
                Toast.makeText(this, "Video(s) Deleted", Toast.LENGTH_SHORT).show();
                sortVideos();
                return;
            }
        }
    }

    /**
     * Removes only the MediaStore rows whose _data column equals the file's absolute path; the
     * file on disk is untouched, and the count of deleted rows that delete returns is discarded.
     * Being static and taking a Context, it needs no instance of this activity.
     */
    public static void removeFromMediaStore(Context context, File file) {
        context.getContentResolver().delete(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "_data=?", new String[]{file.getAbsolutePath()});
    }
}
