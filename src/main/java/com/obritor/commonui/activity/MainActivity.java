/*
 * Lists 27 screen titles in a ListView and, when a row is tapped, starts the activity found at the
 * same index in a parallel class array. Control goes from the row click to
 * openTheTestActivityByListSelection, which turns the tapped position into an explicit Intent. The
 * titles array and the class array are tied only by position, so both must keep the same length
 * and the same order. The layout is taken from com.obritor.R, while the list id comes from
 * com.obritor.commonui.R.
 */
package com.obritor.commonui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.obritor.R;
import com.obritor.common.base.LBaseActivity;

public class MainActivity extends LBaseActivity {

    /**
     * Row labels for the list. Entry i is shown at row i, and tapping it opens entry i of
     * testActivities, so any title added, removed or moved here needs the same change in that
     * array.
     */
    private String[] titles = {"登录界面",
            "登录界面2", "登录界面3",
            "支付方式", "支付成功",
            "关于我们",
            "反馈意见",
            "反馈意见2",
            "反馈意见3",
            "编辑信息",
            "收货地址",
            "切换城市",
            "订单列表",
            "设置",
            "更多设置",
            "个人中心",
            "个人中心2",
            "我的余额",
            "购物车",
            "搜索界面",
            "搜索界面2",
            "提现界面",
            "商品详情",
            "Item侧滑删除(信箱)",
            "地址管理",
            "列表分类",
            "我的消息",


    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        initViews();
    }

    private void initViews() {
        // The list id comes from com.obritor.commonui.R, while the layout comes from
        // com.obritor.R.
        ListView listView = (ListView) findViewById(com.obritor.commonui.R.id.listView);
        //注册点击事件
        ArrayAdapter adapter = new ArrayAdapter(MainActivity.this, android.R.layout.simple_list_item_1, titles);
        listView.setAdapter(adapter);
        // The position handed to the listener is the row index in titles, and it is used without
        // any change as the index into the class array.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                openTheTestActivityByListSelection(position);
            }
        });
    }

    /**
     * Builds the class array afresh on every call and starts the activity at index which. For
     * example, position 0 opens LoginActivity and position 26 opens MyNewsMessageActivity. A
     * position at or beyond the array length throws ArrayIndexOutOfBoundsException.
     */
    private void openTheTestActivityByListSelection(int which) {
        Class<?>[] testActivities = {
                LoginActivity.class,
                LoginTwoActivity.class,
                LoginFourActivity.class,
                PayTypeActivity.class,
                PaymentSuccessActivity.class,
                AboutActivity.class,
                FeedbackActivity.class,
                FeedbackTwoActivity.class,
                FeedbackThreeActivity.class,
                EditAddressInfoActivity.class,
                ShippingAddressListActivity.class,
                SelectCityActivity.class,
                OrderListActivity.class,
                SettingActivity.class,
                MoreSettingActivity.class,
                PersonCenterActivity.class,
                PersonCenterTwoActivity.class,
                MyBalanceActivity.class,
                ShoppingCarActivity.class,
                SearchActivity.class,
                SearchTwoActivity.class,
                WithdrawalActivity.class,
                CommodityDetailsActivity.class,
                MailListActivity.class,
                ShippingAddressListActivity.class,
                CategreyListActivity.class,
                MyNewsMessageActivity.class
        };
        Class<?> clazz = testActivities[which];
        Intent intent = new Intent(MainActivity.this, clazz);
        startActivity(intent);
    }

}
