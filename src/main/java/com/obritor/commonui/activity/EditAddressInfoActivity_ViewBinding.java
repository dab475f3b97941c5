/*
 * Binds the title bar and the delete text view of EditAddressInfoActivity, sends taps on the
 * delete view to onViewClicked, and undoes both on unbind. The tapped view is also kept in a field
 * of its own, so unbind can still detach its listener after the activity's fields are nulled.
 */
package com.obritor.commonui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obritor.commonui.R;
import com.obritor.commonui.widget.titlebar.TitleBar;

public class EditAddressInfoActivity_ViewBinding implements Unbinder {
    private EditAddressInfoActivity target;

    private View tvConfirmDeleteView;

    @UiThread
    public EditAddressInfoActivity_ViewBinding(EditAddressInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EditAddressInfoActivity_ViewBinding(final EditAddressInfoActivity target, View source) {
        this.target = target;

        View view;
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
        // A single lookup serves both the field and the click method, so its error description
        // names both.
        view = Utils.findRequiredView(source, R.id.tv_confirm_delete, "field 'tvConfirmDelete' and method 'onViewClicked'");
        target.tvConfirmDelete = Utils.castView(view, R.id.tv_confirm_delete, "field 'tvConfirmDelete'", TextView.class);
        tvConfirmDeleteView = view;
        // DebouncingOnClickListener ignores further clicks until a posted re-enable runs on the
        // main thread, so a fast double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        EditAddressInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.tvConfirmDelete = null;

        // Detaching the listener stops the view from calling back into an activity whose bindings
        // are cleared.
        tvConfirmDeleteView.setOnClickListener(null);
        tvConfirmDeleteView = null;
    }
}
