package com.video.fbdownload.facevideodownloader.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import androidx.appcompat.app.AppCompatDelegate;

import com.video.fbdownload.facevideodownloader.util.SharePrefs;
import com.video.fbdownload.facevideodownloader.util.Utils;

import org.junit.Test;

public class SettingsHelpTest extends AppTest {
    static final String STORE_PAGE = "details?id=com.video.fbdownload.facevideodownloader";

    SettingsActivity settingsFromTheDrawer() {
        start(null).binding.inclDrawer.LLSettings.performClick();
        return open(SettingsActivity.class, nextStarted());
    }

    @Test
    public void settingsSwitchesNightModeAndShowsTheDownloadFolder() {
        SettingsActivity settings = settingsFromTheDrawer();
        assertEquals("Settings", settings.binding.head.tvHeaderTitle.getText().toString());
        assertEquals(Utils.RootDirectoryMainShow, settings.binding.tvDownloadLocation.getText().toString());
        assertFalse(settings.binding.SWmode.isChecked());
        settings.binding.SWmode.performClick();
        idle(400);
        assertTrue(SharePrefs.getInstance(app).getBoolean(SharePrefs.ISNIGHTMODEON));
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(open(SettingsActivity.class, null).binding.SWmode.isChecked());
        settings.binding.head.imBack.performClick();
        assertTrue(settings.isFinishing());
    }

    @Test
    public void privacyPolicyOpensItsPageUnderItsTitle() {
        settingsFromTheDrawer().binding.LLPrivacyPolicy.performClick();
        WebviewAcitivity page = open(WebviewAcitivity.class, nextStarted());
        assertEquals("Privacy policy", page.binding.head.tvHeaderTitle.getText().toString());
        assertEquals(Utils.PrivacyPolicyUrl, shadowOf(page.binding.webView).getLastLoadedUrl());
    }

    @Test
    public void rateMoreAppsAndShareOpenTheStoreOrTheShareChooser() {
        SettingsActivity settings = settingsFromTheDrawer();
        settings.binding.LLRateApp.performClick();
        assertEquals("market://" + STORE_PAGE, nextStarted().getDataString());
        settings.binding.LLMoreApp.performClick();
        assertEquals("market://developer?id=Video%20Downloader", nextStarted().getDataString());
        settings.binding.LLShareApp.performClick();
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("https://play.google.com/store/apps/" + STORE_PAGE));

        // Without a store app, only a browser answers: the store's web page opens.
        Intent webPage = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/" + STORE_PAGE));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "org.example.browser";
        browser.activityInfo.name = "Browser";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(webPage, browser);
        shadowOf(app).checkActivities(true);
        settings.binding.LLRateApp.performClick();
        assertEquals(webPage.getData(), nextStarted().getData());
    }

    @Test
    public void helpShowsBothHowToPicturesAndGoesBack() throws Exception {
        start(null).binding.inclDrawer.LLHelp.performClick();
        HelpActivity help = open(HelpActivity.class, nextStarted());
        assertEquals("Help", help.binding.head.tvHeaderTitle.getText().toString());
        waitFor(() -> help.binding.layoutHowTo.imHowto1.getDrawable() != null && help.binding.layoutHowTo.imHowto2.getDrawable() != null);
        help.binding.head.imBack.performClick();
        assertTrue(help.isFinishing());
    }
}
