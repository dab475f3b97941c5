/*
 * Pages over the fragment list given at construction. The page count is the list size, and
 * position i returns the list's i-th fragment; the list is kept by reference.
 */
package com.obritor.commonui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class TitlePagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> mFragments;

    public TitlePagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }
}
