/*
 * Binds the views of CompanyBaseInfoFragment's layout into the fragment's fields and routes clicks
 * on its five fold toggles to the fragment. The constructor runs once when the view is created and
 * fills every field; unbind() is the one way back and may run only once. The binding keeps its own
 * references to the five clickable views so that unbind() can remove their listeners after the
 * fragment's fields are nulled.
 */
package com.obritor.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obritor.R;
import com.obritor.common.widget.BoxLayout;

/**
 * The target and the five view fields below make up the binding's state; both the constructor and
 * unbind() read and write them, so a view added in one must also be handled in the other.
 */
public class CompanyBaseInfoFragment_ViewBinding implements Unbinder {
  private CompanyBaseInfoFragment target;

  /**
   * The raw views behind the five fold toggles are kept here, apart from the fragment's typed
   * fields, because unbind() must still reach them to clear their click listeners after it has
   * nulled the fragment's fields.
   */
  private View tvDengjiFoldView;
  private View tvGudongFoldView;
  private View tvRenyuanFoldeView;
  private View tvBiangengFoldeView;
  private View tvFenzhiFoldeView;

  /**
   * Must be called on the UI thread after the layout is inflated into source; any lookup whose id
   * is missing from source throws, with the quoted text naming the field, so no partially bound
   * fragment is left behind.
   */
  @UiThread
  public CompanyBaseInfoFragment_ViewBinding(final CompanyBaseInfoFragment target, View source) {
    this.target = target;

    target.tvFadin = Utils.findRequiredViewAsType(source, R.id.tvFadin, "field 'tvFadin'", TextView.class);
    target.tvZiben = Utils.findRequiredViewAsType(source, R.id.tvZiben, "field 'tvZiben'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tvCreateTime, "field 'tvCreateTime'", TextView.class);
    target.tvZhuangTai = Utils.findRequiredViewAsType(source, R.id.tvZhuangTai, "field 'tvZhuangTai'", TextView.class);
    target.tvLeixing = Utils.findRequiredViewAsType(source, R.id.tvLeixing, "field 'tvLeixing'", TextView.class);
    target.layDengJi = Utils.findRequiredViewAsType(source, R.id.layDengJi, "field 'layDengJi'", BoxLayout.class);
    target.tvXinyongCode = Utils.findRequiredViewAsType(source, R.id.tvXinyongCode, "field 'tvXinyongCode'", TextView.class);
    target.tvZhuceCode = Utils.findRequiredViewAsType(source, R.id.tvZhuceCode, "field 'tvZhuceCode'", TextView.class);
    target.tvJigouCode = Utils.findRequiredViewAsType(source, R.id.tvJigouCode, "field 'tvJigouCode'", TextView.class);
    target.tvEnName = Utils.findRequiredViewAsType(source, R.id.tvEnName, "field 'tvEnName'", TextView.class);
    target.tvOldName = Utils.findRequiredViewAsType(source, R.id.tvOldName, "field 'tvOldName'", TextView.class);
    target.tvHangye = Utils.findRequiredViewAsType(source, R.id.tvHangye, "field 'tvHangye'", TextView.class);
    target.tvFanwei = Utils.findRequiredViewAsType(source, R.id.tvFanwei, "field 'tvFanwei'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.tvQixian = Utils.findRequiredViewAsType(source, R.id.tvQixian, "field 'tvQixian'", TextView.class);
    target.tvHeZhun = Utils.findRequiredViewAsType(source, R.id.tvHeZhun, "field 'tvHeZhun'", TextView.class);
    target.tvJiguan = Utils.findRequiredViewAsType(source, R.id.tvJiguan, "field 'tvJiguan'", TextView.class);
    target.rlvGudong = Utils.findRequiredViewAsType(source, R.id.rlvGudong, "field 'rlvGudong'", RecyclerView.class);
    target.rlvRenyuan = Utils.findRequiredViewAsType(source, R.id.rlvRenyuan, "field 'rlvRenyuan'", RecyclerView.class);
    target.rlvBiangeng = Utils.findRequiredViewAsType(source, R.id.rlvBiangeng, "field 'rlvBiangeng'", RecyclerView.class);
    target.rlvFenzhi = Utils.findRequiredViewAsType(source, R.id.rlvFenzhi, "field 'rlvFenzhi'", RecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    View view;
    // Clickable views are fetched in two steps, a plain lookup then a cast, so the untyped View
    // can be kept in a field and given a listener as well as being assigned to the fragment.
    view = Utils.findRequiredView(source, R.id.tvDengjiFold, "field 'tvDengjiFold' and method 'onViewClicked'");
    target.tvDengjiFold = Utils.castView(view, R.id.tvDengjiFold, "field 'tvDengjiFold'", TextView.class);
    tvDengjiFoldView = view;
    // DebouncingOnClickListener drops a second click that arrives before the first one has been
    // handled, so a rapid double tap on a fold toggle fires onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five toggles call the same onViewClicked, so the fragment must tell them apart by
        // the clicked view, for example by its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvGudongFold, "field 'tvGudongFold' and method 'onViewClicked'");
    target.tvGudongFold = Utils.castView(view, R.id.tvGudongFold, "field 'tvGudongFold'", TextView.class);
    tvGudongFoldView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRenyuanFolde, "field 'tvRenyuanFolde' and method 'onViewClicked'");
    target.tvRenyuanFolde = Utils.castView(view, R.id.tvRenyuanFolde, "field 'tvRenyuanFolde'", TextView.class);
    tvRenyuanFoldeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvBiangengFolde, "field 'tvBiangengFolde' and method 'onViewClicked'");
    target.tvBiangengFolde = Utils.castView(view, R.id.tvBiangengFolde, "field 'tvBiangengFolde'", TextView.class);
    tvBiangengFoldeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvFenzhiFolde, "field 'tvFenzhiFolde' and method 'onViewClicked'");
    target.tvFenzhiFolde = Utils.castView(view, R.id.tvFenzhiFolde, "field 'tvFenzhiFolde'", TextView.class);
    tvFenzhiFoldeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Releases every view reference so a fragment whose view is destroyed does not keep the old view
   * tree alive through its fields.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local and then the field is cleared, so a second call finds null
    // and throws instead of unbinding twice.
    CompanyBaseInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields means the fragment must not touch any bound view after unbind(); doing
    // so throws a NullPointerException.
    target.tvFadin = null;
    target.tvZiben = null;
    target.tvCreateTime = null;
    target.tvZhuangTai = null;
    target.tvLeixing = null;
    target.layDengJi = null;
    target.tvXinyongCode = null;
    target.tvZhuceCode = null;
    target.tvJigouCode = null;
    target.tvEnName = null;
    target.tvOldName = null;
    target.tvHangye = null;
    target.tvFanwei = null;
    target.tvAddress = null;
    target.tvQixian = null;
    target.tvHeZhun = null;
    target.tvJiguan = null;
    target.rlvGudong = null;
    target.rlvRenyuan = null;
    target.rlvBiangeng = null;
    target.rlvFenzhi = null;
    target.scrollView = null;
    target.tvDengjiFold = null;
    target.tvGudongFold = null;
    target.tvRenyuanFolde = null;
    target.tvBiangengFolde = null;
    target.tvFenzhiFolde = null;

    // Removing each listener breaks the link from the view to the anonymous listener, which holds
    // the fragment, before the binding's own reference to the view is dropped.
    tvDengjiFoldView.setOnClickListener(null);
    tvDengjiFoldView = null;
    tvGudongFoldView.setOnClickListener(null);
    tvGudongFoldView = null;
    tvRenyuanFoldeView.setOnClickListener(null);
    tvRenyuanFoldeView = null;
    tvBiangengFoldeView.setOnClickListener(null);
    tvBiangengFoldeView = null;
    tvFenzhiFoldeView.setOnClickListener(null);
    tvFenzhiFoldeView = null;
  }
}
