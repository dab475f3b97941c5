/*
 * Connects MolaritycalculatorActivity to its inflated layout. Each view is found by id under
 * source, cast to the field's type and stored on the activity, and listeners that forward events
 * back to the activity are attached. editConcentration, editVolume and editMolecular send focus
 * changes to onEditFocusChange and text edits to onEditTextChanged. The four unit labels send taps
 * to onClick through a debounced listener. The views and watchers given listeners are also kept in
 * private fields, so unbind, which may run only once, can detach exactly what the constructor
 * attached and clear every bound field on the activity.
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
 * One instance serves one activity from construction until unbind, and the target field doubles as
 * the guard that makes a second unbind fail.
 */
public class MolaritycalculatorActivity_ViewBinding implements Unbinder {
    private MolaritycalculatorActivity target;

    /**
     * Each view/watcher pair below holds the exact view and listener object attached in the
     * constructor. removeTextChangedListener needs the same watcher instance that was added, which
     * is why the watchers are stored rather than recreated.
     */
    private View editConcentrationView;
    private TextWatcher editConcentrationWatcher;
    private View tvConcentrationUnitView;
    private View editVolumeView;
    private TextWatcher editVolumeWatcher;
    private View tvVolumeUnitView;
    private View editMolecularView;
    private TextWatcher editMolecularWatcher;
    private View tvMolecularUnitView;
    private View tvQualityUnitView;

    @UiThread
    public MolaritycalculatorActivity_ViewBinding(MolaritycalculatorActivity target) {
        // Uses the window's decor view as the lookup root, so the activity's content view must
        // already be set; otherwise the required lookups fail with an exception.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * A missing id or a wrong view type throws at that view and stops binding, leaving the fields
     * bound before it already set on the activity.
     */
    @UiThread
    public MolaritycalculatorActivity_ViewBinding(final MolaritycalculatorActivity target, View source) {
        this.target = target;

        View view;
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
        // The description string lists every binding for this id and is only used in the exception
        // message when the view is missing.
        view = Utils.findRequiredView(source, R.id.editConcentration, "field 'editConcentration', method 'onEditFocusChange', and method 'onEditTextChanged'");
        // castView checks the found view against EditText, while the uncast view variable keeps
        // the reference used for the listeners and for unbind.
        target.editConcentration = Utils.castView(view, R.id.editConcentration, "field 'editConcentration'", EditText.class);
        editConcentrationView = view;
        ((View) view).setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View p0, boolean p1) {
                // The hasFocus flag p1 is dropped, so onEditFocusChange runs both when the field
                // gains focus and when it loses it.
                target.onEditFocusChange(p0);
            }
        });
        // Only onTextChanged forwards; beforeTextChanged and afterTextChanged are empty, so the
        // activity sees each edit once, with its start, before and count span.
        editConcentrationWatcher = new TextWatcher() {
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
        ((TextView) view).addTextChangedListener(editConcentrationWatcher);
        view = Utils.findRequiredView(source, R.id.tvConcentrationUnit, "field 'tvConcentrationUnit' and method 'onClick'");
        target.tvConcentrationUnit = Utils.castView(view, R.id.tvConcentrationUnit, "field 'tvConcentrationUnit'", TextView.class);
        tvConcentrationUnitView = view;
        // DebouncingOnClickListener ignores further clicks until the main thread re-enables it
        // after the current one, so a quick double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // layConcentrationUnit is bound as a field only; it gets no listener and so has no private
        // view field to clean up.
        target.layConcentrationUnit = Utils.findRequiredViewAsType(source, R.id.layConcentrationUnit, "field 'layConcentrationUnit'", LinearLayout.class);
        // editVolume gets the same focus and text wiring as editConcentration, with its own
        // watcher instance stored in editVolumeWatcher.
        view = Utils.findRequiredView(source, R.id.editVolume, "field 'editVolume', method 'onEditFocusChange', and method 'onEditTextChanged'");
        target.editVolume = Utils.castView(view, R.id.editVolume, "field 'editVolume'", EditText.class);
        editVolumeView = view;
        ((View) view).setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View p0, boolean p1) {
                target.onEditFocusChange(p0);
            }
        });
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
        target.layVolumeUnit = Utils.findRequiredViewAsType(source, R.id.layVolumeUnit, "field 'layVolumeUnit'", LinearLayout.class);
        // editMolecular is the third editable input, wired like the other two with a separate
        // watcher.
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
        target.layMolecularUnit = Utils.findRequiredViewAsType(source, R.id.layMolecularUnit, "field 'layMolecularUnit'", LinearLayout.class);
        // editQuality is bound as a plain TextView with no listeners, so writing into it never
        // triggers onEditTextChanged or onEditFocusChange through this binding.
        target.editQuality = Utils.findRequiredViewAsType(source, R.id.editQuality, "field 'editQuality'", TextView.class);
        // All four unit labels share target.onClick, which receives the clicked view so it can
        // tell them apart by id.
        view = Utils.findRequiredView(source, R.id.tvQualityUnit, "field 'tvQualityUnit' and method 'onClick'");
        target.tvQualityUnit = Utils.castView(view, R.id.tvQualityUnit, "field 'tvQualityUnit'", TextView.class);
        tvQualityUnitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.layQualityUnit = Utils.findRequiredViewAsType(source, R.id.layQualityUnit, "field 'layQualityUnit'", LinearLayout.class);
    }

    /**
     * Clears target first, so a second call throws IllegalStateException instead of working on
     * already-cleared state. It then nulls every bound activity field and detaches the listeners,
     * so the views no longer call back into the activity.
     */
    @Override
    @CallSuper
    public void unbind() {
        MolaritycalculatorActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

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

        // The watcher has to be removed by instance because a TextView can hold several text
        // listeners; clearing only the focus listener would leave text callbacks reaching the
        // activity.
        editConcentrationView.setOnFocusChangeListener(null);
        ((TextView) editConcentrationView).removeTextChangedListener(editConcentrationWatcher);
        editConcentrationWatcher = null;
        editConcentrationView = null;
        tvConcentrationUnitView.setOnClickListener(null);
        tvConcentrationUnitView = null;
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
        tvQualityUnitView.setOnClickListener(null);
        tvQualityUnitView = null;
    }
}
