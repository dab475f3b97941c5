/*
 * Each subclass supplies only a layout id. The lifecycle inflates that layout, binds annotated
 * views against the inflated root, and keeps the host activity from onAttach.
 */
package com.obritor.common.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * Base of the app's dialogs: inflates getLayoutRes() without a title and binds its ButterKnife
 * views; `that` is the host activity.
 */
public abstract class LBaseDialogFragment extends DialogFragment {
    protected Activity that;

    protected abstract int getLayoutRes();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // getActivity is available from onAttach on, so that is set before onCreateView and any
        // subclass view code.
        that = getActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called in onCreate, before the dialog is built, which is when the style must be set for
        // it to take effect.
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the view itself.
        View view = inflater.inflate(getLayoutRes(), container, false);
        // Binds against the inflated view, since the fragment has no content view of its own to
        // search.
        ButterKnife.bind(this, view);
        return view;
    }
}
