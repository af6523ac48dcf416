package com.dorlara.video.musicplayer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.dorlara.video.musicplayer.adpkg.AppOpenAdManager;
import com.dorlara.video.musicplayer.adpkg.api.ListModel;
import com.google.firebase.firestore.FirebaseFirestore;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.function.BooleanSupplier;

import app.ads.AdConfig;
import localserver.LocalServer;

/**
 * Plays Android's part for tests and the start command: the local servers, the connectivity
 * broadcast, starting the activities the app asks for.
 */
public final class Host {
    public static final int CONFIG_PORT = 4029;

    private Host() {
    }

    /** Points the app at the given Firestore data file (null: unreachable) and the local servers. */
    public static void prepare(String firestoreData) throws Exception {
        if (firestoreData == null) System.clearProperty(FirebaseFirestore.DATA_FILE_PROPERTY);
        else System.setProperty(FirebaseFirestore.DATA_FILE_PROPERTY, new File(firestoreData).getAbsolutePath());
        System.setProperty("config.server.url", "http://127.0.0.1:" + CONFIG_PORT + "/");
        File keyStore = LocalServer.makeKeyStore(new File("target/local-server-sites.p12"), "api64.ipify.org", "ip-api.com",
                "chingari.io", "web.mitron.tv", "share.myjosh.in", "www.roposo.com", "sharechat.com", "www.snackvideo.com",
                "sck.io", "g-api.snackvideo.com", "twittervideodownloaderpro.com", "www.facebook.com", "fb.watch", "fb.gg", "likee.video",
                "www.instagram.com", "i.instagram.com");
        System.setProperty("javax.net.ssl.trustStore", keyStore.getAbsolutePath());
        System.setProperty("javax.net.ssl.trustStorePassword", LocalServer.PASSWORD);
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        if (System.getProperty("localserver.started") == null) {
            new LocalServer(new File("src/test/resources/local-server.json")).start(keyStore, 443, 80, CONFIG_PORT);
            System.setProperty("localserver.started", "true");
        }
        // Retrofit hands its answers to the main thread only on Android's VM; OkHttp keeps the JVM's.
        new okhttp3.OkHttpClient();
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform", true, Host.class.getClassLoader());
        } finally {
            System.setProperty("java.vm.name", vm);
        }
        AdConfig.needsInit = true;
        AdConfig.listModel = new ListModel();
        AppOpenAdManager.instance = null;
    }

    public static void connect() {
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    /** Runs the main looper (and waits for background answers) until the condition holds. */
    public static boolean runUntil(BooleanSupplier condition, long timeoutMillis) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return true;
            Thread.sleep(20);
        }
        return false;
    }

    /** The next activity the given one started, or null within the timeout. */
    public static Intent nextStarted(Activity from, long timeoutMillis) throws InterruptedException {
        Intent[] next = new Intent[1];
        runUntil(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null, timeoutMillis);
        return next[0];
    }

    /** Starts the activity named by the intent, as Android would. */
    public static Activity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
