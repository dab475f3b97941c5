/*
 * Connects DialogWidgetFragment's lRecyclerView field to the view with that id inside a given root
 * view, and clears the field on unbind.
 */
package com.obritor.demo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obritor.R;

public class DialogWidgetFragment_ViewBinding implements Unbinder {
    private DialogWidgetFragment target;

    @UiThread
    public DialogWidgetFragment_ViewBinding(DialogWidgetFragment target, View source) {
        this.target = target;

        target.lRecyclerView = Utils.findRequiredViewAsType(source, R.id.lRecyclerView, "field 'lRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DialogWidgetFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the field reset means a second unbind() hits the check above and
        // throws instead of running twice.
        this.target = null;

        target.lRecyclerView = null;
    }
}
