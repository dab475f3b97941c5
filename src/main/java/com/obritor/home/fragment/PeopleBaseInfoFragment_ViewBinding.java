/*
 * Binds the views of PeopleBaseInfoFragment for Butter Knife. The constructor looks up each view
 * by id in the source view and assigns it to the matching fragment field. unbind clears those
 * fields and drops the reference to the fragment. The two are meant to be used once each, in that
 * order.
 */
package com.obritor.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obritor.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class PeopleBaseInfoFragment_ViewBinding implements Unbinder {
  private PeopleBaseInfoFragment target;

  @UiThread
  public PeopleBaseInfoFragment_ViewBinding(PeopleBaseInfoFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the source or the view has the wrong
    // type. The quoted field name is used in that error message.
    target.imgUserIcon = Utils.findRequiredViewAsType(source, R.id.imgUserIcon, "field 'imgUserIcon'", RoundedImageView.class);
    target.tvDanwei = Utils.findRequiredViewAsType(source, R.id.tvDanwei, "field 'tvDanwei'", TextView.class);
    target.tvZhengjianType = Utils.findRequiredViewAsType(source, R.id.tvZhengjianType, "field 'tvZhengjianType'", TextView.class);
    target.tvZhengjianNo = Utils.findRequiredViewAsType(source, R.id.tvZhengjianNo, "field 'tvZhengjianNo'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tvSex, "field 'tvSex'", TextView.class);
    target.tvZhichen = Utils.findRequiredViewAsType(source, R.id.tvZhichen, "field 'tvZhichen'", TextView.class);
    target.rlvZhuceInfos = Utils.findRequiredViewAsType(source, R.id.rlvZhuceInfos, "field 'rlvZhuceInfos'", RecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    // layContent is a plain View field, so it is looked up without a type cast.
    target.layContent = Utils.findRequiredView(source, R.id.layContent, "field 'layContent'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PeopleBaseInfoFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field is set to null so the fragment no longer refers to the views after unbinding.
    target.imgUserIcon = null;
    target.tvDanwei = null;
    target.tvZhengjianType = null;
    target.tvZhengjianNo = null;
    target.tvSex = null;
    target.tvZhichen = null;
    target.rlvZhuceInfos = null;
    target.scrollView = null;
    target.layContent = null;
  }
}
