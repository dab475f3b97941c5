/*
 * Shows three certification pages in a ViewPager, with a SlidingTabLayout as the tab strip.
 * onCreate builds the fragment list, hands it to a ViewPagerFragmentAdapter, and then connects the
 * tabs to the pager using the title array. Each time the activity stops, it posts a
 * UserUpdateEvent on the default EventBus.
 */
package com.obritor.mine;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obritor.R;
import com.obritor.common.base.LBaseActivity;
import com.obritor.common.base.ViewPagerFragmentAdapter;
import com.obritor.common.event.UserUpdateEvent;
import com.obritor.commonui.widget.titlebar.TitleBar;
import com.obritor.mine.fragment.FarenRenzhenFragment;
import com.obritor.mine.fragment.JianzaoRenzhenFragment;
import com.obritor.mine.fragment.SanRenRenzhenFragment;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class RenzhengActivity extends LBaseActivity {

    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * Titles are matched to pages by index. This array and the order in baseFragments must stay
     * aligned and have the same length.
     */
    private String[] mTitles = {"企业认证", "建造师认证", "散户认证"};
    private List<Fragment> baseFragments;
    ViewPagerFragmentAdapter mVPAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_renling_page);
        ButterKnife.bind(this);
        baseFragments = new ArrayList<>();
        // Each fragment gets its own integer argument: 3, 2 and 1, in page order.
        baseFragments.add(FarenRenzhenFragment.newInstance(3));
        baseFragments.add(JianzaoRenzhenFragment.newInstance(2));
        baseFragments.add(SanRenRenzhenFragment.newInstance(1));
        mVPAdapter = new ViewPagerFragmentAdapter(getSupportFragmentManager());
        mVPAdapter.setFragments(baseFragments);
        viewPager.setAdapter(mVPAdapter);
        // The tab layout reads the pager's adapter when it is attached, so setAdapter has to be
        // called before this.
        setTabData(tabLayout, mTitles);
    }

    public void setTabData(SlidingTabLayout tabLayout, String[] mTitles) {
        tabLayout.setViewPager(viewPager, mTitles);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The event is posted on every stop, not only after a change. Subscribers receive it each
        // time the user leaves this screen or it goes to the background.
        EventBus.getDefault().post(new UserUpdateEvent());
    }
}
