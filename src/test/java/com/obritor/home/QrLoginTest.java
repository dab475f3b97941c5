/*
 * Drives the QR screens end to end under Robolectric. Each test first writes a PNG of a QR code,
 * or a blank picture, and points the scanner at it. It then opens a screen and waits for that
 * screen to finish. The first test follows the scan into the confirmation screen and checks the
 * user's terminal list on the server. The second pauses the scanner and resumes it with a new
 * picture. The third checks how the fragment percent-encodes the scanned text into the result
 * page's url extra.
 */
package com.obritor.home;

import static com.obritor.AccountSupport.call;
import static com.obritor.ScreenSupport.open;
import static com.obritor.ScreenSupport.text;
import static com.obritor.StubServerSupport.waitUntil;
import static com.obritor.home.HomeSupport.host;
import static com.obritor.home.HomeSupport.login;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Looper;

import cn.bingoogolapple.qrcode.core.QRCodeView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.obritor.R;
import com.obritor.StubServerSupport;
import com.obritor.common.CommonIntent;
import com.obritor.common.model.LoginInfo;
import com.obritor.main.NavigatorActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;

import javax.imageio.ImageIO;

/**
 * Job 17: the camera stand-in shows a QR picture, the scan opens the login confirmation with its
 * code, and confirming logs that code in on the server; the scanner starts again when its screen
 * comes back; the scan fragment's result page gets the scanned text as one value.
 */
@RunWith(RobolectricTestRunner.class)
public class QrLoginTest {

    @Test
    public void scannedCodeIsConfirmedAsALogin() throws Exception {
        // The returned user's user_key is used at the end to query the server's terminal list for
        // this account.
        LoginInfo me = login();
        camera("weblogin-7f3a");

        Activity host = host();
        CommonIntent.startScanQRActivity(host);
        ScanQRActivity scan = open(host, ScanQRActivity.class);
        // The scanner finishes itself once it has read a code. The confirmation screen is looked
        // for among the screens started from it only after that.
        waitUntil(scan::isFinishing);
        QrLoginCofirmPageActivity confirm = open(scan, QrLoginCofirmPageActivity.class);
        assertEquals("weblogin-7f3a", text(confirm, R.id.tvCode));
        confirm.findViewById(R.id.btnSubmit).performClick();
        waitUntil(confirm::isFinishing);
        assertEquals("授权登录成功", ShadowToast.getTextOfLatestToast());
        // Confirmation is checked on the server side as well as by the toast: the user's terminal
        // list must now name Build.MODEL.
        assertTrue(call("User/terminal?user_key=" + me.user_key, null).toString().contains(Build.MODEL));
    }

    @Test
    public void scannerStartsAgainWhenTheScreenComesBack() throws Exception {
        // A blank picture comes first, so the scanner started by setup() reads nothing and stays
        // open.
        camera(null);
        ActivityController<ScanQRActivity> scan = Robolectric.buildActivity(ScanQRActivity.class).setup();
        scan.pause().stop();
        // The picture is swapped only while the screen is stopped. If scanning did not start again
        // on restart and resume, the code would never be read and waitUntil would not succeed.
        camera("weblogin-7f3a");
        scan.restart().start().resume();
        // Advances the main looper's clock by two seconds, so work posted with a delay when the
        // screen resumes gets to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        waitUntil(scan.get()::isFinishing);
    }

    @Test
    public void scannedTextStaysTheQrValueOfTheResultPage() throws Exception {
        StubServerSupport.server();
        // The text holds &, = and #, each of which would split or cut a query string if copied in
        // raw.
        camera("a&b=c#d");
        NavigatorActivity nav = Robolectric.buildActivity(NavigatorActivity.class).setup().get();
        nav.getSupportFragmentManager().beginTransaction().add(android.R.id.content, ScanQrFragment.newInstance()).commitNow();
        Intent[] web = new Intent[1];
        // The one-element array lets the lambda hand the started Intent out to the assertion.
        // Started intents without a url extra are taken off the list and skipped.
        waitUntil(() -> (web[0] = shadowOf(nav).getNextStartedActivity()) != null && web[0].hasExtra("url"));
        // The characters must arrive as %26, %3D and %23, so the whole scanned text stays the
        // single qr parameter.
        assertEquals("http://www.qrportal.example/apphome/appqrabdatasheet?qr=a%26b%3Dc%23d", web[0].getStringExtra("url"));
    }

    /**
     * Points the camera stand-in at a picture of the code (none: a blank one), camera allowed, 1.5 s
     * after the last scan (the screens drop a scan that follows another sooner).
     */
    static void camera(String code) throws Exception {
        Thread.sleep(1500);
        BufferedImage picture = new BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB);
        // Encoding at 240×240 gives a matrix the same size as the picture, so x and y index both
        // directly. With no code the matrix is null and every pixel stays white.
        BitMatrix qr = code == null ? null : new QRCodeWriter().encode(code, BarcodeFormat.QR_CODE, 240, 240);
        for (int x = 0; x < 240; x++)
            for (int y = 0; y < 240; y++) picture.setRGB(x, y, qr != null && qr.get(x, y) ? 0 : 0xFFFFFF);
        File file = File.createTempFile("scan", ".png");
        ImageIO.write(picture, "png", file);
        System.setProperty(QRCodeView.PICTURE_PROPERTY, file.getPath());
        // Camera permission is granted after the picture is in place, so a screen opened next can
        // use the camera.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }
}
