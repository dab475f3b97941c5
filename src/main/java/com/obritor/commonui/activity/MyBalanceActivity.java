/*
 * Shows six hard-coded signed amount strings in a vertical RecyclerView through MyBalanceAdapter,
 * with a MyBalanceHeaderView added through the adapter and a divider between rows. onCreate
 * inflates the layout and binds the fields before initViews, so the list setup can rely on the
 * bound views. Pull-to-refresh only hides its spinner, so the data never changes after the screen
 * is created.
 */
package com.obritor.commonui.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obritor.common.base.LBaseActivity;
import com.obritor.commonui.R;
import com.obritor.commonui.adapter.MyBalanceAdapter;
import com.obritor.commonui.view.MyBalanceHeaderView;
import com.obritor.commonui.widget.recyclerview.DivideLineItemDecoration;
import com.obritor.commonui.widget.titlebar.TitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * MyBalanceActivity 我的余额
 */
public class MyBalanceActivity extends LBaseActivity {

    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout comes from com.obritor.R, but the bound ids come from
        // com.obritor.commonui.R, so the layout must contain views with those ids.
        setContentView(com.obritor.R.layout.activity_my_balance);
        ButterKnife.bind(this);

        initViews();
    }
    private void initViews() {
        // 添加显示的内容
        List<String> balanceList = new ArrayList<>();
        // Each amount keeps its sign as part of the text, for example "+35" and "-28". The adapter
        // receives strings, and nothing here parses them or adds them up.
        balanceList.add("+35");
        balanceList.add("-28");
        balanceList.add("+9");
        balanceList.add("-5");
        balanceList.add("-68");
        balanceList.add("+43");

        MyBalanceAdapter myAdapter = new MyBalanceAdapter(balanceList);
        // The header is built with its own view instance, separate from the six data strings
        // passed to the adapter.
        MyBalanceHeaderView headerView = new MyBalanceHeaderView(that);
        recyclerView.setAdapter(myAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new DivideLineItemDecoration(that,
                getResources().getColor(R.color.backgroud_color),
                1));
        // The header is given to the adapter rather than added to the layout, so it is shown as
        // part of the RecyclerView's content and is not one of the six balance entries.
        myAdapter.addHeaderView(headerView);
        //刷新监听
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clears the spinner straight away; the balance list is not rebuilt.
                refreshLayout.setRefreshing(false);
            }
        });
    }

}
