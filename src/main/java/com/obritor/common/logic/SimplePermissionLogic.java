/*
 * Requests runtime permissions only when needed. requestPermissions calls onGrant at once if every
 * permission is already granted, and otherwise requests them with code 17. The activity must
 * forward its onRequestPermissionsResult here, which then calls onGrant when every result is
 * granted and onDenied otherwise. The callback is kept in a field, so a newer request replaces the
 * callback of one still pending.
 */
package com.obritor.common.logic;

import android.app.Activity;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.PermissionChecker;

/**
 * 容错的权限请求
 */
public class SimplePermissionLogic {
    PermissionsResult callback;
    private static final int REQUEST_CODE = 17;

    public void requestPermissions(Activity activity, PermissionsResult callback, String... permissions) {
        boolean isAllGrant = true;
        for (String permission : permissions) {
            // Once one permission is missing, isAllGrant stays false and later checks are skipped;
            // an empty permissions list counts as all granted.
            if (isAllGrant && PermissionChecker.checkSelfPermission(activity, permission) == PermissionChecker.PERMISSION_GRANTED) {
                isAllGrant = true;
            } else {
                isAllGrant = false;
            }
        }
        this.callback = callback;
        if (isAllGrant) {
            if (callback != null) {
                callback.onGrant();
            }
        } else {
            // The whole list is requested, including permissions that are already granted.
            ActivityCompat.requestPermissions(activity, permissions, REQUEST_CODE);
        }
    }


    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Results with any other request code are ignored.
        if (requestCode == REQUEST_CODE) {
            // An empty result array (an interrupted or cancelled request) grants nothing.
            boolean isAllGranted = grantResults != null && grantResults.length > 0;
            for (int grantResult : grantResults) {
                if (!(grantResult == PermissionChecker.PERMISSION_GRANTED)) {
                    isAllGranted = false;
                    break;
                }
            }
            if (isAllGranted) {
                if (callback != null) {
                    callback.onGrant();
                }
            } else {
                if (callback != null) {
                    callback.onDenied();
                }
            }
        }
    }


    public interface PermissionsResult {
        void onGrant();

        void onDenied();
    }
}
