/*
 * Butter Knife binding for FarenRenzhenFragment. The constructor finds each annotated view in the
 * inflated source, casts it to its declared type and stores it in the fragment. The three image
 * slots and the submit button get debouncing listeners that all call onViewClicked. Those four
 * views are also kept here so unbind can detach their listeners. unbind clears all thirteen bound
 * fields and the listeners, and throws if called twice.
 */
package com.obritor.mine.fragment;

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
import com.obritor.commonui.widget.roundwidget.QMUIRoundLinearLayout;

public class FarenRenzhenFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which serves as the guard against a second unbind.
   */
  private FarenRenzhenFragment target;

  /**
   * One field per clickable view (three slots and the submit button), held only so unbind can
   * remove its listener.
   */
  private View view2131755735;

  private View view2131755737;

  private View view2131755739;

  private View view2131755357;

  @UiThread
  public FarenRenzhenFragment_ViewBinding(final FarenRenzhenFragment target, View source) {
    this.target = target;

    View view;
    // The preview ImageViews have no click handler; the surrounding round layouts take the taps
    // instead.
    target.imgZhengmian = Utils.findRequiredViewAsType(source, R.id.imgZhengmian, "field 'imgZhengmian'", ImageView.class);
    // Throws with this description in the message if the layout lacks the id; castView then checks
    // for the round layout type.
    view = Utils.findRequiredView(source, R.id.layZhengmian, "field 'layZhengmian' and method 'onViewClicked'");
    target.layZhengmian = Utils.castView(view, R.id.layZhengmian, "field 'layZhengmian'", QMUIRoundLinearLayout.class);
    view2131755735 = view;
    // Repeat taps within the debounce window are dropped, so one tap opens the picker only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgFanmian = Utils.findRequiredViewAsType(source, R.id.imgFanmian, "field 'imgFanmian'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layFanmian, "field 'layFanmian' and method 'onViewClicked'");
    target.layFanmian = Utils.castView(view, R.id.layFanmian, "field 'layFanmian'", QMUIRoundLinearLayout.class);
    view2131755737 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgYingye = Utils.findRequiredViewAsType(source, R.id.imgYingye, "field 'imgYingye'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layYingye, "field 'layYingye' and method 'onViewClicked'");
    target.layYingye = Utils.castView(view, R.id.layYingye, "field 'layYingye'", QMUIRoundLinearLayout.class);
    view2131755739 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The submit button shares the same onViewClicked handler, which tells the four views apart by
    // id.
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", QMUIRoundButton.class);
    view2131755357 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The text inputs are only looked up and cast, with no listeners, so unbind just nulls them.
    target.editName = Utils.findRequiredViewAsType(source, R.id.editName, "field 'editName'", EditText.class);
    target.editDaibiao = Utils.findRequiredViewAsType(source, R.id.editDaibiao, "field 'editDaibiao'", EditText.class);
    target.editQiyeShudi = Utils.findRequiredViewAsType(source, R.id.editQiyeShudi, "field 'editQiyeShudi'", TextView.class);
    target.editDetailsAddress = Utils.findRequiredViewAsType(source, R.id.editDetailsAddress, "field 'editDetailsAddress'", EditText.class);
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.editPhone, "field 'editPhone'", EditText.class);
    target.editCode = Utils.findRequiredViewAsType(source, R.id.editCode, "field 'editCode'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FarenRenzhenFragment target = this.target;
    // Clearing twice fails here instead of calling setOnClickListener on views that are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgZhengmian = null;
    target.layZhengmian = null;
    target.imgFanmian = null;
    target.layFanmian = null;
    target.imgYingye = null;
    target.layYingye = null;
    target.btnSubmit = null;
    target.editName = null;
    target.editDaibiao = null;
    target.editQiyeShudi = null;
    target.editDetailsAddress = null;
    target.editPhone = null;
    target.editCode = null;

    // Removing listeners before dropping the references stops the views from keeping the fragment
    // reachable after unbinding.
    view2131755735.setOnClickListener(null);
    view2131755735 = null;
    view2131755737.setOnClickListener(null);
    view2131755737 = null;
    view2131755739.setOnClickListener(null);
    view2131755739 = null;
    view2131755357.setOnClickListener(null);
    view2131755357 = null;
  }
}
