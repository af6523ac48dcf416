/*
 * Collects every video path that MediaStore's external video table reports into clips, shows their
 * file names in a plain list, and opens TrimmerActivity for a tapped row. loadData fills clips and
 * creates the adapter before it calls sortClips. sortClips reorders clips in place and then
 * rebuilds the adapter from it, so row i of the list names clips.get(i). The sort dialog attaches
 * four click listeners, each given this activity and the dialog, and sortClips reads the order
 * from the "Sort" string each time it runs.
 */
package com.dorlara.video.musicplayer.Activities;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.provider.MediaStore;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.dorlara.video.musicplayer.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import app.ads.BaseAdActivity;
import app.listeners.VideoCutterSortAscendingClick;
import app.listeners.VideoCutterSortDateAscendingClick;
import app.listeners.VideoCutterSortDateDescendingClick;
import app.listeners.VideoCutterSortDescendingClick;
import app.ui.binding.RelativeRootBinding;

/**
 * Lists the device's videos for cutting, sorted by the "Sort" setting of "My_Data" (by name or by
 * date, either way). A tap opens TrimmerActivity with the video's path in "EXTRA_VIDEO_PATH".
 */
public class VideoCutterActivity extends BaseAdActivity {
    /**
     * Set in loadData; sortClips reads it, so sortClips must not run before loadData has set it.
     */
    public SharedPreferences prefs;
    /**
     * Kept in MediaStore's order until sortClips reorders it in place; a list row's index is an
     * index into this list.
     */
    public final ArrayList<File> clips = new ArrayList<>();
    public ArrayAdapter<String> adapter;

    @Override
    public final ViewBinding createBinding() {
        return new RelativeRootBinding((RelativeLayout) getLayoutInflater().inflate(R.layout.activity_video_cutter, null, false));
    }

    @Override
    public final void setupViews() {
    }

    @Override
    public final void loadData() {
        // 0..11 maps to bg_theme1..bg_theme12, and any other value falls back to bg_theme1.
        int[] themes = {R.drawable.bg_theme1, R.drawable.bg_theme2, R.drawable.bg_theme3, R.drawable.bg_theme4,
                R.drawable.bg_theme5, R.drawable.bg_theme6, R.drawable.bg_theme7, R.drawable.bg_theme8,
                R.drawable.bg_theme9, R.drawable.bg_theme10, R.drawable.bg_theme11, R.drawable.bg_theme12};
        int themeID = getSharedPreferences("toolbar_theme", MODE_PRIVATE).getInt("theme", 0);
        findViewById(R.id.mainLayout).setBackgroundResource(themeID >= 0 && themeID < 12 ? themes[themeID] : themes[0]);
        findViewById(R.id.imgBack).setOnClickListener(view -> onBackPressed());
        findViewById(R.id.sort_by).setOnClickListener(view -> showSortDialog());
        prefs = getSharedPreferences("My_Data", MODE_PRIVATE);

        String[] projection = {MediaStore.Video.Media.DATA};
        // Only the DATA column is requested, so index 0 is the file path. Try-with-resources
        // closes the cursor, and a null cursor adds nothing, which leaves the empty-state layout
        // showing.
        try (Cursor cursor = getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, null, null, null)) {
            while (cursor != null && cursor.moveToNext()) {
                clips.add(new File(cursor.getString(0)));
            }
        }
        // Starts empty and gets names only from sortClips, which clears it first, so calling
        // sortClips again does not duplicate rows.
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<>());
        ListView list = findViewById(R.id.list);
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(this, TrimmerActivity.class);
            // This lookup is correct only because sortClips rebuilds the adapter in the same order
            // as clips.
            intent.putExtra("EXTRA_VIDEO_PATH", clips.get(position).getAbsolutePath());
            startActivity(intent);
        });
        // Decided once here, from the result of the query above.
        findViewById(R.id.no_video_layout).setVisibility(clips.isEmpty() ? View.VISIBLE : View.GONE);
        sortClips();
    }

    /**
     * Builds a fresh untitled dialog on each click. txt1 to txt4 map to name ascending, name
     * descending, date descending and date ascending.
     */
    public void showSortDialog() {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_sortby);
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.findViewById(R.id.txt1).setOnClickListener(new VideoCutterSortAscendingClick(this, dialog));
        dialog.findViewById(R.id.txt2).setOnClickListener(new VideoCutterSortDescendingClick(this, dialog));
        dialog.findViewById(R.id.txt3).setOnClickListener(new VideoCutterSortDateDescendingClick(this, dialog));
        dialog.findViewById(R.id.txt4).setOnClickListener(new VideoCutterSortDateAscendingClick(this, dialog));
        dialog.show();
    }

    /** Sorts the clips by the saved choice (none saved: MediaStore's order) and shows their names. */
    public void sortClips() {
        // Compares names without case, so "b.mp4" comes before "C.mp4".
        Comparator<File> byName = (a, b) -> a.getName().compareToIgnoreCase(b.getName());
        // lastModified is in milliseconds: files stamped 5000 and 9000 sort 5000 first, and
        // reversed they sort 9000 first. A missing file reports 0 and sorts as the oldest.
        Comparator<File> byDate = Comparator.comparingLong(File::lastModified);
        // Any other value, including the "" default, skips sorting and keeps the current order.
        String sort = prefs.getString("Sort", "");
        if (sort.equals("ascending")) {
            Collections.sort(clips, byName);
        } else if (sort.equals("descending")) {
            Collections.sort(clips, byName.reversed());
        } else if (sort.equals("date_ascending")) {
            Collections.sort(clips, byDate);
        } else if (sort.equals("date_descending")) {
            Collections.sort(clips, byDate.reversed());
        }
        adapter.clear();
        for (File clip : clips) {
            adapter.add(clip.getName());
        }
    }
}
