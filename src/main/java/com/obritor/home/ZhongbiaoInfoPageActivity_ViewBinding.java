/*
 * Looks up the eleven views of the bid detail screen in a root view and stores each in the
 * matching field of a ZhongbiaoInfoPageActivity, and unbind later sets those fields back to null.
 * A binding object serves one activity. It must be unbound at most once, since a second call
 * throws.
 */
package com.obritor.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obritor.R;
import com.obritor.commonui.widget.titlebar.TitleBar;

/**
 * 中标详情
 */
public class ZhongbiaoInfoPageActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value means the bindings are gone.
   */
  private ZhongbiaoInfoPageActivity target;

  @UiThread
  public ZhongbiaoInfoPageActivity_ViewBinding(ZhongbiaoInfoPageActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZhongbiaoInfoPageActivity_ViewBinding(ZhongbiaoInfoPageActivity target, View source) {
    this.target = target;

    // Each required lookup fails at once if the id is absent or the view has another type, and the
    // quoted field name appears in that error.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tvProjectName, "field 'tvProjectName'", TextView.class);
    target.tvJianZhaoRen = Utils.findRequiredViewAsType(source, R.id.tvJianZhaoRen, "field 'tvJianZhaoRen'", TextView.class);
    target.tvRegNum = Utils.findRequiredViewAsType(source, R.id.tvRegNum, "field 'tvRegNum'", TextView.class);
    target.tvBidMoney = Utils.findRequiredViewAsType(source, R.id.tvBidMoney, "field 'tvBidMoney'", TextView.class);
    target.tvBidDate = Utils.findRequiredViewAsType(source, R.id.tvBidDate, "field 'tvBidDate'", TextView.class);
    target.tvSource = Utils.findRequiredViewAsType(source, R.id.tvSource, "field 'tvSource'", TextView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tvCompany, "field 'tvCompany'", TextView.class);
    target.imgBid = Utils.findRequiredViewAsType(source, R.id.imgBid, "field 'imgBid'", ImageView.class);
    // layContent is looked up without a type check, so any View subclass is accepted.
    target.layContent = Utils.findRequiredView(source, R.id.layContent, "field 'layContent'");
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZhongbiaoInfoPageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so any later unbind call trips the check above.
    this.target = null;

    // Dropping these references lets the views be freed while the activity object lives on.
    target.titleBar = null;
    target.tvProjectName = null;
    target.tvJianZhaoRen = null;
    target.tvRegNum = null;
    target.tvBidMoney = null;
    target.tvBidDate = null;
    target.tvSource = null;
    target.tvCompany = null;
    target.imgBid = null;
    target.layContent = null;
    target.webView = null;
  }
}
