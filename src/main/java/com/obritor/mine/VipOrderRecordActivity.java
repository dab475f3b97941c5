/*
 * Paged list of VIP order records. A PageLimitDelegate drives the paging and is attached to the
 * swipe-refresh layout, the list and its adapter. It asks this activity for a page through
 * loadData, which sends the list request. It receives the resulting records through setData when
 * the reply reaches nofityUpdate. Tapping a row opens that order's detail page by its order id.
 */
package com.obritor.mine;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obritor.R;
import com.obritor.common.CommonIntent;
import com.obritor.common.base.LBaseActivity;
import com.obritor.common.quest.BaseQuestStart;
import com.obritor.common.util.PageLimitDelegate;
import com.obritor.commonui.widget.titlebar.TitleBar;
import com.obritor.mine.adapter.VipOrderRecordAdapter;
import com.obritor.mine.mode.VipRecordBean;
import com.brirevel.sunrunframwork.bean.BaseBean;

import java.util.List;

public class VipOrderRecordActivity extends LBaseActivity implements PageLimitDelegate.DataProvider {

    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    PageLimitDelegate<VipRecordBean> pageLimitDelegate;

    /**
     * Created in the constructor because the delegate needs this activity as its data provider, so
     * it already exists when onCreate attaches it.
     */
    public VipOrderRecordActivity() {
        pageLimitDelegate = new PageLimitDelegate<>(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip_order_record_list);
        ButterKnife.bind(this);
        // The adapter starts with no data; rows arrive only through the delegate.
        final VipOrderRecordAdapter vipOrderRecordAdapter = new VipOrderRecordAdapter(null);
        recyclerView.setLayoutManager(new LinearLayoutManager(that, LinearLayoutManager.VERTICAL, false));
        pageLimitDelegate.attach(refreshLayout, recyclerView, vipOrderRecordAdapter);
        vipOrderRecordAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the row from the adapter at the tapped position, so the id sent matches
                // the row shown.
                VipRecordBean vipRecordBean = vipOrderRecordAdapter.getItem(position);
                String order_id = vipRecordBean.order_id;
                CommonIntent.startVipOrderDetailsActivity(that, order_id);
            }
        });
    }

    @Override
    public void nofityUpdate(int requestCode, BaseBean bean) {

        switch (requestCode) {
            case 802870523:
                // The reply's data is cast unchecked to a list of records and handed to the
                // delegate as is.
                List<VipRecordBean> data = ((List<VipRecordBean>) bean.Data());
                pageLimitDelegate.setData(data);
                break;
        }
        super.nofityUpdate(requestCode, bean);
    }


    @Override
    public void loadData(int page) {
        BaseQuestStart.VipIndex(this, page);
    }
}
