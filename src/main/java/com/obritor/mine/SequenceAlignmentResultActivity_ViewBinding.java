/*
 * Binds SequenceAlignmentResultActivity's titleBar, editResult1 and flowLay to views under a root
 * view. No click handlers are attached, so this class keeps no views. unbind only nulls the three
 * activity fields and throws if called a second time.
 */
package com.obritor.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obritor.R;
import com.obritor.commonui.widget.titlebar.TitleBar;
import com.zhy.view.flowlayout.FlowLayout;

public class SequenceAlignmentResultActivity_ViewBinding implements Unbinder {
  private SequenceAlignmentResultActivity target;

  @UiThread
  public SequenceAlignmentResultActivity_ViewBinding(SequenceAlignmentResultActivity target) {
    // The window's decor view is the search root, so the layout must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SequenceAlignmentResultActivity_ViewBinding(SequenceAlignmentResultActivity target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is absent or the view has the wrong type,
    // and the quoted text names the field in that message.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.editResult1 = Utils.findRequiredViewAsType(source, R.id.editResult1, "field 'editResult1'", EditText.class);
    target.flowLay = Utils.findRequiredViewAsType(source, R.id.flowLay, "field 'flowLay'", FlowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SequenceAlignmentResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.editResult1 = null;
    target.flowLay = null;
  }
}
