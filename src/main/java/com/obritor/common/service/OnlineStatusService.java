/*
 * Keeps a background thread that logs and calls UIUtils.shortM every 10 seconds while the service
 * is alive. onlineStatus starts the service with a boolean extra. On API 26 and above, onCreate
 * first moves the service to the foreground. onDestroy interrupts the thread so that its loop
 * returns.
 */
package com.obritor.common.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.os.PowerManager;
import android.support.annotation.Nullable;

import com.obritor.R;
import com.brirevel.sunrunframwork.uiutils.UIUtils;
import com.brirevel.sunrunframwork.utils.log.Logger;

public class OnlineStatusService extends Service {


    public static final String ONLINE_STATUS = "onlineStatus";
    /**
     * Set in onCreate and interrupted in onDestroy; onCreate runs once per service instance, so
     * repeated onlineStatus calls do not start more threads.
     */
    private Thread statusThread;

    @Override
    public void onCreate() {
        super.onCreate();
        // On API 26 and above (SDK_INT > 25), the service goes to the foreground at once with
        // notification id 1, which needs a channel and a small icon there.
        if (Build.VERSION.SDK_INT > 25) {
            ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).createNotificationChannel(
                    new NotificationChannel(ONLINE_STATUS, ONLINE_STATUS, NotificationManager.IMPORTANCE_LOW));
            startForeground(1, new Notification.Builder(this, ONLINE_STATUS).setSmallIcon(R.drawable.ic_launcher).build());
        }

        // 获取 PowerManager
        PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // 创建一个 WakeLock（未获取）
        PowerManager.WakeLock wakeLock = powerManager.newWakeLock(
                PowerManager.PARTIAL_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP,
                "com.obritor.common.service:OnlineStatusService");
        UIUtils.shortM("启动..");
        // The loop runs a 10-second pass until onDestroy interrupts it.
        statusThread = new Thread() {
            @Override
            public void run() {
                while (true) {
                    Logger.D("=== OnlineStatusService runing ...");
                    try {
                        UIUtils.shortM("run..");
                        // Only the InterruptedException from sleep leaves the loop; other
                        // exceptions are printed and the loop goes on.
                        sleep(10000);
                    } catch (InterruptedException e) {
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
        };
        statusThread.start();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // The intent can be null when the system restarts the service after killing it.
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
        // The interrupt wakes the sleeping thread with InterruptedException, which makes run
        // return.
        statusThread.interrupt();
        super.onDestroy();
    }

    public static void onlineStatus(Context context, boolean isOnline) {
        Intent intent = new Intent(context, OnlineStatusService.class);
        intent.putExtra(ONLINE_STATUS, isOnline);
        // Each call delivers a new intent to onStartCommand and first creates the service if it is
        // not running.
        context.startService(intent);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
