/*
 * Binds the sequence-alignment step-two activity's views into its fields by id, and wires
 * debounced click listeners that all forward to the activity's single onClick method. One
 * constructor takes the activity and looks views up from its window's decor view. The other takes
 * any root view. Each view that gets a listener is kept in its own field so that unbind can detach
 * it later. unbind may run once per binding: it nulls the activity's view fields, clears every
 * stored listener and drops the references.
 */
package com.obritor.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obritor.R;
import com.obritor.commonui.widget.roundwidget.QMUIRoundButton;
import com.obritor.commonui.widget.titlebar.TitleBar;

public class SequenceAlignmentStep2Activity_ViewBinding implements Unbinder {
  /**
   * The bound activity; it is set to null by unbind, which is how a second unbind call is
   * detected.
   */
  private SequenceAlignmentStep2Activity target;

  /**
   * Views holding the click listeners set in the constructor, kept only so unbind can remove those
   * listeners.
   */
  private View layMatrixUnitView;
  private View layOffectOpenUnitView;
  private View layOffectMoreUnitView;
  private View layOutputUnitView;
  private View submitView;

  @UiThread
  public SequenceAlignmentStep2Activity_ViewBinding(SequenceAlignmentStep2Activity target) {
    // Uses the decor view as the root, so lookups search the whole window; the activity's content
    // view must already be set or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SequenceAlignmentStep2Activity_ViewBinding(final SequenceAlignmentStep2Activity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted text names the field in that error.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.editMatrix = Utils.findRequiredViewAsType(source, R.id.editMatrix, "field 'editMatrix'", EditText.class);
    target.tvMatrixUnit = Utils.findRequiredViewAsType(source, R.id.tvMatrixUnit, "field 'tvMatrixUnit'", TextView.class);
    // Looked up and cast in two steps because the raw view is reused below; the description names
    // both the field and the handler so a missing id is reported against both.
    view = Utils.findRequiredView(source, R.id.layMatrixUnit, "field 'layMatrixUnit' and method 'onClick'");
    target.layMatrixUnit = Utils.castView(view, R.id.layMatrixUnit, "field 'layMatrixUnit'", LinearLayout.class);
    view = target.editMatrix;
    layMatrixUnitView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap reaches onClick once;
    // the handler receives the clicked view as its argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.editOffectOpen = Utils.findRequiredViewAsType(source, R.id.editOffectOpen, "field 'editOffectOpen'", EditText.class);
    target.tvOffectOpenUnit = Utils.findRequiredViewAsType(source, R.id.tvOffectOpenUnit, "field 'tvOffectOpenUnit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layOffectOpenUnit, "field 'layOffectOpenUnit' and method 'onClick'");
    target.layOffectOpenUnit = Utils.castView(view, R.id.layOffectOpenUnit, "field 'layOffectOpenUnit'", LinearLayout.class);
    view = target.editOffectOpen;
    layOffectOpenUnitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.editOffectMore = Utils.findRequiredViewAsType(source, R.id.editOffectMore, "field 'editOffectMore'", EditText.class);
    target.tvOffectMoreUnit = Utils.findRequiredViewAsType(source, R.id.tvOffectMoreUnit, "field 'tvOffectMoreUnit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layOffectMoreUnit, "field 'layOffectMoreUnit' and method 'onClick'");
    target.layOffectMoreUnit = Utils.castView(view, R.id.layOffectMoreUnit, "field 'layOffectMoreUnit'", LinearLayout.class);
    view = target.editOffectMore;
    layOffectMoreUnitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.editOutput = Utils.findRequiredViewAsType(source, R.id.editOutput, "field 'editOutput'", EditText.class);
    target.tvOutputUnit = Utils.findRequiredViewAsType(source, R.id.tvOutputUnit, "field 'tvOutputUnit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layOutputUnit, "field 'layOutputUnit' and method 'onClick'");
    target.layOutputUnit = Utils.castView(view, R.id.layOutputUnit, "field 'layOutputUnit'", LinearLayout.class);
    view = target.editOutput;
    layOutputUnitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onClick'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", QMUIRoundButton.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SequenceAlignmentStep2Activity target = this.target;
    // A second call finds target already null and throws here, before touching the already-cleared
    // listener fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that any later unbind call hits the check above.
    this.target = null;

    target.titleBar = null;
    target.editMatrix = null;
    target.tvMatrixUnit = null;
    target.layMatrixUnit = null;
    target.editOffectOpen = null;
    target.tvOffectOpenUnit = null;
    target.layOffectOpenUnit = null;
    target.editOffectMore = null;
    target.tvOffectMoreUnit = null;
    target.layOffectMoreUnit = null;
    target.editOutput = null;
    target.tvOutputUnit = null;
    target.layOutputUnit = null;
    target.submit = null;

    // Removing each listener drops its captured reference to the activity, which every anonymous
    // listener holds as target.
    layMatrixUnitView.setOnClickListener(null);
    layMatrixUnitView = null;
    layOffectOpenUnitView.setOnClickListener(null);
    layOffectOpenUnitView = null;
    layOffectMoreUnitView.setOnClickListener(null);
    layOffectMoreUnitView = null;
    layOutputUnitView.setOnClickListener(null);
    layOutputUnitView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
