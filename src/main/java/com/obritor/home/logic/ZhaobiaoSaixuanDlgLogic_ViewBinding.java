/*
 * Copies views from a source view tree onto the fields of a ZhaobiaoSaixuanDlgLogic target and
 * attaches click handling, then reverses both in unbind. Views without a click handler are looked
 * up as optional, so a missing id leaves the field null rather than failing. Each clickable view
 * is looked up, cast onto its field and, only when present, kept in a private field here so that
 * unbind can later detach its listener. The constructor must run before unbind, and unbind may run
 * once.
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

public class ZhaobiaoSaixuanDlgLogic_ViewBinding implements Unbinder {
  /**
   * Cleared to null by unbind, which is how a second unbind call is detected.
   */
  private ZhaobiaoSaixuanDlgLogic target;

  /**
   * Kept only when tvLoc exists in the source tree, so unbind knows whether a listener needs
   * detaching.
   */
  private View tvLocView;

  private View tagDiquView;

  private View btnResetView;

  private View btnOKView;

  @UiThread
  public ZhaobiaoSaixuanDlgLogic_ViewBinding(final ZhaobiaoSaixuanDlgLogic target, View source) {
    this.target = target;

    View view;
    target.tagZizhi = Utils.findOptionalViewAsType(source, R.id.tagZizhi, "field 'tagZizhi'", TagFlowLayout.class);
    // findViewById followed by castView lets the same view reference be reused for the listener
    // below; castView checks the view's type.
    view = source.findViewById(R.id.tvLoc);
    target.tvLoc = Utils.castView(view, R.id.tvLoc, "field 'tvLoc'", TextView.class);
    if (view != null) {
      tvLocView = view;
      // The debouncing listener drops clicks that follow one another too quickly, so a double tap
      // reaches onClick once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
    view = source.findViewById(R.id.tagDiqu);
    target.tagDiqu = Utils.castView(view, R.id.tagDiqu, "field 'tagDiqu'", TagFlowLayout.class);
    if (view != null) {
      tagDiquView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
    // The money inputs and the counter and label views get no listener here, so an optional lookup
    // is enough.
    target.editMinMoney = Utils.findOptionalViewAsType(source, R.id.editMinMoney, "field 'editMinMoney'", EditText.class);
    target.editMaxMoney = Utils.findOptionalViewAsType(source, R.id.editMaxMoney, "field 'editMaxMoney'", EditText.class);
    view = source.findViewById(R.id.btnReset);
    target.btnReset = Utils.castView(view, R.id.btnReset, "field 'btnReset'", QMUIRoundButton.class);
    if (view != null) {
      btnResetView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
    view = source.findViewById(R.id.btnOK);
    target.btnOK = Utils.castView(view, R.id.btnOK, "field 'btnOK'", QMUIRoundButton.class);
    if (view != null) {
      btnOKView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
    target.tvAddZizhi = Utils.findOptionalViewAsType(source, R.id.tvAddZizhi, "field 'tvAddZizhi'", TextView.class);
    target.tvZizhiNum = Utils.findOptionalViewAsType(source, R.id.tvZizhiNum, "field 'tvZizhiNum'", TextView.class);
    target.tvZizhiShow = Utils.findOptionalViewAsType(source, R.id.tvZizhiShow, "field 'tvZizhiShow'", TextView.class);
    target.tvAddDizhi = Utils.findOptionalViewAsType(source, R.id.tvAddDizhi, "field 'tvAddDizhi'", TextView.class);
    target.tvDizhiNum = Utils.findOptionalViewAsType(source, R.id.tvDizhiNum, "field 'tvDizhiNum'", TextView.class);
    target.tvDizhiShow = Utils.findOptionalViewAsType(source, R.id.tvDizhiShow, "field 'tvDizhiShow'", TextView.class);
  }

  /**
   * The target is nulled before its fields, so a repeated call throws instead of clearing twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    ZhaobiaoSaixuanDlgLogic target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tagZizhi = null;
    target.tvLoc = null;
    target.tagDiqu = null;
    target.editMinMoney = null;
    target.editMaxMoney = null;
    target.btnReset = null;
    target.btnOK = null;
    target.tvAddZizhi = null;
    target.tvZizhiNum = null;
    target.tvZizhiShow = null;
    target.tvAddDizhi = null;
    target.tvDizhiNum = null;
    target.tvDizhiShow = null;

    // Detaching the listeners drops the references from the views back to the target's onClick.
    if (tvLocView != null) {
      tvLocView.setOnClickListener(null);
      tvLocView = null;
    }
    if (tagDiquView != null) {
      tagDiquView.setOnClickListener(null);
      tagDiquView = null;
    }
    if (btnResetView != null) {
      btnResetView.setOnClickListener(null);
      btnResetView = null;
    }
    if (btnOKView != null) {
      btnOKView.setOnClickListener(null);
      btnOKView = null;
    }
  }
}
