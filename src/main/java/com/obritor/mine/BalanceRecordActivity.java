/*
 * Shows a paged list of balance records. PageLimitDelegate calls loadData with a page number,
 * which sends UserRecord. The reply arrives in nofityUpdate under _USER_RECORD_CODE, and its list
 * goes back to the delegate, which fills a BalanceHisAdapter.
 */
package com.obritor.mine;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obritor.R;
import com.obritor.common.base.LBaseActivity;
import com.obritor.common.quest.BaseQuestConfig;
import com.obritor.common.quest.BaseQuestStart;
import com.obritor.common.util.GetEmptyViewUtils;
import com.obritor.common.util.PageLimitDelegate;
import com.obritor.commonui.widget.titlebar.TitleBar;
import com.obritor.mine.adapter.BalanceHisAdapter;
import com.obritor.mine.mode.BalanceBean;
import com.brirevel.sunrunframwork.bean.BaseBean;

import java.util.List;

public class BalanceRecordActivity extends LBaseActivity implements PageLimitDelegate.DataProvider {

    PageLimitDelegate pageLimitDelegate = new PageLimitDelegate(this);

    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_balance_record_list);
        ButterKnife.bind(this);

        // Same row adapter as the balance history screen; it starts empty and is filled through
        // setData.
        BalanceHisAdapter adapter = new BalanceHisAdapter(null);
        recyclerView.setLayoutManager(new LinearLayoutManager(that, LinearLayoutManager.VERTICAL, false));
        // Shows "暂无记录" when the adapter has no records.
        GetEmptyViewUtils.bindEmptyView(this, adapter, 0, "暂无记录", true);

        pageLimitDelegate.attach(refreshLayout, recyclerView, adapter);
    }

    @Override
    public void nofityUpdate(int requestCode, BaseBean bean) {
        switch (requestCode) {
            case BaseQuestConfig._USER_RECORD_CODE:
                // Data() is assigned as a List<BalanceBean.ListBean>, so this reply must carry
                // such a list; it is passed on without checking bean.status.
                List<BalanceBean.ListBean> list = bean.Data();
                pageLimitDelegate.setData(list);
                break;
        }
        super.nofityUpdate(requestCode, bean);
    }


    @Override
    public void loadData(int page) {
        // Each page request carries the number chosen by the delegate.
        BaseQuestStart.UserRecord(this, page);
    }


}
