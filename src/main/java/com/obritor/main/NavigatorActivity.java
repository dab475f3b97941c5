/*
 * Main screen with five pages in a non-swiping pager driven by a bottom tab bar, where the last
 * three tabs need a valid login. onCreate builds the pages and tabs, then asks for storage and
 * location permissions. Once these are granted, it runs a one-shot location fix, posted as a
 * sticky EventBus event, and a version check whose reply returns through nofityUpdate and may
 * start an update. Two EventBus handlers let other code switch pages or re-run the location fix.
 * Back needs a confirming second press to close.
 */
package com.obritor.main;

import android.Manifest;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.obritor.R;
import com.obritor.common.CommonApp;
import com.obritor.common.CommonIntent;
import com.obritor.common.base.LBaseActivity;
import com.obritor.common.base.ViewPagerFragmentAdapter;
import com.obritor.common.event.TabSwitchEvent;
import com.obritor.common.logic.SimplePermissionLogic;
import com.obritor.common.model.ApkVersion;
import com.obritor.common.model.BottomTab;
import com.obritor.common.quest.BaseQuestConfig;
import com.obritor.common.quest.BaseQuestStart;
import com.obritor.common.quest.Config;
import com.obritor.common.util.LocationUtil;
import com.obritor.common.util.PushHelper;
import com.obritor.common.util.UpdateUtils;
import com.obritor.commonui.widget.viewpager.NoScrollViewPager;
import com.obritor.guanzhu.fragment.GuanzhuFragment;
import com.obritor.home.fragment.HomeFragment;
import com.obritor.mine.fragment.MineFragment;
import com.obritor.tongzhi.fragment.TongzhiFragment;
import com.obritor.zhaobiao.fragment.ZhaobiaoFragment;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.flyco.tablayout.widget.MsgView;
import com.brirevel.sunrunframwork.bean.BaseBean;
import com.brirevel.sunrunframwork.uiutils.DisplayUtil;
import com.brirevel.sunrunframwork.uiutils.UIUtils;
import com.brirevel.sunrunframwork.utils.Utils;
import com.brirevel.sunrunframwork.utils.log.Logger;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class NavigatorActivity extends LBaseActivity {

    //tab容器
    @BindView(R.id.vp_main_center)
    NoScrollViewPager mViewPager;

    //底部tab切换
    @BindView(R.id.tab_layout)
    CommonTabLayout mTabLayout;


    ViewPagerFragmentAdapter mVPAdapter;
    private String[] mTitles;

    int currentIndex;

    /**
     * Unselected and selected icons follow the same tab order as mTitles and baseFragments, so all
     * three must have five entries in matching positions.
     */
    private int[] mIconUnselectIds = {
            R.drawable.ic_home_btn_shouye_normal_3x, R.drawable.ic_zhaobiao_btn_zhaobiao_normal_3x,
            R.drawable.ic_guanzhu_btn_guanzhu_normal_3x, R.drawable.ic_tongzhi_btn_tongzhi_normal_3x,
            R.drawable.ic_wode_btn_wode_normal_3x};
    private int[] mIconSelectIds = {
            R.drawable.ic_home_btn_shouye_selected_3x, R.drawable.ic_zhaobiao_btn_zhaobiao_selected_3x,
            R.drawable.ic_guanzhu_btn_guanzhu_selected_3x, R.drawable.ic_tongzhi_btn_tongzhi_selected_3x,
            R.drawable.ic_wode_btn_wode_selected_3x};
    private List<Fragment> baseFragments;
    /**
     * Held for the activity's lifetime so that onRequestPermissionsResult hands the system's
     * answer to the same instance that stored the callback.
     */
    public SimplePermissionLogic simplePermissionLogic = new SimplePermissionLogic();

    /**
     * Posting exactly this string on EventBus makes getLOC fetch the location again.
     */
    public static final String GET_LOC="GET_LOC";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.E("初始化");
        initEventBus();
        setContentView(R.layout.activity_navigator);
        // The pager stays hidden until the runnable posted below makes it visible about 10 ms
        // later, which is after this method's setup has run.
        mViewPager.setVisibility(View.INVISIBLE);
        //加载UI
        mTitles = new String[]{
                "首页", "招标",
                "关注", "通知",
                "我的"};
        baseFragments = new ArrayList<>();
        baseFragments.add(HomeFragment.newInstance());
        baseFragments.add(ZhaobiaoFragment.newInstance());
        baseFragments.add(GuanzhuFragment.newInstance());
        baseFragments.add(TongzhiFragment.newInstance());
        baseFragments.add(MineFragment.newInstance());

        mVPAdapter = new ViewPagerFragmentAdapter(getSupportFragmentManager());
        mVPAdapter.setFragments(baseFragments);
        mViewPager.setAdapter(mVPAdapter);
        // A limit equal to the page count keeps all five fragments alive, so switching tabs does
        // not recreate a page.
        mViewPager.setOffscreenPageLimit(baseFragments.size());
        setTabData(mTabLayout, mTitles, mIconSelectIds, mIconUnselectIds);
        //绑定mTabLayout和mViewPager之间的关系
        bindTabEvent(mTabLayout, mViewPager);
        mViewPager.setCurrentItem(0);
        setMsgViewMargin(mTabLayout);
        mViewPager.postDelayed(new Runnable() {
            @Override
            public void run() {
                mViewPager.setVisibility(View.VISIBLE);
            }
        }, 10);
        // Storage and both location permissions are requested together. Location and the version
        // check start only when all of them are granted, and a denial only shows a toast.
        simplePermissionLogic.requestPermissions(that, new SimplePermissionLogic.PermissionsResult() {
            @Override
            public void onGrant() {
                tryRequestLocation();
                BaseQuestStart.IndexCheckVersion(NavigatorActivity.this);
            }

            @Override
            public void onDenied() {
                UIUtils.shortM("需要相关权限才能正常工作");
            }
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);

        test();
    }

    private void test() {
    }

    public void tryRequestLocation() {
        LocationUtil locationUtil = new LocationUtil(this);
        locationUtil.initOnceLocation(new LocationUtil.LocationChange() {
            @Override
            public void locationChanged(AMapLocation amapLocation) {
                if (amapLocation != null)
                    EventBus.getDefault().postSticky(amapLocation);
                super.locationChanged(amapLocation);
            }
        });
        // 启动定位
        locationUtil.getLocation(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only when the activity is first created.
        PushHelper.updateAlias(that);

    }

    /**
     * 检查版本更新信息
     */
    protected void checkUpData(final ApkVersion apkversion) {
        // UpdateUtils decides from apkversion whether an update applies. Only a true result starts
        // the update with this activity as context, and cancel does nothing.
        UpdateUtils.checkUpdate(CommonApp.getInstance(), apkversion, new UpdateUtils.UpdateCallback() {

            @Override
            public void result(boolean update) {
                if (update) {
                    UpdateUtils.update(that, apkversion);
                }
            }

            @Override
            public void cancel() {

            }
        });
    }

    @Override
    public void nofityUpdate(int requestCode, BaseBean bean) {

        switch (requestCode) {
            case BaseQuestConfig._INDEX_CHECK_VERSION_CODE:
                // Only a successful version check reaches the update flow. The bean's payload is
                // read as an ApkVersion.
                if (bean.status == 1) {
                    ApkVersion apkversion = bean.Data();
                    checkUpData(apkversion);
                }
                break;
        }
        super.nofityUpdate(requestCode, bean);
    }

    @Override
    public void loadFaild(int requestCode, BaseBean bean) {

    }


    @Override
    public void onBackPressed() {
        // The activity finishes only when Utils.isQuck(2000) returns true. Any other press just
        // shows the press-again hint.
        if (!Utils.isQuck(2000)) {
            UIUtils.shortM("再按一次退出程序");
        } else {
            finish();
        }
    }

    public void setTabData(CommonTabLayout tabLayout, String[] titles, int[] selectDrawable, int[] unselectDrawable) {

        ArrayList<CustomTabEntity> customTabEntities = new ArrayList<>();

        // Icons are taken from the same index as each title, so a titles array longer than either
        // icon array would throw ArrayIndexOutOfBoundsException.
        for (int i = 0; i < titles.length; i++) {
            customTabEntities.add(BottomTab.createTab(titles[i], selectDrawable[i], unselectDrawable[i]));
        }

        tabLayout.setTabData(customTabEntities);
        setMsgViewMargin(tabLayout);
    }


    void setMsgViewMargin(CommonTabLayout commonTabLayout) {
        int len = commonTabLayout.getTabCount();
        // For each tab, the badge margin is set to (-3, 0), the title gets 3 dp of top padding,
        // and the badge becomes a 7x7 dp red dot.
        for (int i = 0; i < len; i++) {
            commonTabLayout.setMsgMargin(i, -3, 0);
            TextView titleView = commonTabLayout.getTitleView(i);

            titleView.setPadding(0, DisplayUtil.dp2px(that, 3), 0, 0);

            MsgView msgView = commonTabLayout.getMsgView(i);
            msgView.setBackgroundColor(Color.parseColor("#FF3F4E"));
            UIUtils.setViewWH(msgView,
                    DisplayUtil.dp2px(this, 7),
                    DisplayUtil.dp2px(this, 7));
        }
    }

    void bindTabEvent(final CommonTabLayout tabLayout, final ViewPager viewPager) {
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // 未登录： 跳个登陆页面
                if (position > 1 && !Config.getLoginInfo().isValid()) {

                    // Tabs 2 to 4 need a valid login. Tapping tab 4 while logged out on page 0,
                    // for example, opens LoginActivity and resets the highlight back to tab 0,
                    // because the bar had already moved it before calling this listener.
                    CommonIntent.startActivity(that, LoginActivity.class);
                    tabLayout.setCurrentTab(viewPager.getCurrentItem());
                } else {
                    viewPager.setCurrentItem(position);
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab bar in step when the page changes from code, such as through
                // setCurrnetPage.
                tabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Moves the pager directly, and the tab bar then follows through onPageSelected.
     */
    public void setCurrnetPage(int cur) {
        mViewPager.setCurrentItem(cur);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Subscribe
    public void tabSwitch(TabSwitchEvent tabSwitchEvent) {
        // An index1 of -1 means the event carries no page change.
        if (tabSwitchEvent.index1 != -1) {
            setCurrnetPage(tabSwitchEvent.index1);
        }
    }

    @Subscribe
    public void getLOC(String loc){
        // Any other string posted on EventBus is ignored here.
        if(GET_LOC.equals(loc)){
            tryRequestLocation();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forwarded so the grant or denial callback set up in onCreate gets the system's answer.
        simplePermissionLogic.onRequestPermissionsResult(requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

    }
}
