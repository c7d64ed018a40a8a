/*
 * Views of the full-screen picture screen: the image and its close button, found by id once. An
 * absent id leaves that field null.
 */
package com.video.fbdownload.databinding;

import android.view.View;
import android.widget.ImageView;

import com.video.fbdownload.facevideodownloader.R;

public class ActivityStoriesFullViewBinding extends BaseBinding {
    public final ImageView pictureMode;
    public final ImageView imClose;

    public ActivityStoriesFullViewBinding(View root) {
        super(root);
        pictureMode = root.findViewById(R.id.pictureMode);
        imClose = root.findViewById(R.id.imClose);
    }
}
