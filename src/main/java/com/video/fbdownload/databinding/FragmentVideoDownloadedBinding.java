/*
 * Views of the downloads tab: the file list, and the text shown when the download folder holds no
 * files.
 */
package com.video.fbdownload.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.video.fbdownload.facevideodownloader.R;

public class FragmentVideoDownloadedBinding extends BaseBinding {
    public final RecyclerView rvFileList;
    public final TextView tvNoResult;

    public FragmentVideoDownloadedBinding(View root) {
        super(root);
        rvFileList = root.findViewById(R.id.rvFileList);
        tvNoResult = root.findViewById(R.id.tvNoResult);
    }
}
