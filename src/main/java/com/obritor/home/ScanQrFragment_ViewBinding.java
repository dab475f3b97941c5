/*
 * Looks up the scanner view in a fragment's root view and clears it again on unbind; a second
 * unbind throws.
 */
package com.obritor.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.qrcode.zbar.ZBarView;

import com.obritor.R;

public class ScanQrFragment_ViewBinding implements Unbinder {
  private ScanQrFragment target;

  @UiThread
  public ScanQrFragment_ViewBinding(ScanQrFragment target, View source) {
    this.target = target;

    // Throws if the layout lacks the zbarview id.
    target.zbarview = Utils.findRequiredViewAsType(source, R.id.zbarview, "field 'zbarview'", ZBarView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanQrFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes a repeated unbind fail at the check above.
    this.target = null;

    target.zbarview = null;
  }
}
