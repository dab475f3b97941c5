/*
 * Shows the user's balance and a paged history of entries, with buttons to withdraw and to open
 * the record list. PageLimitDelegate asks loadData for a page. The _USER_DETAILED_CODE reply in
 * nofityUpdate feeds the list to the delegate and member_info to the balance text. The title bar's
 * right action calls requestTmpCacheLogic.doThing. That object is attached with this activity as
 * its DoRequest and gets the config reply forwarded from nofityUpdate; its event callback shows
 * YueTipDialog with a BalanceTipBean.
 */
package com.obritor.mine;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obritor.R;
import com.obritor.common.CommonIntent;
import com.obritor.common.base.LBaseActivity;
import com.obritor.common.logic.RequestTmpCacheLogic;
import com.obritor.common.quest.BaseQuestConfig;
import com.obritor.common.quest.BaseQuestStart;
import com.obritor.common.util.GetEmptyViewUtils;
import com.obritor.common.util.PageLimitDelegate;
import com.obritor.commonui.widget.roundwidget.QMUIRoundButton;
import com.obritor.commonui.widget.titlebar.TitleBar;
import com.obritor.mine.adapter.BalanceHisAdapter;
import com.obritor.mine.dialogs.YueTipDialog;
import com.obritor.mine.mode.BalanceBean;
import com.obritor.mine.mode.BalanceTipBean;
import com.brirevel.sunrunframwork.bean.BaseBean;
import com.brirevel.sunrunframwork.uiutils.UIUtils;

import java.util.List;

public class BalanceListActivity extends LBaseActivity implements PageLimitDelegate.DataProvider, RequestTmpCacheLogic.DoRequest {

    /**
     * Built with this activity as its DataProvider, so every page it needs goes through loadData.
     */
    PageLimitDelegate pageLimitDelegate = new PageLimitDelegate(this);
    RequestTmpCacheLogic requestTmpCacheLogic = new RequestTmpCacheLogic();

    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.layHead)
    LinearLayout layHead;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.tvBalance)
    TextView tvBalance;
    @BindView(R.id.btnWithdraw)
    QMUIRoundButton btnWithdraw;
    @BindView(R.id.btnRecord)
    QMUIRoundButton btnRecord;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_balance_list);


        // Attached before the title bar action is set, so doThing always has its request source
        // and callback.
        requestTmpCacheLogic.attatch(this, new RequestTmpCacheLogic.OnEvent<BalanceTipBean>() {
            @Override
            public void onEvent(BalanceTipBean data) {
                YueTipDialog.newInstance()
                        .setPageData(data)
                        .show(getSupportFragmentManager(), "YueTipDialog");
            }
        });

        // Starts with no items; rows arrive only through pageLimitDelegate.setData.
        BalanceHisAdapter adapter = new BalanceHisAdapter(null);
        recyclerView.setLayoutManager(new LinearLayoutManager(that, LinearLayoutManager.VERTICAL, false));
        GetEmptyViewUtils.bindEmptyView(this, adapter, 0, "暂无记录", true);

        pageLimitDelegate.attach(refreshLayout, recyclerView, adapter);
        titleBar.setRightAction(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestTmpCacheLogic.doThing();
            }
        });
    }

    @Override
    public void nofityUpdate(int requestCode, BaseBean bean) {
        switch (requestCode) {
            case BaseQuestConfig._CONFIG_DETAILED_CONFIG_CODE:
                // The config reply is passed on whole to the cache logic, which produces the
                // BalanceTipBean for the dialog.
                requestTmpCacheLogic.nofityUpdate(requestCode,bean);
                break;
            case BaseQuestConfig._USER_DETAILED_CODE:
                BalanceBean balanceBean = bean.Data();
                // The list is handed to the delegate even when bean.status is not 1.
                List<BalanceBean.ListBean> list = BalanceBean.getList(balanceBean);

                pageLimitDelegate.setData(list);

                // The balance text is changed only when the reply carries member_info, otherwise
                // the previous value stays.
                if (balanceBean != null && balanceBean.member_info != null) {
                    setPageData(balanceBean.member_info);
                }
                if (bean.status == 1) {

                }
                break;
        }
        super.nofityUpdate(requestCode, bean);
    }

    private void setPageData(BalanceBean.MemberInfoBean member_info) {

        tvBalance.setText(member_info.balance);
    }

    @Override
    public void loadData(int page) {
        // The page number comes from the delegate, which tracks refreshes and further loads.
        BaseQuestStart.UserDetailed(this, page);
    }

    @OnClick({R.id.btnWithdraw, R.id.btnRecord})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnWithdraw:
                CommonIntent.startWithdrawPageActivity(this, "");
                break;
            case R.id.btnRecord:
                CommonIntent.startActivity(this, BalanceRecordActivity.class);
                break;
        }
    }

    @Override
    public void dorequest() {
        // Shows the loading dialog, then sends the config request whose reply returns under
        // _CONFIG_DETAILED_CONFIG_CODE.
        UIUtils.showLoadDialog(that);
        BaseQuestStart.ConfigDetailedConfig(this);
    }
}
