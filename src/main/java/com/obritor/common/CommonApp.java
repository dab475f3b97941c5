/*
 * Initialises app-wide services when the process starts and keeps a list of live activities.
 * Lifecycle callbacks add each activity when it is created and remove it when it is destroyed,
 * which lets closeAllActivity finish them all at once. getInstance returns the object stored in
 * onCreate, so it is null before that.
 */
package com.obritor.common;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.brirevel.sunrunframwork.http.BaseConfig;
import com.brirevel.sunrunframwork.http.NetUtils;
import com.obritor.common.util.DisplayUtil;
import com.obritor.BuildConfig;
import com.obritor.common.quest.GlobalActionProcess;

import java.util.ArrayList;
import java.util.List;

/**
 * The application: sets up the framework's stores and the global request hook, and keeps the
 * open activities so that closeAllActivity can finish them.
 */
public class CommonApp extends Application {
    /**
     * Set in onCreate. Android creates one Application object per process, so this refers to that
     * object.
     */
    private static CommonApp instance;
    /**
     * Holds references to activities until onActivityDestroyed removes them.
     */
    private final List<Activity> activities = new ArrayList<>();

    public static CommonApp getInstance() {
        return instance;
    }

    public static int getVersionCode() {
        return BuildConfig.VERSION_CODE;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first, so getInstance already works inside the init calls below.
        instance = this;
        BaseConfig.init(this);
        DisplayUtil.init(this);
        // Hands NetUtils a GlobalActionProcess as its request pre-processing step.
        NetUtils.setRequestPreproccess(new GlobalActionProcess());
        // Only the created and destroyed events are used. The other callbacks are required by the
        // interface and do nothing.
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                activities.add(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activities.remove(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
    }

    /**
     * Finishes every open activity.
     */
    public void closeAllActivity() {
        // Walks a copy, because onActivityDestroyed removes entries from the live list and that
        // list must not change while it is being iterated.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
    }
}
