/*
 * Shows a long toast through UIUtils, from any thread.
 */
package com.brirevel.sunrunframwork.uiutils;

import android.widget.Toast;

public class ToastUtils {

    public static void longToast(String msg) {
        UIUtils.toast(msg, Toast.LENGTH_LONG);
    }
}
