/*
 * Robolectric tests of the home navigation: the intro flow from the start screen to the dashboard
 * and its first-launch flag, the dashboard buttons and drawer rows with the screens they open,
 * theme choice, carousel scaling and settings. Most steps tap a view, read the Intent the activity
 * started and compare its target class; multi-screen flows then start that Intent with Host.start
 * and continue on the new screen. Storage permissions are granted before every test.
 */
package com.dorlara.video.musicplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.dorlara.video.musicplayer.Activities.AlbumActivity;
import com.dorlara.video.musicplayer.Activities.DashboardActivity;
import com.dorlara.video.musicplayer.Activities.DownloaderActivity;
import com.dorlara.video.musicplayer.Activities.FolderActivity;
import com.dorlara.video.musicplayer.Activities.Intro1Activity;
import com.dorlara.video.musicplayer.Activities.ThemeActivity;
import com.dorlara.video.musicplayer.Activities.VideoCutterActivity;
import com.dorlara.video.musicplayer.Activities.WhatzStatusSaverActivity;
import com.dorlara.video.musicplayer.Activities.intro2Activity;
import com.dorlara.video.musicplayer.Activities.intro3Activity;
import com.dorlara.video.musicplayer.Activities.intro4Activity;
import com.dorlara.video.musicplayer.Theme.CarouselLinearLayout;
import com.dorlara.video.musicplayer.activity.ChangePatternActivity;
import com.dorlara.video.musicplayer.activity.PatternActivity;
import com.dorlara.video.musicplayer.activity.SettingsActivity;
import com.dorlara.video.musicplayer.adservice.extras.StartOneActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import lock.PasswordHelper;
import prefs.AdsManager;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void grantStorage() {
        // the host's part: the user allowed storage when asked
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Taps the view and returns the screen this one started. */
    private static Intent tap(Activity activity, View view) throws Exception {
        view.performClick();
        // Waits up to two seconds for a started screen and fails with a message if none appears.
        Intent next = Host.nextStarted(activity, 2000);
        assertNotNull("a screen is opened", next);
        return next;
    }

    private static void assertOpens(Class<?> screen, Intent intent) {
        // Compares class names because the started Intent's component holds only the name.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void startGoesThroughTheIntroToHomeAndAReturningUserSkipsIt() throws Exception {
        // the config's way to the start screen: StartTest
        Activity screen = Robolectric.buildActivity(StartOneActivity.class).setup().get();

        // Paired by index with next: imgStart, next1 and gotit1 lead to the second, third and
        // fourth intro screens, and start2 is tapped twice because both of those screens carry
        // that id, the second tap reaching the dashboard.
        int[] forward = {R.id.imgStart, R.id.next1, R.id.gotit1, R.id.start2, R.id.start2};
        Class<?>[] next = {Intro1Activity.class, intro2Activity.class, intro3Activity.class, intro4Activity.class,
                DashboardActivity.class};
        for (int i = 0; i < forward.length; i++) {
            Intent intent = tap(screen, screen.findViewById(forward[i]));
            assertOpens(next[i], intent);
            // Each opened screen becomes the one tapped on the next turn.
            screen = Host.start(intent);
        }
        // The default true means a missing key also fails, so finishing the intro must write
        // false.
        assertFalse(app.getSharedPreferences("androidhive-welcome", 0).getBoolean("IsFirstTimeLaunch", true));

        // With the flag now false, a fresh first intro screen goes straight to the dashboard and
        // finishes itself.
        Intro1Activity again = Robolectric.buildActivity(Intro1Activity.class).setup().get();
        assertOpens(DashboardActivity.class, shadowOf(again).getNextStartedActivity());
        assertTrue(again.isFinishing());
    }

    @Test
    public void eachHomeButtonOpensItsScreen() throws Exception {
        DashboardActivity home = (DashboardActivity) Host.start(new Intent(app, DashboardActivity.class));
        // Seven buttons, paired by index with the seven screens below.
        int[] buttons = {R.id.btnvPlay, R.id.btnMusic, R.id.btnPrivateFol, R.id.btnStatus, R.id.btnCutter,
                R.id.btnSettings, R.id.btnDownloader};
        Class<?>[] screens = {FolderActivity.class, AlbumActivity.class, PatternActivity.class,
                WhatzStatusSaverActivity.class, VideoCutterActivity.class, SettingsActivity.class, DownloaderActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            // one listener serves all buttons and ignores taps within a second of the last
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
            Intent intent = tap(home, home.findViewById(buttons[i]));
            assertOpens(screens[i], intent);
            // The private-folder button asks for a new pattern with "fresh"; the settings screen's
            // security row sends "change" instead.
            if (screens[i] == PatternActivity.class) assertEquals("fresh", intent.getStringExtra("pattern-status"));
        }
    }

    @Test
    public void eachDrawerRowOpensItsScreen() throws Exception {
        DashboardActivity home = (DashboardActivity) Host.start(new Intent(app, DashboardActivity.class));
        home.findViewById(R.id.iv_drawer).performClick();
        // the drawer slides in frame by frame, as Android draws the window
        Canvas frame = new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 40 && !home.drawerLayout.isOpen(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            home.getWindow().getDecorView().draw(frame);
        }
        assertTrue(home.drawerLayout.isOpen());

        ListView rows = home.findViewById(R.id.lv_drawer);
        // Eight rows: the seven screens below plus a final more-apps row, which is why the loop
        // runs to i == screens.length.
        assertEquals(8, rows.getAdapter().getCount());
        Class<?>[] screens = {FolderActivity.class, AlbumActivity.class, DownloaderActivity.class,
                VideoCutterActivity.class, PatternActivity.class, ThemeActivity.class, SettingsActivity.class};
        for (int i = 0; i <= screens.length; i++) {
            // Rows come straight from the adapter with no view to reuse, so each is freshly built
            // and tappable without scrolling.
            View row = rows.getAdapter().getView(i, null, rows);
            boolean moreApps = i == screens.length;
            // Only the last, more-apps row shows the ad tag.
            assertEquals(moreApps ? View.VISIBLE : View.GONE, row.findViewById(R.id.ivAdTag).getVisibility());
            Intent intent = tap(home, row.findViewById(R.id.ll_header));
            if (moreApps) {
                // The more-apps row opens a VIEW intent on more_apps_url rather than a screen.
                assertEquals(Intent.ACTION_VIEW, intent.getAction());
                assertEquals(app.getString(R.string.more_apps_url), intent.getDataString());
            } else {
                assertOpens(screens[i], intent);
            }
        }
    }

    @Test
    public void anAppliedThemeChangesTheHomeBackground() throws Exception {
        ThemeActivity themes = (ThemeActivity) Host.start(new Intent(app, ThemeActivity.class));
        ViewPager pager = themes.findViewById(R.id.myviewpager);
        // Twelve themes; choosing index 4 stores 4 under "theme" in "toolbar_theme", and the
        // dashboard then shows bg_theme5, the drawable whose number is one above the index.
        assertEquals(12, pager.getAdapter().getCount());
        pager.setCurrentItem(4);
        themes.findViewById(R.id.btnApply).performClick();
        assertEquals("Applied", ShadowToast.getTextOfLatestToast());
        assertEquals(4, app.getSharedPreferences("toolbar_theme", 0).getInt("theme", 0));
        // Applying restarts the theme screen.
        assertOpens(ThemeActivity.class, shadowOf(themes).getNextStartedActivity());

        DashboardActivity home = (DashboardActivity) Host.start(new Intent(app, DashboardActivity.class));
        assertEquals(R.drawable.bg_theme5,
                shadowOf(home.findViewById(R.id.mainLayout).getBackground()).getCreatedFromResId());

        // once the intro is done, Back from the themes goes to the settings
        app.getSharedPreferences("androidhive-welcome", 0).edit().putBoolean("IsFirstTimeLaunch", false).commit();
        themes = (ThemeActivity) Host.start(new Intent(app, ThemeActivity.class));
        themes.onBackPressed();
        assertOpens(SettingsActivity.class, shadowOf(themes).getNextStartedActivity());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aCarouselPageIsDrawnAtItsScale() {
        CarouselLinearLayout page = new CarouselLinearLayout(app, null);
        float[] drawnScale = new float[1];
        // The child records the x scale of the canvas matrix it is drawn with.
        page.addView(new View(app) {
            @Override
            protected void onDraw(Canvas canvas) {
                float[] values = new float[9];
                canvas.getMatrix().getValues(values);
                drawnScale[0] = values[Matrix.MSCALE_X];
            }
        }, new LinearLayout.LayoutParams(100, 100));
        // The page sits in a 100×100 frame that is measured and laid out, so drawing has real
        // bounds.
        FrameLayout pager = new FrameLayout(app);
        pager.addView(page, new FrameLayout.LayoutParams(100, 100));
        pager.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        pager.layout(0, 0, 100, 100);
        // Scale is set after layout; the child must then be drawn at 0.7 within 0.001.
        page.setScaleBoth(0.7f);
        pager.draw(new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)));
        assertEquals(0.7f, drawnScale[0], 0.001f);
    }

    @Test
    public void eachSettingWritesWhatItsReaderReads() throws Exception {
        SettingsActivity settings = (SettingsActivity) Host.start(new Intent(app, SettingsActivity.class));
        TextView resumeLabel = settings.findViewById(R.id.resumeVideo_Mode);
        // The resume mode label starts as "None".
        assertEquals("None", resumeLabel.getText().toString());
        settings.findViewById(R.id.default_ResumePlayMode).performClick();
        // In the resume dialog txt2 is StartOver, saved under "resume_video" and shown in the
        // label.
        ShadowDialog.getLatestDialog().findViewById(R.id.txt2).performClick();
        // the player reads the resume mode from PasswordHelper's prefs
        assertEquals("StartOver", new PasswordHelper(app).preferences.getString("resume_video", ""));
        assertEquals("StartOver", resumeLabel.getText().toString());

        TextView viewLabel = settings.findViewById(R.id.tvText);
        settings.findViewById(R.id.itemViewChange).performClick();
        // In the view dialog txt1 stores view type 0, shown as ListView, and txt2 stores 1, shown
        // as GridView.
        ShadowDialog.getLatestDialog().findViewById(R.id.txt1).performClick();
        assertEquals(0, AdsManager.getInstance(app).getViewType());
        assertEquals("ListView", viewLabel.getText().toString());
        settings.findViewById(R.id.itemViewChange).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.txt2).performClick();
        assertEquals(1, AdsManager.getInstance(app).getViewType());
        assertEquals("GridView", viewLabel.getText().toString());

        Intent change = tap(settings, settings.findViewById(R.id.security_question));
        assertOpens(ChangePatternActivity.class, change);
        assertEquals("change", change.getStringExtra("pattern-status"));
        assertOpens(ThemeActivity.class, tap(settings, settings.findViewById(R.id.relTheme)));
        Intent share = tap(settings, settings.findViewById(R.id.setting_share));
        // The share row starts an Intent that carries an ACTION_SEND Intent in EXTRA_INTENT, as a
        // chooser does.
        assertEquals(Intent.ACTION_SEND, ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        assertEquals(app.getString(R.string.privacy_policy_url), tap(settings, settings.findViewById(R.id.setting_policy)).getDataString());
        // Rate us opens a VIEW intent; the policy row above opens privacy_policy_url.
        assertEquals(Intent.ACTION_VIEW, tap(settings, settings.findViewById(R.id.setting_rateus)).getAction());

        // Back from settings starts the dashboard.
        settings.onBackPressed();
        assertOpens(DashboardActivity.class, shadowOf(settings).getNextStartedActivity());
    }
}
