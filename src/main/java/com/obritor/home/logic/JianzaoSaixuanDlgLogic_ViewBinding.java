/*
 * Binds JianzaoSaixuanDlgLogic's fields to views under source and routes clicks on btnReset, btnOK
 * and tvLoc to its onClick through debounced listeners. The two tag layouts and both buttons are
 * required, so the lookup throws when the layout lacks them, while tvLoc and the six text views
 * are optional and may stay null. unbind reverses this: it nulls every bound field, detaches the
 * listeners it set, and may run only once.
 */
package com.obritor.home.logic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obritor.R;
import com.obritor.commonui.widget.roundwidget.QMUIRoundButton;
import com.zhy.view.flowlayout.TagFlowLayout;

public class JianzaoSaixuanDlgLogic_ViewBinding implements Unbinder {
  private JianzaoSaixuanDlgLogic target;

  /**
   * Views kept only so unbind can detach their listeners.
   */
  private View btnResetView;
  private View btnOKView;
  private View tvLocView;

  @UiThread
  public JianzaoSaixuanDlgLogic_ViewBinding(final JianzaoSaixuanDlgLogic target, View source) {
    this.target = target;

    target.tagZizhi = Utils.findRequiredViewAsType(source, R.id.tagZhengjian, "field 'tagZizhi'", TagFlowLayout.class);
    target.tagDiqu = Utils.findRequiredViewAsType(source, R.id.tagDiqu, "field 'tagDiqu'", TagFlowLayout.class);
    View view = Utils.findRequiredView(source, R.id.btnReset, "field 'btnReset'");
    target.btnReset = Utils.castView(view, R.id.btnReset, "field 'btnReset'", QMUIRoundButton.class);
    btnResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnOK, "field 'btnOK'");
    target.btnOK = Utils.castView(view, R.id.btnOK, "field 'btnOK'", QMUIRoundButton.class);
    btnOKView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvLoc is optional, so a missing view is tolerated and simply gets no listener.
    view = source.findViewById(R.id.tvLoc);
    target.tvLoc = Utils.castView(view, R.id.tvLoc, "field 'tvLoc'", TextView.class);
    if (view != null) {
      tvLocView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
    // Optional lookups leave the field null when the view is absent; the target uses several of
    // these without checks.
    target.tvAddZizhi = Utils.findOptionalViewAsType(source, R.id.tvAddZizhi, "field 'tvAddZizhi'", TextView.class);
    target.tvZizhiNum = Utils.findOptionalViewAsType(source, R.id.tvZizhiNum, "field 'tvZizhiNum'", TextView.class);
    target.tvZizhiShow = Utils.findOptionalViewAsType(source, R.id.tvZizhiShow, "field 'tvZizhiShow'", TextView.class);
    target.tvAddDizhi = Utils.findOptionalViewAsType(source, R.id.tvAddDizhi, "field 'tvAddDizhi'", TextView.class);
    target.tvDizhiNum = Utils.findOptionalViewAsType(source, R.id.tvDizhiNum, "field 'tvDizhiNum'", TextView.class);
    target.tvDizhiShow = Utils.findOptionalViewAsType(source, R.id.tvDizhiShow, "field 'tvDizhiShow'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JianzaoSaixuanDlgLogic target = this.target;
    // A second call fails, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tagZizhi = null;
    target.tagDiqu = null;
    target.btnReset = null;
    target.btnOK = null;
    target.tvLoc = null;
    target.tvAddZizhi = null;
    target.tvZizhiNum = null;
    target.tvZizhiShow = null;
    target.tvAddDizhi = null;
    target.tvDizhiNum = null;
    target.tvDizhiShow = null;

    // btnResetView and btnOKView are always set once the constructor returns, so only tvLocView
    // needs a null check.
    btnResetView.setOnClickListener(null);
    btnResetView = null;
    btnOKView.setOnClickListener(null);
    btnOKView = null;
    if (tvLocView != null) {
      tvLocView.setOnClickListener(null);
      tvLocView = null;
    }
  }
}
