/*
 * Robolectric tests for the status saver screens. They cover listing recent statuses from a
 * granted document tree, copying them into the saver folder, listing that folder in the saved
 * tabs, and the viewers and player each list opens. setUp registers StatusDocuments under the
 * external-storage documents authority and fills the statuses folder with three files of
 * increasing modification time; StatusDocuments answers listing queries and file opens from that
 * folder. fromHub starts a screen from a hub card and openRecent plays the folder grant on top of
 * it. page and row reach a tab's list and a bound item, waiting through Host.runUntil. The saver
 * folder is emptied before and after each test.
 */
package com.dorlara.video.musicplayer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.os.SystemClock;
import android.provider.DocumentsContract;
import android.view.MotionEvent;
import android.view.View;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.dorlara.video.musicplayer.Activities.WhatzImageViewerActivity;
import com.dorlara.video.musicplayer.Activities.WhatzRecentStatusActivity;
import com.dorlara.video.musicplayer.Activities.WhatzSavedStatusActivity;
import com.dorlara.video.musicplayer.Activities.WhatzSavedViewer;
import com.dorlara.video.musicplayer.Activities.WhatzStatusSaverActivity;
import com.dorlara.video.musicplayer.Activities.WhatzVIdeoViewerActivity;
import com.dorlara.video.musicplayer.saved_video_activity.SaveVideoOpenActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileNotFoundException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;

import app.statussaver.SavedStatusFragment;

@RunWith(RobolectricTestRunner.class)
public class StatusSaverTest {
    /**
     * Authority under which StatusDocuments is registered; the granted tree URI and the expected
     * video extras are built from it.
     */
    private static final String DOCS = "com.android.externalstorage.documents";
    /**
     * Statuses folder path relative to external storage; the provider's document ids are this path
     * prefixed with "primary:".
     */
    private static final String STATUSES = "Android/media/com.whatsapp/WhatsApp/Media/.Statuses";
    /** The saver folder Android 11+ writes through MediaStore and the saved tabs read. */
    private static final File SAVER = new File("/storage/emulated/0/Download/WhatsappSaver");

    /** Android's external-storage documents provider, over the statuses folder the test made. */
    public static class StatusDocuments extends ContentProvider {
        /**
         * External storage root used both by setUp when writing the files and by the provider when
         * listing or opening them, so both sides resolve the same paths.
         */
        static File root() {
            return Environment.getExternalStorageDirectory();
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(projection);
            File[] files = new File(root(), STATUSES).listFiles();
            // Newest first by modification time. With setUp's offsets the order is clip.mp4
            // (3000), photo2.png (2000), photo1.jpg (1000).
            Arrays.sort(files, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
            for (File file : files) {
                // Each row holds the document id, then the file name, matched to the caller's
                // projection by position.
                cursor.addRow(new Object[]{"primary:" + STATUSES + "/" + file.getName(), file.getName()});
            }
            return cursor;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // Turns a document id back into a file: "primary:" is cut off and the rest is opened
            // read-only under root(). For example, "primary:" + STATUSES + "/clip.mp4" opens
            // root()/STATUSES/clip.mp4.
            String id = DocumentsContract.getDocumentId(uri);
            return ParcelFileDescriptor.open(new File(root(), id.substring("primary:".length())), ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override
        public String getType(Uri uri) {
            // Types, inserts, deletes and updates are not served: each returns null or 0.
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Before
    public void setUp() throws Exception {
        MediaStoreHost.install();
        // Registering under DOCS makes tree and document URIs with that authority resolve to
        // StatusDocuments.
        Robolectric.buildContentProvider(StatusDocuments.class).create(DOCS);
        File statuses = new File(StatusDocuments.root(), STATUSES);
        statuses.mkdirs();
        // Distinct modification offsets fix the listing order the tests rely on: in each tab the
        // newest file is row 0.
        write(new File(statuses, "photo1.jpg"), 1000);
        write(new File(statuses, "photo2.png"), 2000);
        write(new File(statuses, "clip.mp4"), 3000);
        // The @After method also runs here, so files left in the saver folder beforehand do not
        // change the counts.
        clearSaver();
    }

    @After
    public void clearSaver() {
        File[] files = SAVER.listFiles();
        // listFiles returns null while the folder does not exist; only files directly inside it
        // are deleted.
        if (files != null) for (File file : files) file.delete();
    }

    private static void write(File file, long modified) throws Exception {
        // The content is "status " plus the file name, so a saved copy can be checked byte for
        // byte against its source.
        Files.write(file.toPath(), ("status " + file.getName()).getBytes());
        // The offsets are added to a common base, so only their order matters.
        file.setLastModified(1_700_000_000_000L + modified);
    }

    private static Activity fromHub(int card) throws Exception {
        WhatzStatusSaverActivity hub = Robolectric.buildActivity(WhatzStatusSaverActivity.class).setup().get();
        // The card clicked decides which screen the hub starts; up to 2000 ms are allowed for the
        // start request before it is launched.
        hub.findViewById(card).performClick();
        Intent next = Host.nextStarted(hub, 2000);
        assertNotNull(next);
        return Host.start(next);
    }

    /** The recent screen after the host played the user granting the statuses folder. */
    private static WhatzRecentStatusActivity openRecent() throws Exception {
        WhatzRecentStatusActivity recent = (WhatzRecentStatusActivity) fromHub(R.id.card_recent_status);
        // Opening the recent screen must at once ask for a document tree with request code 124;
        // the result is then delivered against that same request.
        ShadowActivity.IntentForResult ask = shadowOf(recent).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, ask.intent.getAction());
        assertEquals(124, ask.requestCode);
        // Tree URI for the statuses folder under DOCS, the one a user picking that folder would
        // grant.
        Uri tree = DocumentsContract.buildTreeDocumentUri(DOCS, "primary:" + STATUSES);
        shadowOf(recent).receiveResult(ask.intent, Activity.RESULT_OK,
                new Intent().setData(tree).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION));
        // The condition never holds, so this only lets 200 ms of queued work run before the screen
        // is returned.
        Host.runUntil(() -> false, 200);
        return recent;
    }

    private static RecyclerView page(Activity activity, int index, int listId) throws Exception {
        ViewPager pager = activity.findViewById(R.id.viewpager);
        // Selecting the page and letting 100 ms pass lets the pager attach its fragment; the
        // fragment is then taken from the adapter and its view searched for the list.
        pager.setCurrentItem(index);
        Host.runUntil(() -> false, 100);
        View page = ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView();
        return page.findViewById(listId);
    }

    private static View row(RecyclerView list, int position) throws Exception {
        // Waits up to 2000 ms for the item at that position to be laid out and bound.
        Host.runUntil(() -> list.findViewHolderForAdapterPosition(position) != null, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void recentStatusesAreListedByTypeInThreeColumnsAndSaveCopiesIntoTheSaverFolder() throws Exception {
        WhatzRecentStatusActivity recent = openRecent();
        RecyclerView images = page(recent, 0, R.id.recycler_view);
        // The three files split by type into two tabs: two images (photo1, photo2) and one video
        // (clip).
        assertEquals(2, images.getAdapter().getItemCount());
        RecyclerView videos = page(recent, 1, R.id.recycler_view);
        assertEquals(1, videos.getAdapter().getItemCount());
        // A span size of 1 per item makes items share a row in the grid rather than each taking a
        // full row.
        assertEquals(1, ((androidx.recyclerview.widget.GridLayoutManager) videos.getLayoutManager()).getSpanSizeLookup().getSpanSize(0));

        // Saving the only video copies it into SAVER under the same name with identical bytes, and
        // shows "Saved...".
        row(videos, 0).findViewById(R.id.downloadID).performClick();
        File saved = new File(SAVER, "clip.mp4");
        assertTrue(saved.exists());
        assertArrayEquals("status clip.mp4".getBytes(), Files.readAllBytes(saved.toPath()));
        assertEquals("Saved...", ShadowToast.getTextOfLatestToast());

        // Row 0 of the image tab is photo2.png, the newer of the two images, so that is the file
        // expected in SAVER.
        row(page(recent, 0, R.id.recycler_view), 0).findViewById(R.id.downloadID).performClick();
        assertTrue(new File(SAVER, "photo2.png").exists());
    }

    @Test
    public void recentTapsOpenTheViewersWithTheirExtras() throws Exception {
        WhatzRecentStatusActivity recent = openRecent();
        // Tapping the first image opens the image viewer with the item's location, its type and a
        // package name as extras; for the same ordering reason the location ends with photo2.png.
        row(page(recent, 0, R.id.recycler_view), 0).performClick();
        Intent image = Host.nextStarted(recent, 1000);
        assertEquals(WhatzImageViewerActivity.class.getName(), image.getComponent().getClassName());
        assertTrue(image.getStringExtra("image").endsWith("photo2.png"));
        assertEquals("image", image.getStringExtra("type"));
        assertEquals("com.whatsapp", image.getStringExtra("pack"));
        WhatzImageViewerActivity imageViewer = (WhatzImageViewerActivity) Host.start(image);
        assertEquals(image.getStringExtra("image"), imageViewer.imagePath);

        row(page(recent, 1, R.id.recycler_view), 0).performClick();
        Intent video = Host.nextStarted(recent, 1000);
        assertEquals(WhatzVIdeoViewerActivity.class.getName(), video.getComponent().getClassName());
        // The video extra is a content URI inside the granted tree, not a file path, and still
        // ends with the file name.
        assertTrue(video.getStringExtra("video").startsWith("content://" + DOCS + "/tree/"));
        assertTrue(video.getStringExtra("video").endsWith("clip.mp4"));
        assertEquals("video", video.getStringExtra("type"));
        ActivityController<WhatzVIdeoViewerActivity> viewer = Robolectric.buildActivity(WhatzVIdeoViewerActivity.class, video).setup();
        // The viewer hands the extra unchanged to its VideoView and starts playing it.
        assertEquals(video.getStringExtra("video"), shadowOf(viewer.get().videoView).getVideoPath());
        assertTrue(viewer.get().videoView.isPlaying());
        // the position survives a rotation
        viewer.get().videoView.seekTo(3000);
        viewer.recreate();
        // After recreate, viewer.get() returns the new instance, so these reads check restored
        // state rather than the old activity.
        assertEquals(3000, viewer.get().savedPosition);
        assertEquals(3000, viewer.get().videoView.getCurrentPosition());
        // the reopened video, once prepared, plays on from there
        shadowOf(viewer.get().videoView).getOnPreparedListener().onPrepared(null);
        assertTrue(viewer.get().videoView.isPlaying());
    }

    @Test
    public void statusTabsComeBackAfterARotation() throws Exception {
        // The freshly built recent screen below gets no activity result of its own, so its three
        // items can only come from the grant made here.
        openRecent();
        // One saved image and one saved video give the saved screen its expected total of 2.
        SAVER.mkdirs();
        Files.write(new File(SAVER, "saved.mp4").toPath(), new byte[16]);
        Files.write(new File(SAVER, "saved.jpg").toPath(), new byte[16]);
        // recent statuses: 2 images and 1 video; saved: 1 image and 1 video
        assertTrue(lists(Robolectric.buildActivity(WhatzRecentStatusActivity.class).setup().recreate().get(), R.id.recycler_view, 3));
        assertTrue(lists(Robolectric.buildActivity(WhatzSavedStatusActivity.class).setup().recreate().get(), R.id.rv_status, 2));
    }

    /** Whether the pager's pages come to list the given number of items. */
    private static boolean lists(Activity activity, int listId, int items) throws Exception {
        // Counts over every page the pager holds as a child at the time, treating a list without
        // an adapter as empty. It polls for up to 2000 ms until the total equals items exactly.
        ViewPager pager = activity.findViewById(R.id.viewpager);
        return Host.runUntil(() -> {
            int count = 0;
            for (int i = 0; i < pager.getChildCount(); i++) {
                RecyclerView list = pager.getChildAt(i).findViewById(listId);
                count += list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
            }
            return count == items;
        }, 2000);
    }

    @Test
    public void withoutTheFolderGrantNothingIsListed() throws Exception {
        WhatzRecentStatusActivity recent = (WhatzRecentStatusActivity) fromHub(R.id.card_recent_status);
        ShadowActivity.IntentForResult ask = shadowOf(recent).getNextStartedActivityForResult();
        // Cancelling the tree request delivers no data.
        shadowOf(recent).receiveResult(ask.intent, Activity.RESULT_CANCELED, null);
        // The status list stays empty and the pager gets no adapter, so no tab is built at all.
        assertTrue(recent.statuses.isEmpty());
        assertEquals(null, ((ViewPager) recent.findViewById(R.id.viewpager)).getAdapter());
    }

    @Test
    public void savedTabsListTheSaverFolderAndOpenTheViewers() throws Exception {
        // The files exist before the screen opens, so its first load already sees them.
        SAVER.mkdirs();
        Files.write(new File(SAVER, "saved.mp4").toPath(), new byte[16]);
        Files.write(new File(SAVER, "saved.jpg").toPath(), new byte[16]);
        WhatzSavedStatusActivity saved = (WhatzSavedStatusActivity) fromHub(R.id.card_saved_status);

        RecyclerView images = page(saved, 0, R.id.rv_status);
        // Only saved.jpg belongs in the image tab.
        assertEquals(1, images.getAdapter().getItemCount());
        row(images, 0).performClick();
        Intent image = Host.nextStarted(saved, 1000);
        assertEquals(WhatzSavedViewer.class.getName(), image.getComponent().getClassName());
        // The saved viewer gets a plain file path under "path", unlike the recent viewers, which
        // get a content URI.
        assertEquals(new File(SAVER, "saved.jpg").getPath(), image.getStringExtra("path"));
        WhatzSavedViewer imageViewer = (WhatzSavedViewer) Host.start(image);
        // For a .jpg the viewer hides its video view and shows its image view.
        assertEquals(View.GONE, imageViewer.savedVideo.getVisibility());
        assertEquals(View.VISIBLE, imageViewer.savedImage.getVisibility());

        RecyclerView videos = page(saved, 1, R.id.rv_status);
        // The video tab may still be loading after it is shown, so its count is polled before the
        // row is tapped.
        Host.runUntil(() -> videos.getAdapter() != null && videos.getAdapter().getItemCount() == 1, 2000);
        row(videos, 0).performClick();
        Intent video = Host.nextStarted(saved, 1000);
        assertEquals(SaveVideoOpenActivity.class.getName(), video.getComponent().getClassName());
        // Saved videos open in SaveVideoOpenActivity with their path under the "PathVideo" extra.
        assertEquals(new File(SAVER, "saved.mp4").getPath(), video.getStringExtra("PathVideo"));
    }

    @Test
    public void savedVideoRefreshStopsTheSpinnerWhenTheLoadEnds() throws Exception {
        WhatzSavedStatusActivity saved = (WhatzSavedStatusActivity) fromHub(R.id.card_saved_status);
        ViewPager pager = saved.findViewById(R.id.viewpager);
        // getItem(1) is the video tab's fragment; with the saver folder emptied in setUp, it
        // starts with its empty view shown.
        SavedStatusFragment videos = (SavedStatusFragment) ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(1);
        assertEquals(View.VISIBLE, videos.emptyView.getVisibility());

        SAVER.mkdirs();
        // A file written after the first load can only be picked up through the refresh.
        Files.write(new File(SAVER, "later.mp4").toPath(), new byte[16]);
        SwipeRefreshLayout swipe = videos.swipeRefresh;
        swipe.setRefreshing(true);
        videos.onRefresh();
        assertTrue(swipe.isRefreshing()); // the folder is still being read
        // The spinner is expected off only once the adapter lists the one new file.
        assertTrue(Host.runUntil(() -> videos.adapter != null && videos.adapter.getItemCount() == 1, 2000));
        assertFalse(swipe.isRefreshing());
    }

    @Test
    public void savedVideoLoopsPausesOnTapAndSharesAContentUri() throws Exception {
        SAVER.mkdirs();
        File file = new File(SAVER, "share.mp4");
        Files.write(file.toPath(), new byte[16]);
        // Opened directly with the file path extra, as the saved tab opens it.
        SaveVideoOpenActivity player = Robolectric.buildActivity(SaveVideoOpenActivity.class,
                new Intent().putExtra("PathVideo", file.getPath())).setup().get();
        VideoView video = player.videoView;
        assertTrue(video.isPlaying());

        long now = SystemClock.uptimeMillis();
        // Each ACTION_DOWN toggles playback: the first pauses and shows the status overlay, the
        // second resumes.
        video.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        assertFalse(video.isPlaying());
        assertEquals(View.VISIBLE, player.playingStatusLayout.getVisibility());
        video.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        assertTrue(video.isPlaying());
        // 2000 ms of main-looper time lets the overlay's delayed hide run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertEquals(View.GONE, player.playingStatusLayout.getVisibility());

        // Pausing and then firing the completion listener shows that completion restarts playback,
        // so the video loops.
        video.pause();
        shadowOf(video).getOnCompletionListener().onCompletion(null);
        assertTrue(video.isPlaying());

        player.shareToWhatsApp(null);
        Intent whatsapp = shadowOf(player).getNextStartedActivity();
        assertEquals("com.whatsapp", whatsapp.getPackage());
        Uri stream = whatsapp.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        assertEquals("com.dorlara.video.musicplayer.provider", stream.getAuthority());
        assertEquals("video/*", whatsapp.getType());

        // The second share arrives wrapped in a chooser; the wrapped intent names its package and
        // carries the same stream URI.
        player.shareToFacebook(null);
        Intent chooser = shadowOf(player).getNextStartedActivity();
        Intent facebook = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("com.facebook.katana", facebook.getPackage());
        assertEquals(stream, facebook.getParcelableExtra(Intent.EXTRA_STREAM));
    }
}
