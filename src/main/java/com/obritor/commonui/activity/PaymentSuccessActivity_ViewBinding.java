/*
 * Binds PaymentSuccessActivity's five fields from a source view and attaches a click listener to
 * the order-details button that calls the activity's onClick. The one-argument constructor
 * searches the window's decor view, so the content view must already be set. unbind clears the
 * target and every field, and removes the button's listener so that the view no longer holds the
 * activity. A second unbind throws.
 */
package com.obritor.commonui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obritor.commonui.R;
import com.obritor.commonui.widget.roundwidget.QMUIRoundButton;
import com.obritor.commonui.widget.titlebar.TitleBar;

public class PaymentSuccessActivity_ViewBinding implements Unbinder {
  private PaymentSuccessActivity target;

  /**
   * Kept only so unbind can remove the click listener from the same view it was attached to.
   */
  private View tvOrderDetailsView;

  @UiThread
  public PaymentSuccessActivity_ViewBinding(PaymentSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentSuccessActivity_ViewBinding(final PaymentSuccessActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.ivPayStart = Utils.findRequiredViewAsType(source, R.id.iv_pay_start, "field 'ivPayStart'", ImageView.class);
    target.tvPayStart = Utils.findRequiredViewAsType(source, R.id.tv_pay_start, "field 'tvPayStart'", TextView.class);
    target.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tvPayMoney'", TextView.class);
    // The lookup and the cast are done as two steps because the same view is needed both as the
    // field value and as the place to attach the listener. The description names both uses in any
    // error message.
    view = Utils.findRequiredView(source, R.id.tv_order_details, "field 'tvOrderDetails' and method 'onClick'");
    target.tvOrderDetails = Utils.castView(view, R.id.tv_order_details, "field 'tvOrderDetails'", QMUIRoundButton.class);
    tvOrderDetailsView = view;
    // The debouncing listener filters out rapid repeated taps, so a quick double tap calls onClick
    // only once.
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
    PaymentSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.ivPayStart = null;
    target.tvPayStart = null;
    target.tvPayMoney = null;
    target.tvOrderDetails = null;

    // The listener is removed before the reference is dropped; otherwise the view would keep the
    // anonymous listener, which holds the activity through the final target.
    tvOrderDetailsView.setOnClickListener(null);
    tvOrderDetailsView = null;
  }
}
