/*
 * The two pictures of the how-to section, which HomeFragment fills with Glide in its dialog.
 */
package com.video.fbdownload.databinding;

import android.view.View;
import android.widget.ImageView;

import com.video.fbdownload.facevideodownloader.R;

public class LayoutHowToBinding extends BaseBinding {
    public final ImageView imHowto1;
    public final ImageView imHowto2;

    public LayoutHowToBinding(View root) {
        super(root);
        imHowto1 = root.findViewById(R.id.imHowto1);
        imHowto2 = root.findViewById(R.id.imHowto2);
    }
}
