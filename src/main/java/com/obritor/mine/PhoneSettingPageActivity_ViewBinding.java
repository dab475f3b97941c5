/*
 * Connects PhoneSettingPageActivity's bound fields to views under a root view and routes clicks on
 * getCaptcha, btnSubmit and imgCaptcha to the activity. The two-argument constructor looks up each
 * id, stores the clickable views in fields and attaches DebouncingOnClickListeners. unbind undoes
 * all of this once: it nulls the activity's fields and detaches the listeners. A click on
 * imgCaptcha calls both onViewClicked overloads, the View one first.
 */
package com.obritor.mine;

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
import com.obritor.commonui.widget.roundwidget.QMUIRoundButton;
import com.obritor.commonui.widget.titlebar.TitleBar;

public class PhoneSettingPageActivity_ViewBinding implements Unbinder {
  private PhoneSettingPageActivity target;

  /**
   * Clickable views are kept here only so that unbind can remove their listeners.
   */
  private View view2131755395;

  private View view2131755357;

  private View view2131755393;

  @UiThread
  public PhoneSettingPageActivity_ViewBinding(PhoneSettingPageActivity target) {
    // The search starts from the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhoneSettingPageActivity_ViewBinding(final PhoneSettingPageActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException if the id is missing or the view has a
    // different type. The quoted text names the field in that message.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.editNewPhone = Utils.findRequiredViewAsType(source, R.id.editNewPhone, "field 'editNewPhone'", EditText.class);
    target.editCaptcha = Utils.findRequiredViewAsType(source, R.id.editCaptcha, "field 'editCaptcha'", EditText.class);
    view = Utils.findRequiredView(source, R.id.getCaptcha, "field 'getCaptcha' and method 'onViewClicked'");
    target.getCaptcha = Utils.castView(view, R.id.getCaptcha, "field 'getCaptcha'", TextView.class);
    view2131755395 = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been reset.
    // This keeps a double tap from sending two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", QMUIRoundButton.class);
    view2131755357 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editImgCaptcha = Utils.findRequiredViewAsType(source, R.id.editImgCaptcha, "field 'editImgCaptcha'", EditText.class);
    view = Utils.findRequiredView(source, R.id.imgCaptcha, "field 'imgCaptcha', method 'onViewClicked', and method 'onViewClicked'");
    target.imgCaptcha = Utils.castView(view, R.id.imgCaptcha, "field 'imgCaptcha'", ImageView.class);
    view2131755393 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The View overload runs first and loads the captcha image; the no-argument overload
        // follows it.
        target.onViewClicked(p0);
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PhoneSettingPageActivity target = this.target;
    // A second call to unbind fails here instead of on the already-null fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views held by the activity.
    target.titleBar = null;
    target.editNewPhone = null;
    target.editCaptcha = null;
    target.getCaptcha = null;
    target.btnSubmit = null;
    target.editImgCaptcha = null;
    target.imgCaptcha = null;

    view2131755395.setOnClickListener(null);
    view2131755395 = null;
    view2131755357.setOnClickListener(null);
    view2131755357 = null;
    view2131755393.setOnClickListener(null);
    view2131755393 = null;
  }
}
