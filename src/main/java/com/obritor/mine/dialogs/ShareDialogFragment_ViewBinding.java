/*
 * Butter Knife binding for ShareDialogFragment. The constructor looks up each annotated view in
 * the inflated source, casts it into the fragment's field, and routes clicks on the four icons to
 * onViewClicked through debouncing listeners. The icon views are also kept here so unbind can
 * detach their listeners. unbind clears every bound field and listener and may run only once.
 */
package com.obritor.mine.dialogs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obritor.R;

public class ShareDialogFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private ShareDialogFragment target;

  /**
   * One field per clickable icon, held only so unbind can remove that icon's listener.
   */
  private View view2131755670;

  private View view2131755673;

  private View view2131755676;

  private View view2131755668;

  @UiThread
  public ShareDialogFragment_ViewBinding(final ShareDialogFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id, and the description string becomes part
    // of that error message; castView then checks the type.
    view = Utils.findRequiredView(source, R.id.ivWechat, "field 'ivWechat' and method 'onViewClicked'");
    target.ivWechat = Utils.castView(view, R.id.ivWechat, "field 'ivWechat'", ImageView.class);
    view2131755670 = view;
    // The debouncing listener drops rapid repeat taps, so one tap calls onViewClicked once; all
    // four icons share that one handler, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handlers skip the separate lookup and are found and cast in one call.
    target.tvWechat = Utils.findRequiredViewAsType(source, R.id.tvWechat, "field 'tvWechat'", TextView.class);
    target.layWechat = Utils.findRequiredViewAsType(source, R.id.layWechat, "field 'layWechat'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ivSina, "field 'ivSina' and method 'onViewClicked'");
    target.ivSina = Utils.castView(view, R.id.ivSina, "field 'ivSina'", ImageView.class);
    view2131755673 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSina = Utils.findRequiredViewAsType(source, R.id.tvSina, "field 'tvSina'", TextView.class);
    target.laySina = Utils.findRequiredViewAsType(source, R.id.laySina, "field 'laySina'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ivQZone, "field 'ivQZone' and method 'onViewClicked'");
    target.ivQZone = Utils.castView(view, R.id.ivQZone, "field 'ivQZone'", ImageView.class);
    view2131755676 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvQZone = Utils.findRequiredViewAsType(source, R.id.tvQZone, "field 'tvQZone'", TextView.class);
    target.layQZone = Utils.findRequiredViewAsType(source, R.id.layQZone, "field 'layQZone'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ivQQ, "field 'ivQQ' and method 'onViewClicked'");
    target.ivQQ = Utils.castView(view, R.id.ivQQ, "field 'ivQQ'", ImageView.class);
    view2131755668 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvQQ = Utils.findRequiredViewAsType(source, R.id.tvQQ, "field 'tvQQ'", TextView.class);
    target.layQQ = Utils.findRequiredViewAsType(source, R.id.layQQ, "field 'layQQ'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareDialogFragment target = this.target;
    // A second unbind fails here instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivWechat = null;
    target.tvWechat = null;
    target.layWechat = null;
    target.ivSina = null;
    target.tvSina = null;
    target.laySina = null;
    target.ivQZone = null;
    target.tvQZone = null;
    target.layQZone = null;
    target.ivQQ = null;
    target.tvQQ = null;
    target.layQQ = null;

    // Removing the listeners stops the views from keeping the fragment reachable through the
    // anonymous listeners after unbinding.
    view2131755670.setOnClickListener(null);
    view2131755670 = null;
    view2131755673.setOnClickListener(null);
    view2131755673 = null;
    view2131755676.setOnClickListener(null);
    view2131755676 = null;
    view2131755668.setOnClickListener(null);
    view2131755668 = null;
  }
}
