package com.obritor.common.service;

import android.app.Notification;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.os.PowerManager;
import android.support.annotation.Nullable;

import com.brirevel.sunrunframwork.uiutils.UIUtils;
import com.brirevel.sunrunframwork.utils.log.Logger;

public class OnlineStatusService extends Service {


    public static final String ONLINE_STATUS = "onlineStatus";

    @Override
    public void onCreate() {
        super.onCreate();
        // On API 26 and above (SDK_INT > 25), the service goes to the foreground at once with
        // notification id 1.
        if (Build.VERSION.SDK_INT > 25) {
            startForeground(1, new Notification());
        }

        // 获取 PowerManager
        PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // 创建一个 WakeLock（未获取）
        PowerManager.WakeLock wakeLock = powerManager.newWakeLock(
                PowerManager.PARTIAL_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP,
                "com.obritor.common.service:OnlineStatusService");
        UIUtils.shortM("启动..");
        // This loop has no exit condition and outlives onDestroy. An interrupt during sleep is
        // caught, and the loop continues with the next 10-second pass.
        new Thread() {
            @Override
            public void run() {
                while (true) {
                    Logger.D("=== OnlineStatusService runing ...");
                    try {
                        UIUtils.shortM("run..");
                        sleep(10000);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
        }.start();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // intent can be null when the system restarts the service.
        if (intent != null) {
            boolean onlineStatus = intent.getBooleanExtra(ONLINE_STATUS, false);
        }

        return super.onStartCommand(intent, flags, startId);
    }


    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Each call delivers a new start command. onCreate, and with it the loop thread, runs only
     * once while the service is alive.
     */
    public static void onlineStatus(Context context, boolean isOnline) {
        Intent intent = new Intent(context, OnlineStatusService.class);
        intent.putExtra(ONLINE_STATUS, isOnline);
        context.startService(intent);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
