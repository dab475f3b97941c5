/*
 * Binds the views of a dialog layout to fields of a ZhongbiaoSaixuanDlgLogic and sends taps on
 * four of them to its onClick method; unbind undoes all of this. The constructor looks up each id
 * under the given root view. Four clickable views also get a debouncing listener whose doClick
 * passes the tapped view to target.onClick. Those four views are kept in private fields so that
 * unbind can detach their listeners. unbind may run only once, because a second call finds target
 * null and throws.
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

public class ZhongbiaoSaixuanDlgLogic_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value means the bindings are already
   * cleared.
   */
  private ZhongbiaoSaixuanDlgLogic target;

  /**
   * Kept only so unbind can remove its listener; it stays null when the id was not found in the
   * layout.
   */
  private View tvLocView;

  private View tagDiquView;

  private View btnResetView;

  private View btnOKView;

  @UiThread
  public ZhongbiaoSaixuanDlgLogic_ViewBinding(final ZhongbiaoSaixuanDlgLogic target, View source) {
    this.target = target;

    target.tagPaixu = Utils.findOptionalViewAsType(source, R.id.tagPaixu, "field 'tagPaixu'", TagFlowLayout.class);
    target.tagShijian = Utils.findOptionalViewAsType(source, R.id.tagShijian, "field 'tagShijian'", TagFlowLayout.class);
    // The raw view is used both for the field and for the listener. The listener is attached only
    // when the lookup found a view.
    View view = source.findViewById(R.id.tvLoc);
    target.tvLoc = Utils.castView(view, R.id.tvLoc, "field 'tvLoc'", TextView.class);
    if (view != null) {
      tvLocView = view;
      // All four clickable views forward to the same target.onClick, which must tell them apart by
      // the view it receives.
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
    // Optional lookups attach no listener and leave the field null when the id is absent.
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
    target.tvAddDizhi = Utils.findOptionalViewAsType(source, R.id.tvAddDizhi, "field 'tvAddDizhi'", TextView.class);
    target.tvDizhiNum = Utils.findOptionalViewAsType(source, R.id.tvDizhiNum, "field 'tvDizhiNum'", TextView.class);
    target.tvDizhiShow = Utils.findOptionalViewAsType(source, R.id.tvDizhiShow, "field 'tvDizhiShow'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is cleared before the target's fields are nulled, so any later call throws instead
    // of working on a stale target.
    ZhongbiaoSaixuanDlgLogic target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tagPaixu = null;
    target.tagShijian = null;
    target.tvLoc = null;
    target.tagDiqu = null;
    target.editMinMoney = null;
    target.editMaxMoney = null;
    target.btnReset = null;
    target.btnOK = null;
    target.tvAddDizhi = null;
    target.tvDizhiNum = null;
    target.tvDizhiShow = null;

    // Removing each listener stops the view from keeping the target reachable after unbind.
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
