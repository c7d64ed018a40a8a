/*
 * Views of the main screen: header, tab strip, pager and drawer, found once by id when the binding
 * is built. The header and drawer content come from included layouts, so their own bindings search
 * inside those included roots. A layout missing R.id.head or R.id.inclDrawer makes construction
 * fail on a null view.
 */
package com.video.fbdownload.databinding;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.video.fbdownload.facevideodownloader.R;

public class ActivityMainBinding extends BaseBinding {
    public final LayoutHeaderBinding head;
    public final TabLayout tabs;
    public final ViewPager viewpager;
    public final DrawerLayout drawer;
    public final LayoutDrawerBinding inclDrawer;

    public ActivityMainBinding(View root) {
        super(root);
        head = new LayoutHeaderBinding(root.findViewById(R.id.head));
        tabs = root.findViewById(R.id.tabs);
        viewpager = root.findViewById(R.id.viewpager);
        drawer = root.findViewById(R.id.drawer);
        inclDrawer = new LayoutDrawerBinding(root.findViewById(R.id.inclDrawer));
    }
}
