/*
 * Finds the five views that CategreyListActivity declares with @BindView inside a root view,
 * stores them in the activity's fields, and clears them again on unbind. Each lookup fails with an
 * exception that names the field when the id is absent or the view has another type.
 */
package com.obritor.commonui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obritor.commonui.R;
import com.obritor.commonui.widget.titlebar.TitleBar;

public class CategreyListActivity_ViewBinding implements Unbinder {
  private CategreyListActivity target;

  @UiThread
  public CategreyListActivity_ViewBinding(CategreyListActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CategreyListActivity_ViewBinding(CategreyListActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.recyclerViewOne = Utils.findRequiredViewAsType(source, R.id.recyclerViewOne, "field 'recyclerViewOne'", RecyclerView.class);
    target.recyclerViewTwo = Utils.findRequiredViewAsType(source, R.id.recyclerViewTwo, "field 'recyclerViewTwo'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.activityCategreyList = Utils.findRequiredViewAsType(source, R.id.activity_categrey_list, "field 'activityCategreyList'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategreyListActivity target = this.target;
    // A second unbind throws instead of doing nothing, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.recyclerViewOne = null;
    target.recyclerViewTwo = null;
    target.refreshLayout = null;
    target.activityCategreyList = null;
  }
}
