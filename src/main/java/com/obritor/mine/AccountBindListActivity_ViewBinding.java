/*
 * Connects AccountBindListActivity's annotated fields and click handler to views in its layout,
 * and undoes that in unbind. The constructor looks up each id under the source view and fails with
 * the given description if a view is missing or of the wrong type. Clicks on the two status labels
 * go to onViewClicked through debouncing listeners. unbind clears the fields and listeners and may
 * run only once.
 */
package com.obritor.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obritor.R;
import com.obritor.commonui.widget.roundwidget.QMUIRoundLinearLayout;
import com.obritor.commonui.widget.titlebar.TitleBar;

public class AccountBindListActivity_ViewBinding implements Unbinder {
  private AccountBindListActivity target;

  /**
   * The two clickable views are kept so unbind can detach their listeners.
   */
  private View view2131755326;

  private View view2131755328;

  @UiThread
  public AccountBindListActivity_ViewBinding(AccountBindListActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountBindListActivity_ViewBinding(final AccountBindListActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    view = Utils.findRequiredView(source, R.id.aliBindStatus, "field 'aliBindStatus' and method 'onViewClicked'");
    target.aliBindStatus = Utils.castView(view, R.id.aliBindStatus, "field 'aliBindStatus'", TextView.class);
    view2131755326 = view;
    // ButterKnife's debouncing listener suppresses rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layAli = Utils.findRequiredViewAsType(source, R.id.layAli, "field 'layAli'", QMUIRoundLinearLayout.class);
    view = Utils.findRequiredView(source, R.id.wxBindStatus, "field 'wxBindStatus' and method 'onViewClicked'");
    target.wxBindStatus = Utils.castView(view, R.id.wxBindStatus, "field 'wxBindStatus'", TextView.class);
    view2131755328 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layWx = Utils.findRequiredViewAsType(source, R.id.layWx, "field 'layWx'", QMUIRoundLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountBindListActivity target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.aliBindStatus = null;
    target.layAli = null;
    target.wxBindStatus = null;
    target.layWx = null;

    // Listeners are removed so the views stop holding a reference to the activity.
    view2131755326.setOnClickListener(null);
    view2131755326 = null;
    view2131755328.setOnClickListener(null);
    view2131755328 = null;
  }
}
