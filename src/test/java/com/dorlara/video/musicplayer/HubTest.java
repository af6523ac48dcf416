/*
 * Drives the app's link hub and the screens it opens under Robolectric. Host stands in for the
 * network and MediaStoreHost stands in for the media index. Each test builds a DownloaderActivity
 * or another screen, acts through its views, and then checks what the app asked of Android: the
 * DownloadManager request it queued, the activity it started, or the toast or dialog it showed.
 * setUp must run before each test. It points the app at the local servers with Firestore
 * unreachable, grants storage permissions, installs the media provider and empties the Instagram
 * download folder, so gallery and grid counts depend only on the files a test saves.
 */
package com.dorlara.video.musicplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dorlara.video.musicplayer.Activities.DownloaderActivity;
import com.dorlara.video.musicplayer.appcontent.activity.CreationDetailActivity;
import com.dorlara.video.musicplayer.appcontent.activity.LikeeActivity;
import com.dorlara.video.musicplayer.appcontent.activity.MainActivity;
import com.dorlara.video.musicplayer.appcontent.activity.TikTokActivity;
import com.dorlara.video.musicplayer.download_activity.Download_FullViewActivity;
import com.dorlara.video.musicplayer.download_activity.Download_GalleryActivity;
import com.dorlara.video.musicplayer.download_util.Utils;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class HubTest {
    /**
     * The application context, used to reach system services and to read the expected toast
     * strings.
     */
    private Context app;
    /**
     * The provider installed in setUp. saved() registers files here, and the gallery and creations
     * screens find them by querying the media authority.
     */
    private MediaStoreHost store;

    @Before
    public void setUp() throws Exception {
        // Null clears the Firestore data file, so the app runs with Firestore unreachable.
        Host.prepare(null);
        app = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        store = MediaStoreHost.install();
        // listFiles returns null when the folder doesn't exist yet, so an empty array stands in
        // and the loop does nothing.
        File[] left = Utils.RootDirectoryInstaShow.listFiles();
        for (File file : left == null ? new File[0] : left) file.delete();
    }

    /**
     * Waits up to ten seconds for the app to queue a DownloadManager request. It then describes
     * the request with the lowest id from 0 to 9 as "source -> path below /Download/". It returns
     * null when none of those ids holds a request.
     */
    private String download() throws Exception {
        ShadowDownloadManager manager = shadowOf((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE));
        assertTrue(Host.runUntil(() -> manager.getRequestCount() > 0, 10000));
        for (long id = 0; id < 10; id++) {
            DownloadManager.Request request = manager.getRequest(id);
            if (request != null) {
                // Collapsing repeated slashes keeps the result the same however the app joined
                // folder and file name.
                String destination = shadowOf(request).getDestination().getPath().replaceAll("/+", "/");
                // The +10 skips the ten characters of "/Download/". The regex turns a run of ten
                // or more digits before the extension into <ms>, so that
                // "chingari_12345678901.mp4" reads "chingari_<ms>.mp4" and the expected string
                // does not vary between runs.
                return shadowOf(request).getUri() + " -> "
                        + destination.substring(destination.indexOf("/Download/") + 10).replaceAll("_\\d{10,}\\.", "_<ms>.");
            }
        }
        return null;
    }

    /** Types the link into the hub and taps Download. */
    private String downloadThroughHub(String link) throws Exception {
        // Clears requests left by an earlier call in the same test, so download() finds only this
        // link's request.
        ShadowDownloadManager.reset();
        DownloaderActivity hub = Robolectric.buildActivity(DownloaderActivity.class).setup().get();
        hub.etText.setText(link);
        // The click runs the hub's handler. download() then polls, which gives any fetch the
        // handler started time to finish.
        hub.mLoginButton.performClick();
        return download();
    }

    /** A media file in a download folder, known to MediaStore. */
    private File saved(File folder, String name, long modified) throws Exception {
        folder.mkdirs();
        File file = new File(folder, name);
        Files.write(file.toPath(), new byte[]{1, 2, 3});
        // This must come before store.add, which reads lastModified into date_added and
        // date_modified. That makes the two files in the gallery test differ in date.
        file.setLastModified(modified);
        store.add(file, name.endsWith(".mp4") ? 3 : 1, name.endsWith(".mp4") ? "video/mp4" : "image/png", 1000, null, null);
        return file;
    }

    @Test
    public void aPastedLinkIsDownloadedThroughItsSitesFetch() throws Exception {
        assertEquals("https://chingari.io/media/1001.mp4 -> Video Downloader/Chingari/chingari_<ms>.mp4",
                downloadThroughHub("https://chingari.io/share/video/1001"));
        assertEquals("https://twittervideodownloaderpro.com/media/1001.mp4 -> Video Downloader/Twitter/1001.mp4",
                downloadThroughHub("https://twitter.com/someone/status/1001"));
        assertEquals("http://127.0.0.1/media/1001.mp4 -> Video Downloader/TikTok/tiktok_<ms>.mp4",
                downloadThroughHub("https://www.tiktok.com/@someone/video/1001"));
        assertEquals("https://www.facebook.com/media/1001.mp4 -> Video Downloader/Facebook/1001.mp4",
                downloadThroughHub("https://www.facebook.com/watch/1001"));
        assertEquals("https://likee.video/media/1001.mp4 -> Video Downloader/Likee/1001.mp4",
                downloadThroughHub("https://likee.video/@someone/video/1001"));
    }

    @Test
    public void anInstagramPostNeedsASessionThenDownloadsUnderItsOwnersName() throws Exception {
        // The first try has no Instagram session in SessionPrefs, so the hub shows its login
        // dialog instead of downloading.
        DownloaderActivity hub = Robolectric.buildActivity(DownloaderActivity.class).setup().get();
        hub.etText.setText("https://www.instagram.com/p/1001/");
        hub.mLoginButton.performClick();
        android.app.Dialog login = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertEquals("Login Instagram", ((android.widget.TextView) login.findViewById(R.id.tv_quit_learning)).getText().toString());
        // Writing user_id and session_id directly stands in for a login. The same post, now with
        // an igsh query, then downloads under the owner's name, "storyteller_1001".
        prefs.SessionPrefs.getInstance(app).putString("user_id", "1001");
        prefs.SessionPrefs.getInstance(app).putString("session_id", "s1");
        assertEquals("https://www.instagram.com/media/1001.mp4 -> Video Downloader/Instagram/storyteller_1001.mp4",
                downloadThroughHub("https://www.instagram.com/p/1001/?igsh=abc"));
    }

    /**
     * Empty text gives the enter_url toast, and text with no link gives enter_valid_url. Each case
     * uses a fresh hub.
     */
    @Test
    public void emptyAndBadLinksToast() throws Exception {
        DownloaderActivity hub = Robolectric.buildActivity(DownloaderActivity.class).setup().get();
        hub.etText.setText("");
        hub.mLoginButton.performClick();
        assertEquals(app.getString(R.string.enter_url), ShadowToast.getTextOfLatestToast());
        hub = Robolectric.buildActivity(DownloaderActivity.class).setup().get();
        hub.etText.setText("no link here");
        hub.mLoginButton.performClick();
        assertEquals(app.getString(R.string.enter_valid_url), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aSharedLinkOpensItsSitesScreen() throws Exception {
        // The shared text wraps the link in other words, so the hub must pick the URL out before
        // choosing TikTokActivity.
        Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, "look at this https://www.tiktok.com/@someone/video/1001");
        DownloaderActivity hub = Robolectric.buildActivity(DownloaderActivity.class, share).setup().get();
        Intent opened = Host.nextStarted(hub, 2000);
        assertEquals(TikTokActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("https://www.tiktok.com/@someone/video/1001", opened.getStringExtra("CopyIntent"));
        // The started screen copies its CopyIntent extra into its et_text field.
        Activity tiktok = Host.start(opened);
        assertEquals("https://www.tiktok.com/@someone/video/1001", ((EditText) tiktok.findViewById(R.id.et_text)).getText().toString());
        // storage asked for first, and a title extra iterated after the text: the screen opened on
        // the user's answer still gets the link
        String[] storage = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        // With storage denied while the hub is created, the hub asks for permission before opening
        // any screen.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(storage);
        hub = Robolectric.buildActivity(DownloaderActivity.class, share.putExtra(Intent.EXTRA_TITLE, "a video")).setup().get();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(storage);
        // 103 is the request code this test answers for the hub's storage request. Both results
        // are 0, which is PackageManager.PERMISSION_GRANTED.
        hub.onRequestPermissionsResult(103, storage, new int[]{0, 0});
        assertEquals("https://www.tiktok.com/@someone/video/1001", Host.nextStarted(hub, 2000).getStringExtra("CopyIntent"));
    }

    @Test
    public void theOldHubOpensAndDownloadsALikeeLink() throws Exception {
        // MainActivity is the old hub. With the queue cleared, the Likee link must end up at the
        // same source and folder as in the new hub.
        ShadowDownloadManager.reset();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.urlInput.setText("https://likee.video/@someone/video/1001");
        main.loginButton.performClick();
        assertEquals("https://likee.video/media/1001.mp4 -> Video Downloader/Likee/1001.mp4", download());
        // a SnackVideo page whose state has no closing "};": nothing to download, in either hub
        Document page = Jsoup.parse("<script>window.__INITIAL_STATE__ = {\"shortUrl\":\"https://sck.io/p/1001\"}</script>");
        // Both inner tasks are bound to their activity and get the page straight through
        // onPostExecute, skipping any fetch. The test has no assertion after these calls, so it
        // only requires that neither call throws.
        main.new SnackVideoTask().onPostExecute(page);
        Robolectric.buildActivity(DownloaderActivity.class).setup().get().new SnackVideoDownloadTask().onPostExecute(page);
    }

    @Test
    public void theGalleryListsADownloadAndFullViewDeletesTheShownPage() throws Exception {
        // The two files get different modification times, so the gallery has an order to show them
        // in.
        File older = saved(Utils.RootDirectoryInstaShow, "older.mp4", 1_000_000_000_000L);
        File newer = saved(Utils.RootDirectoryInstaShow, "newer.png", 1_500_000_000_000L);
        DownloaderActivity hub = Robolectric.buildActivity(DownloaderActivity.class).setup().get();
        // The gallery entry in the hub starts Download_GalleryActivity. It is then built by
        // Host.start, as Android would.
        hub.findViewById(R.id.rvGallery).performClick();
        Intent galleryIntent = Host.nextStarted(hub, 2000);
        assertEquals(Download_GalleryActivity.class.getName(), galleryIntent.getComponent().getClassName());
        Download_GalleryActivity gallery = (Download_GalleryActivity) Host.start(galleryIntent);
        assertEquals(3, gallery.tabLayout.getTabCount());
        // Tab 1 holds the InstagramFragment, which lists the folder both files were saved in.
        gallery.viewPager.setCurrentItem(1);
        // The fragment's view only exists once the pager has created it, and its rows are bound
        // later, so the check polls for up to five seconds.
        assertTrue(Host.runUntil(() -> instagramList(gallery) != null && instagramList(gallery).getChildCount() == 2, 5000));
        // Row 1 is the older file. The list shows the newest first, and the file left after
        // deleting the shown page is the newer one.
        instagramList(gallery).getChildAt(1).findViewById(R.id.rl_main).performClick();
        Intent fullIntent = shadowOf(gallery).getNextStartedActivity();
        assertEquals(1, fullIntent.getIntExtra("Position", -1));
        Download_FullViewActivity full = (Download_FullViewActivity) Host.start(fullIntent);
        assertEquals(1, ((ViewPager) full.findViewById(R.id.vp_view)).getCurrentItem());
        full.findViewById(R.id.imDelete).performClick();
        // At the SDK the test runs on, the delete goes out as an intent-sender request with code
        // 1221, which MediaStoreHost.call answers, rather than removing the file directly.
        assertEquals(1221, shadowOf(full).getLastIntentSenderRequest().requestCode);
        // the user's OK: Android deletes the file and answers the request
        older.delete();
        // On RESULT_OK for 1221, the screen drops the shown page from imageFiles and toasts
        // file_deleted.
        full.onActivityResult(1221, Activity.RESULT_OK, null);
        assertEquals(1, full.imageFiles.size());
        assertEquals(newer, full.imageFiles.get(0));
        assertEquals(app.getString(R.string.file_deleted), ShadowToast.getTextOfLatestToast());
        // below Android 11 a dialog asks, and goes once the file is deleted
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 29);
        // Runs main-looper work posted with delays of up to three seconds before the next click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        full.findViewById(R.id.imDelete).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The dialog's delete button removes the file itself, with no consent request, and
        // dismisses the dialog.
        confirm.findViewById(R.id.delete).performClick();
        assertFalse(newer.exists());
        assertFalse(confirm.isShowing());
    }

    /**
     * Returns the InstagramFragment's file list, or null until that fragment is attached and has a
     * view, which is why callers poll through it.
     */
    private static RecyclerView instagramList(Download_GalleryActivity gallery) {
        for (androidx.fragment.app.Fragment fragment : gallery.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof app.gallery.InstagramFragment && fragment.getView() != null) {
                return fragment.getView().findViewById(R.id.rv_fileList);
            }
        }
        return null;
    }

    @Test
    public void aCreationsGridSharesAndDeletes() throws Exception {
        // The "Insta_Saver" name below makes CreationDetailActivity list the folder this video was
        // saved in, so the grid should bind exactly one row.
        File video = saved(Utils.RootDirectoryInstaShow, "saved.mp4", 1_000_000_000_000L);
        Intent intent = new Intent(app, CreationDetailActivity.class).putExtra("name", "Insta_Saver");
        CreationDetailActivity creations = Robolectric.buildActivity(CreationDetailActivity.class, intent).setup().get();
        RecyclerView grid = creations.findViewById(R.id.rv_fileList);
        assertTrue(Host.runUntil(() -> grid.getChildCount() == 1, 5000));
        grid.getChildAt(0).findViewById(R.id.imShare).performClick();
        // Sharing starts a chooser. The ACTION_SEND it wraps carries the video type and a content:
        // Uri, not a file path.
        Intent chooser = shadowOf(creations).getNextStartedActivity();
        Intent sent = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("video/*", sent.getType());
        assertEquals("content", ((Uri) sent.getParcelableExtra(Intent.EXTRA_STREAM)).getScheme());
        grid.getChildAt(0).findViewById(R.id.imDelete).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        // Confirming the AlertDialog leads to the same 1221 consent request as the full view. The
        // test then deletes the file and answers OK, as the user and Android would.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(Host.runUntil(() -> shadowOf(creations).getLastIntentSenderRequest() != null, 2000));
        assertEquals(1221, shadowOf(creations).getLastIntentSenderRequest().requestCode);
        video.delete();
        creations.onActivityResult(1221, Activity.RESULT_OK, null);
        assertTrue(Host.runUntil(() -> grid.getChildCount() == 0, 2000));
        // After the answer the screen reloads. The spinner must stop with the grid empty.
        assertFalse(((androidx.swiperefreshlayout.widget.SwipeRefreshLayout) creations.findViewById(R.id.swiperefresh)).isRefreshing());
    }

    @Test
    public void likeeDownloadsTheFileItself() throws Exception {
        Intent intent = new Intent(app, LikeeActivity.class).putExtra("CopyIntent", "https://likee.video/@someone/video/1001");
        LikeeActivity likee = Robolectric.buildActivity(LikeeActivity.class, intent).setup().get();
        assertEquals("https://likee.video/@someone/video/1001", likee.urlInput.getText().toString());
        // This screen writes the file into RootDirectoryLikeeShow itself, not through
        // DownloadManager. The test waits for the download_complete toast.
        likee.findViewById(R.id.login_btn1).performClick();
        File file = new File(Utils.RootDirectoryLikeeShow, "1001.mp4");
        assertTrue(Host.runUntil(() -> app.getString(R.string.download_complete).equals(ShadowToast.getTextOfLatestToast()), 10000));
        // The saved size must equal the fixture the local server serves, which shows the whole
        // body was written.
        assertEquals(Files.size(new File("src/test/resources/media/1001.mp4").toPath()), file.length());
    }

    @Test
    public void likeeOpenedWithoutALinkTakesTheClipboardsAndReportsAFailedDownload() throws Exception {
        ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newPlainText("link", "https://likee.video/@someone/video/1001"));
        // With no CopyIntent extra, the screen fills its input from the clipboard's plain-text
        // link.
        LikeeActivity likee = Robolectric.buildActivity(LikeeActivity.class).setup().get();
        assertEquals("https://likee.video/@someone/video/1001", likee.urlInput.getText().toString());
        // a video the server does not have
        likee.new DownloadTask().execute(new String[]{"https://likee.video/media/1002.mp4"});
        // Waits for any toast, then checks that it is the failure message rather than accepting
        // any text.
        assertTrue(Host.runUntil(() -> ShadowToast.getTextOfLatestToast() != null, 10000));
        assertEquals(app.getString(R.string.download_failed), ShadowToast.getTextOfLatestToast());
    }
}
