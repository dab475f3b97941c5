/*
 * Shows a two-page tabbed pager for company claiming, one page from CompanyFarenFragment and one
 * from CompanyWeituorenFragment. The tab strip labels each page with the title at the same index
 * in mTitles.
 */
package com.obritor.home;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obritor.R;
import com.obritor.common.base.LBaseActivity;
import com.obritor.common.base.ViewPagerFragmentAdapter;
import com.obritor.commonui.widget.titlebar.TitleBar;
import com.obritor.home.fragment.CompanyFarenFragment;
import com.obritor.home.fragment.CompanyWeituorenFragment;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

public class CompanyRenlingActivity extends LBaseActivity {


    @BindView(R.id.titleBar) TitleBar titleBar;
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    ViewPagerFragmentAdapter mVPAdapter;
    private List<Fragment> baseFragments;
    /**
     * The order must match the fragment adds below, because titles are paired with pages by index.
     */
    private String[] mTitles = {
            "公司法人", "委托人"
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_renling_page);
        ButterKnife.bind(this);

        baseFragments = new ArrayList<>();
        baseFragments.add(CompanyFarenFragment.newInstance());
        baseFragments.add(CompanyWeituorenFragment.newInstance());

        mVPAdapter = new ViewPagerFragmentAdapter(getSupportFragmentManager());
        mVPAdapter.setFragments(baseFragments);
        // No offscreen limit is set, so the pager's default of one neighbour applies; with only
        // two pages, both stay loaded.
        viewPager.setAdapter(mVPAdapter);

        setTabData(tabLayout, mTitles);

    }


    public void setTabData(SlidingTabLayout tabLayout, String[] titles) {
        tabLayout.setViewPager(viewPager, titles);
    }


}
