/*
 * Builds a category screen from fixed in-memory data: a vertical list of category names beside a
 * two-column grid of goods with prices. initViews gives each RecyclerView its adapter, layout
 * manager and divider decoration. Tapping a category just passes its position to the category
 * adapter and leaves the goods grid untouched. Pull-to-refresh ends at once.
 */
package com.obritor.commonui.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.obritor.common.base.LBaseActivity;
import com.obritor.commonui.R;
import com.obritor.commonui.adapter.CategreyOneAdapter;
import com.obritor.commonui.adapter.ShoppingCarFootAdapter;
import com.obritor.commonui.model.GoodBean;
import com.obritor.commonui.widget.recyclerview.DivideLineItemDecoration;
import com.obritor.commonui.widget.recyclerview.DividerGridItemDecoration;
import com.obritor.commonui.widget.titlebar.TitleBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CategreyListActivity extends LBaseActivity {
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.recyclerViewOne)
    RecyclerView recyclerViewOne;
    @BindView(R.id.recyclerViewTwo)
    RecyclerView recyclerViewTwo;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    /**
     * Initial selected row handed to CategreyOneAdapter; it stays 0, because the click listener's
     * own position parameter shadows it.
     */
    int position = 0;
    @BindView(R.id.activity_categrey_list)
    LinearLayout activityCategreyList;
    private CategreyOneAdapter categeryOneAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_categrey_list);
        // Must follow setContentView so the @BindView ids resolve in the inflated layout, and
        // precede initViews, which uses every bound view.
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        // Arrays.asList yields a fixed-size list, so adding or removing categories through it
        // throws UnsupportedOperationException; index 0, the "all" entry, matches the initial
        // position 0.
        List<String> mDataOne = Arrays.asList("全部", "雪糕", "辣条", "巧克力", "泡面", "矿泉水",
                "咖啡", "果汁", "牛奶", "八宝粥", "汽水", "可乐", "薯片", "肉类零食", "冰激淋");
        // Eight goods with their prices kept as strings; the two-column grid lays them out in four
        // rows.
        List<GoodBean> mDataTwo = new ArrayList<>();
        mDataTwo.add(new GoodBean("可乐", "5.8"));
        mDataTwo.add(new GoodBean("百事可乐", "6.5"));
        mDataTwo.add(new GoodBean("可口可乐", "7.5"));
        mDataTwo.add(new GoodBean("雪碧", "4.9"));
        mDataTwo.add(new GoodBean("百岁山", "5.5"));
        mDataTwo.add(new GoodBean("农夫山泉", "8.0"));
        mDataTwo.add(new GoodBean("脉动", "6.0"));
        mDataTwo.add(new GoodBean("汇源果汁", "4.9"));
        categeryOneAdapter = new CategreyOneAdapter(mDataOne, position);
        recyclerViewOne.setAdapter(categeryOneAdapter);
        recyclerViewOne.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerViewOne.addItemDecoration(new DivideLineItemDecoration(this, getResources().getColor(R.color.backgroud_color), 1));
        recyclerViewTwo.setAdapter(new ShoppingCarFootAdapter(mDataTwo));
        recyclerViewTwo.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerViewTwo.addItemDecoration(new DividerGridItemDecoration(this, getResources().getColor(R.color.backgroud_color), 1));
        recyclerViewOne.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Receives the tapped row's adapter position, for example 2 for the third
                // category.
                categeryOneAdapter.setPosition(position);
            }
        });
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Stops the spinner right away, because nothing is reloaded.
                refreshLayout.setRefreshing(false);
            }
        });
    }
}
