/*
 * QR scanner page embedded in the main navigator that opens each scan result in a web page.
 * Scanned text is URL-encoded into baseUrl and shown in a web activity, and scanning resumes
 * without leaving the page. The camera follows two signals: lifecycle (onResume starts it, onStop
 * stops it) and tab visibility (onVisible starts it, onInVisible stops it), with isShowed as the
 * flag that links them. Camera permission is requested when the view is created.
 */
package com.obritor.home;

import android.Manifest;
import android.app.Service;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.BindView;

import cn.bingoogolapple.qrcode.core.BarcodeType;
import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zbar.ZBarView;

import com.obritor.R;
import com.obritor.common.CommonIntent;
import com.obritor.common.base.LBaseFragment;
import com.obritor.common.logic.SimplePermissionLogic;
import com.obritor.main.NavigatorActivity;
import com.brirevel.sunrunframwork.uiutils.UIUtils;
import com.brirevel.sunrunframwork.utils.Utils;

public class ScanQrFragment extends LBaseFragment {

    @BindView(R.id.zbarview)
    ZBarView zbarview;
    /**
     * True when the page should be scanning; onResume restarts the camera only while it is set.
     */
    boolean isShowed = false;
    /**
     * %s receives the scanned text URL-encoded, so it stays the value of qr.
     */
    String baseUrl = "http://www.qrportal.example/apphome/appqrabdatasheet?qr=%s";
    public SimplePermissionLogic simplePermissionLogic = new SimplePermissionLogic();

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Set before permission is known, so onResume may try to start the camera before it is
        // granted.
        isShowed = true;
        // The host must be a NavigatorActivity, or this cast throws.
        NavigatorActivity activity = (NavigatorActivity) that;
        zbarview.setDelegate(new QRCodeView.Delegate() {
            @Override
            public void onScanQRCodeSuccess(String result) {
                if (!Utils.isQuck(1500)) {
                    vibrate();
                    // For a result "a b&c", Uri.encode yields "a%20b%26c", so the space and
                    // ampersand cannot break the qr parameter.
                    String loadUrl = String.format(baseUrl, Uri.encode(result));
                    CommonIntent.startAboutWebActivity(that, loadUrl, "Result");
                    // Restarts detection so the next code is read without reopening the page.
                    zbarview.startSpotAndShowRect();
                }
            }

            @Override
            public void onCameraAmbientBrightnessChanged(boolean isDark) {

            }

            @Override
            public void onScanQRCodeOpenCameraError() {
                UIUtils.shortM("Failed");
            }
        });
        simplePermissionLogic.requestPermissions(activity, new SimplePermissionLogic.PermissionsResult() {
            @Override
            public void onGrant() {
                try {
                    zbarview.setType(BarcodeType.ALL, null);
                    zbarview.startCamera();
                    zbarview.startSpotAndShowRect();
                } catch (Exception e) {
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

    /**
     * Arguments are an empty bundle; no state is passed in.
     */
    public static ScanQrFragment newInstance() {
        ScanQrFragment fragment = new ScanQrFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onResume() {
        if (isShowed) {
            zbarview.startCamera();
            zbarview.showScanRect();
            zbarview.startSpotDelay(500);
        }
        super.onResume();
    }

    @Override
    public void onStop() {
        zbarview.stopCamera();
        super.onStop();
    }

    /**
     * Releases the scanner view's resources before the base fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        zbarview.onDestroy();
        super.onDestroy();
    }

    private void vibrate() {
        try {
            Vibrator vibrator = (Vibrator) getActivity().getSystemService(Service.VIBRATOR_SERVICE);
            vibrator.vibrate(200);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onVisible() {
        super.onVisible();
        try {
            isShowed = true;
            zbarview.startCamera();
            zbarview.startSpotAndShowRect();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onInVisible() {
        super.onInVisible();
        try {
            // Clearing the flag stops onResume from reopening the camera while the page is hidden.
            isShowed = false;
            zbarview.stopCamera();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public int getLayoutRes() {
        // This layout must contain the zbarview id that the binding class looks up.
        return R.layout.fragment_scan_qr;
    }
}
