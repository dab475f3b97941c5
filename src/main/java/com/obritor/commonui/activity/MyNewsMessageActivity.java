/*
 * Shows six fixed notice strings in a vertical RecyclerView through MyNewsMesAdapter, inside a
 * pull-to-refresh container. onCreate inflates the layout and binds the fields before initViews
 * wires up the adapter and the listeners. Tapping any row opens NoticeMessageDetailsActivity, and
 * a pull only clears the spinner.
 */
package com.obritor.commonui.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obritor.common.CommonIntent;
import com.obritor.common.base.LBaseActivity;
import com.obritor.commonui.R;
import com.obritor.commonui.adapter.MyNewsMesAdapter;
import com.obritor.commonui.widget.titlebar.TitleBar;

import java.util.Arrays;
import java.util.List;

/**
 * MyNewsMessageActivity 消息列表
 */
public class MyNewsMessageActivity extends LBaseActivity {


    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout comes from com.obritor.R, while the bound ids come from
        // com.obritor.commonui.R.
        setContentView(com.obritor.R.layout.activity_my_news_messagea);
        ButterKnife.bind(this);

        initViews();
    }
    private void initViews() {

        // Arrays.asList gives a fixed-size list, so calling add or remove on this list throws
        // UnsupportedOperationException. Repeated texts stay as separate rows, so three of the six
        // rows share one label.
        List<String> dataList = Arrays.asList("注册成功", "签到成功", "购买成功", "签到成功", "消息提醒", "签到成功");
        MyNewsMesAdapter newsAdapter = new MyNewsMesAdapter(dataList);
        recyclerView.setAdapter(newsAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(that,
                RecyclerView.VERTICAL, false));

        //刷新监听
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Stops the spinner at once; the six rows stay as they are.
                refreshLayout.setRefreshing(false);
            }
        });
        newsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position and the view are not used: every row starts the same
                // NoticeMessageDetailsActivity, and this call passes no data about the tapped
                // item.
                CommonIntent.startActivity(that,NoticeMessageDetailsActivity.class);
            }
        });
    }




}
