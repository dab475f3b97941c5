/*
 * Binds NavigatorActivity's pager and bottom tab bar by view id and releases them again. The
 * one-argument constructor searches the window's decor view. findRequiredViewAsType throws if
 * either view is missing or has the wrong type. unbind nulls both fields and works only once,
 * because a second call finds target already null and throws.
 */
package com.obritor.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obritor.R;
import com.obritor.commonui.widget.viewpager.NoScrollViewPager;
import com.flyco.tablayout.CommonTabLayout;

public class NavigatorActivity_ViewBinding implements Unbinder {
  private NavigatorActivity target;

  @UiThread
  public NavigatorActivity_ViewBinding(NavigatorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NavigatorActivity_ViewBinding(NavigatorActivity target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_main_center, "field 'mViewPager'", NoScrollViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", CommonTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NavigatorActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mTabLayout = null;
  }
}
