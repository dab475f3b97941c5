/*
 * Login screen with two pages, username login and phone login, held in a pager and switched by a
 * segmented tab bar. The fragment list and titles must keep the same order, because a tab's
 * position is used directly as the pager item.
 */
package com.obritor.commonui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obritor.common.base.LBaseActivity;
import com.obritor.commonui.R;
import com.obritor.commonui.adapter.TitlePagerAdapter;
import com.obritor.commonui.fragment.LoginFragment;
import com.obritor.commonui.fragment.LoginFromPhoneFragment;
import com.obritor.commonui.widget.titlebar.TitleBar;
import com.obritor.commonui.widget.viewpager.NoScrollViewPager;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

public class LoginActivity extends LBaseActivity {
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.tabLayout)
    SegmentTabLayout tabLayout;
    @BindView(R.id.viewpager)
    NoScrollViewPager viewpager;
    /**
     * Two entries, one for each fragment added in initViews; their order sets the tab order.
     */
    String[] titles = {"用户名登录", "手机号码登录"};

    public static void start(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        List<Fragment> mFragment = new ArrayList<>();
        mFragment.add(LoginFragment.newInstance(1));
        mFragment.add(LoginFromPhoneFragment.newInstance(2));
        viewpager.setAdapter(new TitlePagerAdapter(getSupportFragmentManager(), mFragment));
        // With titles.length = 2 the limit keeps the other page alive, so both login fragments
        // stay created while switching.
        viewpager.setOffscreenPageLimit(titles.length);
        tabLayout.setTabData(titles);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Selecting tab 1 shows page 1, the phone login fragment.
                viewpager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }
}
