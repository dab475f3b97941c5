/*
 * Binds four SearchTwoActivity fields and the clear-all text view, whose click calls the
 * activity's onClick, and clears them all in unbind. The first four ids come from this module's R
 * class, while the clear-all id comes from com.obritor's, the same class the activity's layout
 * uses. Every lookup is required, so a missing or mistyped view fails construction. The clear-all
 * view is kept in a field so unbind can remove its listener.
 */
package com.obritor.commonui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obritor.commonui.R;
import com.obritor.commonui.widget.titlebar.TitleBar;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SearchTwoActivity_ViewBinding implements Unbinder {
    private SearchTwoActivity target;

    private View tvClearAllListView;

    @UiThread
    public SearchTwoActivity_ViewBinding(SearchTwoActivity target) {
        // With the decor view as source, this constructor only works after setContentView, which
        // is why the activity binds right after setting its layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchTwoActivity_ViewBinding(final SearchTwoActivity target, View source) {
        this.target = target;

        View view;
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
        target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", EditText.class);
        target.tagLayoutHot = Utils.findRequiredViewAsType(source, R.id.tagLayout_hot, "field 'tagLayoutHot'", TagFlowLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        // The clear-all view is looked up by the com.obritor R id, matching the activity's
        // @BindView. If the layout lacks it, binding fails here with the field and method named in
        // the message.
        view = Utils.findRequiredView(source, com.obritor.R.id.tv_clear_all_list, "field 'tvClearAllList' and method 'onClick'");
        target.tvClearAllList = Utils.castView(view, com.obritor.R.id.tv_clear_all_list, "field 'tvClearAllList'", TextView.class);
        tvClearAllListView = view;
        // The debouncing listener forwards filtered clicks to target.onClick through the captured
        // final parameter.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchTwoActivity target = this.target;
        // A second unbind throws because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.editSearch = null;
        target.tagLayoutHot = null;
        target.recyclerView = null;
        target.tvClearAllList = null;

        // After this the view no longer calls back into the activity.
        tvClearAllListView.setOnClickListener(null);
        tvClearAllListView = null;
    }
}
