/*
 * Shows a menu of calculator tools. Clicks on the menu items reach one handler, which picks a
 * calculator activity by view id and starts it through CommonIntent.
 */
package com.obritor.tools.fragment;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.obritor.R;
import com.obritor.common.CommonIntent;
import com.obritor.common.base.LBaseFragment;

public class ToolsFragment extends LBaseFragment {

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_tools_;
    }

    public static ToolsFragment newInstance() {
        ToolsFragment fragment = new ToolsFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * ButterKnife sends clicks from every listed view to this one method, which tells them apart
     * only by view id.
     */
    @OnClick({R.id.itemToolQuality, R.id.itemToolVolume, R.id.itemToolMolecular, R.id.itemMolarity, R.id.itemToolMoleratio})
    public void onClick(View view) {
        // Each case starts a different calculator activity; the ids are layout resources, so the
        // cases must match the ids listed in the annotation above.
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
        }
    }

}
