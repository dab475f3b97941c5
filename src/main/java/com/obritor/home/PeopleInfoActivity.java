/*
 * Shows one person's record as five swipeable tabs: basic info, project results, negative records,
 * good records and change history. onCreate builds one fragment per tab and wires them into a
 * ViewPager that drives a sliding tab strip. setTabTitle is called from outside once counts are
 * known; it rebuilds the tab labels with those counts and sets the person's name as the page
 * title.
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
import com.obritor.home.fragment.PeopleBaseInfoFragment;
import com.obritor.home.fragment.PeopleBiangengFragment;
import com.obritor.home.fragment.PeopleBuliangFragment;
import com.obritor.home.fragment.PeopleYejiFragment;
import com.obritor.home.mode.JianzaoBaseInfo;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

public class PeopleInfoActivity extends LBaseActivity {
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * Tab order must match the fragment order in onCreate; counts start at 0 until setTabTitle
     * supplies real ones.
     */
    private String[] mTitles = {"基本信息", "工程业绩(0)", "不良行为(0)", "良好行为(0)", "变更记录(0)"};
    private List<Fragment> baseFragments;
    ViewPagerFragmentAdapter mVPAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_people_info_page);
        ButterKnife.bind(this);
        baseFragments = new ArrayList<>();
        baseFragments.add(PeopleBaseInfoFragment.newInstance());
        baseFragments.add(PeopleYejiFragment.newInstance());
        // One fragment class serves two tabs: argument 0 for the negative-record tab and 1 for the
        // good-record tab, matching title positions 2 and 3.
        baseFragments.add(PeopleBuliangFragment.newInstance(0));
        baseFragments.add(PeopleBuliangFragment.newInstance(1));
        baseFragments.add(PeopleBiangengFragment.newInstance());
        mVPAdapter = new ViewPagerFragmentAdapter(getSupportFragmentManager());
        mVPAdapter.setFragments(baseFragments);
        viewPager.setAdapter(mVPAdapter);
        // The limit equals the tab count, so all five fragments stay alive instead of being
        // rebuilt on swipe.
        viewPager.setOffscreenPageLimit(baseFragments.size());
        setTabData(tabLayout, mTitles);
    }
    /**
     * A null count leaves titles and page title unchanged. With project_num 3 the second label
     * becomes "工程业绩(3)"; %s formats any value type.
     */
    public void setTabTitle(JianzaoBaseInfo.CountBean count) {
        if (count != null) {
            mTitles = new String[]{"基本信息", String.format("工程业绩(%s)", count.project_num)
                    , String.format("不良行为(%s)", count.negative_num), String.format("良好行为(%s)", count.honor_num), String.format("变更记录(%s)", count.change_num)};
            titleBar.setTitle(count.info.user_name);
            setTabData(tabLayout, mTitles);
        }
    }

    /**
     * The parameter shadows the field; re-attaching the pager with new names is how labels get
     * refreshed.
     */
    public void setTabData(SlidingTabLayout tabLayout, String[] names) {
        tabLayout.setViewPager(viewPager, names);
    }

}
