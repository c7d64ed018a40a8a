/*
 * Shows the Facebook mobile site in a WebView, tags inline video elements so a tap calls back into
 * the app through a JavaScript bridge, and offers to watch or download the tapped video.
 * onCreateView inflates the layout, sets up the WebView and its listeners, gets DownloadManager,
 * builds the progress dialog once and loads ads, and later calls rely on those fields. A download
 * enqueues a DownloadManager request and starts a polling thread that posts progress into the
 * shared dialog on the UI thread. Only one poller is kept: a new download interrupts the previous
 * one, and onStop interrupts the current one. A stored preference chooses between an intro panel
 * and the browser.
 */
package com.video.fbdownload.facevideodownloader.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.video.fbdownload.databinding.FragmentFacebookBinding;
import com.video.fbdownload.facevideodownloader.R;
import com.video.fbdownload.facevideodownloader.activity.MainActivity;
import com.video.fbdownload.facevideodownloader.activity.VideoPlayerActivity;
import com.video.fbdownload.facevideodownloader.util.SharePrefs;
import com.video.fbdownload.facevideodownloader.util.Utils;

import java.io.File;

public class FacebookFragment extends Fragment {
    /**
     * Set in onCreateView; every view lookup below, including those inside listeners and the
     * polling thread's UI posts, goes through it.
     */
    private FragmentFacebookBinding binding;
    /**
     * Host activity captured in onCreateView and used as the Context for preferences, dialogs and
     * ads, and to post work from background threads to the UI thread.
     */
    Activity activity;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the returned root is handed back to the fragment
        // framework, which attaches it itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_facebook, container, false);
        activity = getActivity();
        initViews();
        // The download service and the progress dialog are prepared here, before any tap can reach
        // startDownloadApp, which uses manager, tvFileName and dialogDownloading.
        manager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        downloadingDialogINIT();
        InterstitialAdsINIT();

        // The completion callback is empty, so the banner request below is sent without waiting
        // for initialisation to finish.
        MobileAds.initialize(activity, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        AdRequest adRequest = new AdRequest.Builder().build();
        binding.adView.loadAd(adRequest);

        return binding.getRoot();
    }


    /**
     * Chooses between the intro panel and the browser, configures the WebView, installs the
     * page-hook clients, pull to refresh and back-key handling, then loads the mobile Facebook
     * home page.
     */
    private void initViews() {

        // Boolean.FALSE.equals tolerates null, so any value other than a stored false, null
        // included, shows the intro panel, and only false shows the browser.
        if (!Boolean.FALSE.equals(SharePrefs.getInstance(activity).getBoolean(SharePrefs.ISSHOWBROWSE))) {
            binding.swipeToRefresh.setVisibility(View.GONE);
            binding.LLViewBrowse.setVisibility(View.VISIBLE);
        } else {
            binding.swipeToRefresh.setVisibility(View.VISIBLE);
            binding.LLViewBrowse.setVisibility(View.GONE);
        }

        // Choosing to browse stores false, so later launches open straight into the browser
        // without the intro panel.
        binding.tvBrowseFacebook.setOnClickListener(view -> {
            SharePrefs.getInstance(activity).putBoolean(SharePrefs.ISSHOWBROWSE, false);
            binding.swipeToRefresh.setVisibility(View.VISIBLE);
            binding.LLViewBrowse.setVisibility(View.GONE);
        });
        // The cast means this listener only works while the fragment is hosted by MainActivity;
        // any other host throws ClassCastException on tap.
        binding.tvHowToUse.setOnClickListener(view -> {
            ((MainActivity) getActivity()).changePosition();
        });

        binding.webView.getSettings().setSupportZoom(true);
        binding.webView.getSettings().setBuiltInZoomControls(true);
        // JavaScript must be on for the scripts injected through javascript: URLs below and for
        // page code to reach the Android bridge.
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        binding.webView.getSettings().setDisplayZoomControls(true);
        binding.webView.getSettings().setUseWideViewPort(true);
        binding.webView.getSettings().setLoadWithOverviewMode(true);
        binding.webView.getSettings().setDomStorageEnabled(true);

        // Exposes the bridge to page scripts as window.Android; the onClick handlers injected
        // below call Android.processVideo with the video's src and videoID.
        binding.webView.addJavascriptInterface(new JavaScriptInterface(activity), "Android");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
            binding.webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        else
            binding.webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {

                // Clears the pull-to-refresh spinner. The script then takes each div whose
                // data-sigil contains inlineVideo, deletes that sigil so the element is not
                // handled twice, parses its data-store JSON, and sets an onClick passing src and
                // videoID to the bridge.
                binding.swipeToRefresh.setRefreshing(false);
                // make inline videos call back into processVideo when tapped
                binding.webView.loadUrl("javascript:(function() { var el = document.querySelectorAll('div[data-sigil]');" +
                        "for(var i=0;i<el.length; i++)" +
                        "{var sigil = el[i].dataset.sigil;" +
                        "if(sigil.indexOf('inlineVideo') > -1)" +
                        "{delete el[i].dataset.sigil;" +
                        "var jsonData = JSON.parse(el[i].dataset.store);" +
                        "el[i].setAttribute('onClick', 'Android.processVideo(\"'+jsonData['src']+'\",\"'+jsonData['videoID']+'\");');" +
                        "}}})()");

            }

            @Override
            public void onLoadResource(WebView view, String url) {

                binding.swipeToRefresh.setRefreshing(false);
                // onLoadResource fires for every resource the page fetches, so the same tagging
                // runs again to catch video elements that appear after the first load; because
                // tagged elements lose their sigil, repeated runs skip them.
                binding.webView.loadUrl("javascript:(function prepareVideo() { var el = document.querySelectorAll('div[data-sigil]');" +
                        "for(var i=0;i<el.length; i++)" +
                        "{var sigil = el[i].dataset.sigil;" +
                        "if(sigil.indexOf('inlineVideo') > -1)" +
                        "{delete el[i].dataset.sigil;" +
                        "console.log(i);" +
                        "var jsonData = JSON.parse(el[i].dataset.store);" +
                        "el[i].setAttribute('onClick', 'Android.processVideo(\"'+jsonData['src']+'\",\"'+jsonData['videoID']+'\");');" +
                        "}}})()");

                // Assigns window.onscroll, replacing any handler set on an earlier resource load.
                // On each scroll every video element is removed; if its parent has no img, a 68x68
                // absolutely placed image is added first, offset from the next sibling's inline
                // size: a 320px by 180px sibling gives left 140px and top 70px. e counts scroll
                // events.
                binding.webView.loadUrl("javascript: var e = 0;\n" +
                        "window.onscroll = function() {\n" +
                        "\tvar ij = document.querySelectorAll(\"video\");\n" +
                        "\tfor (var f = 0; f < ij.length; f++) {\n" +
                        "\t\tif ((ij[f].parentNode.querySelectorAll(\"img\")).length == 0) {\n" +
                        "\t\t\tvar nextimageWidth = ij[f].nextSibling.style.width;\n" +
                        "\t\t\tvar nextImageHeight = ij[f].nextSibling.style.height;\n" +
                        "\t\t\tvar Nxtimgwd = parseInt(nextimageWidth, 10);\n" +
                        "\t\t\tvar Nxtimghght = parseInt(nextImageHeight, 10);\n" +
                        "\t\t\tvar DOM_img = document.createElement(\"img\");\n" +
                        "\t\t\tDOM_img.height = \"68\";\n" +
                        "\t\t\tDOM_img.width = \"68\";\n" +
                        "\t\t\tDOM_img.style.top = (Nxtimghght / 2 - 20) + \"px\";\n" +
                        "\t\t\tDOM_img.style.left = (Nxtimgwd / 2 - 20) + \"px\";\n" +
                        "\t\t\tDOM_img.style.position = \"absolute\";\n" +
                        "\t\t\tDOM_img.src = \"https://image.ibb.co/kobwsk/one.png\";\n" +
                        "\t\t\tij[f].parentNode.appendChild(DOM_img);\n" +
                        "\t\t}\n" +
                        "\t\tij[f].remove();\n" +
                        "\t}\n" +
                        "\te++;\n" +
                        "};");


            }
        });

        // Runs on every progress step, so the check also applies while a page is still loading: a
        // URL containing /stories.php?aftercursorr hides the WebView and scrolls it back to the
        // top.
        binding.webView.setWebChromeClient(new WebChromeClient() {
            public void onProgressChanged(WebView webView, int i) {
                super.onProgressChanged(webView, i);
                String url = binding.webView.getUrl();
                if (url != null && (url.contains("/stories.php?aftercursorr"))) {
                    binding.webView.setVisibility(View.INVISIBLE);
                    binding.webView.scrollTo(0,0);
                }

            }
        });

        // Start page; processVideo only opens its dialog while the WebView's current URL is an
        // https Facebook host.
        binding.webView.loadUrl("https://m.facebook.com/");
        // Pull to refresh reloads the page; onLoadResource and onPageFinished clear the spinner
        // again.
        binding.swipeToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                binding.webView.reload();
            }
        });
        binding.webView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Acting only on ACTION_UP makes one press step back one page. Only back with
                // history is consumed; other keys reach the page, and back without history the app.
                boolean back = keyCode == KeyEvent.KEYCODE_BACK && binding.webView.canGoBack();
                if (back && event.getAction() == KeyEvent.ACTION_UP) {
                    binding.webView.goBack();
                }
                return back;
            }
        });

    }

    /**
     * Object exposed to page scripts. WebView calls its methods on a background thread rather than
     * the UI thread, which is why processVideo posts its work with runOnUiThread.
     */
    private class JavaScriptInterface {
        private Context context;

        JavaScriptInterface(Context c) {
            context = c;
        }

        /**
         * An empty vid is ignored; otherwise the dialog is opened on the UI thread, and only if
         * the WebView is on a Facebook page at that moment.
         */
        @JavascriptInterface
        public void processVideo(String URL, String vid) {
            System.out.println("URL " + URL);
            System.out.println("vid " + vid);
            if (!vid.equals("")) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // getUrl is read on the UI thread, where WebView methods must be called. A
                        // script on a non-Facebook page can still call the bridge but gets no
                        // dialog.
                        if (isFacebookPage(binding.webView.getUrl())) {
                            showWatchDialog(URL, vid);
                        }
                    }
                });
            }
        }
    }

    private static boolean isFacebookPage(String pageUrl) {
        if (pageUrl == null) return false;
        Uri page = Uri.parse(pageUrl);
        String host = page.getHost();
        if (!"https".equalsIgnoreCase(page.getScheme()) || host == null) return false;
        host = host.toLowerCase();
        return host.equals("facebook.com") || host.endsWith(".facebook.com");
    }

    /**
     * Bottom sheet offering watch, download or cancel for one video URL; each action dismisses the
     * sheet after running.
     */
    public void showWatchDialog(final String url, String vid) {
        final BottomSheetDialog dialogWatchOrDownload = new BottomSheetDialog(activity, R.style.SheetDialog);
        dialogWatchOrDownload.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogWatchOrDownload.setContentView(R.layout.watch_or_download_dialog);
        dialogWatchOrDownload.setCancelable(true);
        dialogWatchOrDownload.setCanceledOnTouchOutside(true);

        final TextView tvDownload = dialogWatchOrDownload.findViewById(R.id.tvDownload);
        final TextView tvWatch = dialogWatchOrDownload.findViewById(R.id.tvWatch);
        final TextView tv_cancel = dialogWatchOrDownload.findViewById(R.id.tv_cancel);
        final RelativeLayout RLHDDownload = dialogWatchOrDownload.findViewById(R.id.RLHDDownload);
        final ProgressBar pbHdProgress = dialogWatchOrDownload.findViewById(R.id.pbHdProgress);
        dialogWatchOrDownload.show();

            // Watch streams the same URL in VideoPlayerActivity, passed under the PathVideo extra;
            // nothing is saved.
            tvWatch.setOnClickListener(v -> {
                Intent i = new Intent(activity, VideoPlayerActivity.class);
                i.putExtra("PathVideo", url);
                activity.startActivity(i);

                dialogWatchOrDownload.dismiss();
            });
            tvDownload.setOnClickListener(v -> {
                showInterstitialAds();
                // The file name is fb_ plus the current time in milliseconds, so successive
                // downloads get different names; an interstitial shows first only if one has
                // finished loading.
                startDownloadApp(url, Utils.RootDirectoryMain, activity, "fb_" + System.currentTimeMillis() + ".mp4");
                dialogWatchOrDownload.dismiss();
            });
            // The HD row is hidden and disabled, so only the plain download and watch actions are
            // offered.
            RLHDDownload.setVisibility(View.GONE);
            RLHDDownload.setEnabled(false);
            RLHDDownload.setBackgroundResource(R.drawable.round_button_download);
            tv_cancel.setOnClickListener(e -> {
                dialogWatchOrDownload.dismiss();
            });


    }

    /**
     * Progress dialog views, built once by downloadingDialogINIT and reused by every download; the
     * polling thread updates them only through runOnUiThread.
     */
    Dialog dialogDownloading;
    TextView tvCloseDialog, tvFileName, tvFileSize;
    ProgressBar progressDownloading;
    /**
     * The one active poller: startDownloadApp interrupts it before replacing it, and onStop
     * interrupts it.
     */
    DownloadProgressCounter downloaderThread;
    DownloadManager manager;

    /**
     * Enqueues the URL with DownloadManager into the public Downloads directory at destinationPath
     * + FileName. No separator is added between them, so destinationPath must end with one: Dir/
     * and fb_1.mp4 give Downloads/Dir/fb_1.mp4. It then shows the dialog and starts a poller.
     */
    public void startDownloadApp(final String downloadPath, final String destinationPath, Context context, String FileName) {
        Utils.setToast(context, context.getResources().getString(R.string.download_started));
        Uri uri = Uri.parse(downloadPath);
        DownloadManager.Request request = new DownloadManager.Request(uri);
        // Wi-Fi and mobile data are both allowed, and the system notification stays visible during
        // the download and after it completes.
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setTitle(FileName);
        request.setVisibleInDownloadsUi(true);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, destinationPath + FileName);
        tvFileName.setText(FileName);
        dialogDownloading.show();

        // Interrupting the old poller makes its next sleep throw and its thread return, so only
        // one thread writes to the shared dialog. The earlier download itself stays queued in
        // DownloadManager. enqueue returns the id the new poller filters on.
        if (downloaderThread != null) {
            downloaderThread.interrupt();
            downloaderThread = new DownloadProgressCounter(manager.enqueue(request));
            downloaderThread.start();
        } else {
            downloaderThread = new DownloadProgressCounter(manager.enqueue(request));
            downloaderThread.start();
        }
        // Below KitKat a media-mounted broadcast is sent for the file path; from KitKat scanFile
        // is asked to index that one path, with an empty completion callback. Any exception here
        // is printed and does not affect the queued download.
        try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.fromFile(new File(Environment.DIRECTORY_DOWNLOADS + "/" + destinationPath + FileName))));
            } else {
                MediaScannerConnection.scanFile(context, new String[]{new File(Environment.DIRECTORY_DOWNLOADS + "/" + destinationPath + FileName).getAbsolutePath()}, null, new MediaScannerConnection.OnScanCompletedListener() {
                    @Override
                    public void onScanCompleted(String path, Uri uri) {
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the progress dialog and caches its views in fields; it must run before
     * startDownloadApp. Closing the dialog only hides it: the download and its poller keep
     * running.
     */
    public void downloadingDialogINIT() {
        dialogDownloading = new Dialog(activity, R.style.FullWidth_Dialog);
        dialogDownloading.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogDownloading.setContentView(R.layout.layout_downloading_dialog);
        progressDownloading = dialogDownloading.findViewById(R.id.progressDownloading);
        tvCloseDialog = dialogDownloading.findViewById(R.id.tvCloseDialog);
        tvFileName = dialogDownloading.findViewById(R.id.tvFileName);
        tvFileSize = dialogDownloading.findViewById(R.id.tvFileSize);

        tvCloseDialog.setOnClickListener(view -> {
            dialogDownloading.dismiss();
        });

    }

    /**
     * Interrupting stops only the progress polling; DownloadManager carries on with the transfer.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (downloaderThread != null) downloaderThread.interrupt();
    }

    /**
     * Polls DownloadManager every 300 ms for one download id and mirrors its byte counts in the
     * shared dialog. It runs off the UI thread, so all view work is posted through runOnUiThread.
     */
    public class DownloadProgressCounter extends Thread {
        /**
         * Filtered by id once in the constructor and reused for every poll.
         */
        private final DownloadManager.Query query;
        private final long downloadId;
        private int lastBytesDownloadedSoFar;
        private Cursor cursor;
        /**
         * Re-read on each poll until it is positive, because DownloadManager reports an unknown
         * size (-1) until the server gives a length.
         */
        private int totalBytes;

        public DownloadProgressCounter(long downloadId) {
            this.downloadId = downloadId;
            query = new DownloadManager.Query();
            query.setFilterById(this.downloadId);
        }

        @Override
        public void run() {

            // The loop ends on STATUS_SUCCESSFUL or once all bytes are in, on failure through break,
            // or on any exception.
            // An interrupt makes the next sleep throw, which returns.
            boolean downloading = true;
            while (downloading) {
                try {
                    Thread.sleep(300);
                    // A new cursor is opened on each poll and closed at the end of the iteration,
                    // or just before the break on failure.
                    cursor = manager.query(query);

                    // With no row for the id, nothing is updated; the cursor is closed and polling
                    // goes on.
                    if (cursor.moveToFirst()) {
                        // get total bytes of the file
                        if (totalBytes <= 0) {
                            totalBytes = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                        }

                        // get the data of download progress
                        int bytesDownloadedSoFar = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));

                        // get the status of the download like successful, failed, or paused
                        int downloadStatus = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
                        Log.i("FLAG", "done" + downloadStatus);
                        if (downloadStatus == DownloadManager.STATUS_SUCCESSFUL) {
                            // download completed
                            Log.i("FLAG", "done");
                            downloading = false;
                        }

                        if (downloadStatus == DownloadManager.STATUS_RUNNING) {
                            Log.i("FLAG", "STATUS_RUNNING");
                        }

                        // On failure the dialog is dismissed at once. break skips the cursor.close
                        // at the end of the iteration, hence the close here, and the code after
                        // the loop dismisses the dialog again.
                        if (downloadStatus == DownloadManager.STATUS_FAILED) {
                            Log.i("FLAG", "Fail");
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    dialogDownloading.dismiss();
                                }
                            });
                            cursor.close();
                            break;
                        }

                        // Completion is also detected from bytes, which can happen before the
                        // status turns successful. totalBytes > 0 stops an unknown size from
                        // counting as done when 0 bytes equal a 0 total.
                        if (bytesDownloadedSoFar == totalBytes && totalBytes > 0) {
                            Log.d("FLAG", "run: Interupptt");
                            // All bytes are in: polling stops and the dialog is closed after the loop.
                            downloading = false;
                            activity.runOnUiThread(() -> Utils.setToast(activity, "Download Completed"));
                        } else {
                            // update the progress dialog
                            final int downloadProgress = (int) ((double) bytesDownloadedSoFar / totalBytes * 100.0);
                            // Progress is bytes over total times 100, truncated: 2,999,999 of
                            // 10,000,000 gives 29.99999, shown as 29.
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (downloadProgress >= 100) {
                                        dialogDownloading.dismiss();
                                        Utils.setToast(activity, "Download Completed");
                                    }
                                    progressDownloading.setProgress(downloadProgress);
                                    lastBytesDownloadedSoFar = bytesDownloadedSoFar;
                                    tvFileSize.setText(Utils.getFileSize(bytesDownloadedSoFar) + "/" + Utils.getFileSize(totalBytes));
                                }
                            });
                        }
                    }
                    cursor.close();
                } catch (Exception e) {
                    // Any exception, including the InterruptedException thrown from sleep, ends
                    // the thread here without reaching the dismiss below.
                    return;
                }
            }

            // Reached after success by status, after all bytes are in, or after the failure break.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    dialogDownloading.dismiss();
                }
            });
        }
    }

    /**
     * Holds one preloaded interstitial, replaced after each show so a fresh ad is loading for the
     * next download.
     */
    InterstitialAd mInterstitialAd;

    /**
     * Creates a new InterstitialAd with the unit id from resources and starts loading it;
     * showInterstitialAds displays it only once isLoaded is true.
     */
    public void InterstitialAdsINIT() {
        MobileAds.initialize(activity, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        mInterstitialAd = new InterstitialAd(activity);
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.admob_interstitial_ad));
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
    }

    /**
     * Shows nothing while the ad is still loading or if loading failed. After a show a new
     * instance is created and loaded, because an interstitial is shown only once.
     */
    private void showInterstitialAds() {
        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
            InterstitialAdsINIT();
        }
    }


}
