/*
 * Views of the web page screen: the header, whose title WebviewAcitivity sets, and the WebView it
 * loads.
 */
package com.video.fbdownload.databinding;

import android.view.View;
import android.webkit.WebView;

import com.video.fbdownload.facevideodownloader.R;

public class ActivityWebviewBinding extends BaseBinding {
    public final LayoutHeaderBinding head;
    public final WebView webView;

    public ActivityWebviewBinding(View root) {
        super(root);
        head = new LayoutHeaderBinding(root.findViewById(R.id.head));
        webView = root.findViewById(R.id.webView);
    }
}
