package com.obritor.common.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brirevel.sunrunframwork.uibase.BaseFragment;

import org.greenrobot.eventbus.EventBus;

import butterknife.ButterKnife;

/**
 * Base of the app's fragments: inflates getLayoutRes() and binds its ButterKnife views; `that` is
 * the host activity; onVisible/onInVisible follow the page shown in a ViewPager (isShow).
 */
public abstract class LBaseFragment extends BaseFragment {
    protected Activity that;
    /**
     * True while the fragment is the page the user sees.
     */
    public boolean isShow = true;

    public abstract int getLayoutRes();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        that = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutRes(), container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isShow = isVisibleToUser;
        if (getView() != null) {
            if (isVisibleToUser) {
                onVisible();
            } else {
                onInVisible();
            }
        }
    }

    public void onVisible() {
    }

    public void onInVisible() {
    }

    public void finish() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    public void initEventBus() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * String events posted on EventBus; subclasses that handle them override it with @Subscribe.
     */
    public void onEvent(String event) {
    }

    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
