/*
 * Adds section lookups by sort letter to a list adapter, so a letter bar can jump to the first
 * item with that letter. fillView draws nothing here.
 */
package com.brirevel.sunrunframwork.view.sidebar;

import android.content.Context;

import com.brirevel.sunrunframwork.adapter.ViewHodler;
import com.brirevel.sunrunframwork.adapter.ViewHolderAdapter;

import java.util.List;

/**
 * 按首字母分组的列表 Adapter
 */
public class BaseSortAdapter<T extends SortModel> extends ViewHolderAdapter<T> {

    public BaseSortAdapter(Context context, List<T> data, int layoutRes) {
        super(context, data, layoutRes);
    }

    @Override
    public void fillView(ViewHodler viewHodler, T item, int position) {
    }

    /**
     * 该项首字母的 char 值
     */
    public int getSectionForPosition(int position) {
        String letters = getItem(position).getSortLetters();
        // The section is the first letter's char code, so 'B' gives 66. Items whose sortLetters is
        // null or empty give -1, which no letter matches.
        return letters == null || letters.length() == 0 ? -1 : letters.charAt(0);
    }

    /**
     * 首字母为 section 的第一项，没有时为 -1
     */
    public int getPositionForSection(int section) {
        // Linear scan from the top, so the first matching item wins. Each lookup costs O(n).
        for (int i = 0; i < getCount(); i++) {
            if (getSectionForPosition(i) == section) return i;
        }
        return -1;
    }
}
