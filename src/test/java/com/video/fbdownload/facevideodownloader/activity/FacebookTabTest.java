package com.video.fbdownload.facevideodownloader.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.video.fbdownload.facevideodownloader.R;
import com.video.fbdownload.facevideodownloader.util.SharePrefs;
import com.video.fbdownload.facevideodownloader.util.Utils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager.ShadowRequest;
import org.robolectric.shadows.ShadowVideoView;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class FacebookTabTest extends AppTest {
    static final String VIDEO = "https://video.example/v.mp4";
    MainActivity activity;
    WebView webView;

    @Before
    public void startOnTheFacebookTab() {
        activity = start(null);
        webView = activity.findViewById(R.id.webView);
    }

    /** Does the page's part: its script calls the registered "Android" interface. */
    void tapVideo(String videoId) throws Exception {
        Object page = shadowOf(webView).getJavascriptInterface("Android");
        Method processVideo = page.getClass().getMethod("processVideo", String.class, String.class);
        processVideo.setAccessible(true);
        processVideo.invoke(page, VIDEO, videoId);
        idle(0);
    }

    static Object field(Object owner, Class<?> declaring, String name) throws Exception {
        Field field = (declaring == null ? owner.getClass() : declaring).getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    static boolean sheetShown() {
        return ShadowDialog.getLatestDialog() instanceof BottomSheetDialog && ShadowDialog.getLatestDialog().isShowing();
    }

    ShadowRequest download() throws Exception {
        tapVideo("42");
        ShadowDialog.getLatestDialog().findViewById(R.id.tvDownload).performClick();
        return latestDownload();
    }

    @Test
    public void browseShowsFacebookReloadsOnPullAndGoesBack() throws Exception {
        activity.findViewById(R.id.tvBrowseFacebook).performClick();
        assertFalse(SharePrefs.getInstance(app).getBoolean(SharePrefs.ISSHOWBROWSE));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.swipeToRefresh).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.LLViewBrowse).getVisibility());
        assertEquals("https://m.facebook.com/", shadowOf(webView).getLastLoadedUrl());

        ((SwipeRefreshLayout.OnRefreshListener) field(activity.findViewById(R.id.swipeToRefresh), SwipeRefreshLayout.class, "mListener")).onRefresh();
        assertEquals(1, shadowOf(webView).getReloadInvocations());

        // The web view hands keys to its engine, which calls the key listener; there is none here.
        View.OnKeyListener keys = (View.OnKeyListener) field(field(webView, View.class, "mListenerInfo"), null, "mOnKeyListener");
        assertFalse(keys.onKey(webView, KeyEvent.KEYCODE_A, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)));
        assertFalse(keys.onKey(webView, KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK)));
        shadowOf(webView).setCanGoBack(true);
        assertTrue(keys.onKey(webView, KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK)));
        assertEquals(1, shadowOf(webView).getGoBackInvocations());
    }

    @Test
    public void tappedVideoOffersWatchAndDownloadOnlyOnFacebookOverHttps() throws Exception {
        tapVideo("");
        assertFalse(sheetShown());
        for (String page : new String[] {"https://example.com/", "http://m.facebook.com/"}) {
            webView.loadUrl(page);
            tapVideo("42");
            assertFalse(sheetShown());
        }
        webView.loadUrl("https://m.facebook.com/");
        tapVideo("42");
        assertTrue(sheetShown());
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, sheet.findViewById(R.id.RLHDDownload).getVisibility());
        sheet.findViewById(R.id.tv_cancel).performClick();
        assertFalse(sheet.isShowing());
    }

    @Test
    public void watchOpensThePlayerWhichPlaysTheVideo() throws Exception {
        tapVideo("42");
        ShadowDialog.getLatestDialog().findViewById(R.id.tvWatch).performClick();
        Intent watch = nextStarted();
        assertEquals(VIDEO, watch.getStringExtra("PathVideo"));

        VideoPlayerActivity player = open(VideoPlayerActivity.class, watch);
        ShadowVideoView video = shadowOf((VideoView) player.findViewById(R.id.videoView));
        assertEquals(VIDEO, video.getVideoPath());
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
        player.findViewById(R.id.imBack).performClick();
        assertTrue(player.isFinishing());
    }

    @Test
    public void downloadEnqueuesTheVideoAndShowsItsProgressUntilDone() throws Exception {
        ShadowRequest request = download();
        assertEquals(VIDEO, request.getUri().toString());
        assertTrue(request.getDestination().getPath().matches(".*/Download/VideoDownloader/fb_\\d+\\.mp4"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(request.getTitle(), ((TextView) dialog.findViewById(R.id.tvFileName)).getText().toString());

        request.setStatus(DownloadManager.STATUS_RUNNING);
        TextView size = dialog.findViewById(R.id.tvFileSize);
        waitFor(() -> size.getText().toString().contains("/")); // the shadow's cursor reads sizes as 0
        assertEquals("1.5 MB/3.0 MB", Utils.getFileSize(3 << 19) + "/" + Utils.getFileSize(3 << 20));
        dialog.findViewById(R.id.tvCloseDialog).performClick();
        assertFalse(dialog.isShowing());

        request = download();
        assertTrue(dialog.isShowing());
        request.setStatus(DownloadManager.STATUS_SUCCESSFUL);
        waitFor(() -> !dialog.isShowing());
    }

    @Test
    public void failedDownloadClosesTheDialog() throws Exception {
        ShadowRequest request = download();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        request.setStatus(DownloadManager.STATUS_FAILED);
        waitFor(() -> !dialog.isShowing());
    }
}
