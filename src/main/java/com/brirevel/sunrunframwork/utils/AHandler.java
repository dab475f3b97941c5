/*
 * Runs tasks one at a time on one background thread in submission order, then posts each task's
 * update() to the main thread. A cancel flag on the task is checked before task() and again before
 * update().
 */
package com.brirevel.sunrunframwork.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 后台执行 task()，完成后在主线程执行 update()
 */
public class AHandler {
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    public static void runTask(Task task) {
        runTask(task, 0);
    }

    /**
     * @param delay 执行 task() 前等待的毫秒数
     */
    public static void runTask(final Task task, final long delay) {
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // The delay sleeps on the shared thread, so it also holds back every task
                    // queued after this one.
                    if (delay > 0) Thread.sleep(delay);
                } catch (InterruptedException e) {
                    // An interrupted wait drops the task without running it.
                    return;
                }
                if (task.cancelled) return;
                task.task();
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (!task.cancelled) task.update();
                    }
                });
            }
        });
    }

    /**
     * 取消后不再执行 task()、update()；task 为 null 时不做什么
     */
    public static void cancel(Task task) {
        if (task != null) task.cancelled = true;
    }

    public static class Task {
        /**
         * Volatile because cancel may set it on one thread while the worker or main thread reads
         * it.
         */
        volatile boolean cancelled;

        /**
         * 后台线程
         */
        public void task() {
        }

        /**
         * 主线程
         */
        public void update() {
        }
    }
}
