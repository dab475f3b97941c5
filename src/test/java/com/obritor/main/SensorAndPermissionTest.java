/*
 * Tests the sensor screen and the permission proxy by answering their permission requests
 * directly. answer checks that exactly one permission was requested and feeds back a single grant
 * value for it. The sensor test supplies a steady microphone signal and one light reading, checks
 * both labels, and checks that listening stops on destroy. The proxy test checks the result code
 * for a granted answer, a denied answer and an empty, interrupted answer.
 */
package com.obritor.main;

import static com.obritor.ScreenSupport.idle;
import static com.obritor.ScreenSupport.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.SystemClock;

import com.obritor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Job 40: the sensor page once RECORD_AUDIO is granted, and the permission proxy's result.
 */
@RunWith(RobolectricTestRunner.class)
public class SensorAndPermissionTest {

    static void answer(Activity activity, String permission, int grant) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // The request must be for this one permission alone, to match the one-element grant array
        // sent back.
        assertArrayEquals(new String[]{permission}, request.requestedPermissions);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{grant});
    }

    @Test
    public void sensorPageShowsMicrophoneLevelAndLightOnceGrantedUntilClosed() throws Exception {
        // The microphone hears a steady signal of amplitude 100: 10 * log10(100 * 100) = 40 dB.
        final AtomicInteger reads = new AtomicInteger();
        // Each read fills the requested span with 100 and reports the whole span as read. The
        // counter shows whether the screen keeps reading.
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] audioData, int offsetInShorts, int sizeInShorts, boolean isBlocking) {
                reads.incrementAndGet();
                Arrays.fill(audioData, offsetInShorts, offsetInShorts + sizeInShorts, (short) 100);
                return sizeInShorts;
            }
        });
        ActivityController<TestAct> screen = Robolectric.buildActivity(TestAct.class).setup();
        TestAct page = screen.get();
        ShadowSensorManager shadowSensors = shadowOf((SensorManager) page.getSystemService(Context.SENSOR_SERVICE));
        Sensor lightSensor = ShadowSensor.newInstance(Sensor.TYPE_LIGHT);
        shadowSensors.addSensor(lightSensor);
        answer(page, Manifest.permission.RECORD_AUDIO, PackageManager.PERMISSION_GRANTED);
        // A single light reading of 120f is shown on the label in float form, as 120.0.
        shadowSensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(lightSensor, new float[]{120f}).build());
        assertEquals("当前光线强度为: 120.0", text(page, R.id.tvLight));
        // The decibel label fills in from reads off the main thread. The main looper is idled and
        // the thread sleeps in 10 ms steps, up to 10000 ms of SystemClock uptime.
        long end = SystemClock.uptimeMillis() + 10000;
        while (text(page, R.id.tvDb).isEmpty() && SystemClock.uptimeMillis() < end) {
            idle(10);
            Thread.sleep(10);
        }
        // The 40 dB from the signal of 100 is printed with six decimals.
        assertEquals("当前分贝值: 40.000000 db", text(page, R.id.tvDb));

        // Closed, the screen stops listening to the light sensor and the microphone.
        screen.pause().stop().destroy();
        assertFalse(shadowSensors.hasListener(page));
        // The first 300 ms lets any read already under way end. The read count must then not move
        // during the second 300 ms.
        Thread.sleep(300);
        int done = reads.get();
        Thread.sleep(300);
        assertEquals(done, reads.get());
    }

    @Test
    public void permissionProxyAnswersOkWhenGrantedAndCanceledWhenDeniedOrInterrupted() {
        // Each PermissAct asks for READ_PHONE_STATE when set up, and the screen must finish with
        // RESULT_OK only when it is granted.
        PermissAct granted = Robolectric.buildActivity(PermissAct.class).setup().get();
        answer(granted, Manifest.permission.READ_PHONE_STATE, PackageManager.PERMISSION_GRANTED);
        assertTrue(granted.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(granted).getResultCode());

        PermissAct denied = Robolectric.buildActivity(PermissAct.class).setup().get();
        answer(denied, Manifest.permission.READ_PHONE_STATE, PackageManager.PERMISSION_DENIED);
        assertTrue(denied.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(denied).getResultCode());

        PermissAct cancelled = Robolectric.buildActivity(PermissAct.class).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(cancelled).getLastRequestedPermission();
        // Empty permission and grant arrays stand for an interrupted request, which must still
        // give RESULT_CANCELED.
        cancelled.onRequestPermissionsResult(request.requestCode, new String[0], new int[0]);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(cancelled).getResultCode());
    }
}
