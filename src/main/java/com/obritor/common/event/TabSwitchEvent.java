/*
 * Carries two public int indexes set by its only constructor, so the -1 defaults are always
 * overwritten.
 */
package com.obritor.common.event;

/**
 * 切换首页某一个页面tab
 */
public class TabSwitchEvent {

    public int index1 = -1;
    public int index2 = -1;

    public TabSwitchEvent(int index1, int index2) {
        this.index1 = index1;
        this.index2 = index2;
    }
}
