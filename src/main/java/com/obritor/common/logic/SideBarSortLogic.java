package com.obritor.common.logic;

import com.obritor.common.model.CityInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Letter index of a city list: sorts the list by the pinyin letter of each title, finds the first
 * row of a letter and the letter heading a row.
 */
public class SideBarSortLogic {
    private List<CityInfo> sourceDateList = new ArrayList<>();

    /**
     * Sorts the list itself, so the adapter given the same list shows the same order.
     */
    public void setSourceDateList(List<CityInfo> list) {
        sourceDateList = CityInfo.margeList(list);
    }

    /**
     * First row under that letter, -1 when none.
     */
    public int getPositionForSection(char section) {
        for (int i = 0; i < sourceDateList.size(); i++) {
            String letters = sourceDateList.get(i).getSortLetters();
            if (letters != null && letters.length() > 0 && letters.charAt(0) == section) {
                return i;
            }
        }
        return -1;
    }

    /**
     * The letter when the row is the first of its letter, else null.
     */
    public String getSortLetterTitle(int position) {
        if (position < 0 || position >= sourceDateList.size()) return null;
        String letters = sourceDateList.get(position).getSortLetters();
        if (position == 0 || !String.valueOf(letters).equals(sourceDateList.get(position - 1).getSortLetters())) {
            return letters;
        }
        return null;
    }
}
