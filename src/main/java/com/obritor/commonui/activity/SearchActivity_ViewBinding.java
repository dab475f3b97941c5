/*
 * Binds SearchActivity's view fields and its delete-all click handler to views found in a source
 * view, and undoes both in unbind. The one-argument constructor uses the window's decor view as
 * the source, so it only works after the activity's content view has been set. Every lookup is
 * required: a missing id or a view of the wrong type fails during construction, and the message
 * names the field. The delete-all view is kept in its own field so that unbind can detach its
 * listener after the target reference has been dropped.
 */
package com.obritor.commonui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obritor.commonui.R;
import com.obritor.commonui.widget.titlebar.TitleBar;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SearchActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind treats null as the sign that bindings were
     * already cleared.
     */
    private SearchActivity target;

    private View tvDeleteAllView;

    @UiThread
    public SearchActivity_ViewBinding(SearchActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchActivity_ViewBinding(final SearchActivity target, View source) {
        this.target = target;

        View view;
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
        target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", EditText.class);
        target.tagLayoutHot = Utils.findRequiredViewAsType(source, R.id.tagLayout_hot, "field 'tagLayoutHot'", TagFlowLayout.class);
        target.llHotSearch = Utils.findRequiredViewAsType(source, R.id.ll_hot_search, "field 'llHotSearch'", LinearLayout.class);
        // One lookup serves both the tvDeleteAll field and the click handler, so the message names
        // both in case the view is missing.
        view = Utils.findRequiredView(source, R.id.tv_delete_all, "field 'tvDeleteAll' and method 'onViewClicked'");
        target.tvDeleteAll = Utils.castView(view, R.id.tv_delete_all, "field 'tvDeleteAll'", TextView.class);
        tvDeleteAllView = view;
        // ButterKnife's debouncing listener filters rapid repeat clicks before forwarding to
        // target.onViewClicked; the final target parameter is what the anonymous class captures.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.rlNearHistory = Utils.findRequiredViewAsType(source, R.id.rl_near_history, "field 'rlNearHistory'", RelativeLayout.class);
        target.tagLayoutHistory = Utils.findRequiredViewAsType(source, R.id.tagLayout_history, "field 'tagLayoutHistory'", TagFlowLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchActivity target = this.target;
        // Unbind may run once per binding; a second call throws rather than silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.editSearch = null;
        target.tagLayoutHot = null;
        target.llHotSearch = null;
        target.tvDeleteAll = null;
        target.rlNearHistory = null;
        target.tagLayoutHistory = null;

        // Removing the listener drops the view's path back to the activity through the captured
        // target.
        tvDeleteAllView.setOnClickListener(null);
        tvDeleteAllView = null;
    }
}
