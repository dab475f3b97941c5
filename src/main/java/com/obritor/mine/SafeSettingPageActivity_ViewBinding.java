/*
 * Binds SafeSettingPageActivity's titleBar, itemPhone and itemPassword to views under a root view.
 * Clicks on both items are routed to onViewClicked(View). Each clickable view is also kept in a
 * field of this class so unbind can detach its listener. unbind works once and throws on any later
 * call.
 */
package com.obritor.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obritor.R;
import com.obritor.commonui.widget.titlebar.TitleBar;
import com.brirevel.sunrunframwork.view.ItemView;

public class SafeSettingPageActivity_ViewBinding implements Unbinder {
  private SafeSettingPageActivity target;

  private View view2131755533;

  private View view2131755534;

  @UiThread
  public SafeSettingPageActivity_ViewBinding(SafeSettingPageActivity target) {
    // The search starts from the window's decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SafeSettingPageActivity_ViewBinding(final SafeSettingPageActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming this field if the id is absent or the view is not a
    // TitleBar.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    view = Utils.findRequiredView(source, R.id.itemPhone, "field 'itemPhone' and method 'onViewClicked'");
    target.itemPhone = Utils.castView(view, R.id.itemPhone, "field 'itemPhone'", ItemView.class);
    view2131755533 = view;
    // The listener is debounced: a repeated tap before it resets is ignored, so the same settings
    // screen is not opened twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.itemPassword, "field 'itemPassword' and method 'onViewClicked'");
    target.itemPassword = Utils.castView(view, R.id.itemPassword, "field 'itemPassword'", ItemView.class);
    view2131755534 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SafeSettingPageActivity target = this.target;
    // target also serves as the bound flag; null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.itemPhone = null;
    target.itemPassword = null;

    // The listeners are removed so the views no longer call back into the activity.
    view2131755533.setOnClickListener(null);
    view2131755533 = null;
    view2131755534.setOnClickListener(null);
    view2131755534 = null;
  }
}
