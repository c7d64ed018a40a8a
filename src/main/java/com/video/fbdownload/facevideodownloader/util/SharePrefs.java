/*
 * One instance wraps the private "settings" preferences file, opened through the application
 * context.
 */
package com.video.fbdownload.facevideodownloader.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's saved switches. getBoolean answers null for a key that was never saved, which the
 * screens treat as off.
 */
public class SharePrefs {
    public static final String ISNIGHTMODEON = "isNightModeOn";
    public static final String ISAUTODOWNLOADON = "isAutoDownloadOn";
    public static final String ISSHOWBROWSE = "isShowBrowse";

    private static SharePrefs instance;
    private final Context context;
    private final SharedPreferences preferences;

    private SharePrefs(Context context) {
        this.context = context;
        preferences = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    public static SharePrefs getInstance(Context context) {
        Context application = context.getApplicationContext();
        // The cached instance is kept only while the application context is the same object; a new
        // Application object gets a fresh instance.
        if (instance == null || instance.context != application) {
            instance = new SharePrefs(application);
        }
        return instance;
    }

    public Boolean getBoolean(String key) {
        // contains separates never saved from saved false, so the false default of getBoolean
        // never reaches the caller.
        return preferences.contains(key) ? preferences.getBoolean(key, false) : null;
    }

    public void putBoolean(String key, boolean value) {
        // apply updates memory at once and writes to disk in the background.
        preferences.edit().putBoolean(key, value).apply();
    }
}
