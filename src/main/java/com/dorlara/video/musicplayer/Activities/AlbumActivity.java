/*
 * Lists the device's audio albums from MediaStore in a RecyclerView, with a themed background and
 * pull-to-refresh. loadData finds the views, applies the saved theme index and starts a
 * LoadAlbumsTask, and onResume and onRefresh each start another task. Each task queries the albums
 * table, builds a fresh AlbumAdapter and switches between the list and the empty-state layout. The
 * task reads recyclerView and the no_video_layout view, so loadData has to have assigned those
 * views before a task completes.
 */
package com.dorlara.video.musicplayer.Activities;

import app.parser.PrefsHolder;

import android.content.ContentResolver;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.view.View;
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

import app.adapter.AlbumAdapter;
import app.ads.BaseAdActivity;
import app.ui.binding.ToggleBinding;

import prefs.AdsManager;

import app.models.Album;

import java.util.ArrayList;

public class AlbumActivity extends BaseAdActivity implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Assigned in loadData and shown, hidden or cleared by each LoadAlbumsTask depending on
     * whether any albums were found.
     */
    public RecyclerView recyclerView;
    /**
     * Replaced on every completed load rather than updated in place.
     */
    public AlbumAdapter adapter;
    public LinearLayoutManager layoutManager;

    // Binds the layout, failing with the ID of the first missing view
    @Override
    public final androidx.viewbinding.ViewBinding createBinding() {
        // Inflated without a parent, so the root's layout params come only from the layout file.
        View view = getLayoutInflater().inflate(R.layout.activity_album, null, false);
        // id always holds the view currently being checked, so the exception below names the first
        // view the layout lacks.
        int id = R.id.folder_txt;
        if ((TextView) ViewBindings.findChildViewById(view, R.id.folder_txt) != null) {
            id = R.id.imgBack;
            if ((ImageView) ViewBindings.findChildViewById(view, R.id.imgBack) != null) {
                id = R.id.mainLayout;
                RelativeLayout layout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.mainLayout);
                if (layout != null) {
                    id = R.id.no_video_layout;
                    if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.no_video_layout) != null) {
                        id = R.id.recyclerAlbum;
                        if ((RecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerAlbum) != null) {
                            id = R.id.swipe;
                            if ((SwipeRefreshLayout) ViewBindings.findChildViewById(view, R.id.swipe) != null) {
                                id = R.id.toolLL;
                                if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.toolLL) != null) {
                                    id = R.id.txtTitle;
                                    if ((TextView) ViewBindings.findChildViewById(view, R.id.txtTitle) != null) {
                                        // Of the checked children, only mainLayout is handed to
                                        // the binding, along with the root.
                                        return new ToggleBinding((ConstraintLayout) view, layout);
                                    }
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
        recyclerView = findViewById(R.id.recyclerAlbum);
        mainLayout = findViewById(R.id.mainLayout);
        swipeRefresh = findViewById(R.id.swipe);
        LinearLayout optionsLayout = findViewById(R.id.no_video_layout);
        SharedPreferences prefs = getSharedPreferences("toolbar_theme", MODE_PRIVATE);
        // Theme index stored by the toolbar theme screen; 0 is used when nothing has been saved
        // yet.
        int selected = prefs.getInt("theme", 0);
        int drawable ;
        // Indexes 0 to 11 map to bg_theme1 to bg_theme12, for example 4 gives bg_theme5; a
        // negative or larger index falls back to bg_theme1.
        if (selected == 0) {
            drawable = R.drawable.bg_theme1;
        } else if (selected == 1) {
            drawable = R.drawable.bg_theme2;
        } else if(selected == 2) {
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
        }  else {
            drawable = R.drawable.bg_theme1;
        }
        mainLayout.setBackgroundResource(drawable);
        // Pull-to-refresh calls onRefresh on this activity, which starts a new load.
        swipeRefresh.setOnRefreshListener(this);
        swipeRefresh.setNestedScrollingEnabled(true);
        swipeRefresh.setDrawingCacheEnabled(true);
        swipeRefresh.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

        AdsManager.getInstance(this).load();
        AdsManager.getInstance(this).load();
        new LoadAlbumsTask().execute("");
        // The back icon goes through onBackPressed, so it follows the same callback path as the
        // system back action.
        findViewById(R.id.imgBack).setOnClickListener(view -> onBackPressed());
    }

    @Override
    public final void setupViews() {

    }

    public RelativeLayout mainLayout;
    public SwipeRefreshLayout swipeRefresh;

    /**
     * doInBackground only returns a constant; the MediaStore query and the adapter setup both run
     * in onPostExecute, which AsyncTask calls on the main thread.
     */
    public final class LoadAlbumsTask extends AsyncTask<String, Void, String> {
        @Override
        public final String doInBackground(String... strings) {
            return "Executed";
        }

        @Override
        public final void onPostExecute(String s) {
            ContentResolver cr = getContentResolver();
            Uri uri = MediaStore.Audio.Albums.EXTERNAL_CONTENT_URI;
            String[] projection = new String[] {
                    MediaStore.Audio.Albums._ID,
                    MediaStore.Audio.Albums.ALBUM,
                    MediaStore.Audio.Albums.ARTIST,
                    MediaStore.Audio.Albums.ARTIST_ID,
                    MediaStore.Audio.Albums.NUMBER_OF_SONGS,
                    MediaStore.Audio.Albums.FIRST_YEAR,
                    MediaStore.Audio.Albums.LAST_YEAR
            };

            // PrefsHolder is created lazily, so the static prefs must be initialized before the
            // sort order is read.
            if (PrefsHolder.instance == null) {
                PrefsHolder.instance = new PrefsHolder(getApplicationContext());
            }
            // Uses the stored album sort order, or MediaStore's default album order when none is
            // saved.
            String sortOrder = PrefsHolder.prefs.getString("album_sort_order", MediaStore.Audio.Albums.DEFAULT_SORT_ORDER);

            // query can return null, which the check below treats the same as an empty result.
            Cursor cursor = cr.query(uri, projection, null, null, sortOrder);
            ArrayList<Album> albums = new ArrayList<>();

            // moveToFirst is false for an empty cursor, which leaves albums empty and makes the
            // empty-state layout show.
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    // Column indexes follow the projection order; only id, album name and artist
                    // go into the Album, and the remaining reads are unused.
                    long id = cursor.getLong(0);
                    String albumName = cursor.getString(1);
                    String artistName = cursor.getString(2);
                    long artistId = cursor.getLong(3);
                    int songsCount = cursor.getInt(4);
                    int firstYear = cursor.getInt(5);
                    String lastYear = cursor.getString(6);

                    albums.add(new Album(id , albumName, artistName));

                } while (cursor.moveToNext());
                cursor.close();
            } else {
                if (cursor != null) {
                    cursor.close();
                }
            }

            adapter = new AlbumAdapter(AlbumActivity.this, albums);
            // With no albums, the adapter is detached and the list hidden so only the empty-state
            // layout is visible.
            if (adapter.getItemCount() == 0) {
                findViewById(R.id.no_video_layout).setVisibility(View.VISIBLE);
                recyclerView.setAdapter(null);
                recyclerView.setVisibility(View.GONE);
            } else {
                findViewById(R.id.no_video_layout).setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                recyclerView.setAdapter(adapter);
                // A new layout manager is attached on each non-empty load.
                layoutManager = new LinearLayoutManager(AlbumActivity.this);
                recyclerView.setLayoutManager(layoutManager);
                recyclerView.setNestedScrollingEnabled(false);
            }
        }
    }

    @Override
    public final void onBackPressed() {
        // The default back navigation runs only when invokeCallback calls this lambda.
        invokeCallback(() -> {
            AlbumActivity.super.onBackPressed();
        });
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Albums are queried again on every resume, so changes made elsewhere show up on return.
        new LoadAlbumsTask().execute("");
    }

    @Override
    public final void onRefresh() {
        new LoadAlbumsTask().execute("");
        // The spinner is cleared as soon as the task is queued, before its onPostExecute has
        // refreshed the list.
        swipeRefresh.setRefreshing(false);
    }
}
