/*
 * Feeds a fixed list of fragments to a ViewPager: page n is the fragment at index n of the given
 * list, and the page count follows the list's size.
 */
package com.norraren.huionenew.vm.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class FragmentsPagerAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments;

    public FragmentsPagerAdapter(FragmentManager fm,
                                 List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
