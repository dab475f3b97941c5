/*
 * Binds MolaritycalculatorConcentrationActivity to its layout. Each required view is found by id
 * under source, cast to the field's type and stored on the activity, and listeners that forward to
 * the activity are attached. editVolume, editMolecular and editQuality each get a focus listener
 * calling onEditFocusChange and a TextWatcher calling onEditTextChanged, which together drive the
 * activity's recalculation. The four unit labels get debounced click listeners calling onClick.
 * unbind, allowed only once, reverses all of this by clearing the fields and removing each stored
 * listener.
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

/**
 * The target reference is the single guard for the binding's lifetime: it is set by the
 * constructor and cleared at the start of unbind.
 */
public class MolaritycalculatorConcentrationActivity_ViewBinding implements Unbinder {
    private MolaritycalculatorConcentrationActivity target;

    /**
     * These fields keep every view that received a listener, and each watcher instance, because
     * unbind needs the same objects to detach them.
     */
    private View editVolumeView;
    private TextWatcher editVolumeWatcher;
    private View tvConcentrationUnitView;
    private View tvVolumeUnitView;
    private View editMolecularView;
    private TextWatcher editMolecularWatcher;
    private View tvMolecularUnitView;
    private View editQualityView;
    private TextWatcher editQualityWatcher;
    private View tvQualityUnitView;

    @UiThread
    public MolaritycalculatorConcentrationActivity_ViewBinding(MolaritycalculatorConcentrationActivity target) {
        // Looks views up from the window's decor view, so setContentView must have run before this
        // constructor; otherwise the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MolaritycalculatorConcentrationActivity_ViewBinding(final MolaritycalculatorConcentrationActivity target, View source) {
        this.target = target;

        View view;
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
        // editConcentration is looked up and cast in one step because nothing is attached to it.
        // Being listener-free, it can take the activity's setText results without re-entering
        // onEditTextChanged.
        target.editConcentration = Utils.findRequiredViewAsType(source, R.id.editConcentration, "field 'editConcentration'", TextView.class);
        // tvConcentrationUnit forwards to target.onClick like the other three unit labels; the
        // activity's switch on the view id decides what each tap does.
        view = Utils.findRequiredView(source, R.id.tvConcentrationUnit, "field 'tvConcentrationUnit' and method 'onClick'");
        target.tvConcentrationUnit = Utils.castView(view, R.id.tvConcentrationUnit, "field 'tvConcentrationUnit'", TextView.class);
        tvConcentrationUnitView = view;
        // The debouncing listener drops extra clicks until the main thread re-enables it, so a
        // fast double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The description string names every binding made for this id and only shows up in the
        // exception raised when the view is missing.
        view = Utils.findRequiredView(source, R.id.editVolume, "field 'editVolume', method 'onEditFocusChange', and method 'onEditTextChanged'");
        target.editVolume = Utils.castView(view, R.id.editVolume, "field 'editVolume'", EditText.class);
        editVolumeView = view;
        ((View) view).setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View p0, boolean p1) {
                // The hasFocus argument p1 is not passed on, so the activity recalculates on both
                // focus gain and focus loss.
                target.onEditFocusChange(p0);
            }
        });
        // Only onTextChanged forwards; the other two callbacks are empty, so each edit reaches the
        // activity exactly once.
        editVolumeWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                target.onEditTextChanged(s, start, before, count);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        ((TextView) view).addTextChangedListener(editVolumeWatcher);
        view = Utils.findRequiredView(source, R.id.tvVolumeUnit, "field 'tvVolumeUnit' and method 'onClick'");
        target.tvVolumeUnit = Utils.castView(view, R.id.tvVolumeUnit, "field 'tvVolumeUnit'", TextView.class);
        tvVolumeUnitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // layVolumeUnit is a field-only binding with no listener, so unbind only has to null it.
        target.layVolumeUnit = Utils.findRequiredViewAsType(source, R.id.layVolumeUnit, "field 'layVolumeUnit'", LinearLayout.class);
        // editMolecular repeats the input wiring with its own focus listener and its own watcher
        // stored for removal.
        view = Utils.findRequiredView(source, R.id.editMolecular, "field 'editMolecular', method 'onEditFocusChange', and method 'onEditTextChanged'");
        target.editMolecular = Utils.castView(view, R.id.editMolecular, "field 'editMolecular'", EditText.class);
        editMolecularView = view;
        ((View) view).setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View p0, boolean p1) {
                target.onEditFocusChange(p0);
            }
        });
        editMolecularWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                target.onEditTextChanged(s, start, before, count);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        ((TextView) view).addTextChangedListener(editMolecularWatcher);
        view = Utils.findRequiredView(source, R.id.tvMolecularUnit, "field 'tvMolecularUnit' and method 'onClick'");
        target.tvMolecularUnit = Utils.castView(view, R.id.tvMolecularUnit, "field 'tvMolecularUnit'", TextView.class);
        tvMolecularUnitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // layMolecularUnit, like the other lay fields, is bound without listeners.
        target.layMolecularUnit = Utils.findRequiredViewAsType(source, R.id.layMolecularUnit, "field 'layMolecularUnit'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.editQuality, "field 'editQuality', method 'onEditFocusChange', and method 'onEditTextChanged'");
        // editQuality is cast to EditText here, one of the three inputs whose edits reach
        // tryCalculator through onEditTextChanged.
        target.editQuality = Utils.castView(view, R.id.editQuality, "field 'editQuality'", EditText.class);
        editQualityView = view;
        ((View) view).setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View p0, boolean p1) {
                target.onEditFocusChange(p0);
            }
        });
        editQualityWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                target.onEditTextChanged(s, start, before, count);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        ((TextView) view).addTextChangedListener(editQualityWatcher);
        view = Utils.findRequiredView(source, R.id.tvQualityUnit, "field 'tvQualityUnit' and method 'onClick'");
        target.tvQualityUnit = Utils.castView(view, R.id.tvQualityUnit, "field 'tvQualityUnit'", TextView.class);
        tvQualityUnitView = view;
        // The four unit labels share one target.onClick, which gets the clicked view so it can
        // dispatch by id.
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
        // Reading and clearing target first makes a repeated call throw IllegalStateException
        // before any field is touched a second time.
        MolaritycalculatorConcentrationActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields drops its references to the views, so stale views cannot
        // be used after unbind.
        target.titleBar = null;
        target.editConcentration = null;
        target.tvConcentrationUnit = null;
        target.editVolume = null;
        target.tvVolumeUnit = null;
        target.layVolumeUnit = null;
        target.editMolecular = null;
        target.tvMolecularUnit = null;
        target.layMolecularUnit = null;
        target.editQuality = null;
        target.tvQualityUnit = null;
        target.layQualityUnit = null;

        // Each listener is detached before its stored view reference is cleared, since the
        // reference is what the detach call needs.
        tvConcentrationUnitView.setOnClickListener(null);
        tvConcentrationUnitView = null;
        // A focus listener is removed by setting null, but a text watcher must be removed by the
        // same instance that was added, which is why the watcher fields exist.
        editVolumeView.setOnFocusChangeListener(null);
        ((TextView) editVolumeView).removeTextChangedListener(editVolumeWatcher);
        editVolumeWatcher = null;
        editVolumeView = null;
        tvVolumeUnitView.setOnClickListener(null);
        tvVolumeUnitView = null;
        editMolecularView.setOnFocusChangeListener(null);
        ((TextView) editMolecularView).removeTextChangedListener(editMolecularWatcher);
        editMolecularWatcher = null;
        editMolecularView = null;
        tvMolecularUnitView.setOnClickListener(null);
        tvMolecularUnitView = null;
        // editQuality is the last input detached; after this no view in the layout calls back into
        // the activity.
        editQualityView.setOnFocusChangeListener(null);
        ((TextView) editQualityView).removeTextChangedListener(editQualityWatcher);
        editQualityWatcher = null;
        editQualityView = null;
        tvQualityUnitView.setOnClickListener(null);
        tvQualityUnitView = null;
    }
}
