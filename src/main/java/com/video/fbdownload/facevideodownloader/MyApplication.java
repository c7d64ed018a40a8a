/*
 * Applies the saved night-mode choice once per process start: AppCompat's default night mode is
 * set to yes only when the SharePrefs flag is true, and to no when it is false or null.
 */
package com.video.fbdownload.facevideodownloader;

import android.app.Application;

import androidx.appcompat.app.AppCompatDelegate;

import com.video.fbdownload.facevideodownloader.util.SharePrefs;

public class MyApplication extends Application
{
    @Override
    public void onCreate()
    {
        super.onCreate();

        // Null is tested first because negating a null Boolean would throw NullPointerException on
        // unboxing.
        if (SharePrefs.getInstance(getApplicationContext()).getBoolean(SharePrefs.ISNIGHTMODEON) == null)
        {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
        else if (!SharePrefs.getInstance(getApplicationContext()).getBoolean(SharePrefs.ISNIGHTMODEON))
        {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
        else if (SharePrefs.getInstance(getApplicationContext()).getBoolean(SharePrefs.ISNIGHTMODEON))
        {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        }


    }
}
