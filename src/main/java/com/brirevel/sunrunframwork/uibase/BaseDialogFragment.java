/*
 * DialogFragment base whose content is the subclass's layout, with the attached context kept in
 * _CONTEXT.
 */
package com.brirevel.sunrunframwork.uibase;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * DialogFragment 基类：显示 getLayoutId() 的布局
 */
public abstract class BaseDialogFragment extends DialogFragment {
    protected Context _CONTEXT;

    protected abstract int getLayoutId();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Set here, so _CONTEXT is available from onAttach on, including in onCreateView.
        _CONTEXT = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Not attached to the container here, because the fragment manager adds the view itself.
        return inflater.inflate(getLayoutId(), container, false);
    }
}
