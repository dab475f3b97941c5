/*
 * Fills CaptchaLoginFragment's six view fields from a given root view and sends clicks on
 * imgCaptcha and getCaptcha to the fragment's onViewClicked. The two clickable views are also kept
 * in private fields, so unbind can remove their listeners as well as null the fragment's fields.
 * Each lookup throws if its id is absent or the view has the wrong type, so the layout must
 * contain all six ids.
 */
package com.obritor.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obritor.R;
import com.obritor.common.widget.MySlideButton;

public class CaptchaLoginFragment_ViewBinding implements Unbinder {
  private CaptchaLoginFragment target;

  private View imgCaptchaView;

  private View getCaptchaView;

  @UiThread
  public CaptchaLoginFragment_ViewBinding(final CaptchaLoginFragment target, View source) {
    this.target = target;

    View view;
    target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btnLogin, "field 'btnLogin'", MySlideButton.class);
    target.editAccount = Utils.findRequiredViewAsType(source, R.id.editAccount, "field 'editAccount'", EditText.class);
    target.editImgCaptcha = Utils.findRequiredViewAsType(source, R.id.editImgCaptcha, "field 'editImgCaptcha'", EditText.class);
    // The same view serves as both the field and the click source. It is kept in imgCaptchaView so
    // unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.imgCaptcha, "field 'imgCaptcha' and method 'onViewClicked'");
    target.imgCaptcha = Utils.castView(view, R.id.imgCaptcha, "field 'imgCaptcha'", ImageView.class);
    imgCaptchaView = view;
    // DebouncingOnClickListener ignores a click that follows the previous one too quickly, so a
    // fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editSmsCaptcha = Utils.findRequiredViewAsType(source, R.id.editSmsCaptcha, "field 'editSmsCaptcha'", EditText.class);
    view = Utils.findRequiredView(source, R.id.getCaptcha, "field 'getCaptcha' and method 'onViewClicked'");
    target.getCaptcha = Utils.castView(view, R.id.getCaptcha, "field 'getCaptcha'", TextView.class);
    getCaptchaView = view;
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
    CaptchaLoginFragment target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnLogin = null;
    target.editAccount = null;
    target.editImgCaptcha = null;
    target.imgCaptcha = null;
    target.editSmsCaptcha = null;
    target.getCaptcha = null;

    // Removing the listeners stops the views from keeping the fragment reachable through the click
    // closures after unbind.
    imgCaptchaView.setOnClickListener(null);
    imgCaptchaView = null;
    getCaptchaView.setOnClickListener(null);
    getCaptchaView = null;
  }
}
