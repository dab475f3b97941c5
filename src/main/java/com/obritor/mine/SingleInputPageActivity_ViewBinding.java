/*
 * Binds the single-input page's title bar, text field and save button into the activity's fields
 * by id, with no click handlers, and clears those fields again on unbind.
 */
package com.obritor.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obritor.R;
import com.obritor.commonui.widget.roundwidget.QMUIRoundButton;
import com.obritor.commonui.widget.titlebar.TitleBar;

public class SingleInputPageActivity_ViewBinding implements Unbinder {
  private SingleInputPageActivity target;

  @UiThread
  public SingleInputPageActivity_ViewBinding(SingleInputPageActivity target) {
    // Searches from the window's decor view, so the activity's layout has to be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SingleInputPageActivity_ViewBinding(SingleInputPageActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the layout or the view found there has another
    // type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.editContent = Utils.findRequiredViewAsType(source, R.id.editContent, "field 'editContent'", EditText.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btnSave, "field 'btnSave'", QMUIRoundButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SingleInputPageActivity target = this.target;
    // unbind may run only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.editContent = null;
    target.btnSave = null;
  }
}
