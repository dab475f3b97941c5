/*
 * Connects CompanyInfoActivity to its layout. It looks up each annotated view under a root view,
 * casts it to the field's type and stores it in the activity. It attaches debounced click
 * listeners to the five clickable views, and each of them forwards to onViewClicked. unbind undoes
 * all of this once: it clears the target, nulls every field and detaches the listeners.
 */
package com.obritor.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obritor.R;
import com.obritor.commonui.widget.roundwidget.QMUIRoundButton;
import com.obritor.commonui.widget.titlebar.TitleBar;
import com.flyco.tablayout.SlidingTabLayout;
import com.makeramen.roundedimageview.RoundedImageView;

import ru.noties.scrollable.ScrollableLayout;

public class CompanyInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; setting it to null is how a second unbind is
   * detected.
   */
  private CompanyInfoActivity target;

  /**
   * The clickable views are kept separately so that unbind can still remove their listeners after
   * the activity's fields are nulled.
   */
  private View btnCunXuView;

  private View btnRenlingView;

  private View tvShareView;

  private View tvBaogaoView;

  private View tvGuanzhuView;

  @UiThread
  public CompanyInfoActivity_ViewBinding(CompanyInfoActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyInfoActivity_ViewBinding(final CompanyInfoActivity target, View source) {
    this.target = target;

    View view;
    // Fails with a message naming the field if the id is not in the layout or the view is not the
    // expected type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.imgIcon, "field 'imgIcon'", RoundedImageView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txtName, "field 'txtName'", TextView.class);
    target.txtCompanyNo = Utils.findRequiredViewAsType(source, R.id.txtCompanyNo, "field 'txtCompanyNo'", TextView.class);
    // Finding and casting are separate steps here because the same View both fills the field and
    // receives the click listener.
    view = Utils.findRequiredView(source, R.id.btnCunXu, "field 'btnCunXu' and method 'onViewClicked'");
    target.btnCunXu = Utils.castView(view, R.id.btnCunXu, "field 'btnCunXu'", QMUIRoundButton.class);
    btnCunXuView = view;
    // p0 is the clicked view itself, so onViewClicked can choose its branch by that view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnRenling, "field 'btnRenling' and method 'onViewClicked'");
    target.btnRenling = Utils.castView(view, R.id.btnRenling, "field 'btnRenling'", QMUIRoundButton.class);
    btnRenlingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layInfo = Utils.findRequiredViewAsType(source, R.id.layInfo, "field 'layInfo'", LinearLayout.class);
    target.tvFadin = Utils.findRequiredViewAsType(source, R.id.tvFadin, "field 'tvFadin'", TextView.class);
    target.layServer = Utils.findRequiredViewAsType(source, R.id.layServer, "field 'layServer'", LinearLayout.class);
    target.tvZiben = Utils.findRequiredViewAsType(source, R.id.tvZiben, "field 'tvZiben'", TextView.class);
    target.layFans = Utils.findRequiredViewAsType(source, R.id.layFans, "field 'layFans'", LinearLayout.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tvCreateTime, "field 'tvCreateTime'", TextView.class);
    target.layServerTime = Utils.findRequiredViewAsType(source, R.id.layServerTime, "field 'layServerTime'", LinearLayout.class);
    target.tvViewNum = Utils.findRequiredViewAsType(source, R.id.tvViewNum, "field 'tvViewNum'", TextView.class);
    target.tvGuanzhuNum = Utils.findRequiredViewAsType(source, R.id.tvGuanzhuNum, "field 'tvGuanzhuNum'", TextView.class);
    target.tvUpdateTime = Utils.findRequiredViewAsType(source, R.id.tvUpdateTime, "field 'tvUpdateTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvShare, "field 'tvShare' and method 'onViewClicked'");
    target.tvShare = Utils.castView(view, R.id.tvShare, "field 'tvShare'", TextView.class);
    tvShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvBaogao, "field 'tvBaogao' and method 'onViewClicked'");
    target.tvBaogao = Utils.castView(view, R.id.tvBaogao, "field 'tvBaogao'", TextView.class);
    tvBaogaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvGuanzhu, "field 'tvGuanzhu' and method 'onViewClicked'");
    // Because this is a CheckBox, a click also toggles its checked state, in addition to starting
    // the follow request in onViewClicked.
    target.tvGuanzhu = Utils.castView(view, R.id.tvGuanzhu, "field 'tvGuanzhu'", CheckBox.class);
    tvGuanzhuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.scrollLayout = Utils.findRequiredViewAsType(source, R.id.scrollLayout, "field 'scrollLayout'", ScrollableLayout.class);
    // No cast is needed because the field is declared as a plain View.
    target.layHeadInfo = Utils.findRequiredView(source, R.id.layHeadInfo, "field 'layHeadInfo'");
  }

  /**
   * Throws IllegalStateException if called a second time.
   */
  @Override
  @CallSuper
  public void unbind() {
    CompanyInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that any later call hits the check above.
    this.target = null;

    target.titleBar = null;
    target.imgIcon = null;
    target.txtName = null;
    target.txtCompanyNo = null;
    target.btnCunXu = null;
    target.btnRenling = null;
    target.layInfo = null;
    target.tvFadin = null;
    target.layServer = null;
    target.tvZiben = null;
    target.layFans = null;
    target.tvCreateTime = null;
    target.layServerTime = null;
    target.tvViewNum = null;
    target.tvGuanzhuNum = null;
    target.tvUpdateTime = null;
    target.tvShare = null;
    target.tvBaogao = null;
    target.tvGuanzhu = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.scrollLayout = null;
    target.layHeadInfo = null;

    // Removing the listeners drops the anonymous classes that hold target, so the views no longer
    // point back to the activity.
    btnCunXuView.setOnClickListener(null);
    btnCunXuView = null;
    btnRenlingView.setOnClickListener(null);
    btnRenlingView = null;
    tvShareView.setOnClickListener(null);
    tvShareView = null;
    tvBaogaoView.setOnClickListener(null);
    tvBaogaoView = null;
    tvGuanzhuView.setOnClickListener(null);
    tvGuanzhuView = null;
  }
}
