package com.obritor.common.model;

import com.brirevel.sunrunframwork.view.sidebar.PinyinComparator;
import com.brirevel.sunrunframwork.view.sidebar.SideBarUtils;
import com.brirevel.sunrunframwork.view.sidebar.SortModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * An area (province or city): id and title; linkPathInfo is the chosen path shown in the filter
 * list. Two areas are equal when their ids are.
 */
public class CityInfo extends SortModel implements Serializable {
    public String id;
    public String title;
    public List<String> linkPathInfo;

    public CityInfo(String id, String title) {
        this.id = id;
        this.title = title;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Fills each area's pinyin letter and sorts the list itself by it (null gives an empty list).
     */
    public static List<CityInfo> margeList(List<CityInfo> list) {
        if (list == null) return new ArrayList<>();
        SideBarUtils.filledData(list);
        Collections.sort(list, new PinyinComparator());
        return list;
    }

    @Override
    public String toString() {
        return title;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CityInfo)) return false;
        CityInfo other = (CityInfo) o;
        return id == null ? other.id == null : id.equals(other.id);
    }

    @Override
    public int hashCode() {
        return id == null ? 0 : id.hashCode();
    }
}
