package com.video.fbdownload.facevideodownloader.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.webkit.CookieManager;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.view.GravityCompat;

import com.codemybrainsout.ratingdialog.RatingDialog;
import com.google.android.material.tabs.TabLayout;
import com.video.fbdownload.databinding.LayoutDrawerBinding;
import com.video.fbdownload.facevideodownloader.R;
import com.video.fbdownload.facevideodownloader.util.SharePrefs;
import com.video.fbdownload.facevideodownloader.util.Utils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

public class MainActivityTest extends AppTest {
    static String linkOf(MainActivity activity) {
        return ((EditText) activity.findViewById(R.id.etLink)).getText().toString();
    }

    @Test
    public void startShowsRatingHeaderTabsAndPreparesStorage() {
        for (int session = 1; session < 7; session++) {
            start(null);
            assertFalse(ShadowDialog.getLatestDialog() instanceof RatingDialog);
        }
        MainActivity activity = start(null);
        assertTrue(ShadowDialog.getLatestDialog() instanceof RatingDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
        assertEquals("Video Downloader", activity.binding.head.tvHeaderTitle.getText().toString());
        assertEquals(View.VISIBLE, activity.binding.head.imApp.getVisibility());
        TabLayout tabs = activity.binding.tabs;
        assertEquals(3, tabs.getTabCount());
        assertEquals("Home URL Downloads", tabs.getTabAt(0).getText() + " " + tabs.getTabAt(1).getText() + " " + tabs.getTabAt(2).getText());
        assertTrue(Arrays.asList(shadowOf(activity).getLastRequestedPermission().requestedPermissions).contains(Manifest.permission.WRITE_EXTERNAL_STORAGE));
        assertTrue(Utils.getDownloadFolder().isDirectory());
    }

    @Test
    public void sharedTextOrCopiedFacebookLinkReachesTheUrlTab() {
        MainActivity shared = start(new Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_TEXT, "https://m.facebook.com/watch/1"));
        assertEquals("https://m.facebook.com/watch/1", linkOf(shared));
        ClipboardManager clipboard = app.getSystemService(ClipboardManager.class);
        clipboard.setPrimaryClip(ClipData.newPlainText("link", "https://example.com/v/1"));
        assertEquals("", linkOf(start(null)));
        clipboard.setPrimaryClip(ClipData.newPlainText("link", "https://m.facebook.com/watch/v1"));
        assertEquals("https://m.facebook.com/watch/v1", linkOf(start(null)));
    }

    @Test
    public void copiedFacebookLinkPostsNoticeOnlyWhileAutoDownloadIsOffAndTheScreenLives() {
        start(null);
        ClipboardManager clipboard = app.getSystemService(ClipboardManager.class);
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        clipboard.setPrimaryClip(ClipData.newPlainText("link", "https://m.facebook.com/watch/v2"));
        assertEquals(0, shadowOf(notifications).size());
        SharePrefs.getInstance(app).putBoolean(SharePrefs.ISAUTODOWNLOADON, false);
        clipboard.setPrimaryClip(ClipData.newPlainText("link", "https://example.com/v/2"));
        assertEquals(0, shadowOf(notifications).size());

        clipboard.setPrimaryClip(ClipData.newPlainText("link", "https://m.facebook.com/watch/v2"));
        Notification notice = shadowOf(notifications).getNotification(1);
        assertEquals("Copied text", notice.extras.getString(Notification.EXTRA_TITLE));
        Intent reopen = shadowOf(notice.fullScreenIntent).getSavedIntent();
        assertEquals("https://m.facebook.com/watch/v2", reopen.getStringExtra("Notification"));
        assertEquals("https://m.facebook.com/watch/v2", linkOf(start(reopen)));

        closeScreens();
        notifications.cancelAll();
        clipboard.setPrimaryClip(ClipData.newPlainText("link", "https://m.facebook.com/watch/v3"));
        assertEquals(0, shadowOf(notifications).size());
    }

    @Test
    public void drawerOpensAndSelectsTabsShowsVersionAndLogsOut() {
        MainActivity activity = start(null);
        LayoutDrawerBinding drawer = activity.binding.inclDrawer;
        activity.binding.head.imBack.performClick();
        for (int frame = 0; frame < 60; frame++) {
            idle(16);
            activity.binding.drawer.computeScroll();
        }
        assertTrue(activity.binding.drawer.isDrawerOpen(GravityCompat.START));
        assertEquals("Version 5.0", drawer.tvVersionInfo.getText().toString());
        drawer.LLDownloadList.performClick();
        assertEquals(2, activity.binding.viewpager.getCurrentItem());
        drawer.LLDownloadFrom.performClick();
        assertEquals(1, activity.binding.viewpager.getCurrentItem());
        drawer.LLHome.performClick();
        assertEquals(0, activity.binding.viewpager.getCurrentItem());

        CookieManager.getInstance().setCookie("https://m.facebook.com", "c_user=1");
        drawer.LLLogout.performClick();
        assertNull(CookieManager.getInstance().getCookie("https://m.facebook.com"));
        assertEquals("Logged out of Facebook", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void nightSwitchSavesAppliesRestartsAndShowsOnNextStart() {
        MainActivity activity = start(null);
        assertNull(SharePrefs.getInstance(app).getBoolean(SharePrefs.ISNIGHTMODEON));
        assertFalse(activity.binding.inclDrawer.SWmodeDrawer.isChecked());
        activity.binding.inclDrawer.SWmodeDrawer.performClick();
        idle(400);
        assertTrue(SharePrefs.getInstance(app).getBoolean(SharePrefs.ISNIGHTMODEON));
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());

        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        app.onCreate();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        assertTrue(start(null).binding.inclDrawer.SWmodeDrawer.isChecked());
    }

    @Test
    public void facebookIconOpensTheAppOrElseItsStorePage() {
        MainActivity activity = start(null);
        activity.binding.head.imApp.performClick();
        assertEquals("market://details?id=com.facebook.katana", nextStarted().getDataString());

        ComponentName facebook = new ComponentName("com.facebook.katana", "com.facebook.katana.LoginActivity");
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(facebook);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(facebook, launcher);
        activity.binding.head.imApp.performClick();
        assertEquals(facebook, nextStarted().getComponent());
    }

    @Test
    public void backTwiceWithinTwoSecondsCloses() {
        MainActivity activity = start(null);
        activity.onBackPressed();
        assertEquals("Press back again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        idle(2000);
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
