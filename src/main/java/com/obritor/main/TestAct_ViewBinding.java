/*
 * Fills TestAct's two TextView fields and clears them on unbind. The one-argument constructor
 * searches the activity's whole decor view, and each lookup throws if its id is missing or the
 * view is not a TextView.
 */
package com.obritor.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obritor.R;

public class TestAct_ViewBinding implements Unbinder {
  private TestAct target;

  @UiThread
  public TestAct_ViewBinding(TestAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestAct_ViewBinding(TestAct target, View source) {
    this.target = target;

    target.tvDb = Utils.findRequiredViewAsType(source, R.id.tvDb, "field 'tvDb'", TextView.class);
    target.tvLight = Utils.findRequiredViewAsType(source, R.id.tvLight, "field 'tvLight'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TestAct target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDb = null;
    target.tvLight = null;
  }
}
