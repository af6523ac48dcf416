/*
 * Robolectric tests that drive the downloader screens. Each site's activity is opened with a link
 * in the "CopyIntent" extra and its Download button is tapped. The first request queued on the
 * shadowed DownloadManager is then read back as "url -> path below Downloads", with the timestamp
 * in the file name masked. Other tests cover rejected input (toasts, no progress dialog left
 * showing), clipboard paste filtering, the Facebook stories list, the WhatsApp status tabs and the
 * how-to screen. ShadowDownloadManager.reset() comes before each checked download, so a request
 * from an earlier call cannot be read back instead.
 */
package com.dorlara.video.musicplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dorlara.video.musicplayer.appcontent.activity.ChingariActivity;
import com.dorlara.video.musicplayer.appcontent.activity.FacebookActivity;
import com.dorlara.video.musicplayer.appcontent.activity.JoshActivity;
import com.dorlara.video.musicplayer.appcontent.activity.MXTakaTakActivity;
import com.dorlara.video.musicplayer.appcontent.activity.MitronActivity;
import com.dorlara.video.musicplayer.appcontent.activity.MojActivity;
import com.dorlara.video.musicplayer.appcontent.activity.RoposoActivity;
import com.dorlara.video.musicplayer.appcontent.activity.ShareChatActivity;
import com.dorlara.video.musicplayer.appcontent.activity.SnackVideoActivity;
import com.dorlara.video.musicplayer.appcontent.activity.TikTokActivity;
import com.dorlara.video.musicplayer.appcontent.activity.TwitterActivity;
import com.dorlara.video.musicplayer.appcontent.activity.WhatsappActivity;
import com.dorlara.video.musicplayer.download_activity.Activity_Howto;

import app.status.ui.WhatsappImageFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class DownloadersTest {
    /**
     * Set in setUp and used for system services and string resources throughout.
     */
    private Context app;

    @Before
    public void setUp() throws Exception {
        Host.prepare(null);
        app = RuntimeEnvironment.getApplication();
    }

    /**
     * setup() takes the activity through create, start and resume, so its views exist and it has
     * handled "CopyIntent" before the caller reads et_text; the tests pass an empty link to open a
     * screen with nothing filled in.
     */
    private static Activity open(Class<? extends Activity> type, String link) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type).putExtra("CopyIntent", link);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The first download request: "<url> -> <destination below Downloads>", or null. */
    private String download(long timeoutMillis) throws Exception {
        ShadowDownloadManager manager = shadowOf((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE));
        // The result is ignored on purpose: if nothing is queued in time, the scan below finds no
        // request and null comes back, which download(0) in the rejected-links test relies on.
        Host.runUntil(() -> manager.getRequestCount() > 0, timeoutMillis);
        // Checks ids 0 to 9 and returns the first request present, rather than assuming which id
        // the first request was given.
        for (long id = 0; id < 10; id++) {
            DownloadManager.Request request = manager.getRequest(id);
            if (request != null) {
                // Repeated slashes are collapsed first so "/Download/" is found; the +10 skips its
                // ten characters, e.g. ".../Download/Video Downloader/Josh/josh_1234567890123.mp4"
                // gives "Video Downloader/Josh/josh_1234567890123.mp4".
                String destination = shadowOf(request).getDestination().getPath().replaceAll("/+", "/");
                return shadowOf(request).getUri() + " -> " + destination.substring(destination.indexOf("/Download/") + 10);
            }
        }
        return null;
    }

    /** Pastes the link as the hub would hand it over, taps Download, answers the request. */
    private String downloadFrom(Class<? extends Activity> type, String link) throws Exception {
        // Clears requests left by an earlier call, since download() returns the first one it
        // finds.
        ShadowDownloadManager.reset();
        Activity activity = open(type, link);
        // Confirms the screen copied the handed-over link into its field while starting.
        assertEquals(link, ((EditText) activity.findViewById(R.id.et_text)).getText().toString());
        activity.findViewById(R.id.login_btn1).performClick();
        String request = download(10000);
        // After queuing, the field must be emptied within two seconds.
        assertTrue(Host.runUntil(() -> ((EditText) activity.findViewById(R.id.et_text)).getText().length() == 0, 2000));
        // Masks a run of ten or more digits between "_" and ".", so "josh_1234567890123.mp4"
        // becomes "josh_<ms>.mp4" and the expected strings stay fixed.
        return request.replaceAll("_\\d{10,}\\.", "_<ms>.");
    }

    @Test
    public void pageSitesDownloadTheVideoTheirPageNames() throws Exception {
        // For these sites the media URL is on the site's own host and the file takes the site's
        // lowercase prefix plus a timestamp.
        assertEquals("https://chingari.io/media/1001.mp4 -> Video Downloader/Chingari/chingari_<ms>.mp4",
                downloadFrom(ChingariActivity.class, "https://chingari.io/share/video/1001"));
        assertEquals("https://web.mitron.tv/media/1001.mp4 -> Video Downloader/Mitron/mitron_<ms>.mp4",
                downloadFrom(MitronActivity.class, "https://www.mitron.tv/share?id=1001"));
        assertEquals("https://share.myjosh.in/media/1001.mp4 -> Video Downloader/Josh/josh_<ms>.mp4",
                downloadFrom(JoshActivity.class, "https://share.myjosh.in/webview/1001"));
        assertEquals("https://www.roposo.com/media/1001.mp4 -> Video Downloader/Roposo/roposo_<ms>.mp4",
                downloadFrom(RoposoActivity.class, "https://www.roposo.com/story/1001"));
        assertEquals("https://sharechat.com/media/1001.mp4 -> Video Downloader/ShareChat/sharechat_<ms>.mp4",
                downloadFrom(ShareChatActivity.class, "https://sharechat.com/video/1001"));
    }

    @Test
    public void apiSitesDownloadTheVideoTheApiNames() throws Exception {
        // Here the media URL comes from the API response rather than the shared page's host.
        assertEquals("http://127.0.0.1/media/1001.mp4 -> Video Downloader/TikTok/tiktok_<ms>.mp4",
                downloadFrom(TikTokActivity.class, "https://www.tiktok.com/@someone/video/1001"));
        assertEquals("http://127.0.0.1/media/1001.mp4 -> Video Downloader/Moj/moj_<ms>.mp4",
                downloadFrom(MojActivity.class, "https://mojapp.in/@someone/video/1001"));
        // The folder is "Mxtakatak" while the file prefix is "MX_".
        assertEquals("http://127.0.0.1/media/1001.mp4 -> Video Downloader/Mxtakatak/MX_<ms>.mp4",
                downloadFrom(MXTakaTakActivity.class, "https://www.mxtakatak.com/xt0.3a/1001"));
        // a video tweet: the last of the entries the API lists, under its own name
        assertEquals("https://twittervideodownloaderpro.com/media/1001.mp4 -> Video Downloader/Twitter/1001.mp4",
                downloadFrom(TwitterActivity.class, "https://twitter.com/someone/status/1001?s=20"));
        // the page gives the short link, whose signed share request names the video
        assertEquals("https://g-api.snackvideo.com/media/1001.mp4 -> Video Downloader/SnackVideo/snackvideo_<ms>.mp4",
                downloadFrom(SnackVideoActivity.class, "https://www.snackvideo.com/@someone/video/1001"));
        // The short link must resolve to the same request as the full link above.
        assertEquals("https://g-api.snackvideo.com/media/1001.mp4 -> Video Downloader/SnackVideo/snackvideo_<ms>.mp4",
                downloadFrom(SnackVideoActivity.class, "https://sck.io/p/1001"));
    }

    @Test
    public void facebookDownloadsALinkAndItsStories() throws Exception {
        // The Facebook file is named by the video id, with no timestamp to mask.
        assertEquals("https://www.facebook.com/media/1001.mp4 -> Video Downloader/Facebook/1001.mp4",
                downloadFrom(FacebookActivity.class, "https://www.facebook.com/watch/1001"));
        // Reset again so the story download below is not confused with the link download just
        // made.
        ShadowDownloadManager.reset();
        // Opened with no link, so the only download source is the stories list.
        Activity facebook = open(FacebookActivity.class, "");
        RecyclerView stories = facebook.findViewById(R.id.RVStories);
        // Exactly two story rows must load; only the first shows its play icon.
        assertTrue(Host.runUntil(() -> stories.getChildCount() == 2, 10000));
        assertEquals(android.view.View.VISIBLE, stories.getChildAt(0).findViewById(R.id.iv_play).getVisibility());
        assertEquals(android.view.View.GONE, stories.getChildAt(1).findViewById(R.id.iv_play).getVisibility());
        stories.getChildAt(0).findViewById(R.id.tv_download).performClick();
        // Story downloads use the "fbstory_" prefix and get the same timestamp masking as
        // downloadFrom.
        assertEquals("https://www.facebook.com/media/1001.mp4 -> Video Downloader/Facebook/fbstory_<ms>.mp4",
                download(2000).replaceAll("_\\d{10,}\\.", "_<ms>."));
        // Tapping play starts a player with the media URL in "PathVideo"; Host.start then launches
        // that intent.
        stories.getChildAt(0).findViewById(R.id.iv_play).performClick();
        Intent play = shadowOf(facebook).getNextStartedActivity();
        assertEquals("https://www.facebook.com/media/1001.mp4", play.getStringExtra("PathVideo"));
        Host.start(play);
    }

    @Test
    public void rejectedLinksToastAndDownloadNothing() throws Exception {
        // An empty field yields the enter_url toast.
        Activity chingari = open(ChingariActivity.class, "");
        chingari.findViewById(R.id.login_btn1).performClick();
        assertEquals(app.getString(R.string.enter_url), ShadowToast.getTextOfLatestToast());
        EditText field = chingari.findViewById(R.id.et_text);
        field.setText("not a link");
        chingari.findViewById(R.id.login_btn1).performClick();
        assertEquals(app.getString(R.string.enter_valid_url), ShadowToast.getTextOfLatestToast());
        // another site's link: its toast, and no progress dialog left up
        field.setText("https://sharechat.com/video/1001");
        chingari.findViewById(R.id.login_btn1).performClick();
        // On this screen another site's link gets the same toast as an empty field; the Mitron
        // screen below answers the same link with enter_valid_url instead.
        assertEquals(app.getString(R.string.enter_url), ShadowToast.getTextOfLatestToast());
        // The condition never holds, so this just lets 200 ms of queued work run before the dialog
        // is checked.
        Host.runUntil(() -> false, 200);
        // A null latest dialog also passes, since no dialog need have been shown for this link.
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
        // a link without its scheme: the pattern takes it, java.net.URL does not
        field.setText("chingari.io/share/video/1001");
        chingari.findViewById(R.id.login_btn1).performClick();
        assertEquals(app.getString(R.string.enter_valid_url), ShadowToast.getTextOfLatestToast());
        Host.runUntil(() -> false, 200);
        // No null check here: a dialog must have been shown for this input and then dismissed.
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());

        // Same foreign link as above, but this screen rejects it as not valid.
        Activity mitron = open(MitronActivity.class, "");
        ((EditText) mitron.findViewById(R.id.et_text)).setText("https://sharechat.com/video/1001");
        mitron.findViewById(R.id.login_btn1).performClick();
        assertEquals(app.getString(R.string.enter_valid_url), ShadowToast.getTextOfLatestToast());
        Host.runUntil(() -> false, 200);
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());

        // a tweet the API has no media for
        Activity twitter = open(TwitterActivity.class, "https://twitter.com/someone/status/999");
        twitter.findViewById(R.id.login_btn1).performClick();
        // The toast may come only after the API answers, hence the ten-second limit; download(0)
        // then checks straight away that nothing was queued.
        assertTrue(Host.runUntil(() -> app.getString(R.string.no_media_on_tweet).equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertNull(download(0));
    }

    @Test
    public void pasteTakesOnlyTheSitesLinkFromTheClipboard() throws Exception {
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        Activity josh = open(JoshActivity.class, "");
        EditText field = josh.findViewById(R.id.et_text);
        clipboard.setPrimaryClip(ClipData.newPlainText("link", "https://chingari.io/share/video/1001"));
        // A link from another site on the clipboard leaves the field empty; only the screen's own
        // site is pasted.
        josh.findViewById(R.id.tv_paste).performClick();
        assertEquals("", field.getText().toString());
        clipboard.setPrimaryClip(ClipData.newPlainText("link", "https://share.myjosh.in/webview/1001"));
        josh.findViewById(R.id.tv_paste).performClick();
        assertEquals("https://share.myjosh.in/webview/1001", field.getText().toString());
    }

    @Test
    public void whatsappShowsItsStatusTabsAndOpensWhatsapp() throws Exception {
        // The controller is kept so the activity can be recreated further down.
        ActivityController<WhatsappActivity> controller = Robolectric.buildActivity(WhatsappActivity.class).setup();
        Activity whatsapp = controller.get();
        // Android 11+ keeps the statuses folder from other apps: the tab says so
        assertTrue(Host.runUntil(() -> {
            android.view.View notice = whatsapp.findViewById(R.id.tv_nofeature);
            return notice != null && notice.getVisibility() == android.view.View.VISIBLE;
        }, 2000));
        // LLOpenApp opens a dialog; confirming it with the app absent must toast and close the
        // dialog.
        whatsapp.findViewById(R.id.LLOpenApp).performClick();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Open Whatsapp", ((android.widget.TextView) dialog.findViewById(R.id.tv_quit_learning)).getText().toString());
        dialog.findViewById(R.id.btn_ok).performClick();
        assertEquals("App is not installed", ShadowToast.getTextOfLatestToast());
        assertTrue(!dialog.isShowing());

        // after a rotation the Images tab lists a status; one gone by the time Save is tapped is not reported saved
        File statuses = new File(Environment.getExternalStorageDirectory(), "Android/media/com.whatsapp/WhatsApp/Media/.Statuses");
        statuses.mkdirs();
        File status = new File(statuses, "0123456789abcdef.jpg");
        Files.write(status.toPath(), new byte[16]);
        // recreate() stands for the rotation, so the fragment has to be looked up again in the new
        // activity.
        controller.recreate();
        WhatsappImageFragment images = (WhatsappImageFragment) controller.get().getSupportFragmentManager().getFragments().stream()
                .filter(fragment -> fragment instanceof WhatsappImageFragment).findFirst().get();
        // Called directly so the listing picks up the file just written.
        images.loadStatuses();
        assertTrue(Host.runUntil(() -> images.recyclerView.getChildCount() == 1, 2000));
        // The file is removed after it has been listed, so Save finds nothing and must report
        // "Unable To Save!".
        status.delete();
        images.recyclerView.getChildAt(0).findViewById(R.id.tv_download).performClick();
        assertEquals("Unable To Save!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void howToOpensFromTheInfoButton() throws Exception {
        Activity twitter = open(TwitterActivity.class, "");
        twitter.findViewById(R.id.imInfo).performClick();
        // The info button starts Activity_Howto with POS 3 for this screen.
        Intent howto = shadowOf(twitter).getNextStartedActivity();
        assertEquals(Activity_Howto.class.getName(), howto.getComponent().getClassName());
        assertEquals(3, howto.getIntExtra("POS", 0));
        Activity screen = Host.start(howto);
        // One tap on next must bring up the got-it button.
        screen.findViewById(R.id.iv_next).performClick();
        assertEquals(android.view.View.VISIBLE, screen.findViewById(R.id.iv_gotit).getVisibility());
    }
}
