/*
 * Views of the settings screen: header, mode switch, download-location text and four action rows,
 * all looked up by id in the constructor. The LL fields are typed TextView, so a view of another
 * class with one of those ids fails the implicit cast at assignment. An id absent from the layout
 * leaves its field null.
 */
package com.video.fbdownload.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.video.fbdownload.facevideodownloader.R;

public class ActivitySettingsBinding extends BaseBinding {
    public final LayoutHeaderBinding head;
    public final SwitchCompat SWmode;
    public final TextView tvDownloadLocation;
    public final TextView LLPrivacyPolicy;
    public final TextView LLRateApp;
    public final TextView LLMoreApp;
    public final TextView LLShareApp;

    public ActivitySettingsBinding(View root) {
        super(root);
        head = new LayoutHeaderBinding(root.findViewById(R.id.head));
        SWmode = root.findViewById(R.id.SWmode);
        tvDownloadLocation = root.findViewById(R.id.tvDownloadLocation);
        LLPrivacyPolicy = root.findViewById(R.id.LLPrivacyPolicy);
        LLRateApp = root.findViewById(R.id.LLRateApp);
        LLMoreApp = root.findViewById(R.id.LLMoreApp);
        LLShareApp = root.findViewById(R.id.LLShareApp);
    }
}
