/*
 * Binds the filter panel's views to QiyeSaixuanDlgLogic and undoes the binding on request.
 * Required views fail the lookup when absent, while optional ones may be left null. Only the reset
 * and OK buttons get click forwarding here.
 */
package com.obritor.home.logic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obritor.R;
import com.obritor.commonui.widget.roundwidget.QMUIRoundButton;
import com.zhy.view.flowlayout.TagFlowLayout;

public class QiyeSaixuanDlgLogic_ViewBinding implements Unbinder {
  private QiyeSaixuanDlgLogic target;

  private View viewBtnReset;
  private View viewBtnOK;

  @UiThread
  public QiyeSaixuanDlgLogic_ViewBinding(final QiyeSaixuanDlgLogic target, View source) {
    this.target = target;

    // A missing required view makes the lookup throw, naming the field in its message.
    target.tagZizhi = Utils.findRequiredViewAsType(source, R.id.tagZizhi, "field 'tagZizhi'", TagFlowLayout.class);
    target.editJianzao = Utils.findRequiredViewAsType(source, R.id.editJianzao, "field 'editJianzao'", EditText.class);
    target.editZhongbiao = Utils.findRequiredViewAsType(source, R.id.editZhongbiao, "field 'editZhongbiao'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btnReset, "field 'btnReset' and method 'onClick'");
    target.btnReset = Utils.castView(view, R.id.btnReset, "field 'btnReset'", QMUIRoundButton.class);
    // The button views are kept so that unbind can detach their listeners.
    viewBtnReset = view;
    // The debouncing listener drops rapid repeat clicks before forwarding them to target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnOK, "field 'btnOK' and method 'onClick'");
    target.btnOK = Utils.castView(view, R.id.btnOK, "field 'btnOK'", QMUIRoundButton.class);
    viewBtnOK = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Optional lookups leave the field null when the layout lacks the view.
    target.tvAddZizhi = Utils.findOptionalViewAsType(source, R.id.tvAddZizhi, "field 'tvAddZizhi'", TextView.class);
    target.tvZizhiNum = Utils.findOptionalViewAsType(source, R.id.tvZizhiNum, "field 'tvZizhiNum'", TextView.class);
    target.tvZizhiShow = Utils.findOptionalViewAsType(source, R.id.tvZizhiShow, "field 'tvZizhiShow'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    QiyeSaixuanDlgLogic target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tagZizhi = null;
    target.editJianzao = null;
    target.editZhongbiao = null;
    target.btnReset = null;
    target.btnOK = null;
    target.tvAddZizhi = null;
    target.tvZizhiNum = null;
    target.tvZizhiShow = null;

    viewBtnReset.setOnClickListener(null);
    viewBtnReset = null;
    viewBtnOK.setOnClickListener(null);
    viewBtnOK = null;
  }
}
