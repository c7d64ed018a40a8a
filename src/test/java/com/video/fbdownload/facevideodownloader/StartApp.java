/*
 * Robolectric creates, starts and resumes MainActivity, then the test prints the screen class, the
 * header title and every tab, marking the selected one. It asserts nothing, so it fails only when
 * starting or a lookup throws.
 */
package com.video.fbdownload.facevideodownloader;

import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.video.fbdownload.facevideodownloader.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start on its host here, Robolectric: the application from the manifest, then
 * MainActivity launched, and what its screen shows. Run by its own command (see README), not by
 * the test command.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        TabLayout tabs = activity.findViewById(R.id.tabs);
        System.out.println("Screen: " + activity.getClass().getSimpleName());
        // findViewById answers the first view with that id in the screen's tree.
        System.out.println("Header: " + ((TextView) activity.findViewById(R.id.tvHeaderTitle)).getText());
        for (int i = 0; i < tabs.getTabCount(); i++) {
            System.out.println("Tab " + i + ": " + tabs.getTabAt(i).getText() + (tabs.getSelectedTabPosition() == i ? " (shown)" : ""));
        }
    }
}
