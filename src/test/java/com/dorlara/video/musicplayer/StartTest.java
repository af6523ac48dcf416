/*
 * Robolectric tests for the launch flow and its ad-configuration rules. Tests that run the splash
 * flow call Host.prepare with a JSON resource, or null, before building SplashActivity, and call
 * Host.connect after it. They then wait on the main thread for one of two outcomes: a started
 * StartOneActivity, or the "Cannot connect to Server!" toast. The other tests drive single pieces
 * directly: the location callback, the start screen's receiver lifecycle,
 * BaseAdActivity.applyCountryConfig on a hand-built ListModel, and the first-run preferences.
 * AdConfig.listModel, AppStorage and SponsoredAppsCallback.apps are static state that the flow
 * fills and the assertions read.
 */
package com.dorlara.video.musicplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.dorlara.video.musicplayer.adpkg.SplashActivity;
import com.dorlara.video.musicplayer.adpkg.api.AppStorage;
import com.dorlara.video.musicplayer.adpkg.api.LoResModel;
import com.dorlara.video.musicplayer.adservice.extras.StartOneActivity;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.ads.AdConfig;
import app.ads.BaseAdActivity;
import app.ads.LocationResponseCallback;
import app.ads.NetworkChangeReceiver;
import app.parser.SponsoredAppsCallback;
import prefs.AdsManager;
import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void configDocumentLeadsFromSplashToStartScreen() throws Exception {
        Host.prepare("src/test/resources/ad-config.json");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Host.connect();

        // Up to 20000 ms are allowed for the whole chain of lookups before the splash hands over
        // to the next screen.
        Intent next = Host.nextStarted(splash, 20000);
        assertNotNull("the splash opens the next screen", next);
        assertEquals(StartOneActivity.class.getName(), next.getComponent().getClassName());
        // the place of this machine's address, from the location lookups
        AppStorage storage = AppStorage.get();
        // City and country are stored under key_city and key_country in lower case;
        // aPlaceWithoutStatusIsStoredAndCompletes reads the same key back.
        assertEquals("paris", storage.get("key_city"));
        assertEquals("france", storage.get("key_country"));
        // The start screens come from the parsed document, so this shows the document reached
        // AdConfig.listModel by the time the splash handed over.
        assertEquals(Arrays.asList("home", "videos"), AdConfig.listModel.getStartScreens());
        // The sponsored apps list is filled apart from the hand-over, so it is polled for up to
        // 5000 ms rather than asserted at once.
        assertTrue(Host.runUntil(() -> !SponsoredAppsCallback.apps.isEmpty(), 5000));

        StartOneActivity start = (StartOneActivity) Host.start(next);
        assertEquals(View.VISIBLE, start.findViewById(R.id.aivQureka1).getVisibility());
        // A back press on the start screen must show the back_msg toast and leave the activity
        // running instead of finishing it.
        start.onBackPressed();
        assertEquals(start.getString(R.string.back_msg), ShadowToast.getTextOfLatestToast());
        assertFalse(start.isFinishing());
    }

    @Test
    public void noDocumentForThePackageOrAnEmptyCollectionKeepsTheSplash() throws Exception {
        // Both resources must end the same way: the connection toast and no next screen.
        for (String data : new String[] {"ad-config-other.json", "ad-config-empty.json"}) {
            // Clearing toasts first means the wait below can only be met by a toast raised in this
            // round, not by the one left from the previous resource.
            ShadowToast.reset();
            Host.prepare("src/test/resources/" + data);
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            Host.connect();

            assertTrue(data, Host.runUntil(() -> ShadowToast.getLatestToast() != null, 5000));
            assertEquals("Cannot connect to Server!", ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(splash).getNextStartedActivity());
        }
    }

    @Test
    public void thePackagesDocumentAfterAnotherLeadsOnWithoutAFailure() throws Exception {
        Host.prepare("src/test/resources/ad-config-two.json");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Host.connect();

        Intent next = Host.nextStarted(splash, 20000);
        assertNotNull("the splash opens the next screen", next);
        assertEquals(StartOneActivity.class.getName(), next.getComponent().getClassName());
        // No toast at all shows the hand-over happened without any failure message being shown.
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void aPlaceWithoutStatusIsStoredAndCompletes() throws Exception {
        // A one-element array lets the anonymous listener count calls, because a local captured by
        // it must be effectively final.
        int[] completed = new int[1];
        NetworkChangeReceiver receiver = new NetworkChangeReceiver(new NetworkChangeReceiver.SdkInitListener() {
            @Override
            public void onSDKFailed() {
            }

            @Override
            public void onComplete() {
                completed[0]++;
            }
        });
        // The place JSON sets status to null explicitly; the callback must still store the place
        // and report completion exactly once.
        LoResModel place = new Gson().fromJson("{\"status\":null,\"country\":\"Spain\",\"regionName\":\"Madrid\","
                + "\"city\":\"Getafe\"}", LoResModel.class);

        // Response.success wraps the parsed place as a successful Retrofit response, so onResponse
        // runs without any network.
        new LocationResponseCallback(receiver).onResponse(receiver.apiService.getLocation("127.0.0.1"), Response.success(place));

        assertEquals(1, completed[0]);
        // "Getafe" from the response is read back as "getafe".
        assertEquals("getafe", AppStorage.get().get("key_city"));
    }

    @Test
    public void aScreenLetsGoOfItsNetworkReceiverWhenDestroyed() {
        ActivityController<StartOneActivity> screen = Robolectric.buildActivity(StartOneActivity.class).setup();
        BroadcastReceiver receiver = screen.get().getReceiver();
        List<ShadowApplication.Wrapper> registered = shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers();
        // Identity (==) is compared, so only the very receiver the screen exposes counts as
        // registered, both here and after destroy.
        assertTrue(registered.stream().anyMatch(w -> w.broadcastReceiver == receiver));

        screen.destroy();
        registered = shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers();
        assertFalse(registered.stream().anyMatch(w -> w.broadcastReceiver == receiver));
    }

    @Test
    public void unreachableConfigKeepsTheSplash() throws Exception {
        // With null instead of a resource, the flow must stop at the same toast as the empty and
        // foreign documents do.
        Host.prepare(null);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Host.connect();

        assertTrue(Host.runUntil(() -> ShadowToast.getLatestToast() != null, 5000));
        assertEquals("Cannot connect to Server!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void limitedCountryGetsTheLimitedValues() throws Exception {
        Host.prepare(null);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // limitedCountries is "DE-at", in mixed case; each limited field has a normal counterpart
        // to be replaced.
        AdConfig.listModel = new com.google.gson.Gson().fromJson("{\"limitedCountries\":\"DE-at\","
                + "\"activityCount\":5,\"limitedActivityCount\":2,\"screenCount\":\"a*b\","
                + "\"limitedScreenCount\":\"x*y*z-w\",\"qurekaButtons\":\"1\",\"limitedQurekaButtons\":\"0\","
                + "\"limitedQurekaEnabled\":\"no\",\"limitedPreloadNative\":\"0\"}",
                com.dorlara.video.musicplayer.adpkg.api.ListModel.class);

        // The country list is "fr" and "at"; "at" appears in "DE-at", so every limited value is
        // expected to replace its normal one.
        BaseAdActivity.applyCountryConfig(splash, Arrays.asList("fr", "at"));

        // activityCount 5 gives way to 2, qurekaButtons "1" to "0", and "x*y*z-w" yields the
        // screens x, y and z with a repeat count of 3.
        assertEquals(2, AdConfig.listModel.getActivityCount());
        assertEquals("0", AdConfig.listModel.getQurekaButtons());
        assertEquals(Arrays.asList("x", "y", "z"), AdConfig.listModel.getStartScreens());
        assertEquals(3, AdConfig.listModel.getStartScreenRepeatCount());
    }

    @Test
    public void otherCountryKeepsTheValuesAndUnsetCountBecomesZero() throws Exception {
        Host.prepare(null);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AdConfig.listModel = new com.google.gson.Gson().fromJson("{\"limitedCountries\":\"de\","
                + "\"activityCount\":-1,\"limitedActivityCount\":2,\"screenCount\":\"-b\"}",
                com.dorlara.video.musicplayer.adpkg.api.ListModel.class);

        // "fr" does not appear in "de", so the normal values stay: activityCount -1 reads back as
        // 0, and "-b" gives no start screens.
        BaseAdActivity.applyCountryConfig(splash, Collections.singletonList("fr"));

        assertEquals(0, AdConfig.listModel.getActivityCount());
        assertTrue(AdConfig.listModel.getStartScreens().isEmpty());
    }

    @Test
    public void firstRunSetsDefaultsOnce() {
        SharedPreferences prefs = AdsManager.getInstance(RuntimeEnvironment.getApplication()).prefs;
        // Each fallback is the opposite of the expected value, so these checks pass only if the
        // first run stored false, false and 1.
        assertFalse(prefs.getBoolean("first_time", true));
        assertFalse(prefs.getBoolean("files_view", true));
        assertEquals(1, prefs.getInt("view_state", 0));

        // commit writes synchronously, so the 0 is in place before onCreate runs again.
        prefs.edit().putInt("view_state", 0).commit();
        RuntimeEnvironment.getApplication().onCreate();
        // The value stays 0 after a second onCreate, so the defaults are written on the first run
        // only.
        assertEquals(0, prefs.getInt("view_state", 1));
    }
}
