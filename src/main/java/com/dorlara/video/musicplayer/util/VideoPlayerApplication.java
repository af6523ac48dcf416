package com.dorlara.video.musicplayer.util;

import listeners.HowToDownloadClickListener;

import app.parser.ar;
import app.parser.c70;
import app.parser.cz;
import app.parser.k70;
import app.parser.rp;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.os.RemoteException;

import prefs.AdsManager;

import com.dorlara.video.musicplayer.adpkg.AppOpenAdManager;
import com.dorlara.video.musicplayer.adpkg.api.AppStorage;
import com.facebook.ads.AudienceNetworkAds;

import common.AppHolder;
import config.InitState;

import java.io.File;
import java.util.Objects;

import core.AppContext;

import org.xutils.x;

import z9.h2_2;
import z9.i2_2;
import z9.l2_2;
import z9.m2_2;
import z9.o_2;

public class VideoPlayerApplication extends Application {
    public static final int defaultValue;

    static {
        defaultValue = 0;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        Context context = getApplicationContext();
        AppContext.instance = new AppContext(context);
        int initState = InitState.value;
        x.Ext.init(this);
        if (AppHolder.instance == null) {
            AppHolder.instance = new AppHolder(this);
        }
        // This block runs only while "first_time" is missing or true. It sets the flag to false,
        // so later launches skip it, and it sets files_view to false and view_state to 1.
        if (AdsManager.getInstance(this).prefs.getBoolean("first_time", true)) {
            AdsManager.getInstance(this).setBoolean("first_time", false);
            AdsManager.getInstance(this).setBoolean("files_view", false);
            SharedPreferences prefs = AdsManager.getInstance(this).prefs;
            prefs.edit().putInt("view_state", 1).apply();
        }
        HowToDownloadClickListener listener =
                HowToDownloadClickListener.instance;
        m2_2 initializer = m2_2.b();
        // Set only for the caller that starts initialization; it runs after the first lock is released.
        boolean startInitialization = false;
        // Under lock a there is exactly one outcome. If c is set, the listener is queued in b. If
        // d is unset, this caller sets c and queues the listener. Otherwise the listener is called
        // at once with initializer.a().
        synchronized (initializer.a) {
            boolean initializing = initializer.c;
            if (initializing) {
                initializer.b.add(listener);
            } else if (!initializer.d) {
                initializer.c = true;
                initializer.b.add(listener);
                startInitialization = true;
            } else {
                listener.a(initializer.a());
            }
        }
        if (startInitialization) {
            // Lock e is separate from lock a, so the queue check above does not wait on these
            // setup calls.
            synchronized (initializer.e) {
                try {
                    initializer.e(this);
                    initializer.f.x2(new l2_2(initializer));
                    initializer.f.U0(new cz());
                    Objects.requireNonNull(initializer.g);
                    Objects.requireNonNull(initializer.g);
                } catch (RemoteException remoteException) {
                    k70.g(5);
                }

                rp.c(this);

                // Both branches need rp.U7 to be on, and ar.a is checked first. When neither
                // branch applies, initializer.d runs on the main thread.
                if ((Boolean) ar.a.e() && (Boolean) o_2.d.c.a(rp.U7)) {
                    k70.b("Initializing on bg thread");
                    c70.a.execute(new h2_2(initializer, this));
                } else if ((Boolean) ar.b.e() && (Boolean) o_2.d.c.a(rp.U7)) {
                    c70.b.execute(new i2_2(initializer, this));
                } else {
                    k70.b("Initializing on calling thread");
                    initializer.d(this);
                }
            }
        }
        AppStorage.INSTANCE.init(this);
        AudienceNetworkAds.initialize(this);
        // Checking under LOCK keeps this to one AppOpenAdManager even if another thread sets it.
        synchronized (AppOpenAdManager.LOCK) {
            if (AppOpenAdManager.instance == null) {
                AppOpenAdManager.instance = new AppOpenAdManager(this);
            }
        }
        // If getApplicationInfo throws, this step is skipped. Any other failure is rethrown with
        // only its message.
        if (!o1.a_2.b) {
            try {
                ApplicationInfo ai;
                try {
                    ai = getApplicationInfo();
                } catch (RuntimeException ignored) {
                    ai = null;
                }
                if (ai != null) {
                    File sourceDir = new File(ai.sourceDir);
                    File dataDir = new File(ai.dataDir);
                    o1.a_2.c(this, sourceDir, dataDir);
                }
            } catch (Exception e) {
                throw new RuntimeException("MultiDex installation failed (" + e.getMessage() + ").");
            }
        }
    }

    @Override
    public final void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }
}
