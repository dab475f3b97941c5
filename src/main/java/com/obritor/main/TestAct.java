/*
 * Shows live microphone loudness and ambient light readings once RECORD_AUDIO is granted. After
 * the grant, initHardiver starts AudioRecordDemo, whose background thread reads 16-bit PCM at 8000
 * Hz, turns each read into a decibel figure and passes it to a callback that posts the text to the
 * UI thread, about ten times a second. The same method registers the activity for light-sensor
 * events, which onSensorChanged writes into tvLight. Both end in onDestroy, the recording through
 * the shared volatile flag isGetVoiceRun. If permission is denied, neither starts.
 */
package com.obritor.main;

import android.Manifest;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Log;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obritor.R;
import com.obritor.common.base.LBaseActivity;

public class TestAct extends LBaseActivity implements SensorEventListener {


    /**
     * The system's permission answer reaches this object only through onRequestPermissionsResult
     * below, which passes it on.
     */
    PermissAct.SimplePermissionLogic permissionLogic = new PermissAct.SimplePermissionLogic();
    @BindView(R.id.tvDb)
    TextView tvDb;
    @BindView(R.id.tvLight)
    TextView tvLight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activit_testact_page);
        ButterKnife.bind(this);

        // Hardware setup waits for the grant callback; onDenied is empty, so on denial tvDb and
        // tvLight keep their layout text.
        permissionLogic.requestPermissions(this, new PermissAct.SimplePermissionLogic.PermissionsResult() {
            @Override
            public void onGrant() {
                initHardiver();
            }

            @Override
            public void onDenied() {

            }
        }, Manifest.permission.RECORD_AUDIO);
    }


    private void initHardiver() {
        audioRecordDemo = new AudioRecordDemo();
        audioRecordDemo.getNoiseLevel(new AudioRecordDemo.DbCallback() {
            @Override
            public void dbCallback(final double dbVal) {
                // dbCallback is invoked on the recording thread, so the TextView update is posted
                // to the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        tvDb.setText(String.format("当前分贝值: %f db", dbVal));
                    }
                });
            }
        });
        mSensroMgr = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        // The activity itself is the listener, so events reach onSensorChanged; since this runs
        // only after the grant, onDestroy unregisters only when audioRecordDemo exists.
        mSensroMgr.registerListener(this, mSensroMgr.getDefaultSensor(Sensor.TYPE_LIGHT), SensorManager.SENSOR_DELAY_NORMAL);

    }

    private SensorManager mSensroMgr;
    private AudioRecordDemo audioRecordDemo;

    @Override
    protected void onDestroy() {
        // What initHardiver started ends with the screen: the light listener, and the recording
        // loop, which then stops and releases the recorder.
        if (audioRecordDemo != null) {
            // Clearing the flag does not stop the thread at once: it leaves the loop after
            // finishing its current read and its wait of up to 100 ms.
            audioRecordDemo.isGetVoiceRun = false;
            mSensroMgr.unregisterListener(this);
        }
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the answer to permissionLogic, which holds the PermissionsResult callback given in
        // onCreate.
        permissionLogic.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_LIGHT) {
            // For TYPE_LIGHT sensors values[0] is the illuminance in lux.
            float light_strength = event.values[0];
            tvLight.setText("当前光线强度为: " + light_strength);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }


    /**
     * Records from the microphone on its own thread and reports one loudness value per read;
     * isGetVoiceRun both keeps the loop running and blocks a second start on the same instance.
     */
    public static class AudioRecordDemo {
        private static final String TAG = "AudioRecord";

        static final int SAMPLE_RATE_IN_HZ = 8000;
        /**
         * Computed once when the class loads; the same value sizes the recorder and the read
         * buffer and is the read count.
         */
        static final int BUFFER_SIZE = AudioRecord.getMinBufferSize(SAMPLE_RATE_IN_HZ, AudioFormat.CHANNEL_IN_DEFAULT, AudioFormat.ENCODING_PCM_16BIT);
        AudioRecord mAudioRecord;
        /**
         * volatile so that the clear made on the UI thread in TestAct.onDestroy is seen by the
         * recording thread's loop test.
         */
        volatile boolean isGetVoiceRun;
        /**
         * Used only as the monitor for the timed wait between reads; nothing here calls notify on
         * it, so each wait lasts the full 100 ms unless interrupted.
         */
        Object mLock = new Object();

        /**
         * 开始获取分贝
         */
        public void getNoiseLevel(final DbCallback dbCallback) {
            // A second call while recording logs and returns without starting another thread.
            if (isGetVoiceRun) {
                Log.e(TAG, "还在录着呢");
                return;
            }
            mAudioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE_IN_HZ, AudioFormat.CHANNEL_IN_DEFAULT, AudioFormat.ENCODING_PCM_16BIT, BUFFER_SIZE);
            if (mAudioRecord == null) {
                Log.e("sound", "mAudioRecord初始化失败");
            }
            // Set before the thread starts so the loop's first check passes.
            isGetVoiceRun = true;
            new Thread(new Runnable() {
                @Override
                public void run() {
                    mAudioRecord.startRecording();
                    short[] buffer = new short[BUFFER_SIZE];
                    while (isGetVoiceRun) {
                        //r是实际读取的数据长度，一般而言r会小于buffersize
                        int r = mAudioRecord.read(buffer, 0, BUFFER_SIZE);
                        long v = 0;
                        // 将 buffer 内容取出，进行平方和运算
                        for (int i = 0; i < r; i++) {
                            // Each product fits an int, since a 16-bit sample squared is at most
                            // 2^30; the running sum is kept in a long.
                            v += buffer[i] * buffer[i];
                        }
                        // 平方和除以数据总长度，得到音量大小。
                        double mean = v / (double) r;
                        // Example: if every sample in a read is ±100, mean is 10000 and volume is
                        // 10 * log10(10000) = 40, measured against raw sample units.
                        final double volume = 10 * Math.log10(mean);
                        dbCallback.dbCallback(volume);
                        Log.d(TAG, "分贝值:" + volume);
                        // 大概一秒十次
                        synchronized (mLock) {
                            try {
                                mLock.wait(100);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    // Runs once the flag clears; nulling the field leaves the instance holding no
                    // released recorder.
                    mAudioRecord.stop();
                    mAudioRecord.release();
                    mAudioRecord = null;
                }
            }).start();
        }

        public interface DbCallback {
            void dbCallback(double dbVal);
        }
    }
}
