/*
 * Sets up process-wide state when the app starts: it builds an AppContext from the application
 * context, initialises xUtils, Sugar ORM, an AppHolder and the Google and Meta ad SDKs, and
 * creates one shared AppOpenAdManager. On first launch it also seeds default preferences.
 */
package com.dorlara.video.musicplayer.util;

import android.app.Application;
import android.content.Context;

import androidx.multidex.MultiDex;

import prefs.AdsManager;

import com.dorlara.video.musicplayer.adpkg.AppOpenAdManager;
import com.dorlara.video.musicplayer.adpkg.api.AppStorage;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;

import common.AppHolder;

import core.AppContext;

import org.xutils.x;

import com.orm.SugarContext;

public class VideoPlayerApplication extends Application {
    public static final int defaultValue = 0;

    @Override
    public final void onCreate() {
        super.onCreate();
        Context context = getApplicationContext();
        AppContext.instance = new AppContext(context);
        x.Ext.init(this);
        SugarContext.init(this);
        // An AppHolder that already exists is kept, not replaced.
        if (AppHolder.instance == null) {
            AppHolder.instance = new AppHolder(this);
        }
        // A missing "first_time" counts as true. Clearing it means later launches skip seeding
        // files_view=false and view_state=1.
        if (AdsManager.getInstance(this).prefs.getBoolean("first_time", true)) {
            AdsManager.getInstance(this).setBoolean("first_time", false);
            AdsManager.getInstance(this).setBoolean("files_view", false);
            AdsManager.getInstance(this).prefs.edit().putInt("view_state", 1).apply();
        }
        MobileAds.initialize(this, status -> { });
        AppStorage.INSTANCE.init(this);
        AudienceNetworkAds.initialize(this);
        // Checks and assigns under LOCK, so threads that also hold it cannot create a second
        // manager.
        synchronized (AppOpenAdManager.LOCK) {
            if (AppOpenAdManager.instance == null) {
                AppOpenAdManager.instance = new AppOpenAdManager(this);
            }
        }
        MultiDex.install(this);
    }

    @Override
    public final void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }
}
