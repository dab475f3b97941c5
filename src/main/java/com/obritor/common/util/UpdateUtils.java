package com.obritor.common.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.brirevel.sunrunframwork.utils.AppUtils;
import com.brirevel.sunrunframwork.utils.BaseStartIntent;
import com.obritor.common.model.ApkVersion;

/**
 * Version check: compares the server's version with the installed one and offers the download.
 */
public class UpdateUtils {

    /**
     * result(true) when apkVersion.version is newer than the installed versionName.
     */
    public static void checkUpdate(Context context, ApkVersion apkVersion, UpdateCallback callback) {
        if (apkVersion == null || apkVersion.version == null) {
            callback.cancel();
            return;
        }
        callback.result(compareVersion(apkVersion.version, AppUtils.getVersionName(context)) > 0);
    }

    /**
     * Asks whether to update; 更新 opens the download link.
     */
    public static void update(final Activity activity, final ApkVersion apkVersion) {
        new AlertDialog.Builder(activity)
                .setTitle("发现新版本 " + apkVersion.version)
                .setMessage(apkVersion.content)
                .setNegativeButton("取消", null)
                .setPositiveButton("更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        BaseStartIntent.OpenUrl(activity, apkVersion.path);
                    }
                })
                .show();
    }

    /**
     * Compares dotted versions part by part as numbers: "1.10" is newer than "1.9".
     */
    static int compareVersion(String v1, String v2) {
        String[] a = v1.split("\\."), b = String.valueOf(v2).split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? parseInt(a[i]) : 0, y = i < b.length ? parseInt(b[i]) : 0;
            if (x != y) return x > y ? 1 : -1;
        }
        return 0;
    }

    private static int parseInt(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public interface UpdateCallback {
        void result(boolean update);

        void cancel();
    }
}
