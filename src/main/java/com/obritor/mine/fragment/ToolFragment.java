/*
 * Presents five list rows, each of which opens a separate calculator or alignment screen through
 * CommonIntent. setPageData runs after the view is created and again on every resume, but beyond a
 * null-view check it does nothing. onVisible only delegates to the base class. The fragment takes
 * no arguments and reads no responses.
 */
package com.obritor.mine.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.obritor.R;
import com.obritor.common.CommonIntent;
import com.obritor.common.base.LBaseFragment;
import com.obritor.commonui.widget.titlebar.TitleBar;
import com.brirevel.sunrunframwork.view.ItemView;

public class ToolFragment extends LBaseFragment {
    @BindView(R.id.itemToolQuality)
    ItemView itemToolQuality;
    @BindView(R.id.itemToolVolume)
    ItemView itemToolVolume;
    @BindView(R.id.itemToolMolecular)
    ItemView itemToolMolecular;
    @BindView(R.id.itemMolarity)
    ItemView itemMolarity;
    @BindView(R.id.itemSequence)
    ItemView itemSequence;
    @BindView(R.id.titleBar)
    TitleBar titleBar;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs once here and again from onResume; the two calls have the same effect.
        setPageData();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_tool;
    }

    public static ToolFragment newInstance() {
        ToolFragment fragment = new ToolFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        setPageData();
    }

    private void setPageData() {
        // getView() is null before the view exists or after it has been destroyed, and the check
        // makes later view access conditional on that.
        if (getView() == null) return;
    }

    @Override
    public void onVisible() {
        super.onVisible();
    }

    @OnClick({R.id.itemToolQuality, R.id.itemToolVolume, R.id.itemToolMolecular, R.id.itemMolarity, R.id.itemSequence})
    public void onClick(View view) {
        // The mapping is one to one: each of the five row ids starts exactly one activity.
        switch (view.getId()) {
            case R.id.itemToolQuality:
                CommonIntent.startMolaritycalculatorActivity(that);
                break;
            case R.id.itemToolVolume:
                CommonIntent.startMolaritycalculatorVolumeActivity(that);
                break;
            case R.id.itemToolMolecular:
                CommonIntent.startMolaritycalculatorMolActivity(that);
                break;
            case R.id.itemMolarity:
                CommonIntent.startMolaritycalculatorConcentrationActivity(that);
                break;
            case R.id.itemSequence:
                CommonIntent.startSequenceAlignmentActivity(that);
                break;
        }
    }
}
