/*
 * Holds the letter used for grouping, which SideBarUtils.filledData writes directly into the
 * field.
 */
package com.brirevel.sunrunframwork.view.sidebar;

/**
 * 按拼音首字母排序的数据，toString() 为排序用的名称
 */
public class SortModel {
    public String sortLetters;

    public String getSortLetters() {
        return sortLetters;
    }
}
