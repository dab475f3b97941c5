/*
 * Orders models by their sort letters compared as strings. String.valueOf makes a null letter
 * "null", which then sorts like an ordinary string.
 */
package com.brirevel.sunrunframwork.view.sidebar;

import java.util.Comparator;

/**
 * 按首字母排序，"#" 排在最后
 */
public class PinyinComparator implements Comparator<SortModel> {

    @Override
    public int compare(SortModel o1, SortModel o2) {
        String l1 = String.valueOf(o1.getSortLetters()), l2 = String.valueOf(o2.getSortLetters());
        if (l1.equals(l2)) return 0;
        if ("#".equals(l1)) return 1;
        if ("#".equals(l2)) return -1;
        return l1.compareTo(l2);
    }
}
