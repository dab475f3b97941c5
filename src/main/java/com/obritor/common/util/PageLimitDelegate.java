package com.obritor.common.util;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * Paged list: page 1 on attach and on pull-to-refresh, the next page when the list's end shows.
 * The provider loads a page and hands the rows back through setData: page 1 replaces the rows,
 * later pages are appended, an empty page ends the list.
 */
public class PageLimitDelegate<T> implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * The page asked for last, from 1.
     */
    public int page = 1;
    private final DataProvider dataProvider;
    private SwipeRefreshLayout refreshLayout;
    private BaseQuickAdapter adapter;
    private boolean pageEnable = true;

    public PageLimitDelegate(DataProvider dataProvider) {
        this.dataProvider = dataProvider;
    }

    public void attach(SwipeRefreshLayout refreshLayout, RecyclerView recyclerView, BaseQuickAdapter adapter) {
        this.refreshLayout = refreshLayout;
        this.adapter = adapter;
        if (recyclerView.getAdapter() != adapter) {
            recyclerView.setAdapter(adapter);
        }
        refreshLayout.setOnRefreshListener(this);
        adapter.setOnLoadMoreListener(this, recyclerView);
        adapter.setEnableLoadMore(pageEnable);
        refreshPage();
    }

    public void refreshPage() {
        page = 1;
        dataProvider.loadData(page);
    }

    @Override
    public void onRefresh() {
        refreshPage();
    }

    @Override
    public void onLoadMoreRequested() {
        page++;
        dataProvider.loadData(page);
    }

    public void setData(List<T> data) {
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
        if (adapter == null) return;
        if (page == 1) {
            adapter.setNewData(data);
        } else if (data != null) {
            adapter.addData(data);
        }
        if (pageEnable) {
            if (data == null || data.isEmpty()) {
                adapter.loadMoreEnd();
            } else {
                adapter.loadMoreComplete();
            }
        }
    }

    /**
     * false: the whole list comes as page 1, no further page is asked for.
     */
    public void setPageEnable(boolean pageEnable) {
        this.pageEnable = pageEnable;
        if (adapter != null) {
            adapter.setEnableLoadMore(pageEnable);
        }
    }

    public interface DataProvider {
        void loadData(int page);
    }
}
