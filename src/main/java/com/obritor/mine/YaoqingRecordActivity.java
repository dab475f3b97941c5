/*
 * Shows three pages of YaoQingRecordFragment, created with arguments 1, 2 and 3, in a ViewPager
 * tied to a sliding tab bar, all inside a ScrollableLayout. onCreate binds the views, builds the
 * pages and sets the scroll delegate. setPageData is an EventBus subscriber that fills two header
 * text views when a YaoQingInfo event arrives. The scroll delegate uses the ViewPager's current
 * index to choose the fragment that answers whether the inner content can scroll.
 */
package com.obritor.mine;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obritor.R;
import com.obritor.common.base.LBaseActivity;
import com.obritor.common.base.ViewPagerFragmentAdapter;
import com.obritor.commonui.widget.titlebar.TitleBar;
import com.obritor.mine.fragment.YaoQingRecordFragment;
import com.obritor.mine.mode.YaoQingInfo;
import com.flyco.tablayout.SlidingTabLayout;
import com.brirevel.sunrunframwork.utils.EmptyDeal;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import ru.noties.scrollable.CanScrollVerticallyDelegate;
import ru.noties.scrollable.ScrollableLayout;

public class YaoqingRecordActivity extends LBaseActivity {

    @BindView(R.id.titleBar)
    TitleBar titleBar;

    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.scrollLayout)
    ScrollableLayout scrollLayout;
    /**
     * Tab titles are paired with pages by position, so their order must match the order of the
     * fragments added in onCreate.
     */
    private String[] mTitles = {"近七天", "近一个月", "全部时段"};
    ViewPagerFragmentAdapter mVPAdapter;
    private List<Fragment> baseFragments;
    @BindView(R.id.tvRenshu)
    TextView tvRenshu;
    @BindView(R.id.tvYaoqingren)
    TextView tvYaoqingren;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yaoqing_record_page);
        ButterKnife.bind(this);
        initEventBus();

        // The list is kept in a field because the scroll delegate below reads it later by page
        // index.
        baseFragments = new ArrayList<>();
        baseFragments.add(YaoQingRecordFragment.newInstance(1));
        baseFragments.add(YaoQingRecordFragment.newInstance(2));
        baseFragments.add(YaoQingRecordFragment.newInstance(3));
        mVPAdapter = new ViewPagerFragmentAdapter(getSupportFragmentManager());
        mVPAdapter.setFragments(baseFragments);
        viewPager.setAdapter(mVPAdapter);

        setTabData(tabLayout, mTitles);
        // The ScrollableLayout asks this on each vertical scroll check, and the answer comes from
        // whichever page is showing.
        scrollLayout.setCanScrollVerticallyDelegate(new CanScrollVerticallyDelegate() {
            @Override
            public boolean canScrollVertically(int direction) {
                // getCurrentItem is used as an index into baseFragments, so the list must hold
                // exactly one fragment per adapter page, in the same order.
                Fragment fragment = baseFragments.get(viewPager.getCurrentItem());
                if (fragment instanceof CanScrollVerticallyDelegate) {
                    return ((CanScrollVerticallyDelegate) fragment).canScrollVertically(direction);
                }
                // Pages that don't implement the delegate always answer true.
                return true;
            }
        });
    }

    @Subscribe
    public void setPageData(YaoQingInfo info) {
        tvRenshu.setText(info.team_num);
        // pid_mobile goes through EmptyDeal.dealNull before it is formatted into the label;
        // team_num is passed to setText as it is.
        tvYaoqingren.setText(String.format("我的邀请人：%s", EmptyDeal.dealNull(info.pid_mobile)));
    }

    public void setTabData(SlidingTabLayout tabLayout, String[] titles) {
        // Uses the tabLayout argument, not the field, but always pairs it with the viewPager
        // field.
        tabLayout.setViewPager(viewPager, titles);
    }

}
