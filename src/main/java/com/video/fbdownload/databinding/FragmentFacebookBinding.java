/*
 * Views of the browse tab: the banner ad, the pull-to-refresh wrapper, the WebView, the browse
 * prompt row and its two texts, all found by id as the binding is built. Each field takes the
 * class of its declaration, so a layout view of another class with one of these ids fails the
 * implicit cast.
 */
package com.video.fbdownload.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.ads.AdView;
import com.video.fbdownload.facevideodownloader.R;

public class FragmentFacebookBinding extends BaseBinding {
    public final AdView adView;
    public final SwipeRefreshLayout swipeToRefresh;
    public final WebView webView;
    public final LinearLayout LLViewBrowse;
    public final TextView tvBrowseFacebook;
    public final TextView tvHowToUse;

    public FragmentFacebookBinding(View root) {
        super(root);
        adView = root.findViewById(R.id.adView);
        swipeToRefresh = root.findViewById(R.id.swipeToRefresh);
        webView = root.findViewById(R.id.webView);
        LLViewBrowse = root.findViewById(R.id.LLViewBrowse);
        tvBrowseFacebook = root.findViewById(R.id.tvBrowseFacebook);
        tvHowToUse = root.findViewById(R.id.tvHowToUse);
    }
}
