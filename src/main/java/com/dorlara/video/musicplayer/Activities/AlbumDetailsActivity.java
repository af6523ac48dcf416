/*
 * Shows the songs of one album, chosen by the albumId intent extra, and lets the user rename or
 * delete a song. loadData applies the saved theme, wires back and pull-to-refresh, and calls
 * loadSongs, which onResume also calls. loadSongs queries MediaStore for music rows of that album,
 * replaces the songs list and installs a new SongAdapter that reports actions back through
 * showSongOptions. Deletion uses a system request flow on Android 11 and later and a confirmation
 * dialog with DeleteClickListener on older versions.
 */
package com.dorlara.video.musicplayer.Activities;

import app.parser.DialogHelper;
import app.parser.PrefsHolder;

import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dorlara.video.musicplayer.R;

import androidx.viewbinding.ViewBindings;

import app.adapter.SongAdapter;
import app.ads.AdConfig;
import app.ads.BaseAdActivity;
import app.listeners.DeleteClickListener;
import app.listeners.DialogDismissListener;
import app.listeners.DismissDialogClick;
import app.listeners.RenameClickListener;
import app.ui.binding.ConstraintRootBinding;

import prefs.AdsManager;

import app.models.Song;

import storage.MediaDeleteRequest;
import storage.MediaWriteRequest;

import strings.StringUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

/**
 * Passes itself to SongAdapter as the listener, so option choices from list rows arrive in
 * showSongOptions.
 */
public class AlbumDetailsActivity extends BaseAdActivity implements SongAdapter.SongActionListener {
    /**
     * Spliced as a number into the selection in loadSongs, so it must be set before the first
     * load.
     */
    public long albumId;

    public RelativeLayout mainLayout;
    public SwipeRefreshLayout swipeRefresh;

    public SongAdapter adapter;
    /**
     * Replaced wholesale by each loadSongs call, so references to an older list go stale.
     */
    public ArrayList<Song> songs = new ArrayList<>();

    public RecyclerView recyclerView;

    // Binds the layout, failing with the ID of the first missing view
    @Override
    public final androidx.viewbinding.ViewBinding createBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_album_details, null, false);
        int id = R.id.imgBack;
        if ((ImageView) ViewBindings.findChildViewById(view, R.id.imgBack) != null) {
            id = R.id.mainLayout;
            if ((RelativeLayout) ViewBindings.findChildViewById(view, R.id.mainLayout) != null) {
                id = R.id.no_video_layout;
                if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.no_video_layout) != null) {
                    id = R.id.recyclerAlbumSongs;
                    if ((RecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerAlbumSongs) != null) {
                        id = R.id.swipeRefresh;
                        if ((SwipeRefreshLayout) ViewBindings.findChildViewById(view, R.id.swipeRefresh) != null) {
                            id = R.id.toolLL;
                            if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.toolLL) != null) {
                                id = R.id.txtTitle;
                                if ((TextView) ViewBindings.findChildViewById(view, R.id.txtTitle) != null) {
                                    // The root layout is the only view kept by the binding; the
                                    // checks only prove the other views exist.
                                    return new ConstraintRootBinding((ConstraintLayout) view);
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void loadData() {
        // Falls back to album id 1 when the extra is missing.
        albumId = getIntent().getLongExtra("albumId",1);
        String albumName = getIntent().getStringExtra("albumName");
        String artistName = getIntent().getStringExtra("artistName");

        recyclerView = findViewById(R.id.recyclerAlbumSongs);

        LinearLayout optionsLayout = findViewById(R.id.no_video_layout);
        mainLayout = findViewById(R.id.mainLayout);
        swipeRefresh = findViewById(R.id.swipeRefresh);

        SharedPreferences prefs = getSharedPreferences("toolbar_theme", MODE_PRIVATE);
        int selected = prefs.getInt("theme", 0);

        int drawable;
        // Indexes 0 to 11 select bg_theme1 to bg_theme12, for example 11 gives bg_theme12; any
        // other value uses bg_theme1.
        if (selected == 0) {
            drawable = R.drawable.bg_theme1;
        } else if (selected == 1) {
            drawable = R.drawable.bg_theme2;
        } else if (selected == 2) {
            drawable = R.drawable.bg_theme3;
        } else if (selected == 3) {
            drawable = R.drawable.bg_theme4;
        } else if (selected == 4) {
            drawable = R.drawable.bg_theme5;
        } else if (selected == 5) {
            drawable = R.drawable.bg_theme6;
        } else if (selected == 6) {
            drawable = R.drawable.bg_theme7;
        } else if (selected == 7) {
            drawable = R.drawable.bg_theme8;
        } else if (selected == 8) {
            drawable = R.drawable.bg_theme9;
        } else if (selected == 9) {
            drawable = R.drawable.bg_theme10;
        } else if (selected == 10) {
            drawable = R.drawable.bg_theme11;
        } else if (selected == 11) {
            drawable = R.drawable.bg_theme12;
        } else {
            drawable = R.drawable.bg_theme1;
        }
        mainLayout.setBackgroundResource(drawable);

        findViewById(R.id.imgBack).setOnClickListener(view -> onBackPressed());

        // Load initial content
        AdsManager.getInstance(this).load();
        loadSongs();

        // Refreshing reloads synchronously on the main thread, so the spinner is cleared only
        // after the new adapter is set.
        swipeRefresh.setOnRefreshListener(() -> {
            AdsManager.getInstance(this).load();
            loadSongs();
            swipeRefresh.setRefreshing(false);
        });
    }

    @Override
    public final void setupViews() {

    }

    /**
     * Only the exact string "Rename" opens the rename dialog; any other option, including
     * null-free typos, takes the delete path.
     */
    public final void showSongOptions(int position, Song song, String option) {
        if (option.equals("Rename")) {
            String videoPath = song.path;

            Dialog share_dialog = new Dialog(this);

            share_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            share_dialog.setCancelable(true);
            share_dialog.setContentView(R.layout.dialog_rename);

            TextView title = (TextView) DialogHelper.findView(0, share_dialog.getWindow(), share_dialog, R.id.title);
            title.setText("Audio");

            EditText edt = share_dialog.findViewById(R.id.vidname);
            edt.setHint("Audio Rename To");
            edt.setHintTextColor(Color.LTGRAY);
            // Only the file name part of the path is pre-filled, normalized by
            // StringUtils.normalize, and the text is selected when the field gets focus.
            String name = new File(videoPath).getName();
            edt.setText(StringUtils.normalize(name));
            edt.setSelectAllOnFocus(true);

            // RenameClickListener gets the edit field, the original path and this activity both as
            // context and as callback, so it can act on the typed name.
            share_dialog.findViewById(R.id.rename).setOnClickListener(new RenameClickListener(this, edt, videoPath, this, share_dialog));
            Button cancel = share_dialog.findViewById(R.id.cancel);
            cancel.setOnClickListener(new DismissDialogClick(share_dialog));
            share_dialog.setOnDismissListener(new DialogDismissListener());
            share_dialog.show();

        } else {
            // On Android 11 (API 30) and later, deletion goes through the MediaStore request
            // helpers; the intent carries the row position and a flag for the result handling.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                Intent i = new Intent();
                i.putExtra("pos", position);
                i.putExtra("flag", true);

                MediaWriteRequest.request(this, String.valueOf(song.id), String.valueOf(song.path));

                // The file is wrapped in a single-element list, so the request covers only this
                // song.
                MediaDeleteRequest.request(Collections.singletonList(new File(song.path)), this, i);

            } else {
                // Before Android 11, a confirmation dialog is shown and DeleteClickListener
                // receives the song and dialog to carry out the delete.
                Dialog share_dialog = new Dialog(this);

                share_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                share_dialog.setCancelable(true);
                share_dialog.setContentView(R.layout.dialog_delete);

                TextView name_title = (TextView) DialogHelper.findView(0, share_dialog.getWindow(), share_dialog, R.id.vidname);
                name_title.setText("Do you want to delete?");

                share_dialog.findViewById(R.id.delete).setOnClickListener(new DeleteClickListener(this, share_dialog, song));
                share_dialog.findViewById(R.id.cancel).setOnClickListener(new DismissDialogClick(share_dialog));
                share_dialog.show();
            }
        }
    }

    public final void loadSongs() {
        // Cleared first, but the field is then pointed at the newly built list below.
        songs.clear();
        ContentResolver cr = getContentResolver();
        Uri uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        if (PrefsHolder.instance == null) {
            PrefsHolder.instance = new PrefsHolder(getApplicationContext());
        }
        // Default order is by track number, then by title key, unless a saved album song order
        // exists.
        String sortOrder = PrefsHolder.prefs.getString("album_song_sort_order", MediaStore.Audio.Media.TRACK + ", " + MediaStore.Audio.Media.TITLE_KEY);
        // Restricts rows to music with a non-empty title in this album; for albumId 42 the clause
        // ends in album_id=42.
        String selection = MediaStore.Audio.Media.IS_MUSIC + "=1 AND " + MediaStore.Audio.Media.TITLE + " != '' AND " + MediaStore.Audio.Media.ALBUM_ID + "=" + albumId;
        // ARTIST_ID appears twice, which puts DATA at index 8 and SIZE at index 9; index 7 is
        // never read.
        String[] projection = new String[] {
                MediaStore.Audio.Media._ID,
                MediaStore.Audio.Media.TITLE,
                MediaStore.Audio.Media.ARTIST,
                MediaStore.Audio.Media.ALBUM,
                MediaStore.Audio.Media.DURATION,
                MediaStore.Audio.Media.TRACK,
                MediaStore.Audio.Media.ARTIST_ID,
                MediaStore.Audio.Media.ARTIST_ID,
                MediaStore.Audio.Media.DATA,
                MediaStore.Audio.Media.SIZE
        };
        Cursor cursor = cr.query(uri, projection, selection, null, sortOrder);
        ArrayList<Song> list = new ArrayList<>();

        if (cursor != null && cursor.moveToFirst()) {
            do {
                long id = cursor.getLong(0);
                String title = cursor.getString(1);
                String artist = cursor.getString(2);
                String album = cursor.getString(3);
                int duration = cursor.getInt(4);
                // MediaStore encodes the disc number in the thousands of TRACK, so a stored 2005
                // gives track 5.
                int trackNumber = cursor.getInt(5) % 1000;
                // getInt is used and widened to long.
                long artistId = cursor.getInt(6);
                String data = cursor.getString(8);
                // Size is read as text and passed to Song unchanged.
                String fileSize = cursor.getString(9);

                // Only id, title, file path and size reach the Song; the other reads are unused.
                list.add(new Song(id, title, data, fileSize));
            } while (cursor.moveToNext());
            cursor.close();
        } else {
            if (cursor != null) cursor.close();
        }

        songs = list;

        AdConfig.listModel.getListNativeCount();

        // A new adapter and layout manager are attached on every load instead of updating the old
        // ones.
        adapter = new SongAdapter(this, songs, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Removes the MediaStore audio rows whose DATA column equals the file's absolute path; the
     * path is bound as a selection argument rather than spliced into the SQL.
     */
    public static void deleteFromMediaStore(Context context, File file) {
        ContentResolver contentResolver = context.getContentResolver();

        // Delete the file from the MediaStore
        contentResolver.delete(
                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                MediaStore.Audio.Media.DATA + "=?",
                new String[]{file.getAbsolutePath()}
        );
    }

    /**
     * Returns bare names, not paths, of the directory's direct entries, including subdirectories.
     */
    public final ArrayList<String> listFileNames(String directoryPath) {
        ArrayList<String> fileNames = new ArrayList<String>();

        // Create a File object for the directory
        File directory = new File(directoryPath);

        // List the files in the directory
        File[] files = directory.listFiles();
        // listFiles gives null when the path is not a directory or cannot be read, and this yields
        // an empty list.
        if (files == null) {
            return fileNames;
        }

        // Iterate through the files and add their names to the list
        for (File file : files) {
            fileNames.add(file.getName());
        }

        return fileNames;
    }

    @Override
    public final void onBackPressed() {
        // The default back navigation runs only when invokeCallback calls this lambda.
        invokeCallback(() -> {
            AlbumDetailsActivity.super.onBackPressed();
        });
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Each resume reloads the song list, so renames or deletions made in dialogs or system
        // requests appear on return.
        AdsManager.getInstance(this).load();
        loadSongs();
    }
}
