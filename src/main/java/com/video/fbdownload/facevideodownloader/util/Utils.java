/*
 * Public static fields hold the download folder name, store names and the video API address and
 * key. Other code reads them at call time, so HomeFragment picks up a reassigned ApiUrl when it
 * next builds its client. The helpers build the download folder, format sizes, show toasts, open
 * store pages, share text and clear web cookies.
 */
package com.video.fbdownload.facevideodownloader.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.webkit.CookieManager;
import android.widget.Toast;

import com.video.fbdownload.facevideodownloader.R;

import java.io.File;
import java.util.Locale;

/** The app's settings and the small actions its screens share. */
public class Utils {
    /** The download folder under the public Downloads directory; file names are joined to it. */
    public static String RootDirectoryMain = "VideoDownloader/";
    /**
     * Computed once when the class loads. It needs RootDirectoryMain declared above it, because
     * File rejects a null child name, and it does not follow later changes to RootDirectoryMain.
     */
    public static String RootDirectoryMainShow = getDownloadFolder().getPath();
    public static String PrivacyPolicyUrl = "https://www.example.com/privacy-policy";
    public static String PlayStoreDeveloper = "Video Downloader";
    /** The video API that the URL tab asks for a page's videos: by default the stand-in of stubs/. */
    public static String ApiUrl = "http://localhost:8080/";
    public static String ApiKey = "local";

    public static File getDownloadFolder() {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), RootDirectoryMain);
    }

    public static void createFileFolder() {
        File folder = getDownloadFolder();
        if (!folder.exists()) {
            // mkdirs also creates missing parent directories.
            folder.mkdirs();
        }
    }

    public static void setToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    /**
     * Divides by 1024 until the value is below 1024 or the unit is GB. 1536 gives 1.5 KB, 500
     * gives 500.0 B, and 2^42 stops at 4096.0 GB. Locale.US keeps the decimal point a dot.
     */
    public static String getFileSize(long size) {
        String[] units = {"B", "KB", "MB", "GB"};
        double value = size;
        int unit = 0;
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return String.format(Locale.US, "%.1f %s", value, units[unit]);
    }

    /** Starts the installed app, or opens its store page. */
    public static void OpenApp(Context context, String packageName) {
        // Null when the package is not installed or has no launcher entry, which sends the user to
        // its store page instead.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (launch != null) {
            context.startActivity(launch);
        } else {
            openStore(context, "details?id=" + packageName);
        }
    }

    public static void RateApp(Context context) {
        openStore(context, "details?id=" + context.getPackageName());
    }

    public static void MoreApp(Context context) {
        // Uri.encode turns the space in the developer name into %20.
        openStore(context, "developer?id=" + Uri.encode(PlayStoreDeveloper));
    }

    public static void ShareApp(Context context) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        // The store link follows share_text with nothing between them.
        share.putExtra(Intent.EXTRA_TEXT, context.getString(R.string.share_text)
                + "https://play.google.com/store/apps/details?id=" + context.getPackageName());
        context.startActivity(Intent.createChooser(share, context.getString(R.string.share_app)));
    }

    /** Signs the user out of Facebook in the app's web views by clearing their cookies. */
    public static void Logout(Activity activity) {
        // Removal runs asynchronously with no callback; flush then asks the cookie store to
        // persist its state.
        CookieManager.getInstance().removeAllCookies(null);
        CookieManager.getInstance().flush();
        setToast(activity, activity.getString(R.string.logged_out));
    }

    /** Opens a store page in the store app, or on the store's web site when no store app answers. */
    private static void openStore(Context context, String page) {
        try {
            // A market: address needs a store app. Without one, startActivity throws
            // ActivityNotFoundException and the same page opens as a web address instead.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://" + page)));
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/" + page)));
        }
    }
}
