/*
 * Binds JianzaoRenzhenFragment's fields to views in a given source view and routes clicks on four
 * of them to the fragment's onViewClicked. The constructor looks up each view, casts it to the
 * field's type and assigns it. For the clickable views it also keeps a private reference so unbind
 * can later remove the listener. unbind nulls every bound field and detaches the listeners, and a
 * second call throws.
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

public class JianzaoRenzhenFragment_ViewBinding implements Unbinder {
  /**
   * This is null once unbind has run; unbind checks it to reject repeated calls.
   */
  private JianzaoRenzhenFragment target;

  /**
   * These four views are kept only so that unbind can clear their click listeners.
   */
  private View layZhengmianView;
  private View layFanmianView;
  private View layYingyeView;
  private View btnSubmitView;

  @UiThread
  public JianzaoRenzhenFragment_ViewBinding(final JianzaoRenzhenFragment target, View source) {
    this.target = target;

    View view;
    // Required lookups fail with an exception naming the field when the id is missing or the view
    // has the wrong type, instead of leaving the field null.
    target.imgZhengmian = Utils.findRequiredViewAsType(source, R.id.imgZhengmian, "field 'imgZhengmian'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layZhengmian, "field 'layZhengmian' and method 'onViewClicked'");
    target.layZhengmian = Utils.castView(view, R.id.layZhengmian, "field 'layZhengmian'", QMUIRoundLinearLayout.class);
    layZhengmianView = view;
    // The anonymous listener captures target, so the view keeps a reference to the fragment until
    // unbind removes it. DebouncingOnClickListener drops rapid repeat clicks before they reach
    // doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgFanmian = Utils.findRequiredViewAsType(source, R.id.imgFanmian, "field 'imgFanmian'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layFanmian, "field 'layFanmian' and method 'onViewClicked'");
    target.layFanmian = Utils.castView(view, R.id.layFanmian, "field 'layFanmian'", QMUIRoundLinearLayout.class);
    layFanmianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgYingye = Utils.findRequiredViewAsType(source, R.id.imgYingye, "field 'imgYingye'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layYingye, "field 'layYingye' and method 'onViewClicked'");
    target.layYingye = Utils.castView(view, R.id.layYingye, "field 'layYingye'", QMUIRoundLinearLayout.class);
    layYingyeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", QMUIRoundButton.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The text fields are bound without listeners; the fragment reads them only when it submits.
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
    JianzaoRenzhenFragment target = this.target;
    // Calling unbind a second time fails here rather than touching views that were already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so that the state counts as unbound even before the field resets below run.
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

    // Removing each listener drops the captured fragment reference held by the view. These fields
    // are non-null only because the constructor always assigned them.
    layZhengmianView.setOnClickListener(null);
    layZhengmianView = null;
    layFanmianView.setOnClickListener(null);
    layFanmianView = null;
    layYingyeView.setOnClickListener(null);
    layYingyeView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
