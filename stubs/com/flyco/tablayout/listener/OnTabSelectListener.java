// Stand-in for FlycoTabLayout (com.flyco.tablayout, not served by Maven Central): told when the
// user taps another tab (onTabSelect) or the current one again (onTabReselect).
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
