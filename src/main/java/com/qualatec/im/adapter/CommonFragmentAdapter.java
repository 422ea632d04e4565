/*
 * Feeds a ViewPager from a caller-supplied list of fragments and a matching title array; position
 * i gives fragment i and title i, so the array needs at least as many entries as the list. The
 * list and the array are kept by reference.
 */
package com.qualatec.im.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class CommonFragmentAdapter extends FragmentPagerAdapter {
    public ArrayList<Fragment> fragments;
    public String[] titles;

    public CommonFragmentAdapter(@NonNull FragmentManager fm, ArrayList<Fragment> fragments, String[] titles) {
        // The legacy mode makes the pager drive setUserVisibleHint rather than capping off-screen
        // pages at RESUMED.
        super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int i) {
        return fragments.get(i);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int i) {
        // A title array shorter than the fragment list throws here for the pages that have no
        // title.
        return titles[i];
    }
}
