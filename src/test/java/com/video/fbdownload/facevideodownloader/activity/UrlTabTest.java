package com.video.fbdownload.facevideodownloader.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import com.video.fbdownload.facevideodownloader.R;
import com.video.fbdownload.facevideodownloader.util.SharePrefs;
import com.video.fbdownload.facevideodownloader.util.Utils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

public class UrlTabTest extends AppTest {
    static final String ANSWER = "{\"links\":[{\"title\":\"Clip\",\"url\":\"http://localhost/clip.webm\",\"type\":\"webm\","
            + "\"size\":\"3000\",\"quality\":\"720p\"},{\"url\":\"http://localhost/other.mp4\",\"type\":\"mp4\"}]}";
    final MockWebServer api = new MockWebServer();

    @Before
    public void pointTheAppAtThisTestsApi() throws Exception {
        api.start();
        Utils.ApiUrl = api.url("/").toString();
    }

    @After
    public void stopTheApi() throws Exception {
        api.shutdown();
    }

    static MainActivity urlTab(String link) {
        MainActivity activity = start(new Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_TEXT, link));
        activity.binding.viewpager.setCurrentItem(1);
        return activity;
    }

    @Test
    public void downloadSendsTheLinkAndEnqueuesTheFirstVideo() throws Exception {
        api.enqueue(new MockResponse().setBody(ANSWER));
        MainActivity activity = urlTab("https://m.facebook.com/watch/1");
        assertEquals(0, api.getRequestCount());
        activity.findViewById(R.id.btDownload).performClick();
        waitFor(() -> latestDownload() != null);
        assertEquals("http://localhost/clip.webm", latestDownload().getUri().toString());
        assertTrue(latestDownload().getDestination().getPath().matches(".*/Download/VideoDownloader/fb_\\d+\\.webm"));
        assertEquals("Download started", ShadowToast.getTextOfLatestToast());
        HttpUrl sent = api.takeRequest().getRequestUrl();
        assertEquals("https://m.facebook.com/watch/1", sent.queryParameter("url"));
        assertEquals(Utils.ApiKey, sent.queryParameter("key"));
    }

    @Test
    public void autoDownloadSwitchIsSavedAndSendsAHandedLinkAtOnce() throws Exception {
        api.enqueue(new MockResponse().setBody(ANSWER));
        SharePrefs.getInstance(app).putBoolean(SharePrefs.ISAUTODOWNLOADON, true);
        View autoDownload = urlTab("https://m.facebook.com/watch/2").findViewById(R.id.SWautoDownload);
        waitFor(() -> latestDownload() != null);
        autoDownload.performClick();
        assertFalse(SharePrefs.getInstance(app).getBoolean(SharePrefs.ISAUTODOWNLOADON));
    }

    @Test
    public void emptyFieldApiErrorAndNoLinksDownloadNothing() throws Exception {
        MainActivity activity = urlTab("");
        View download = activity.findViewById(R.id.btDownload);
        download.performClick();
        assertEquals("Please enter a link", ShadowToast.getTextOfLatestToast());
        assertEquals(0, api.getRequestCount());

        ((EditText) activity.findViewById(R.id.etLink)).setText("https://example.com/page");
        api.enqueue(new MockResponse().setResponseCode(502));
        api.enqueue(new MockResponse().setBody("{\"links\":[]}"));
        for (int call = 1; call <= 2; call++) {
            ShadowToast.reset();
            download.performClick();
            waitFor(() -> "No video found".equals(ShadowToast.getTextOfLatestToast()));
        }
        assertEquals(2, api.getRequestCount());
        assertNull(latestDownload());
    }

    @Test
    public void howToUseOnTheFacebookTabShowsTheUrlTabsPictures() throws Exception {
        MainActivity activity = start(null);
        activity.findViewById(R.id.tvHowToUse).performClick();
        assertEquals(1, activity.binding.viewpager.getCurrentItem());
        AlertDialog howTo = (AlertDialog) ShadowDialog.getLatestDialog();
        ImageView first = howTo.findViewById(R.id.imHowto1), second = howTo.findViewById(R.id.imHowto2);
        waitFor(() -> first.getDrawable() != null && second.getDrawable() != null);
        howTo.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
        assertFalse(howTo.isShowing());
    }
}
