/*
 * Views of the drawer's content, built by ActivityMainBinding from the included view
 * R.id.inclDrawer, so every id here is searched only inside that view. They are the mode switch,
 * six menu rows and the version text. An id not under the included view leaves its field null.
 */
package com.video.fbdownload.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.video.fbdownload.facevideodownloader.R;

public class LayoutDrawerBinding extends BaseBinding {
    public final SwitchCompat SWmodeDrawer;
    public final TextView LLHome;
    public final TextView LLDownloadFrom;
    public final TextView LLDownloadList;
    public final TextView LLSettings;
    public final TextView LLHelp;
    public final TextView LLLogout;
    public final TextView tvVersionInfo;

    public LayoutDrawerBinding(View root) {
        super(root);
        SWmodeDrawer = root.findViewById(R.id.SWmodeDrawer);
        LLHome = root.findViewById(R.id.LLHome);
        LLDownloadFrom = root.findViewById(R.id.LLDownloadFrom);
        LLDownloadList = root.findViewById(R.id.LLDownloadList);
        LLSettings = root.findViewById(R.id.LLSettings);
        LLHelp = root.findViewById(R.id.LLHelp);
        LLLogout = root.findViewById(R.id.LLLogout);
        tvVersionInfo = root.findViewById(R.id.tvVersionInfo);
    }
}
