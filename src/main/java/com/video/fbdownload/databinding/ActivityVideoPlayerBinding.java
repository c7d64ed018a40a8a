/*
 * Views of the player screen: the header, wrapped by its own binding, and the VideoView that
 * VideoPlayerActivity drives.
 */
package com.video.fbdownload.databinding;

import android.view.View;
import android.widget.VideoView;

import com.video.fbdownload.facevideodownloader.R;

public class ActivityVideoPlayerBinding extends BaseBinding {
    public final LayoutHeaderBinding head;
    public final VideoView videoView;

    public ActivityVideoPlayerBinding(View root) {
        super(root);
        head = new LayoutHeaderBinding(root.findViewById(R.id.head));
        videoView = root.findViewById(R.id.videoView);
    }
}
