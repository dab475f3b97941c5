/*
 * Writes debug and error messages to Logcat under one fixed tag. String.valueOf turns a null
 * message into "null".
 */
package com.brirevel.sunrunframwork.utils.log;

import android.util.Log;

public class Logger {
    private static final String TAG = "sunrun";

    public static void D(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void E(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
