/*
 * Login screen with two pages in a pager, switched by a sliding tab bar: account-and-password
 * login and SMS-captcha login. A text link below them leads to registration. The titles in mTitles
 * pair with baseFragments by position, so both lists must stay in the same order. Activity results
 * arrive here first and are forwarded to the first page.
 */
package com.obritor.main;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obritor.R;
import com.obritor.common.CommonIntent;
import com.obritor.common.base.LBaseActivity;
import com.obritor.common.base.ViewPagerFragmentAdapter;
import com.obritor.commonui.widget.titlebar.TitleBar;
import com.obritor.commonui.widget.viewpager.NoScrollViewPager;
import com.obritor.main.fragment.AccountLoginFragment;
import com.obritor.main.fragment.CaptchaLoginFragment;
import com.flyco.tablayout.SlidingTabLayout;
import com.brirevel.sunrunframwork.weight.SpanTextView;

import java.util.ArrayList;
import java.util.List;

public class LoginActivity extends LBaseActivity {

    @BindView(R.id.titleBar)
    TitleBar         titleBar;
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;

    @BindView(R.id.viewPager)
    NoScrollViewPager viewPager;

    ViewPagerFragmentAdapter mVPAdapter;

    /**
     * Index 0 labels the password page and index 1 the captcha page, matching the order in which
     * onCreate adds the fragments.
     */
    private String[] mTitles = {
            "账号密码登录", "验证码登录"
    };
    @BindView(R.id.tvGoRegister)
    TextView tvGoRegister;

    private List<Fragment> baseFragments;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_page);
        ButterKnife.bind(this);

        baseFragments = new ArrayList<>();

        baseFragments.add(AccountLoginFragment.newInstance());
        baseFragments.add(CaptchaLoginFragment.newInstance());
        mVPAdapter = new ViewPagerFragmentAdapter(getSupportFragmentManager());
        mVPAdapter.setFragments(baseFragments);
        viewPager.setAdapter(mVPAdapter);
        setTabData(tabLayout, mTitles);
        tabLayout.setSnapOnTabClick(false);
        SpanTextView.SpanEditable spanEditable = new SpanTextView.SpanEditable("没有账号 前往注册>");
        // Only the trailing "前往注册>" part is coloured. The click is still bound to the whole
        // tvGoRegister view through @OnClick.
        spanEditable.setColorSpanAll("前往注册>", Color.parseColor("#1b82d2"));
        tvGoRegister.setText(spanEditable.commit());



    }

 
    /**
     * Builds one tab per title over the pager's pages, so the title count should equal the
     * fragment count in the adapter.
     */
    public void setTabData(SlidingTabLayout slidingTabLayout, String[] mTitles) {
        slidingTabLayout.setViewPager(viewPager, mTitles);
    }


    @OnClick(R.id.tvGoRegister)
    public void onViewClicked() {
        // Registration is started from this activity, so its result comes back through
        // onActivityResult below.
        CommonIntent.startRegisterActivity(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The register screen was started from this activity: hand its result to the password page.
        baseFragments.get(0).onActivityResult(requestCode, resultCode, data);
    }


}
