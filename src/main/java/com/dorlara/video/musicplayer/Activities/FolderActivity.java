/*
 * Builds the folder list from a MediaStore video query each time reloadFolders runs: once at the
 * end of loadData and again on every swipe refresh. loadData has to run first, because it sets
 * prefs and finds the views that reloadFolders uses. Each reload creates a new FolderAdapter, and
 * the search watcher filters whichever adapter the field holds at that moment. The sort dialog's
 * listeners are given both this activity and the dialog.
 */
package com.dorlara.video.musicplayer.Activities;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.dorlara.video.musicplayer.R;
import com.dorlara.video.musicplayer.models.Folders;
import com.dorlara.video.musicplayer.models.HiddenVideo;
import com.dorlara.video.musicplayer.models.VisibleVideo;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;

import app.adapter.FolderAdapter;
import app.ads.BaseAdActivity;
import app.listeners.FolderActivityHolder;
import app.listeners.FolderSortAscendingClick;
import app.listeners.FolderSortDateAscendingClick;
import app.listeners.FolderSortDateDescendingClick;
import app.listeners.FolderSortDescendingClick;
import app.ui.binding.RelativeContentBinding;
import listeners.DebouncedClickListener;

/**
 * The folders that hold MediaStore videos, one row each with its video count. The search box
 * filters them by name, the more button sorts them (prefs My_Data/Sort), and a tap opens the
 * folder's videos (FolderAdapter).
 */
public class FolderActivity extends BaseAdActivity implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Holds the "My_Data" preferences. It stays null until loadData runs, and reloadFolders reads
     * "Sort" from it.
     */
    public SharedPreferences prefs;
    /**
     * Replaced on every reload, and null before the first one.
     */
    public FolderAdapter adapter;
    public RecyclerView folderList;
    public SwipeRefreshLayout swipeRefresh;
    public LinearLayout noVideoLayout;
    public EditText searchEditText;

    @Override
    public ViewBinding createBinding() {
        // Inflated with no parent. The layout's root must be a RelativeLayout, or the cast throws
        // ClassCastException.
        return new RelativeContentBinding((RelativeLayout) getLayoutInflater().inflate(R.layout.activity_folder_video, null, false));
    }

    /**
     * Left empty; all view wiring happens in loadData.
     */
    @Override
    public void setupViews() {
    }

    @Override
    public void loadData() {
        prefs = getSharedPreferences("My_Data", MODE_PRIVATE);
        // Twelve backgrounds, indexed by the saved "theme" value.
        int[] themes = {R.drawable.bg_theme1, R.drawable.bg_theme2, R.drawable.bg_theme3, R.drawable.bg_theme4, R.drawable.bg_theme5, R.drawable.bg_theme6,
                R.drawable.bg_theme7, R.drawable.bg_theme8, R.drawable.bg_theme9, R.drawable.bg_theme10, R.drawable.bg_theme11, R.drawable.bg_theme12};
        int savedTheme = getSharedPreferences("toolbar_theme", MODE_PRIVATE).getInt("theme", 0);
        // A saved index outside 0 to 11 falls back to 0. For example, 15 gives bg_theme1.
        findViewById(R.id.mainLayout).setBackgroundResource(themes[savedTheme >= 0 && savedTheme < 12 ? savedTheme : 0]);
        ((TextView) findViewById(R.id.folderName)).setText(R.string.title_video_list);
        noVideoLayout = findViewById(R.id.no_video_layout);
        folderList = findViewById(R.id.recycle);
        folderList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        swipeRefresh = findViewById(R.id.swipe);
        swipeRefresh.setOnRefreshListener(this);
        searchEditText = findViewById(R.id.search_txt);
        View searchCompleteView = findViewById(R.id.search_complete_view);
        searchCompleteView.setVisibility(View.GONE);
        // Clearing the text fires afterTextChanged with "", so the adapter is filtered again with
        // an empty query.
        findViewById(R.id.close_icon).setOnClickListener(v -> searchEditText.setText(""));
        findViewById(R.id.imgBack).setOnClickListener(new DebouncedClickListener(2000) {
            @Override
            public void onDebouncedClick(View v) {
                onBackPressed();
            }
        });
        // Switches to search mode: the title, search and more-option views are hidden and the
        // search bar takes focus. Nothing in this class shows them again.
        findViewById(R.id.menu_search).setOnClickListener(v -> {
            findViewById(R.id.folder_view).setVisibility(View.GONE);
            findViewById(R.id.search).setVisibility(View.GONE);
            findViewById(R.id.more_option).setVisibility(View.GONE);
            searchCompleteView.setVisibility(View.VISIBLE);
            searchEditText.requestFocus();
        });
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The whole current text goes to the filter on every change. The adapter is
                // already set, because reloadFolders runs at the end of loadData.
                adapter.getFilter().filter(s.toString());
            }
        });
        findViewById(R.id.more_option).setOnClickListener(v -> showSortDialog());
        reloadFolders();
    }

    /** dialog_sortby: name A-Z, name Z-A, newest first, oldest first. */
    public void showSortDialog() {
        // The dialog is rebuilt each time it opens, so no dialog state is kept between openings.
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_sortby);
        // Replaces the window's default background so that only the layout's own drawing shows.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The mapping is txt1 name ascending, txt2 name descending, txt3 date descending, txt4
        // date ascending.
        dialog.findViewById(R.id.txt1).setOnClickListener(new FolderSortAscendingClick(this, dialog));
        dialog.findViewById(R.id.txt2).setOnClickListener(new FolderSortDescendingClick(this, dialog));
        dialog.findViewById(R.id.txt3).setOnClickListener(new FolderSortDateDescendingClick(this, dialog));
        dialog.findViewById(R.id.txt4).setOnClickListener(new FolderSortDateAscendingClick(this, dialog));
        dialog.show();
    }

    /**
     * Groups the MediaStore videos by their folder; a folder's date is its newest video's. As in
     * FolderVideoActivity, a video with a HiddenVideo record and no VisibleVideo record is left out.
     */
    public void reloadFolders() {
        // Keyed by the parent's absolute path. Insertion order is kept, so an unsorted list
        // follows the order in which each folder's first video came from the cursor.
        LinkedHashMap<String, Folders> byPath = new LinkedHashMap<>();
        // Projection indexes: 0 is DATA, 1 is DATE_ADDED, 2 is _ID. The getString and getLong
        // calls below depend on this order. With no selection and no sort order, the provider's
        // default order applies.
        Cursor cursor = getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Video.Media.DATA, MediaStore.Video.Media.DATE_ADDED, MediaStore.Video.Media._ID}, null, null, null);
        // If the query returns null, the loop is skipped and the empty list shows the no-video
        // layout.
        while (cursor != null && cursor.moveToNext()) {
            // Runs two record lookups for each video, keyed by its _ID.
            if (HiddenVideo.find(HiddenVideo.class, "videoid = ?", cursor.getString(2)).size() > 0
                    && VisibleVideo.find(VisibleVideo.class, "videoid = ?", cursor.getString(2)).size() == 0) {
                continue;
            }
            String path = cursor.getString(0);
            // DATE_ADDED is in seconds, so it is scaled to milliseconds. For example, 1500 becomes
            // 1,500,000.
            long date = cursor.getLong(1) * 1000;
            File parent = new File(path).getParentFile();
            Folders folder = byPath.get(parent.getAbsolutePath());
            if (folder == null) {
                // Starts at count 0 and takes the first video seen as the folder's stored path and
                // initial date; the lines below then add this video.
                folder = new Folders(parent.getAbsolutePath(), parent.getName(), 0, 0, path, date);
                byPath.put(parent.getAbsolutePath(), folder);
            }
            folder.setVideoCount(folder.getVideoCount() + 1);
            // Two videos in one folder dated 5000 and 9000 ms give a count of 2 and a date of
            // 9000, whatever order they arrive in.
            folder.setDate(Math.max(date, folder.getDate()));
        }
        if (cursor != null) {
            cursor.close();
        }
        ArrayList<Folders> folders = new ArrayList<>(byPath.values());
        // The default "" matches no branch, so the folders stay in map order; any unknown value
        // does the same.
        String sort = prefs.getString("Sort", "");
        if (sort.equals("ascending")) {
            Collections.sort(folders, Folders.BY_NAME_ASCENDING);
        } else if (sort.equals("descending")) {
            Collections.sort(folders, Folders.BY_NAME_DESCENDING);
        } else if (sort.equals("date_descending")) {
            Collections.sort(folders, Folders.BY_DATE_DESCENDING);
        } else if (sort.equals("date_ascending")) {
            Collections.sort(folders, Folders.BY_DATE_ASCENDING);
        }
        adapter = new FolderAdapter(this, folders, new FolderActivityHolder(this));
        // Fills allFolders with the same sorted folders that the adapter was built with.
        adapter.allFolders.addAll(folders);
        folderList.setAdapter(adapter);
        noVideoLayout.setVisibility(folders.isEmpty() ? View.VISIBLE : View.GONE);
        // Stops the refresh spinner. This is harmless on the first load from loadData.
        swipeRefresh.setRefreshing(false);
    }

    @Override
    public void onRefresh() {
        // A pull-to-refresh runs the whole query again and swaps in a new adapter.
        reloadFolders();
    }
}
