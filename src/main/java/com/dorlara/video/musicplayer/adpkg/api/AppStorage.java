package com.dorlara.video.musicplayer.adpkg.api;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Lasting key/value store for what the start-up learns (country code, country, state, city).
 * init must run first: get() answers null until then.
 */
public final class AppStorage {
    public static final AppStorage INSTANCE = new AppStorage();
    private SharedPreferences prefs;

    private AppStorage() {
    }

    public void init(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("app_storage", Context.MODE_PRIVATE);
    }

    public static AppStorage get() {
        return INSTANCE.prefs == null ? null : INSTANCE;
    }

    public boolean has(String key) {
        return prefs.contains(key);
    }

    public String get(String key) {
        return prefs.getString(key, null);
    }

    public void put(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }
}
