/*
 * Sets a view's width and height in pixels through its layout params.
 */
package com.brirevel.sunrunframwork.uiutils;

import android.view.View;
import android.view.ViewGroup;

public class LayoutUtil {

    /**
     * 设置 View 的宽高（px）
     */
    public static void setLayout(View view, int width, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            // A view not yet in a layout may have no params, so plain ones are created.
            params = new ViewGroup.LayoutParams(width, height);
        } else {
            params.width = width;
            params.height = height;
        }
        view.setLayoutParams(params);
    }
}
