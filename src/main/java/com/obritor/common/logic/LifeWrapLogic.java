package com.obritor.common.logic;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.support.v4.app.Fragment;

/**
 * 处理生命周期的封装类
 */
public class LifeWrapLogic {

    private Activity activity;

    private Fragment fragment;

    public LifeWrapLogic(Activity activity) {
        this.activity = activity;
    }

    public LifeWrapLogic(Fragment fragment) {
        this.fragment = fragment;
        // Captured once here. If the fragment is not attached yet, this stays null.
        activity = fragment.getActivity();
    }

    /**
     * A fragment, when set, is finishing once it is no longer added (removed, detached or its
     * activity destroyed) or its activity is finishing. With neither set, this reports false.
     */
    public boolean isFinishing() {
        if (fragment != null) {
            return !fragment.isAdded() || fragment.getActivity().isFinishing();
        } else {
            if (activity != null) {
                return activity.isFinishing();
            }
            return false;
        }
    }

    public Context getContext() {
        return activity;
    }

    public Application getApplication() {
        return activity.getApplication();
    }

}
