/*
 * Scales a bitmap to exactly the given pixel size with filtering, ignoring aspect ratio.
 */
package com.brirevel.sunrunframwork.uiutils;

import android.graphics.Bitmap;

public class BitmapUtils {

    public static Bitmap zoomBitmap(Bitmap bitmap, int width, int height) {
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }
}
