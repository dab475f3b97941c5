/*
 * Connects MolaritycalculatorMolActivity to its layout through Butterknife. Each bound field is
 * filled from the source view. The three input fields get focus and text listeners that call
 * onEditFocusChange and onEditTextChanged, and the four unit labels get click listeners that call
 * onClick. Views that receive listeners are also kept in fields here so that unbind can detach
 * them. The constructor needs the activity's layout to be in place already, and unbind may run
 * only once, since a second call throws.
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

public class MolaritycalculatorMolActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null marks bindings that were already released.
   */
  private MolaritycalculatorMolActivity target;

  /**
   * Each view field holds a view that received a listener, paired with its TextWatcher where one
   * was added, so unbind can remove exactly those listeners.
   */
  private View view2131755483;

  private TextWatcher view2131755483TextWatcher;

  private View view2131755482;

  private View view2131755473;

  private TextWatcher view2131755473TextWatcher;

  private View view2131755475;

  private View view2131755478;

  private View view2131755479;

  private TextWatcher view2131755479TextWatcher;

  private View view2131755481;

  @UiThread
  public MolaritycalculatorMolActivity_ViewBinding(MolaritycalculatorMolActivity target) {
    // Uses the window's decor view as the search root, so the whole activity layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MolaritycalculatorMolActivity_ViewBinding(final MolaritycalculatorMolActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing view or wrong type fails at once, and the quoted description names the field and
    // methods in the error Butterknife raises.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    view = Utils.findRequiredView(source, R.id.editConcentration, "field 'editConcentration', method 'onEditFocusChange', and method 'onEditTextChanged'");
    // The view is looked up once and then reused for the field, the listeners and the stored
    // reference.
    target.editConcentration = Utils.castView(view, R.id.editConcentration, "field 'editConcentration'", EditText.class);
    view2131755483 = view;
    // The boolean focus flag is dropped, so both gaining and losing focus reach the activity.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onEditFocusChange(p0);
      }
    });
    // Only onTextChanged forwards to the activity; the before and after callbacks are left empty,
    // so each edit triggers one recalculation.
    view2131755483TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onEditTextChanged(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131755483TextWatcher);
    view = Utils.findRequiredView(source, R.id.tvConcentrationUnit, "field 'tvConcentrationUnit' and method 'onClick'");
    target.tvConcentrationUnit = Utils.castView(view, R.id.tvConcentrationUnit, "field 'tvConcentrationUnit'", TextView.class);
    view2131755482 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a quick repeat does not open a second unit dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layConcentrationUnit = Utils.findRequiredViewAsType(source, R.id.layConcentrationUnit, "field 'layConcentrationUnit'", LinearLayout.class);
    // Same wiring as editConcentration: focus and text changes both lead to tryCalculator in the
    // activity.
    view = Utils.findRequiredView(source, R.id.editVolume, "field 'editVolume', method 'onEditFocusChange', and method 'onEditTextChanged'");
    target.editVolume = Utils.castView(view, R.id.editVolume, "field 'editVolume'", EditText.class);
    view2131755473 = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onEditFocusChange(p0);
      }
    });
    view2131755473TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onEditTextChanged(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131755473TextWatcher);
    view = Utils.findRequiredView(source, R.id.tvVolumeUnit, "field 'tvVolumeUnit' and method 'onClick'");
    target.tvVolumeUnit = Utils.castView(view, R.id.tvVolumeUnit, "field 'tvVolumeUnit'", TextView.class);
    view2131755475 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layVolumeUnit = Utils.findRequiredViewAsType(source, R.id.layVolumeUnit, "field 'layVolumeUnit'", LinearLayout.class);
    // editMolecular only displays the result, so it is bound without listeners.
    target.editMolecular = Utils.findRequiredViewAsType(source, R.id.editMolecular, "field 'editMolecular'", TextView.class);
    // tvMolecularUnit still gets a click listener, even though the activity's onClick does nothing
    // for this id.
    view = Utils.findRequiredView(source, R.id.tvMolecularUnit, "field 'tvMolecularUnit' and method 'onClick'");
    target.tvMolecularUnit = Utils.castView(view, R.id.tvMolecularUnit, "field 'tvMolecularUnit'", TextView.class);
    view2131755478 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layMolecularUnit = Utils.findRequiredViewAsType(source, R.id.layMolecularUnit, "field 'layMolecularUnit'", LinearLayout.class);
    // The third input gets the same focus and text wiring as the other two.
    view = Utils.findRequiredView(source, R.id.editQuality, "field 'editQuality', method 'onEditFocusChange', and method 'onEditTextChanged'");
    target.editQuality = Utils.castView(view, R.id.editQuality, "field 'editQuality'", EditText.class);
    view2131755479 = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onEditFocusChange(p0);
      }
    });
    view2131755479TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onEditTextChanged(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131755479TextWatcher);
    view = Utils.findRequiredView(source, R.id.tvQualityUnit, "field 'tvQualityUnit' and method 'onClick'");
    target.tvQualityUnit = Utils.castView(view, R.id.tvQualityUnit, "field 'tvQualityUnit'", TextView.class);
    view2131755481 = view;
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
    // Copying target to a local and nulling the field first makes a second unbind hit the
    // IllegalStateException instead of clearing again.
    MolaritycalculatorMolActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields stops it from reaching the views after unbind.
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

    // Listeners are removed from the views too, since each anonymous listener holds the activity
    // and would keep calling it for as long as the views live.
    view2131755483.setOnFocusChangeListener(null);
    ((TextView) view2131755483).removeTextChangedListener(view2131755483TextWatcher);
    view2131755483TextWatcher = null;
    view2131755483 = null;
    view2131755482.setOnClickListener(null);
    view2131755482 = null;
    view2131755473.setOnFocusChangeListener(null);
    ((TextView) view2131755473).removeTextChangedListener(view2131755473TextWatcher);
    view2131755473TextWatcher = null;
    view2131755473 = null;
    view2131755475.setOnClickListener(null);
    view2131755475 = null;
    // tvMolecularUnit only had a click listener, so only that needs clearing.
    view2131755478.setOnClickListener(null);
    view2131755478 = null;
    view2131755479.setOnFocusChangeListener(null);
    ((TextView) view2131755479).removeTextChangedListener(view2131755479TextWatcher);
    view2131755479TextWatcher = null;
    view2131755479 = null;
    view2131755481.setOnClickListener(null);
    view2131755481 = null;
  }
}
