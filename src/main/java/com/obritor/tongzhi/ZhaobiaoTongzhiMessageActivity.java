/*
 * Shows a paged, pull-to-refresh list of bid items for the id passed in the launching intent, and
 * opens a detail screen when an item is tapped. onCreate sets the layout and builds the adapter.
 * PageLimitDelegate holds this activity as its data provider, so it requests pages through
 * loadData. Responses arrive in nofityUpdate, where matching request codes hand the bid list back
 * to the delegate. Pressing back also launches a notification list screen.
 */
package com.obritor.tongzhi;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obritor.R;
import com.obritor.common.CommonIntent;
import com.obritor.common.base.LBaseActivity;
import com.obritor.common.quest.BaseQuestStart;
import com.obritor.common.util.GetEmptyViewUtils;
import com.obritor.common.util.PageLimitDelegate;
import com.obritor.common.util.RecycleHelper;
import com.obritor.commonui.widget.titlebar.TitleBar;
import com.obritor.home.mode.HomeBean;
import com.obritor.zhaobiao.adapters.ZhaobiaoAdapter;
import com.brirevel.sunrunframwork.bean.BaseBean;

import java.util.List;

/*
 * 招标通知
 */

public class ZhaobiaoTongzhiMessageActivity extends LBaseActivity implements PageLimitDelegate.DataProvider {

    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;

    ZhaobiaoAdapter zhaobiaoAdapter;
    /**
     * Only the value 2 makes createAdapter build an adapter; any other value leaves quickAdapter
     * null.
     */
    int searchType = 2;

    /**
     * The delegate receives this activity as its DataProvider, so its page requests come back
     * through loadData.
     */
    PageLimitDelegate pageLimitDelegate = new PageLimitDelegate(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhaobiao_message_list);
        setSelectSearchType(searchType);
    }

    private void setSelectSearchType(int position) {
        searchType = position;
        cancelAllRequest();
        createAdapter();
    }

    /**
     * For type 2, creates the bid adapter with no initial data, an empty-view message and a click
     * handler, then wires it to the list and the paging delegate.
     */
    void createAdapter() {
        String empTipStr = "";
        ZhaobiaoAdapter quickAdapter = null;
        switch (searchType) {
            case 2:
                empTipStr = "暂无数据.";
                quickAdapter = new ZhaobiaoAdapter(null);
                zhaobiaoAdapter = quickAdapter;
                GetEmptyViewUtils.bindEmptyView(that, zhaobiaoAdapter, 0, empTipStr, false);

                zhaobiaoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        HomeBean.BidBean item = zhaobiaoAdapter.getItem(position);
                        // Opens the detail screen with the tapped bid's id.
                        CommonIntent.startZhaobiaoDetailsActivity(that, item.id);
                    }
                });
                break;
            default:
                break;
        }

        RecycleHelper.setVERTICAL(recyclerView);
        recyclerView.setAdapter(quickAdapter);
        pageLimitDelegate.attach(refreshLayout, recyclerView, quickAdapter);
    }


    @Override
    public void nofityUpdate(int requestCode, BaseBean bean) {
        switch (requestCode) {
            // bid list request codes
            case -283047:
            case 640474:
            case 1563995:
            case 831822290:
                // Unchecked cast: the response data for these codes is treated as a list of bids.
                List<HomeBean.BidBean> projects  = (List<HomeBean.BidBean>) bean.Data();
                pageLimitDelegate.setData(projects);
                break;
            default:
                break;
        }
        // The superclass handling runs after the list update, for every request code.
        super.nofityUpdate(requestCode, bean);
    }

    @Override
    public void loadData(int page) {
        // The page number comes from the delegate, and the "id" extra is read from the intent on
        // each call.
        BaseQuestStart.message_bid_list(this, getIntent().getStringExtra("id"), page);
    }

    @Override
    public void onBackPressed() {
        // Launches the notification list with fixed arguments before the normal back handling
        // finishes this screen.
        CommonIntent.startTongzhiMessageActivity(that, "13", "最新标讯");
        super.onBackPressed();
    }
}
