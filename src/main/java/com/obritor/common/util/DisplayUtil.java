package com.obritor.common.util;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Screen size and dp conversion without a Context at the call site; init(Context) first.
 */
public class DisplayUtil {
    private static DisplayMetrics metrics;

    public static void init(Context context) {
        metrics = context.getResources().getDisplayMetrics();
    }

    public static int getScreenWidth() {
        return metrics.widthPixels;
    }

    public static float dpToPx(float dp) {
        return dp * metrics.density;
    }
}
