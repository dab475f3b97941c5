package com.obritor.common.base;

import com.brirevel.sunrunframwork.uibase.BaseActivity;

import org.greenrobot.eventbus.EventBus;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the app's screens: setContentView binds the ButterKnife views, initEventBus registers
 * the screen on EventBus until it is destroyed.
 */
public class LBaseActivity extends BaseActivity {
    protected LBaseActivity that = this;
    private Unbinder unbinder;

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        unbinder = ButterKnife.bind(this);
    }

    /**
     * Releases the views bound by setContentView, before the content is set again.
     */
    public void unbindView() {
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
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
    protected void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
