/*
 * Keeps two parallel lists that addFragment grows together, so index i names both the fragment and
 * its title.
 */
package com.video.fbdownload.facevideodownloader.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

/** The pager's tabs, in the order they were added, with their titles. */
public class TabAdapter extends FragmentStatePagerAdapter {
    private final List<Fragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();

    public TabAdapter(FragmentManager fragmentManager, int behavior) {
        super(fragmentManager, behavior);
    }

    /**
     * Add every tab before the adapter is given to the pager, or call notifyDataSetChanged
     * afterwards, since PagerAdapter requires that call after its count changes.
     */
    public void addFragment(Fragment fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the same instance for a position each time it is asked.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
