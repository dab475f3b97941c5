/*
 * Top-level menu of seven module groups. Tapping a group opens ModuleCategoryFragment through
 * FragmentLoaderActivity with that group's screen names and classes. titles, fragments and names
 * are parallel by outer index. Each inner pair of fragments and names rows is also parallel by
 * inner index, which ModuleCategoryFragment relies on when it maps a tapped row to a class. The
 * title bar's right action starts MainActivity.
 */
package com.obritor.demo;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obritor.R;
import com.obritor.common.base.LBaseFragment;
import com.obritor.common.util.RecycleHelper;
import com.obritor.commonui.activity.AboutActivity;
import com.obritor.commonui.activity.CategreyListActivity;
import com.obritor.commonui.activity.CommodityDetailsActivity;
import com.obritor.commonui.activity.EditAddressInfoActivity;
import com.obritor.commonui.activity.EditUserInfoActivity;
import com.obritor.commonui.activity.FeedbackActivity;
import com.obritor.commonui.activity.FeedbackThreeActivity;
import com.obritor.commonui.activity.FeedbackTwoActivity;
import com.obritor.commonui.activity.ForumAddActivity;
import com.obritor.commonui.activity.FragmentLoaderActivity;
import com.obritor.commonui.activity.LoginActivity;
import com.obritor.commonui.activity.LoginFourActivity;
import com.obritor.commonui.activity.LoginTwoActivity;
import com.obritor.commonui.activity.MailListActivity;
import com.obritor.commonui.activity.MainActivity;
import com.obritor.commonui.activity.MyBalanceActivity;
import com.obritor.commonui.activity.MyNewsMessageActivity;
import com.obritor.commonui.activity.NoticeMessageDetailsActivity;
import com.obritor.commonui.activity.OrderDetailsActivity;
import com.obritor.commonui.activity.OrderListActivity;
import com.obritor.commonui.activity.PayTypeActivity;
import com.obritor.commonui.activity.PaymentSuccessActivity;
import com.obritor.commonui.activity.PersonCenterActivity;
import com.obritor.commonui.activity.PersonCenterTwoActivity;
import com.obritor.commonui.activity.SearchActivity;
import com.obritor.commonui.activity.SearchTwoActivity;
import com.obritor.commonui.activity.SelectCityActivity;
import com.obritor.commonui.activity.SettingActivity;
import com.obritor.commonui.activity.ShippingAddressListActivity;
import com.obritor.commonui.activity.ShoppingCarActivity;
import com.obritor.commonui.activity.WithdrawalActivity;
import com.obritor.commonui.widget.titlebar.TitleBar;
import com.obritor.demo.adapters.SimpleTextAdapter;

import java.util.Arrays;

public class ModulesFragment extends LBaseFragment {
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.lRecyclerView)
    RecyclerView lRecyclerView;
    /**
     * One label per group. Its index picks the matching row of fragments and names, and the label
     * becomes the category screen's title.
     */
    String[] titles = new String[]{"登录模块", "个人模块", "地址模块", "商城模块", "论坛模块", "公告模块", "搜索模块"};
    /**
     * Screen classes per group, in the same order as the labels in names. For example, group 1
     * holds ten classes and names[1] holds ten labels.
     */
    Class[][] fragments = new Class[][]{
            {LoginActivity.class, LoginTwoActivity.class, LoginFourActivity.class}
            , {PersonCenterActivity.class, PersonCenterTwoActivity.class, EditUserInfoActivity.class, MyBalanceActivity.class,
            WithdrawalActivity.class, AboutActivity.class, FeedbackActivity.class, FeedbackTwoActivity.class, FeedbackThreeActivity.class, SettingActivity.class}
            , {EditAddressInfoActivity.class, ShippingAddressListActivity.class, SelectCityActivity.class}
            , {OrderListActivity.class, OrderDetailsActivity.class, ShoppingCarActivity.class,
            CommodityDetailsActivity.class, CategreyListActivity.class, PayTypeActivity.class, PaymentSuccessActivity.class}
            , {ForumAddActivity.class}
            , {MyNewsMessageActivity.class, NoticeMessageDetailsActivity.class, MailListActivity.class}
            , {SearchActivity.class, SearchTwoActivity.class}
    };
    /**
     * Labels shown in the category list. Entry [g][i] names fragments[g][i], so adding a screen
     * means adding to both rows at the same index.
     */
    String[][] names = new String[][]{
            {"登录界面" , "登录界面2", "登录界面3"}
            , {"个人中心", "个人中心2", "个人资料编辑", "我的余额", "提现", "关于我们", "意见反馈1", "意见反馈2"
            , "意见反馈3", "设置"}
            , {"编辑信息", "收货地址", "切换城市"}
            , {"订单列表", "订单详情", "购物车", "商品详情", "商品分类", "支付方式选择", "支付成功"}
            , {"帖子发布"}
            , {"我的消息","消息详情", "信箱(侧滑删除)"}
            , {"普通搜索","带热门标签搜索"}
    };

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        RecycleHelper.setLinearLayoutManager(lRecyclerView, LinearLayout.VERTICAL);
        // The adapter shows only the group labels; names is read only when a row is tapped.
        SimpleTextAdapter simpleTextAdapter = new SimpleTextAdapter(Arrays.asList(titles));
        lRecyclerView.setAdapter(simpleTextAdapter);
        lRecyclerView.addItemDecoration(new DividerItemDecoration(that, LinearLayout.VERTICAL));

        simpleTextAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Example: tapping position 2 sends names[2] and fragments[2], three entries each,
                // with titles[2] as the title.
                Class[] aClass = fragments[position];
                String[] aNames = names[position];
                // The keys "titles", "title" and "fragments" are the ones ModuleCategoryFragment
                // reads back, so renaming one here needs the same change there.
                Bundle bundle = new Bundle();
                bundle.putStringArray("titles", aNames);
                bundle.putString("title", titles[position]);
                // Arrays and Class are Serializable, so the whole row goes into the Bundle as one
                // value and is cast back to Class[] on the other side.
                bundle.putSerializable("fragments", aClass);
                // Opens the category screen inside FragmentLoaderActivity rather than as its own
                // Activity, passing the bundle along with the class.
                FragmentLoaderActivity.startFragment(that, ModuleCategoryFragment.class, bundle);
            }
        });
        titleBar.setRightAction(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(that,MainActivity.class));
            }
        });
    }

    @Override
    public int getLayoutRes() {
        // Shares demo_fragment_widget with WidgetsFragment, so both bind the same titleBar and
        // lRecyclerView ids.
        return R.layout.demo_fragment_widget;
    }

    /**
     * Attaches an empty Bundle; the group data lives in fields, not in arguments.
     */
    public static ModulesFragment newInstance() {
        Bundle args = new Bundle();
        ModulesFragment fragment = new ModulesFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
