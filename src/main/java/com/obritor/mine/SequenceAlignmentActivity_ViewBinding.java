/*
 * Binds SequenceAlignmentActivity's title bar, two sequence fields and submit button, and wires
 * three click handlers. submit calls onClick() with no argument, while tvUpload1 and tvUpload2
 * call upload1() and upload2(). The upload views have no field on the activity and are looked up
 * only for their listeners, but they are still stored here so unbind can detach them. unbind nulls
 * the four activity fields and the three stored views, and throws if run twice.
 */
package com.obritor.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obritor.R;
import com.obritor.commonui.widget.roundwidget.QMUIRoundButton;
import com.obritor.commonui.widget.titlebar.TitleBar;

public class SequenceAlignmentActivity_ViewBinding implements Unbinder {
  private SequenceAlignmentActivity target;

  private View view2131755200;

  private View view2131755560;

  private View view2131755562;

  @UiThread
  public SequenceAlignmentActivity_ViewBinding(SequenceAlignmentActivity target) {
    // The window's decor view is the search root, so the content view has to be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SequenceAlignmentActivity_ViewBinding(final SequenceAlignmentActivity target,
      View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.editSequence1 = Utils.findRequiredViewAsType(source, R.id.editSequence1, "field 'editSequence1'", EditText.class);
    target.editSequence2 = Utils.findRequiredViewAsType(source, R.id.editSequence2, "field 'editSequence2'", EditText.class);
    // The same view is both the submit field and the click source, so one lookup covers both.
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onClick'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", QMUIRoundButton.class);
    view2131755200 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on, because onClick takes no parameter.
        target.onClick();
      }
    });
    // findRequiredView still throws if the id is missing, even though nothing is assigned to the
    // activity.
    view = Utils.findRequiredView(source, R.id.tvUpload1, "method 'upload1'");
    view2131755560 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.upload1();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvUpload2, "method 'upload2'");
    view2131755562 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.upload2();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SequenceAlignmentActivity target = this.target;
    // This guard makes a second call throw instead of dereferencing the nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.editSequence1 = null;
    target.editSequence2 = null;
    target.submit = null;

    // Every stored view loses its listener, including the two upload views that the activity never
    // holds.
    view2131755200.setOnClickListener(null);
    view2131755200 = null;
    view2131755560.setOnClickListener(null);
    view2131755560 = null;
    view2131755562.setOnClickListener(null);
    view2131755562 = null;
  }
}
