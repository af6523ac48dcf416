/*
 * Drives the Instagram screen against the local servers: logging in through LoginActivity's
 * WebView, the stories tray, downloading a post, refusing a story link, and logging out. loggedIn
 * plays the login by setting cookies in CookieManager and firing the WebView client's
 * onPageFinished. The login screen finishes only once ds_user_id is present alongside csrftoken
 * and sessionid. Its result is then delivered to InstagramActivity, which stores the session in
 * SessionPrefs, and the later steps in each test rely on that stored session.
 */
package com.dorlara.video.musicplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorlara.video.musicplayer.appcontent.activity.ImageViewActivity;
import com.dorlara.video.musicplayer.appcontent.activity.InstagramActivity;
import com.dorlara.video.musicplayer.appcontent.activity.LoginActivity;
import com.dorlara.video.musicplayer.appcontent.activity.VideoPlayerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;

import app.gallery.StoryItemAdapter;
import prefs.SessionPrefs;

@RunWith(RobolectricTestRunner.class)
public class InstagramTest {
    /**
     * The application context, used to reach DownloadManager and SessionPrefs.
     */
    private Context app;

    @Before
    public void setUp() throws Exception {
        // Null leaves Firestore unreachable and points the app at the local servers.
        Host.prepare(null);
        app = RuntimeEnvironment.getApplication();
    }

    /**
     * Passes the link in the "CopyIntent" extra, the same key the hub uses when it opens a site's
     * screen.
     */
    private static InstagramActivity open(String link) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InstagramActivity.class).putExtra("CopyIntent", link);
        return Robolectric.buildActivity(InstagramActivity.class, intent).setup().get();
    }

    /** Logs in from the Instagram screen: the login page finishes with the session cookies set. */
    private InstagramActivity loggedIn(String link) throws Exception {
        InstagramActivity instagram = open(link);
        instagram.findViewById(R.id.tvLogin).performClick();
        // The login screen is started for a result, so the test must later hand its result back
        // with receiveResult.
        Intent login = shadowOf(instagram).getNextStartedActivityForResult().intent;
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        LoginActivity loginScreen = (LoginActivity) Host.start(login);
        WebView webView = loginScreen.findViewById(R.id.webView);
        // The cookies are set for the URL the WebView last loaded, so the login screen finds them
        // when it reads that page's cookies.
        String page = shadowOf(webView).getLastLoadedUrl();
        CookieManager.getInstance().setCookie(page, "csrftoken=c1");
        CookieManager.getInstance().setCookie(page, "sessionid=s1");
        shadowOf(webView).getWebViewClient().onPageFinished(webView, page);
        // With only csrftoken and sessionid set, the first onPageFinished must leave the screen
        // running.
        assertFalse(loginScreen.isFinishing());
        CookieManager.getInstance().setCookie(page, "ds_user_id=1001");
        shadowOf(webView).getWebViewClient().onPageFinished(webView, page);
        assertTrue(loginScreen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(loginScreen).getResultCode());
        Intent result = shadowOf(loginScreen).getResultIntent();
        // The result intent must carry a "key" extra, which InstagramActivity receives along with
        // RESULT_OK.
        assertNotNull(result.getStringExtra("key"));
        shadowOf(instagram).receiveResult(login, Activity.RESULT_OK, result);
        return instagram;
    }

    /**
     * Polls up to ten seconds for the list to be visible with exactly count rows. It asserts, so a
     * timeout fails the test instead of returning a list that hasn't been filled.
     */
    private static RecyclerView rows(Activity activity, int id, int count) throws Exception {
        RecyclerView list = activity.findViewById(id);
        assertTrue(Host.runUntil(() -> list.getVisibility() == View.VISIBLE && list.getChildCount() == count, 10000));
        return list;
    }

    /**
     * Same as HubTest's download() but without masking digits: the names here end in the media id,
     * not a time stamp.
     */
    private String download() throws Exception {
        ShadowDownloadManager manager = shadowOf((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE));
        assertTrue(Host.runUntil(() -> manager.getRequestCount() > 0, 10000));
        for (long id = 0; id < 10; id++) {
            DownloadManager.Request request = manager.getRequest(id);
            if (request != null) {
                String destination = shadowOf(request).getDestination().getPath().replaceAll("/+", "/");
                return shadowOf(request).getUri() + " -> " + destination.substring(destination.indexOf("/Download/") + 10);
            }
        }
        return null;
    }

    @Test
    public void loginStoresTheSessionAndShowsTheStoriesTray() throws Exception {
        // An empty link opens the screen with nothing to download, so only the session and the
        // tray are exercised.
        InstagramActivity instagram = loggedIn("");
        SessionPrefs session = SessionPrefs.getInstance(app);
        assertTrue(session.getBoolean("IsInstaLogin"));
        assertEquals("1001", session.getString("user_id"));
        assertEquals("s1", session.getString("session_id"));
        assertEquals("c1", session.getString("csrf"));
        // the tray keeps the users that have a name
        RecyclerView users = rows(instagram, R.id.RVUserList, 1);
        assertEquals("Story Teller", ((TextView) users.getChildAt(0).findViewById(R.id.real_name)).getText().toString());
        users.getChildAt(0).findViewById(R.id.RLStoryLayout).performClick();
        RecyclerView stories = rows(instagram, R.id.RVStories, 2);
        // a video story plays, an image story opens the viewer, a download saves story_<id>
        stories.getChildAt(0).findViewById(R.id.iv_play).performClick();
        Intent play = shadowOf(instagram).getNextStartedActivity();
        assertEquals(VideoPlayerActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("https://i.instagram.com/media/1001.mp4", play.getStringExtra("PathVideo"));
        stories.getChildAt(1).findViewById(R.id.iv_image).performClick();
        Intent view = shadowOf(instagram).getNextStartedActivity();
        assertEquals(ImageViewActivity.class.getName(), view.getComponent().getClassName());
        Host.start(view);
        stories.getChildAt(0).findViewById(R.id.tv_download).performClick();
        assertEquals("https://i.instagram.com/media/1001.mp4 -> Video Downloader/Instagram/story_1001.mp4", download());
        // rows rebound to image stories show no play icon
        StoryItemAdapter adapter = (StoryItemAdapter) stories.getAdapter();
        // Copies the image story into slot 0, so that row is rebound from video to image.
        adapter.items.set(0, adapter.items.get(1));
        adapter.refresh();
        // A condition that is always false makes runUntil idle the main looper for the full 100
        // ms, letting the rebind happen. The result is ignored.
        Host.runUntil(() -> false, 100);
        // Checks that the rebound row hides the play icon instead of keeping the state it had for
        // the video.
        assertEquals(View.GONE, stories.getChildAt(0).findViewById(R.id.iv_play).getVisibility());
        assertEquals(View.GONE, stories.getChildAt(1).findViewById(R.id.iv_play).getVisibility());
    }

    @Test
    public void aPostLinkWithASessionDownloadsItsMedia() throws Exception {
        InstagramActivity instagram = loggedIn("https://www.instagram.com/reel/1001/?igsh=abc");
        // Resumes the screen by hand after the login result, as returning from LoginActivity
        // would.
        instagram.onResume();
        instagram.findViewById(R.id.login_btn1).performClick();
        assertEquals("https://www.instagram.com/media/1001.mp4 -> Video Downloader/Instagram/storyteller_1001.mp4", download());
        // Runs the looper for 200 ms, so the progress dialog has time to close after the request
        // is queued.
        Host.runUntil(() -> false, 200);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void withoutASessionThePostLinkAsksForALogin() throws Exception {
        InstagramActivity instagram = open("https://www.instagram.com/p/1001/");
        // With no stored session, a post link shows the "Login Instagram" dialog instead of
        // fetching.
        instagram.findViewById(R.id.login_btn1).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Login Instagram", ((TextView) dialog.findViewById(R.id.tv_quit_learning)).getText().toString());
        dialog.findViewById(R.id.btn_ok).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(instagram).getNextStartedActivityForResult().intent.getComponent().getClassName());
        // a story link is refused, and its progress dialog does not stay up
        instagram.urlEditText.setText("https://www.instagram.com/stories/someone/1001/");
        instagram.findViewById(R.id.login_btn1).performClick();
        // runUntil returns false only if the dialog was not showing at any poll during the 300 ms,
        // so a dialog that flashes up and stays fails the test.
        assertFalse(Host.runUntil(() -> ShadowDialog.getLatestDialog().isShowing(), 300));
    }

    @Test
    public void logoutClearsTheSessionAndHidesTheLists() throws Exception {
        InstagramActivity instagram = loggedIn("");
        rows(instagram, R.id.RVUserList, 1);
        // Tapping the login row while logged in asks to log out. The positive button confirms.
        instagram.findViewById(R.id.RLLoginInstagram).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        SessionPrefs session = SessionPrefs.getInstance(app);
        // Waits for the flag to clear, then checks that the session id was emptied and that the
        // screen swapped both lists for the login prompt.
        assertTrue(Host.runUntil(() -> !session.getBoolean("IsInstaLogin"), 2000));
        assertEquals("", session.getString("session_id"));
        assertEquals(View.GONE, instagram.findViewById(R.id.RVUserList).getVisibility());
        assertEquals(View.GONE, instagram.findViewById(R.id.RVStories).getVisibility());
        assertEquals(View.VISIBLE, instagram.findViewById(R.id.tvLogin).getVisibility());
    }
}
