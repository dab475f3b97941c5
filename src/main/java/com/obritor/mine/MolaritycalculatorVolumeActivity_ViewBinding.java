/*
 * Wires the calculator screen's views to MolaritycalculatorVolumeActivity. The constructor looks
 * up each view by id, stores it in the activity's fields, and attaches listeners that forward
 * focus changes, text edits and clicks to the activity's onEditFocusChange, onEditTextChanged and
 * onClick. The three edit fields (concentration, molecular, quality) each get a focus listener and
 * a text watcher, and the four unit labels each get a click listener. The binding keeps its own
 * reference to every view it attached a listener to, plus each watcher, because unbind needs them
 * to detach exactly those listeners. unbind may run only once after construction; a second call
 * throws.
 */
package com.obritor.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obritor.R;
import com.obritor.commonui.widget.titlebar.TitleBar;

public class MolaritycalculatorVolumeActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first thing in unbind, so null here means the bindings were
   * already cleared.
   */
  private MolaritycalculatorVolumeActivity target;

  /**
   * Each listened-to view and each watcher is kept so unbind can remove the same instance;
   * removeTextChangedListener needs the original watcher object, not an equal new one.
   */
  private View concentrationEditView;
  private TextWatcher concentrationWatcher;
  private View concentrationUnitView;
  private View volumeUnitView;
  private View molecularEditView;
  private TextWatcher molecularWatcher;
  private View molecularUnitView;
  private View qualityEditView;
  private TextWatcher qualityWatcher;
  private View qualityUnitView;

  @UiThread
  public MolaritycalculatorVolumeActivity_ViewBinding(MolaritycalculatorVolumeActivity target) {
    // Uses the window's decor view as the search root, so ids are looked up across the whole
    // activity layout. The activity's content must already be set before this runs, or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MolaritycalculatorVolumeActivity_ViewBinding(final MolaritycalculatorVolumeActivity target,
      View source) {
    this.target = target;

    // view is reused for each widget that needs both a field and listeners, so the same object is
    // cast for the field and kept for unbind.
    View view;
    // findRequiredView and findRequiredViewAsType throw when the id is missing or the type does
    // not match, naming the field in the message, so a layout change surfaces at bind time rather
    // than as a later null.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    view = Utils.findRequiredView(source, R.id.editConcentration, "field 'editConcentration', method 'onEditFocusChange', and method 'onEditTextChanged'");
    target.editConcentration = Utils.castView(view, R.id.editConcentration, "field 'editConcentration'", EditText.class);
    concentrationEditView = view;
    // The focus flag p1 is dropped: onEditFocusChange is called on both gaining and losing focus
    // with only the view, so the activity must read the focus state itself if it needs it.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onEditFocusChange(p0);
      }
    });
    // Only onTextChanged is forwarded and the before/after hooks stay empty. All three edit fields
    // call the same onEditTextChanged, whose arguments do not say which field changed.
    concentrationWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onEditTextChanged(s, start, before, count);
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(concentrationWatcher);
    view = Utils.findRequiredView(source, R.id.tvConcentrationUnit, "field 'tvConcentrationUnit' and method 'onClick'");
    target.tvConcentrationUnit = Utils.castView(view, R.id.tvConcentrationUnit, "field 'tvConcentrationUnit'", TextView.class);
    concentrationUnitView = view;
    // DebouncingOnClickListener drops a further click that arrives before the previous one has
    // been handled, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Layout rows are only stored as fields with no listener attached, so unbind just nulls them.
    target.layConcentrationUnit = Utils.findRequiredViewAsType(source, R.id.layConcentrationUnit, "field 'layConcentrationUnit'", LinearLayout.class);
    // editVolume is bound as a plain TextView with no watcher or focus listener, so changes to it
    // never reach onEditTextChanged.
    target.editVolume = Utils.findRequiredViewAsType(source, R.id.editVolume, "field 'editVolume'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvVolumeUnit, "field 'tvVolumeUnit' and method 'onClick'");
    target.tvVolumeUnit = Utils.castView(view, R.id.tvVolumeUnit, "field 'tvVolumeUnit'", TextView.class);
    volumeUnitView = view;
    // The same onClick receives all four unit labels, so the activity has to tell them apart by
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layVolumeUnit = Utils.findRequiredViewAsType(source, R.id.layVolumeUnit, "field 'layVolumeUnit'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.editMolecular, "field 'editMolecular', method 'onEditFocusChange', and method 'onEditTextChanged'");
    target.editMolecular = Utils.castView(view, R.id.editMolecular, "field 'editMolecular'", EditText.class);
    molecularEditView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onEditFocusChange(p0);
      }
    });
    molecularWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onEditTextChanged(s, start, before, count);
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(molecularWatcher);
    view = Utils.findRequiredView(source, R.id.tvMolecularUnit, "field 'tvMolecularUnit' and method 'onClick'");
    target.tvMolecularUnit = Utils.castView(view, R.id.tvMolecularUnit, "field 'tvMolecularUnit'", TextView.class);
    molecularUnitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layMolecularUnit = Utils.findRequiredViewAsType(source, R.id.layMolecularUnit, "field 'layMolecularUnit'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.editQuality, "field 'editQuality', method 'onEditFocusChange', and method 'onEditTextChanged'");
    target.editQuality = Utils.castView(view, R.id.editQuality, "field 'editQuality'", EditText.class);
    qualityEditView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onEditFocusChange(p0);
      }
    });
    qualityWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onEditTextChanged(s, start, before, count);
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(qualityWatcher);
    view = Utils.findRequiredView(source, R.id.tvQualityUnit, "field 'tvQualityUnit' and method 'onClick'");
    target.tvQualityUnit = Utils.castView(view, R.id.tvQualityUnit, "field 'tvQualityUnit'", TextView.class);
    qualityUnitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layQualityUnit = Utils.findRequiredViewAsType(source, R.id.layQualityUnit, "field 'layQualityUnit'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads and clears target before anything else, so a second unbind hits the null check and
    // throws instead of detaching listeners twice.
    MolaritycalculatorVolumeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the views.
    target.titleBar = null;
    target.editConcentration = null;
    target.tvConcentrationUnit = null;
    target.layConcentrationUnit = null;
    target.editVolume = null;
    target.tvVolumeUnit = null;
    target.layVolumeUnit = null;
    target.editMolecular = null;
    target.tvMolecularUnit = null;
    target.layMolecularUnit = null;
    target.editQuality = null;
    target.tvQualityUnit = null;
    target.layQualityUnit = null;

    // Listeners are removed through the stored view and watcher instances, because only those can
    // undo what the constructor attached. Afterwards the views no longer call back into the
    // activity.
    concentrationEditView.setOnFocusChangeListener(null);
    ((TextView) concentrationEditView).removeTextChangedListener(concentrationWatcher);
    concentrationWatcher = null;
    concentrationEditView = null;
    concentrationUnitView.setOnClickListener(null);
    concentrationUnitView = null;
    volumeUnitView.setOnClickListener(null);
    volumeUnitView = null;
    molecularEditView.setOnFocusChangeListener(null);
    ((TextView) molecularEditView).removeTextChangedListener(molecularWatcher);
    molecularWatcher = null;
    molecularEditView = null;
    molecularUnitView.setOnClickListener(null);
    molecularUnitView = null;
    qualityEditView.setOnFocusChangeListener(null);
    ((TextView) qualityEditView).removeTextChangedListener(qualityWatcher);
    qualityWatcher = null;
    qualityEditView = null;
    qualityUnitView.setOnClickListener(null);
    qualityUnitView = null;
  }
}
