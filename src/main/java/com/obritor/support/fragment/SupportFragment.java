/*
 * Support menu with six clickable views grouped into three actions. Each list item shares a case
 * with a button, so both behave the same. Two pairs open the about-web screen at fixed pages with
 * titles. The third pair opens SupportTechFragment through FragmentLoaderActivity.
 */
package com.obritor.support.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.obritor.R;
import com.obritor.common.CommonIntent;
import com.obritor.common.base.LBaseFragment;
import com.obritor.commonui.activity.FragmentLoaderActivity;
import com.obritor.commonui.widget.titlebar.TitleBar;

public class SupportFragment extends LBaseFragment {
    @BindView(R.id.titleBar)
    TitleBar titleBar;

    private SupportTechFragment techFragment;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * The arguments bundle is empty; it is set only so getArguments() is not null.
     */
    public static SupportFragment newInstance() {

        Bundle args = new Bundle();

        SupportFragment fragment = new SupportFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_supports_;
    }


    /**
     * The switch has no default, so an id outside these cases does nothing.
     */
    @OnClick({R.id.itemTech,  R.id.itemCustomer, R.id.itemSales, R.id.btnTech, R.id.btnCustom, R.id.btnChat})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.itemTech:
            case R.id.btnTech:
                CommonIntent.startAboutWebActivity(that, "https://www.company.example/support/technical-faqs/", "Tech support");
                break;
            case R.id.itemCustomer:
            case R.id.btnCustom:
                CommonIntent.startAboutWebActivity(that, "https://www.company.example/support/service-faqs/", "Customer service");
                break;
            case R.id.itemSales:
            case R.id.btnChat:
                // Passes only the class, so FragmentLoaderActivity creates the fragment rather
                // than this screen adding it here.
                FragmentLoaderActivity.startFragment(that,SupportTechFragment.class);
                break;
        }
    }
}
