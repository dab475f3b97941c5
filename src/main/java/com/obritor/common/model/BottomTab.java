/*
 * Value object read by the tab layout library through CustomTabEntity: createTab is the only way
 * to build one, and the three getters return the title and icon resource ids fixed at
 * construction.
 */
package com.obritor.common.model;

import com.flyco.tablayout.listener.CustomTabEntity;

/**
 * One tab of the bottom navigation: title and selected/unselected icons.
 */
public class BottomTab implements CustomTabEntity {
    private final String title;
    private final int selectedIcon;
    private final int unSelectedIcon;

    private BottomTab(String title, int selectedIcon, int unSelectedIcon) {
        this.title = title;
        this.selectedIcon = selectedIcon;
        this.unSelectedIcon = unSelectedIcon;
    }

    /**
     * Declared to return the interface type, so callers see only the tab contract.
     */
    public static CustomTabEntity createTab(String title, int selectedIcon, int unSelectedIcon) {
        return new BottomTab(title, selectedIcon, unSelectedIcon);
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabSelectedIcon() {
        return selectedIcon;
    }

    @Override
    public int getTabUnselectedIcon() {
        return unSelectedIcon;
    }
}
