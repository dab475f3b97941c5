/*
 * Returns the display's width in pixels, height in pixels and density dpi, in that order.
 */
package com.brirevel.sunrunframwork.uiutils;

import android.app.Activity;
import android.util.DisplayMetrics;

public class ScreenUtils {

    /**
     * 屏幕的 {宽 px, 高 px, densityDpi}
     */
    public static int[] WHD(Activity activity) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        return new int[]{metrics.widthPixels, metrics.heightPixels, metrics.densityDpi};
    }
}
