/*
 * Views of the shared header, found inside the included header view: back button, title and app
 * icon. Screens set the title and wire back to onBackPressed.
 */
package com.video.fbdownload.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.video.fbdownload.facevideodownloader.R;

public class LayoutHeaderBinding extends BaseBinding {
    public final ImageView imBack;
    public final TextView tvHeaderTitle;
    public final ImageView imApp;

    public LayoutHeaderBinding(View root) {
        super(root);
        imBack = root.findViewById(R.id.imBack);
        tvHeaderTitle = root.findViewById(R.id.tvHeaderTitle);
        imApp = root.findViewById(R.id.imApp);
    }
}
