/*
 * Shows a fixed list of eleven strings in a vertical RecyclerView through MailListAdapter, with a
 * divider decoration between rows, inside a pull-to-refresh container. onCreate inflates the
 * layout, binds the annotated fields with ButterKnife and only then calls initViews, which relies
 * on those bound views. Nothing is ever reloaded, so a pull gesture only clears the refresh
 * spinner.
 */
package com.obritor.commonui.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obritor.common.base.LBaseActivity;
import com.obritor.commonui.R;
import com.obritor.commonui.adapter.MailListAdapter;
import com.obritor.commonui.widget.recyclerview.DivideLineItemDecoration;
import com.obritor.commonui.widget.titlebar.TitleBar;

import java.util.ArrayList;
import java.util.List;

public class MailListActivity extends LBaseActivity {

    @BindView(R.id.activity_mail_list)
    LinearLayout activityMailList;
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mail_list);
        // Binding must come after setContentView, because ButterKnife looks the ids up in the
        // inflated view tree; initViews then needs recyclerView and refreshLayout to be non-null.
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {

        // The rows come from this in-memory list alone, so the screen always shows these same
        // eleven entries in this order.
        List<String> mDatas = new ArrayList<>();
        mDatas.add("张靓颖");
        mDatas.add("周笔畅");
        mDatas.add("林小雨");
        mDatas.add("周星驰");
        mDatas.add("吴孟达");
        mDatas.add("刘德华");
        mDatas.add("霉霉");
        mDatas.add("阿呆");
        mDatas.add("鸟叔");
        mDatas.add("花花");
        mDatas.add("陈乔恩");

        MailListAdapter mAdapter = new MailListAdapter(mDatas);
        recyclerView.setAdapter(mAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false));
        // The divider takes its colour from the backgroud_color resource and a size argument of 1,
        // and is drawn between the adapter's rows.
        recyclerView.addItemDecoration(new DivideLineItemDecoration(this,
                getResources().getColor(R.color.backgroud_color),
                1));

        //刷新监听
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Stops the spinner as soon as the gesture fires; the list built in initViews
                // stays unchanged.
                refreshLayout.setRefreshing(false);
            }
        });

    }
}
