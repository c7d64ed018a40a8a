/*
 * Views of the URL tab that HomeFragment reads and wires: the link field, the download button and
 * the auto-download switch, found by id once.
 */
package com.video.fbdownload.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.widget.SwitchCompat;

import com.video.fbdownload.facevideodownloader.R;

public class FragmentHomeBinding extends BaseBinding {
    public final EditText etLink;
    public final Button btDownload;
    public final SwitchCompat SWautoDownload;

    public FragmentHomeBinding(View root) {
        super(root);
        etLink = root.findViewById(R.id.etLink);
        btDownload = root.findViewById(R.id.btDownload);
        SWautoDownload = root.findViewById(R.id.SWautoDownload);
    }
}
