/*
 * Forwards Android activity lifecycle events to a LifecycleCallback, but only for activities whose
 * runtime class is exactly the chosen class. The static listener methods build a helper that
 * registers itself with the Application in its constructor, so callers keep no reference. When a
 * matching activity is destroyed, the callback gets onActivityDestroyed and the helper then
 * unregisters itself. It therefore follows that activity class only until the first matching
 * destruction.
 */
package com.brirevel.sunrunframwork.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.support.annotation.NonNull;

/**
 * Activity 监听辅助类
 */
public class FollowActivityLifecycleCallbackHelper implements Application.ActivityLifecycleCallbacks {
    private Class<? extends Activity> activityClazz;
    private Application application;
    private LifecycleCallback lifecycleCallback;

    /**
     * Takes both the Application and the class from the given activity, so any instance of that
     * exact class is followed, not just this one.
     */
    private FollowActivityLifecycleCallbackHelper(@NonNull Activity activity, LifecycleCallback lifecycleCallback) {
        this(activity.getApplication(), activity.getClass(), lifecycleCallback);
    }

    private FollowActivityLifecycleCallbackHelper(Application application, Class<? extends Activity> activityClazz, LifecycleCallback lifecycleCallback) {
        this.activityClazz = activityClazz;
        this.lifecycleCallback = lifecycleCallback;
        this.application = application;
        // The Application's registry keeps the helper reachable, since both listener methods
        // discard the new instance.
        application.registerActivityLifecycleCallbacks(this);
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        if (checkActivity(activity))
            lifecycleCallback.onActivityCreated(savedInstanceState);
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        if (checkActivity(activity))
            lifecycleCallback.onActivityStarted();
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        if (checkActivity(activity))
            lifecycleCallback.onActivityResumed();
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        if (checkActivity(activity))
            lifecycleCallback.onActivityPaused();
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        if (checkActivity(activity))
            lifecycleCallback.onActivityStopped();
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        if (checkActivity(activity))
            lifecycleCallback.onActivitySaveInstanceState(outState);
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        if (checkActivity(activity)) {
            lifecycleCallback.onActivityDestroyed();
            // Unregistering after forwarding means instances of the same class created later get
            // no events.
            application.unregisterActivityLifecycleCallbacks(this);
        }
    }

    private boolean checkActivity(Activity activity) {
        // Uses == on Class objects, so a subclass of activityClazz does not match.
        return activityClazz == activity.getClass();
    }

    public static void listener(@NonNull Activity activity, LifecycleCallback lifecycleCallback) {
        new FollowActivityLifecycleCallbackHelper(activity, lifecycleCallback);
    }

    public static void listener(Application application, @NonNull Class<? extends Activity> activity, LifecycleCallback lifecycleCallback) {
        new FollowActivityLifecycleCallbackHelper(application, activity, lifecycleCallback);
    }

    /**
     * Every method is an empty default, so callers override only the events they need.
     */
    public static class LifecycleCallback {
        public void onActivityCreated(Bundle savedInstanceState) {
        }

        public void onActivityStarted() {
        }

        public void onActivityResumed() {
        }

        public void onActivityPaused() {
        }

        public void onActivityStopped() {
        }

        public void onActivitySaveInstanceState(Bundle outState) {
        }

        public void onActivityDestroyed() {
        }
    }
}
