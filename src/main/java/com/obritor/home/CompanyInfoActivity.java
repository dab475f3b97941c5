/*
 * Shows one company's profile page: a header of registration details and counters sits above a
 * swipeable pager of seven tabbed fragments. onCreate builds the fragments, connects them to the
 * pager and tab strip, and lets the scrolling layout ask whichever fragment is visible whether it
 * can scroll. setPageData is called with a fetched bean; it fills the header and stores base_info
 * and id, which the click handlers later read. A follow tap sends a request through
 * BaseQuestStart, and its response comes back through nofityUpdate.
 */
package com.obritor.home;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obritor.R;
import com.obritor.common.CommonIntent;
import com.obritor.common.base.LBaseActivity;
import com.obritor.common.base.ViewPagerFragmentAdapter;
import com.obritor.common.boxing.GlideMediaLoader;
import com.obritor.common.quest.BaseQuestConfig;
import com.obritor.common.quest.BaseQuestStart;
import com.obritor.common.quest.Config;
import com.obritor.common.util.TestTool;
import com.obritor.commonui.widget.roundwidget.QMUIRoundButton;
import com.obritor.commonui.widget.titlebar.TitleBar;
import com.obritor.home.fragment.CompanyBaseInfoFragment;
import com.obritor.home.fragment.CompanyChengxinFragment;
import com.obritor.home.fragment.CompanyRongyuFragment;
import com.obritor.home.fragment.CompanySusongFragment;
import com.obritor.home.fragment.CompanyZhongbiaoFragment;
import com.obritor.home.fragment.CompanyZhuceRenFragment;
import com.obritor.home.fragment.CompanyZizhiFragment;
import com.obritor.home.mode.CompanyBaseInfoBean;
import com.obritor.main.LoginActivity;
import com.obritor.mine.dialogs.ShareDialogFragment;
import com.flyco.tablayout.SlidingTabLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.brirevel.sunrunframwork.bean.BaseBean;
import com.brirevel.sunrunframwork.uiutils.UIUtils;

import java.util.ArrayList;
import java.util.List;

import ru.noties.scrollable.CanScrollVerticallyDelegate;
import ru.noties.scrollable.ScrollableLayout;

public class CompanyInfoActivity extends LBaseActivity {


    @BindView(R.id.txtName)
    TextView txtName;
    @BindView(R.id.txtCompanyNo)
    TextView txtCompanyNo;
    @BindView(R.id.tvFadin)
    TextView tvFadin;
    @BindView(R.id.tvZiben)
    TextView tvZiben;
    @BindView(R.id.tvCreateTime)
    TextView tvCreateTime;
    @BindView(R.id.tvViewNum)
    TextView tvViewNum;
    @BindView(R.id.tvGuanzhuNum)
    TextView tvGuanzhuNum;
    @BindView(R.id.tvUpdateTime)
    TextView tvUpdateTime;
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.scrollLayout)
    ScrollableLayout scrollLayout;
    @BindView(R.id.imgIcon)
    RoundedImageView imgIcon;
    @BindView(R.id.btnCunXu)
    QMUIRoundButton btnCunXu;
    @BindView(R.id.layInfo)
    LinearLayout layInfo;
    @BindView(R.id.layServer)
    LinearLayout layServer;
    @BindView(R.id.layFans)
    LinearLayout layFans;
    @BindView(R.id.layServerTime)
    LinearLayout layServerTime;
    @BindView(R.id.btnRenling)
    QMUIRoundButton btnRenling;
    @BindView(R.id.tvShare)
    TextView tvShare;
    @BindView(R.id.tvGuanzhu)
    CheckBox tvGuanzhu;
    @BindView(R.id.tvBaogao)
    TextView tvBaogao;
    @BindView(R.id.layHeadInfo)
    View layHeadInfo;
    @BindView(R.id.titleBar) TitleBar titleBar;

    /**
     * Set only by setPageData and null until then, which is why the share branch checks it before
     * reading it.
     */
    CompanyBaseInfoBean.BaseInfoBeanX base_info;
    ViewPagerFragmentAdapter mVPAdapter;
    private List<Fragment> baseFragments;
    /**
     * Titles are matched to pages by index, so this order must stay the same as the order in which
     * onCreate adds the fragments.
     */
    private String[] mTitles = {
            "基本信息", "企业资质", "中标信息", "企业荣誉", "诚信信息", "注册人员", "法律诉讼"
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_info_page);
        ButterKnife.bind(this);

        // The order of these adds fixes each page's index, and both the tab titles and the scroll
        // delegate rely on that index.
        baseFragments = new ArrayList<>();
        baseFragments.add(CompanyBaseInfoFragment.newInstance());
        baseFragments.add(CompanyZizhiFragment.newInstance());
        baseFragments.add(CompanyZhongbiaoFragment.newInstance());
        baseFragments.add(CompanyRongyuFragment.newInstance());
        baseFragments.add(CompanyChengxinFragment.newInstance());
        baseFragments.add(CompanyZhuceRenFragment.newInstance());
        baseFragments.add(CompanySusongFragment.newInstance());

        mVPAdapter = new ViewPagerFragmentAdapter(getSupportFragmentManager());
        mVPAdapter.setFragments(baseFragments);
        viewPager.setAdapter(mVPAdapter);
        // A limit equal to the page count keeps all seven fragments alive once they are created,
        // so switching tabs does not rebuild them.
        viewPager.setOffscreenPageLimit(baseFragments.size());

        setTabData(tabLayout, mTitles);
        // The outer layout does not know the inner lists, so it asks the fragment at the pager's
        // current index. For example, on tab 2 the question goes to CompanyZhongbiaoFragment.
        scrollLayout.setCanScrollVerticallyDelegate(new CanScrollVerticallyDelegate() {
            @Override
            public boolean canScrollVertically(int direction) {
                //get the current visible Fragment
                Fragment fragment = baseFragments.get(viewPager.getCurrentItem());

                if (fragment instanceof CanScrollVerticallyDelegate) {

                    //get the current List and decide, what to return
                    return ((CanScrollVerticallyDelegate) fragment).canScrollVertically(direction);
                }

                //return true if fragment does not implement
                return true;
            }
        });

        // When the user is not logged in, the report and follow controls are hidden and disabled.
        // INVISIBLE keeps their space, so the bar layout does not shift.
        if (!Config.getLoginInfo().isValid()) {
            tvBaogao.setVisibility(View.INVISIBLE);
            tvGuanzhu.setVisibility(View.INVISIBLE);
            tvBaogao.setEnabled(false);
            tvGuanzhu.setEnabled(false);
        }


    }

    /**
     * Filled from info.id in setPageData and passed to the claim and follow requests, so it stays
     * null until page data has arrived.
     */
    String id;

    /**
     * Needs a non-null bean, base_info and base_info.base_info. Only follow_info may be missing;
     * it is replaced by an empty FollowInfo, so the follow box reads as unchecked.
     */
    public void setPageData(CompanyBaseInfoBean companyBaseInfoBean) {
        CompanyBaseInfoBean.BaseInfoBeanX base_info = companyBaseInfoBean.base_info;
        this.base_info = base_info;
        CompanyBaseInfoBean.BaseInfoBeanX.InfoBean info = base_info.base_info;
        CompanyBaseInfoBean.BaseInfoBeanX.FollowInfo follow_info = base_info.follow_info == null ? new CompanyBaseInfoBean.BaseInfoBeanX.FollowInfo() : base_info.follow_info;

        // Runs after info and follow_info were already taken from base_info, so those locals keep
        // the references read above.
        TestTool.trimObjNullField(base_info);

        id = info.id;
        GlideMediaLoader.load(this, imgIcon, info.logo, R.drawable.ic_launcher);
        txtName.setText(info.company_name);
        txtCompanyNo.setText(info.un_credit_code);

        tvFadin.setText(info.legal_rep);
        tvZiben.setText(info.reg_capital);
        tvCreateTime.setText(info.reg_date);

        tvViewNum.setText(String.format("浏览数:%s", info.views));
        tvGuanzhuNum.setText(String.format("关注数:%s", info.follows));
        tvUpdateTime.setText(String.format("更新时间: %s", info.update_time));
        btnCunXu.setText(info.status);
        // The status badge is hidden whenever TestTool.emptyEx, given the status and "-", returns
        // true; otherwise it shows the status text.
        btnCunXu.setVisibility(TestTool.emptyEx(info.status, "-") ? View.GONE : View.VISIBLE);
        btnCunXu.setText(info.status);

        // The claim button shows only when is_claim is exactly "0". Calling equals on the literal
        // means a null is_claim hides it instead of throwing.
        btnRenling.setVisibility("0".equals(info.is_claim) ? View.VISIBLE : View.GONE);
        // The header stays in its layout default until data arrives; it is shown only here.
        layHeadInfo.setVisibility(View.VISIBLE);
        // Checked only when is_follow is "1"; any other value, including null or a missing
        // follow_info, leaves it unchecked.
        tvGuanzhu.setChecked("1".equals(follow_info.is_follow));


    }

    /**
     * For a follow response it shows the bean's message as a short toast. Every request code, that
     * one included, is then passed on to the superclass.
     */
    @Override
    public void nofityUpdate(int requestCode, BaseBean bean) {
        switch (requestCode) {
            // result of the follow request
            case BaseQuestConfig._FOCUS_ADD_FOLLOW_CODE:
                UIUtils.shortM(bean);
                break;
        }
        super.nofityUpdate(requestCode, bean);
    }

    /**
     * btnCunXu is bound to this handler but matches no case, so its click passes through the
     * switch with no action.
     */
    @OnClick({R.id.btnRenling, R.id.tvShare, R.id.tvBaogao, R.id.tvGuanzhu, R.id.btnCunXu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnRenling:
                // Claiming needs a valid login; without one, the login screen opens instead.
                if (Config.getLoginInfo().isValid()) {
                    CommonIntent.startCompanyRenlingActivity(that, id);
                } else {
                    CommonIntent.startActivity((Activity) view.getContext(), LoginActivity.class);
                }
                break;
            case R.id.tvShare:
                // Stops a share tap that comes before setPageData has stored the company data.
                if (null == base_info) {
                    UIUtils.shortM("公司信息拉取失败");
                    return;
                }
                CompanyBaseInfoBean.BaseInfoBeanX.InfoBean info = base_info.base_info;
                ShareDialogFragment.newInstance()
                        .setShareContent(base_info.share_title)
                        .setShareUrl(base_info.share_url)
                        .setIsShows(new boolean[]{true, true, true, true})
                        .setShareImgUrl(info.logo)
                        .show(getSupportFragmentManager(), "ShareDialogFragment");

                break;
            case R.id.tvBaogao:
                // The report is opened with the "mid" extra from the launching intent, not with
                // the id read from page data.
                CommonIntent.startCompanyBaogaoActivity(this,getIntent().getStringExtra("mid"));
                break;
            case R.id.tvGuanzhu:
                // The loading dialog goes up before the request; the result is then handled in
                // nofityUpdate.
                UIUtils.showLoadDialog(this);
                BaseQuestStart.FocusAddFollow(this, id);

                break;
        }
    }


    /**
     * The strip takes its page count from the pager and labels each page with the title at the
     * same index.
     */
    public void setTabData(SlidingTabLayout tabLayout, String[] titles) {
        tabLayout.setViewPager(viewPager, titles);
    }


}
