/*
 * Screen with no layout whose only job is to ask for the phone-state permission and report the
 * outcome to whoever started it. It returns RESULT_OK when the permission is granted and
 * RESULT_CANCELED when it is denied, finishing in both cases. The nested SimplePermissionLogic
 * checks each permission and answers at once if all are already held. Otherwise it asks the system
 * and waits for the activity to pass back the result under its own request code.
 */
package com.obritor.main;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.PermissionChecker;

public class PermissAct extends Activity {
    /**
     * Must be the same instance that made the request, since it keeps the callback between the
     * request and the result.
     */
    SimplePermissionLogic simplePermissionLogic = new SimplePermissionLogic();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        simplePermissionLogic.requestPermissions(this, new SimplePermissionLogic.PermissionsResult() {
            @Override
            public void onGrant() {
                setResult(Activity.RESULT_OK);
                finish();
            }

            @Override
            public void onDenied() {
                setResult(Activity.RESULT_CANCELED);
                finish();
            }
        }, Manifest.permission.READ_PHONE_STATE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        simplePermissionLogic.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public static class SimplePermissionLogic {

        PermissionsResult callback;

        /**
         * 请求权限
         *
         * @param activity
         * @param callback
         * @param permissions
         */
        public void requestPermissions(Activity activity, PermissionsResult callback, String... permissions) {


            boolean isAllGrant = true;
            for (String permiss : permissions) {
                // Once any permission is missing, isAllGrant stays false, so one missing
                // permission out of three sends the whole set to the system request.
                if (isAllGrant && PermissionChecker.checkSelfPermission(activity, permiss) == PermissionChecker.PERMISSION_GRANTED) {
                    isAllGrant = true;
                } else {
                    isAllGrant = false;
                }
            }
            // Stored before either branch so a later onRequestPermissionsResult can reach it.
            this.callback = callback;
            if (isAllGrant) {
                // With every permission already held, the callback runs synchronously inside this
                // call. An empty permission list also takes this path.
                if (callback != null)
                    callback.onGrant();
            } else {
                ActivityCompat.requestPermissions(activity, permissions, REQUEST_CODE); //回调在activity里返回
            }
        }

        /**
         * callback to the activity request
         *
         * @param requestCode
         * @param permissions
         * @param grantResults
         */
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            // Results for any other request code are ignored, so other permission requests made by
            // the same activity do not reach this callback.
            if (requestCode == REQUEST_CODE) {
                // An empty grantResults array (an interrupted or cancelled request) grants nothing.
                boolean isAllGrant = grantResults != null && grantResults.length > 0;
                for (int grantResult : grantResults) {
                    if (grantResult != PackageManager.PERMISSION_GRANTED) {
                        isAllGrant = false;
                        break;
                    }
                }
                if (isAllGrant) {
                    if (callback != null)
                        callback.onGrant();
                } else {
                    if (callback != null)
                        callback.onDenied();
                }
            }
        }

        private static final int REQUEST_CODE = 0x11;

        public interface PermissionsResult {

            void onGrant();

            void onDenied();
        }
    }
}
