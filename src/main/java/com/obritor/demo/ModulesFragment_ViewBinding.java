/*
 * Looks up titleBar and lRecyclerView by id inside a root view and stores them in a
 * ModulesFragment. unbind() sets both back to null.
 */
package com.obritor.demo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obritor.R;
import com.obritor.commonui.widget.titlebar.TitleBar;

public class ModulesFragment_ViewBinding implements Unbinder {
    private ModulesFragment target;

    @UiThread
    public ModulesFragment_ViewBinding(ModulesFragment target, View source) {
        this.target = target;

        // A missing id or a view of another type makes findRequiredViewAsType fail, naming the
        // field in its message.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
        target.lRecyclerView = Utils.findRequiredViewAsType(source, R.id.lRecyclerView, "field 'lRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ModulesFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the field resets means a second unbind() fails at the check
        // above.
        this.target = null;

        target.titleBar = null;
        target.lRecyclerView = null;
    }
}
