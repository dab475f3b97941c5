/*
 * Shows the notices of one category in a paged, pull-to-refresh list. The category code and title
 * arrive as intent extras. loadData sends a message-index request for that category and page, and
 * nofityUpdate hands the returned list to pageLimitDelegate, which was attached to the refresh
 * layout, list and adapter in onCreate. Tapping a row's child view opens one of two details
 * screens, chosen by the category code.
 */
package com.obritor.tongzhi;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obritor.R;
import com.obritor.common.CommonIntent;
import com.obritor.common.base.LBaseActivity;
import com.obritor.common.quest.BaseQuestConfig;
import com.obritor.common.quest.BaseQuestStart;
import com.obritor.common.util.PageLimitDelegate;
import com.obritor.commonui.widget.titlebar.TitleBar;
import com.obritor.tongzhi.adapters.TongzhiMessageAdapter;
import com.obritor.tongzhi.mode.TongZhiBean;
import com.brirevel.sunrunframwork.bean.BaseBean;

import java.util.List;

public class TongzhiMessageActivity extends LBaseActivity implements PageLimitDelegate.DataProvider {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.titleBar)
    TitleBar titleBar;

    /**
     * Category code from the "type" extra. It is sent with every page request and decides which
     * details screen a tap opens; it is null when the extra is absent.
     */
    String type = "";
    private TongzhiMessageAdapter tongzhiMessageAdapter;
    /**
     * Built in a field initializer with this activity as its data provider, so it already exists
     * when onCreate attaches the views to it.
     */
    PageLimitDelegate<TongZhiBean> pageLimitDelegate = new PageLimitDelegate<>(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        type = getIntent().getStringExtra("type");
        String title = getIntent().getStringExtra("title");
        setContentView(R.layout.activity_tongzhi_message_list);

        titleBar.setTitle(title);
        // The adapter starts with no data; rows arrive only through pageLimitDelegate.setData.
        tongzhiMessageAdapter = new TongzhiMessageAdapter(null);
        recyclerView.setLayoutManager(new LinearLayoutManager(that, LinearLayoutManager.VERTICAL, false));
        pageLimitDelegate.attach(refreshLayout, recyclerView, tongzhiMessageAdapter);
        // A child-click listener, not an item-click one: the adapter registers only tvDetails as a
        // clickable child, so only that view opens a screen.
        tongzhiMessageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                TongZhiBean item = tongzhiMessageAdapter.getItem(position);
                // Category "13" opens the bid-notice message screen with the item id. Every other
                // code opens the general notice details screen, including a null code, because
                // "13".equals(null) is false.
                if ("13".equals(type)) CommonIntent.startZhaobiaoTongzhiMessageActivity(that, item.id);
                else CommonIntent.startTongzhiDetailsActivity(that, item.id);
            }
        });
    }

    @Override
    public void nofityUpdate(int requestCode, BaseBean bean) {
        switch (requestCode) {
            // Only the message-index response is consumed here; every code, this one included, is
            // still passed on to the base class afterwards.
            case BaseQuestConfig._MESSAGE_INDEX_CODE:
                pageLimitDelegate.setData((List<TongZhiBean>) bean.Data());
                break;
        }
        super.nofityUpdate(requestCode, bean);
    }

    @Override
    public void loadData(int page) {
        // page is supplied by pageLimitDelegate; the same category code goes with every page.
        BaseQuestStart.MessageIndex(this, type, page);
    }

    @Override
    public void onBackPressed() {
        // Back always starts the navigator activity before the normal back handling runs.
        CommonIntent.startNavigatorActivity(that);
        super.onBackPressed();
    }
}
