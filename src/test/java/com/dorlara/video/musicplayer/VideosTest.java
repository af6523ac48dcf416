/*
 * Robolectric tests that drive the folder list and the per-folder video list against real files
 * written under the app's external files directory and registered with a MediaStoreHost. Each test
 * creates its videos through video(), starts an activity through Host, then clicks rows, dialogs,
 * menu items and option-sheet buttons. It checks the row text, started intents, saved preferences,
 * PlaybackQueue's static fields and HiddenVideo records. list() is the sync point after every
 * action: rows are read only once the adapter and the laid-out children both reach the expected
 * count. setUp installs a fresh store before each test.
 */
package com.dorlara.video.musicplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ContentUris;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorlara.video.musicplayer.Activities.FolderActivity;
import com.dorlara.video.musicplayer.Activities.FolderVideoActivity;
import com.dorlara.video.musicplayer.activity.VideoPlayActivity;
import com.dorlara.video.musicplayer.models.HiddenVideo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import app.dialog.VideoOptionsDialog;
import playback.PlaybackQueue;
import prefs.AdsManager;

@RunWith(RobolectricTestRunner.class)
public class VideosTest {
    /**
     * Supplies the external files directory the videos are written to and the shared preferences
     * the sort test reads.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Replaced in setUp for every test; the tests use its add, delete and lastRequest.
     */
    private MediaStoreHost store;
    /**
     * Id that store.add returned for the latest video() call; tests copy it right after the call
     * because the next call overwrites it.
     */
    private long lastId;

    @Before
    public void setUp() {
        store = MediaStoreHost.install();
    }

    /** A 2 KB video of 65 s, known to MediaStore, added at the given time. */
    private File video(String folder, String name, long added) throws Exception {
        // The folder is relative to the external files directory, so "0" and "Movies/Old" become
        // subdirectories there.
        File dir = new File(app.getExternalFilesDir(null), folder);
        dir.mkdirs();
        File file = new File(dir, name);
        // 2048 zero bytes: every "2 KB" size assertion relies on this length.
        Files.write(file.toPath(), new byte[2048]);
        // This timestamp drives the date sorts, e.g. b.mp4 at 2.0e12 sorts before a.mp4 at 1.0e12
        // in the newest-first order.
        file.setLastModified(added);
        // 65000 is the 65 s length that the details dialog shows as "00:01:05".
        lastId = store.add(file, 3, "video/mp4", 65000, null, null);
        return file;
    }

    private static RecyclerView list(Activity activity, int rows) throws Exception {
        RecyclerView view = activity.findViewById(R.id.recycle);
        // The child count must match as well as the item count, so getChildAt works on laid-out
        // rows; an exact match makes a list that still shows the old count keep waiting until
        // Host.runUntil gives up and the assertion fails.
        assertTrue(Host.runUntil(() -> view.getAdapter() != null && view.getAdapter().getItemCount() == rows && view.getChildCount() == rows, 5000));
        return view;
    }

    private static String text(View row, int id) {
        // Throws NullPointerException if the row lacks the id, or ClassCastException if that view
        // is not a TextView.
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static String names(RecyclerView rows) {
        StringBuilder names = new StringBuilder();
        // Each name ends with ';', so two rows give "a.mp4;b.mp4;"; video rows are read through
        // the same foldername id.
        for (int i = 0; i < rows.getChildCount(); i++) names.append(text(rows.getChildAt(i), R.id.foldername)).append(';');
        return names.toString();
    }

    private FolderVideoActivity open(File folder) throws Exception {
        // Sends the same extras that the folder list is expected to send when a folder row is
        // clicked.
        return (FolderVideoActivity) Host.start(new Intent(app, FolderVideoActivity.class)
                .putExtra("Folder", folder.getAbsolutePath()).putExtra("isFolder", true));
    }

    @Test
    public void folderListCountsSortsSearchesAndOpensAFolder() throws Exception {
        File movies = video("Movies", "a.mp4", 2_000_000_000_000L).getParentFile();
        video("Movies", "b.mp4", 1_000_000_000_000L);
        video("Camera", "c.mp4", 1_500_000_000_000L);
        // A folder named "0" is expected to be listed as "Internal Storage".
        video("0", "d.mp4", 1_800_000_000_000L);
        FolderActivity folders = (FolderActivity) Host.start(new Intent(app, FolderActivity.class));
        // Three rows: four videos, two of them in Movies.
        RecyclerView rows = list(folders, 3);
        assertEquals("Movies;Camera;Internal Storage;", names(rows));
        assertEquals(" ( 2 ) Videos ", text(rows.getChildAt(0), R.id.filescount));

        folders.findViewById(R.id.more_option).performClick();
        // The first sort option is expected to give the exact reverse of the default order.
        ShadowDialog.getLatestDialog().findViewById(R.id.txt1).performClick();
        assertEquals("Internal Storage;Camera;Movies;", names(list(folders, 3)));
        folders.findViewById(R.id.more_option).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.txt4).performClick();
        // Matches each folder's newest added time ascending: Camera 1.5e12, "0" 1.8e12, Movies
        // 2.0e12 (its b.mp4 is older, but a.mp4 is newest).
        assertEquals("Camera;Internal Storage;Movies;", names(list(folders, 3)));
        // The empty default makes a missing "Sort" key fail the check.
        assertEquals("date_ascending", app.getSharedPreferences("My_Data", 0).getString("Sort", ""));

        folders.findViewById(R.id.menu_search).performClick();
        assertEquals(View.VISIBLE, folders.findViewById(R.id.search_complete_view).getVisibility());
        ((EditText) folders.findViewById(R.id.search_txt)).setText("MOV");
        // Upper-case "MOV" still finds Movies, so the search is expected to ignore case.
        assertEquals("Movies;", names(list(folders, 1)));
        folders.findViewById(R.id.close_icon).performClick();
        rows = list(folders, 3);

        // Index 2 is Movies, since closing the search keeps the date_ascending order.
        rows.getChildAt(2).performClick();
        Intent next = Host.nextStarted(folders, 1000);
        assertEquals(FolderVideoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(movies.getAbsolutePath(), next.getStringExtra("Folder"));
        assertTrue(next.getBooleanExtra("isFolder", false));
    }

    @Test
    public void videoListHoldsTheFolderOnlySortsSearchesAndPlays() throws Exception {
        File a = video("Movies", "a.mp4", 1_000_000_000_000L);
        long idA = lastId;
        File b = video("Movies", "b.mp4", 2_000_000_000_000L);
        long idB = lastId;
        // A file in the Movies/Old subfolder and one in Camera must not appear in the Movies list.
        video("Movies/Old", "c.mp4", 1_000_000_000_000L);
        video("Camera", "d.mp4", 1_000_000_000_000L);
        FolderVideoActivity videos = open(a.getParentFile());
        RecyclerView rows = list(videos, 2);
        assertEquals("a.mp4;b.mp4;", names(rows));
        assertEquals("2 KB", text(rows.getChildAt(0), R.id.txtSize));
        // the view type from Settings: 1 (GridView) two columns, 0 (ListView) a list
        assertEquals(2, ((GridLayoutManager) rows.getLayoutManager()).getSpanCount());
        // Committed synchronously before reopening; only the newly opened activity picks up the
        // list layout, while videos keeps its grid.
        AdsManager.getInstance(app).prefs.edit().putInt("view_state", 0).commit();
        assertEquals(LinearLayoutManager.class, list(open(a.getParentFile()), 2).getLayoutManager().getClass());

        assertEquals(View.VISIBLE, videos.findViewById(R.id.more_option).getVisibility());
        videos.findViewById(R.id.more_option).performClick();
        // The menu click is simulated directly with a RoboMenuItem rather than through the shown
        // popup.
        videos.onMenuItemClick(new RoboMenuItem(R.id.sort_by));
        ShadowDialog.getLatestDialog().findViewById(R.id.txt3).performClick();
        rows = list(videos, 2);
        // Newest first: b.mp4 (2.0e12) before a.mp4 (1.0e12).
        assertEquals("b.mp4;a.mp4;", names(rows));

        rows.getChildAt(1).performClick();
        Intent play = Host.nextStarted(videos, 1000);
        assertEquals(VideoPlayActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("one", play.getStringExtra("playid"));
        // The queue holds every shown path in display order, and selectedIndex is the clicked row,
        // here 1 for a.mp4.
        assertEquals(Arrays.asList(b.getAbsolutePath(), a.getAbsolutePath()), PlaybackQueue.urls);
        assertEquals(1, PlaybackQueue.selectedIndex);
        // The ids are stored as strings, in the same order as the urls.
        assertEquals(Arrays.asList(String.valueOf(idB), String.valueOf(idA)), PlaybackQueue.ids);

        videos.findViewById(R.id.menu_search).performClick();
        assertEquals(View.VISIBLE, videos.findViewById(R.id.search_complete_view).getVisibility());
        ((EditText) videos.findViewById(R.id.search_txt)).setText("A.MP4");
        assertEquals("a.mp4;", names(list(videos, 1)));
    }

    private VideoOptionsDialog sheet(FolderVideoActivity videos, RecyclerView rows, int row) {
        rows.getChildAt(row).findViewById(R.id.img_exp_more).performClick();
        // Idling the main looper lets the sheet's fragment transaction run before the lookup by
        // tag.
        shadowOf(Looper.getMainLooper()).idle();
        VideoOptionsDialog sheet = (VideoOptionsDialog) videos.getSupportFragmentManager().findFragmentByTag("OptionMenu");
        assertNotNull(sheet);
        return sheet;
    }

    @Test
    public void optionsSheetSharesShowsDetailsAndHidesIntoThePrivateFolder() throws Exception {
        File a = video("Movies", "a.mp4", 1_000_000_000_000L);
        long idA = lastId;
        video("Movies", "b.mp4", 1_000_000_000_000L);
        FolderVideoActivity videos = open(a.getParentFile());
        RecyclerView rows = list(videos, 2);

        // Each action reopens a fresh sheet, since a button click is expected to close it.
        View view = sheet(videos, rows, 0).requireView();
        assertEquals("a.mp4", ((TextView) view.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("Hide Video", ((TextView) view.findViewById(R.id.btn_hide)).getText().toString());
        assertEquals(View.GONE, view.findViewById(R.id.linRename).getVisibility());
        view.findViewById(R.id.btn_share).performClick();
        // The started activity is a chooser carrying the share intent in EXTRA_INTENT.
        Intent share = shadowOf(videos).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream is shared as a content URI, not as a file path.
        assertEquals("content", uri.getScheme());
        assertEquals("video/*", share.getType());

        sheet(videos, rows, 0).requireView().findViewById(R.id.btn_detail).performClick();
        Dialog info = ShadowDialog.getLatestDialog();
        assertEquals(a.getAbsolutePath(), ((TextView) info.findViewById(R.id.location)).getText().toString());
        assertEquals("00:01:05", ((TextView) info.findViewById(R.id.length)).getText().toString());
        assertEquals("2 KB", ((TextView) info.findViewById(R.id.size)).getText().toString());
        // Dismissed so that the next sheet opens on a clear screen.
        info.dismiss();

        sheet(videos, rows, 0).requireView().findViewById(R.id.btn_hide).performClick();
        assertEquals("b.mp4;", names(list(videos, 1)));
        // Hiding stores a HiddenVideo row keyed by the MediaStore id.
        assertEquals(1, HiddenVideo.find(HiddenVideo.class, "videoid = ?", String.valueOf(idA)).size());
        // A reopened activity still leaves the video out, so the hidden state outlives the
        // activity.
        assertEquals("b.mp4;", names(list(open(a.getParentFile()), 1)));
        RecyclerView folders = list(Host.start(new Intent(app, FolderActivity.class)), 1);
        // The folder count also excludes the hidden video: 2 videos minus 1.
        assertEquals(" ( 1 ) Videos ", text(folders.getChildAt(0), R.id.filescount));
    }

    @Test
    public void deleteAsksMediaStoreAndReloadsOnTheUsersOk() throws Exception {
        File a = video("Movies", "a.mp4", 1_000_000_000_000L);
        long idA = lastId;
        video("Movies", "b.mp4", 1_000_000_000_000L);
        FolderVideoActivity videos = open(a.getParentFile());
        sheet(videos, list(videos, 2), 0).requireView().findViewById(R.id.btn_delete).performClick();
        // 1221 is the request code the result is later delivered with.
        assertEquals(1221, shadowOf(videos).getLastIntentSenderRequest().requestCode);
        Uri asked = ((ClipData) store.lastRequest.getParcelable(MediaStore.EXTRA_CLIP_DATA)).getItemAt(0).getUri();
        // The delete request names the Files collection URI for the video's id.
        assertEquals(ContentUris.withAppendedId(MediaStore.Files.getContentUri("external"), idA), asked);

        // the user's OK: Android deletes the item and answers the request
        store.delete(asked, null, null);
        // Called directly, standing in for the system answering the request.
        videos.onActivityResult(1221, Activity.RESULT_OK, null);
        assertEquals("b.mp4;", names(list(videos, 1)));
        assertEquals("Video(s) Deleted", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aVideoWhoseDeleteWasCancelledCanBeHidden() throws Exception {
        File a = video("Movies", "a.mp4", 1_000_000_000_000L);
        long idA = lastId;
        video("Movies", "b.mp4", 1_000_000_000_000L);
        FolderVideoActivity videos = open(a.getParentFile());
        sheet(videos, list(videos, 2), 0).requireView().findViewById(R.id.btn_delete).performClick();
        // A cancelled request must leave both rows, which the next list(videos, 2) waits for.
        videos.onActivityResult(1221, Activity.RESULT_CANCELED, null);
        sheet(videos, list(videos, 2), 0).requireView().findViewById(R.id.btn_hide).performClick();
        assertEquals("b.mp4;", names(list(videos, 1)));
        assertEquals(1, HiddenVideo.find(HiddenVideo.class, "videoid = ?", String.valueOf(idA)).size());
    }

    @Test
    public void aFolderWithoutVideosShowsTheEmptyView() throws Exception {
        File camera = video("Camera", "d.mp4", 1_000_000_000_000L).getParentFile();
        // A sibling of Camera that holds no videos.
        File empty = new File(camera.getParentFile(), "Empty");
        empty.mkdirs();
        FolderVideoActivity videos = open(empty);
        assertEquals(View.VISIBLE, videos.findViewById(R.id.no_video_layout).getVisibility());
        // The empty view and the list swap visibility.
        assertEquals(View.GONE, videos.findViewById(R.id.recycle).getVisibility());

        // a search and a swipe to refresh on the empty folder
        videos.findViewById(R.id.menu_search).performClick();
        ((EditText) videos.findViewById(R.id.search_txt)).setText("a");
        // Called directly, as a swipe to refresh would; the empty view must remain after both the
        // search and the refresh.
        videos.onRefresh();
        assertEquals(View.VISIBLE, videos.findViewById(R.id.no_video_layout).getVisibility());
    }
}
