// Stand-in for FlycoTabLayout (com.flyco.tablayout, not served by Maven Central): one tab of a
// CommonTabLayout, its title and its selected and unselected icons.
package com.flyco.tablayout.listener;

public interface CustomTabEntity {
    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
