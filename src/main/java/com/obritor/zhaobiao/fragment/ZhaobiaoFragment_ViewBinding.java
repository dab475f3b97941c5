/*
 * Connects the fragment's fields to views found by id under the given root and routes two view
 * callbacks to it: clicks on tvChaQiye go through a debouncing listener to onViewClicked, and text
 * changes on tvKeyword go through a TextWatcher to onEditTextChanged. The clicked and watched
 * views and the watcher are kept so unbind can detach them; unbind also nulls every bound field
 * and the target, and a second unbind throws IllegalStateException.
 */
package com.obritor.zhaobiao.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obritor.R;
import com.obritor.commonui.widget.roundwidget.QMUIRoundLinearLayout;
import com.obritor.commonui.widget.titlebar.TitleBar;

public class ZhaobiaoFragment_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; unbind checks it to detect a repeated call.
   */
  private ZhaobiaoFragment target;

  private View tvChaQiyeView;

  private View tvKeywordView;

  private TextWatcher tvKeywordTextWatcher;

  @UiThread
  public ZhaobiaoFragment_ViewBinding(final ZhaobiaoFragment target, View source) {
    this.target = target;

    View view;
    // Required lookup: a missing id throws with this description naming the field and method, and
    // castView throws if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tvChaQiye, "field 'tvChaQiye' and method 'onViewClicked'");
    target.tvChaQiye = Utils.castView(view, R.id.tvChaQiye, "field 'tvChaQiye'", TextView.class);
    tvChaQiyeView = view;
    // Debouncing drops further clicks until the previous one has been handled on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvKeyword, "field 'tvKeyword' and method 'onEditTextChanged'");
    target.tvKeyword = Utils.castView(view, R.id.tvKeyword, "field 'tvKeyword'", EditText.class);
    tvKeywordView = view;
    // Only onTextChanged is forwarded; the other two callbacks do nothing.
    tvKeywordTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onEditTextChanged(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(tvKeywordTextWatcher);
    // The remaining views only fill fields; each lookup throws if the id is absent or the view has
    // another type.
    target.laySearch = Utils.findRequiredViewAsType(source, R.id.laySearch, "field 'laySearch'", QMUIRoundLinearLayout.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.tvSaixuan = Utils.findRequiredViewAsType(source, R.id.tvSaixuan, "field 'tvSaixuan'", CheckBox.class);
    target.tvPaixu = Utils.findRequiredViewAsType(source, R.id.tvPaixu, "field 'tvPaixu'", CheckBox.class);
    target.tvTotalNum = Utils.findRequiredViewAsType(source, R.id.tvTotalNum, "field 'tvTotalNum'", TextView.class);
    target.dlgSaixuan = Utils.findRequiredViewAsType(source, R.id.dlgSaixuanParent, "field 'dlgSaixuan'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZhaobiaoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields so a repeated call fails at the check above.
    this.target = null;

    target.tvChaQiye = null;
    target.tvKeyword = null;
    target.laySearch = null;
    target.titleBar = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.tvSaixuan = null;
    target.tvPaixu = null;
    target.tvTotalNum = null;
    target.dlgSaixuan = null;

    // Listeners are removed through the saved view references because the fragment's fields were
    // already set to null.
    tvChaQiyeView.setOnClickListener(null);
    tvChaQiyeView = null;
    ((TextView) tvKeywordView).removeTextChangedListener(tvKeywordTextWatcher);
    tvKeywordTextWatcher = null;
    tvKeywordView = null;
  }
}
