/*
 * Feeds a ViewPager with fragments from a list that setFragments can replace. The count and the
 * items come straight from that list.
 */
package com.obritor.common.base;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages over a fixed list of fragments.
 */
public class ViewPagerFragmentAdapter extends FragmentPagerAdapter {
    /**
     * Starts empty, so getCount is 0 before setFragments. The given list is stored, not copied, so
     * later changes to it show through.
     */
    private List<Fragment> fragments = new ArrayList<>();

    public ViewPagerFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setFragments(List<Fragment> fragments) {
        this.fragments = fragments;
        // Tells the pager to re-read getCount and the items.
        notifyDataSetChanged();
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
