/*
 * Converts dp to pixels, rounding to nearest: 15dp at density 1.5 gives 22.5 + 0.5, which is 23.
 */
package com.brirevel.sunrunframwork.uiutils;

import android.content.Context;

public class DisplayUtil {

    public static int dp2px(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
