/*
 * Views of the help screen: its header and its how-to section, each wrapped in its own binding
 * that searches only inside the included view with that id.
 */
package com.video.fbdownload.databinding;

import android.view.View;

import com.video.fbdownload.facevideodownloader.R;

public class ActivityHelpBinding extends BaseBinding {
    public final LayoutHeaderBinding head;
    public final LayoutHowToBinding layoutHowTo;

    public ActivityHelpBinding(View root) {
        super(root);
        head = new LayoutHeaderBinding(root.findViewById(R.id.head));
        layoutHowTo = new LayoutHowToBinding(root.findViewById(R.id.layoutHowTo));
    }
}
