/*
 * Binds the shopping-cart screen's views into the activity's fields and wires two clickable rows,
 * then undoes all of it in unbind. The constructor looks up each view by id under a root view and
 * throws if a required view is absent or of the wrong type. Both the select-all row and the
 * delete-all row send clicks to the activity's onViewClicked. The binding keeps the target and the
 * two clicked views so that unbind can null the fields and detach the listeners; unbind works only
 * once.
 */
package com.obritor.commonui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obritor.commonui.R;
import com.obritor.commonui.widget.titlebar.TitleBar;

public class ShoppingCarActivity_ViewBinding implements Unbinder {
  private ShoppingCarActivity target;

  private View llAllCheckGoodsView;

  private View llAllDeleteCheckView;

  @UiThread
  public ShoppingCarActivity_ViewBinding(ShoppingCarActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set or every required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShoppingCarActivity_ViewBinding(final ShoppingCarActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.lRecyclerView = Utils.findRequiredViewAsType(source, R.id.lRecyclerView, "field 'lRecyclerView'", RecyclerView.class);
    target.lSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.lSwipeRefreshLayout, "field 'lSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.cbClearingGoods = Utils.findRequiredViewAsType(source, R.id.cb_clearing_goods, "field 'cbClearingGoods'", CheckBox.class);
    target.llAllCheckGoods = Utils.findRequiredViewAsType(source, R.id.ll_all_check_goods, "field 'llAllCheckGoods'", LinearLayout.class);
    target.tvTotUpMoney = Utils.findRequiredViewAsType(source, R.id.tv_tot_up_money, "field 'tvTotUpMoney'", TextView.class);
    // The select-all row is fetched again as a plain View for the click listener; the quoted
    // strings only appear in the exception message if the id is missing.
    view = Utils.findRequiredView(source, R.id.ll_all_check_goods, "method 'onViewClicked'");
    target.tvClearingGoods = Utils.findRequiredViewAsType(source, R.id.tv_clearing_goods, "field 'tvClearingGoods'", TextView.class);
    // Kept in a field so unbind can remove the listener from the same view.
    llAllCheckGoodsView = view;
    // The debouncing listener drops rapid repeat clicks before they reach the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llClearingBottom = Utils.findRequiredViewAsType(source, R.id.ll_clearing_bottom, "field 'llClearingBottom'", LinearLayout.class);
    target.cbAllDeleteCheck = Utils.findRequiredViewAsType(source, R.id.cb_all_delete_check, "field 'cbAllDeleteCheck'", CheckBox.class);
    target.llAllDeleteCheck = Utils.findRequiredViewAsType(source, R.id.ll_all_delete_check, "field 'llAllDeleteCheck'", LinearLayout.class);
    target.rl_delete_bottom = Utils.findRequiredViewAsType(source, R.id.rl_delete_bottom, "field 'rl_delete_bottom'", RelativeLayout.class);
    // Both rows call the same onViewClicked, so the activity has to tell them apart by the view
    // passed in.
    view = Utils.findRequiredView(source, R.id.ll_all_delete_check, "method 'onViewClicked'");
    target.tvAllDelete = Utils.findRequiredViewAsType(source, R.id.tv_all_delete, "field 'tvAllDelete'", TextView.class);
    llAllDeleteCheckView = view;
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
    ShoppingCarActivity target = this.target;
    // A second unbind call finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later call fails at the guard above.
    this.target = null;

    target.titleBar = null;
    target.lRecyclerView = null;
    target.lSwipeRefreshLayout = null;
    target.cbClearingGoods = null;
    target.llAllCheckGoods = null;
    target.tvTotUpMoney = null;
    target.tvClearingGoods = null;
    target.llClearingBottom = null;
    target.cbAllDeleteCheck = null;
    target.llAllDeleteCheck = null;
    target.rl_delete_bottom = null;
    target.tvAllDelete = null;

    // Removing the listeners stops the views holding the anonymous classes that reference the
    // activity.
    llAllCheckGoodsView.setOnClickListener(null);
    llAllCheckGoodsView = null;
    llAllDeleteCheckView.setOnClickListener(null);
    llAllDeleteCheckView = null;
  }
}
