/*
 * Full-screen QR scanner that hands a decoded code to a login-confirmation page. onCreate sets the
 * scan callbacks and asks for camera permission. On grant it starts the camera and sets isShowed,
 * which lets onResume restart scanning later. A scan result vibrates, opens the confirmation page
 * with the raw text and finishes this activity. onStop and onDestroy release the camera and the
 * scanner view.
 */
package com.obritor.home;

import android.Manifest;
import android.app.Service;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.annotation.NonNull;

import butterknife.BindView;

import cn.bingoogolapple.qrcode.core.BarcodeType;
import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zbar.ZBarView;

import com.obritor.R;
import com.obritor.common.CommonIntent;
import com.obritor.common.base.LBaseActivity;
import com.obritor.common.logic.SimplePermissionLogic;
import com.obritor.commonui.widget.titlebar.TitleBar;
import com.brirevel.sunrunframwork.uiutils.UIUtils;
import com.brirevel.sunrunframwork.utils.Utils;

public class ScanQRActivity extends LBaseActivity {
    /**
     * Stays false until the camera starts after permission is granted, so onResume never starts
     * the camera without it.
     */
    boolean isShowed = false;
    @BindView(R.id.zbarview)
    ZBarView zbarview;
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    public SimplePermissionLogic simplePermissionLogic = new SimplePermissionLogic();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activit_scan_qr);
        zbarview.setDelegate(new QRCodeView.Delegate() {
            @Override
            public void onScanQRCodeSuccess(String result) {
                // Results that arrive while Utils.isQuck(1500) is true are ignored, so the same
                // code read repeatedly opens only one page.
                if (!Utils.isQuck(1500)) {
                    vibrate();
                    CommonIntent.startQrLoginCofirmPageActivity(that, result);
                    zbarview.startSpotAndShowRect();
                    finish();
                }

            }

            @Override
            public void onCameraAmbientBrightnessChanged(boolean isDark) {

            }

            @Override
            public void onScanQRCodeOpenCameraError() {
                UIUtils.shortM("扫码失败");
            }

        });
        simplePermissionLogic.requestPermissions(this, new SimplePermissionLogic.PermissionsResult() {
            @Override
            public void onGrant() {
                try {
                    // All barcode types are accepted, with no extra decode hints.
                    zbarview.setType(BarcodeType.ALL, null);
                    zbarview.startCamera();
                    zbarview.startSpotAndShowRect();
                    isShowed = true;
                } catch (Exception e) {
                    // isShowed stays false on failure, so later resumes do not retry the camera.
                    UIUtils.shortM("Camera failure");
                    e.printStackTrace();
                }
            }

            @Override
            public void onDenied() {
                UIUtils.shortM("You need camera permission to start scanning.");
            }
        }, Manifest.permission.CAMERA);

    }

    @Override
    public void onResume() {
        if (isShowed) {
            // After a stop the camera is reopened and detection is resumed 500 ms later.
            zbarview.startCamera();
            zbarview.showScanRect();
            zbarview.startSpotDelay(500);
        }
        super.onResume();
    }

    @Override
    public void onStop() {
        // Releases the camera whenever the activity is no longer visible; onResume reopens it.
        zbarview.stopCamera();
        super.onStop();
    }

    @Override
    public void onDestroy() {
        zbarview.onDestroy();
        super.onDestroy();
    }

    private void vibrate() {
        try {
            Vibrator vibrator = (Vibrator) this.getSystemService(Service.VIBRATOR_SERVICE);
            // Vibrates for 200 ms; any failure, such as a missing service, is only logged.
            vibrator.vibrate(200);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Passing results to the permission logic is what triggers onGrant or onDenied above.
        simplePermissionLogic.onRequestPermissionsResult(requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
