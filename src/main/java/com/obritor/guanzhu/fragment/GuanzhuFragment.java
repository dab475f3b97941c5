/*
 * Shows a paged, pull-to-refresh list of followed companies and lets the user open or unfollow
 * each one. PageLimitDelegate drives the paging: it calls loadData(page), which starts the
 * FocusIndex request. The answer comes back through nofityUpdate, which hands the data to the
 * delegate with setData. Tapping a row opens the company page. Tapping the cancel button asks for
 * confirmation, sends FocusRemove and drops the row locally without waiting for the response.
 */
package com.obritor.guanzhu.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obritor.R;
import com.obritor.common.CommonIntent;
import com.obritor.common.base.LBaseFragment;
import com.obritor.common.dialog.MessageTipDialog;
import com.obritor.common.quest.BaseQuestConfig;
import com.obritor.common.quest.BaseQuestStart;
import com.obritor.common.util.GetEmptyViewUtils;
import com.obritor.common.util.PageLimitDelegate;
import com.obritor.commonui.widget.titlebar.TitleBar;
import com.obritor.guanzhu.adapters.GuanzhuAdapter;
import com.obritor.guanzhu.mode.GuanZhuBean;
import com.brirevel.sunrunframwork.bean.BaseBean;
import com.brirevel.sunrunframwork.uiutils.UIUtils;


public class GuanzhuFragment extends LBaseFragment implements PageLimitDelegate.DataProvider {
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    /**
     * Built with this fragment as its DataProvider, so it calls back into loadData. It needs
     * attach() before it can place data into the list.
     */
    PageLimitDelegate<GuanZhuBean> pageLimitDelegate = new PageLimitDelegate<>(this);
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Starts with no data; rows only appear once the delegate receives a page.
        final GuanzhuAdapter guanzhuAdapter = new GuanzhuAdapter(null);
        recyclerView.setLayoutManager(new LinearLayoutManager(that, LinearLayoutManager.VERTICAL, false));
        // Runs after the layout manager is set, and before any response can arrive, so setData in
        // nofityUpdate always has this adapter to fill.
        pageLimitDelegate.attach(refreshLayout, recyclerView, guanzhuAdapter);
        // Shows the placeholder text when the adapter holds no rows.
        GetEmptyViewUtils.bindEmptyView(that, guanzhuAdapter, 0, "暂无关注信息", false);

        guanzhuAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                MessageTipDialog.newInstance().setContentTxt("是否取消关注?").setOnSubmitAction(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The item is read before remove(position). Swapping these two lines would
                        // send the id of the row that moves up into that position.
                        doCancelGuanzhu(guanzhuAdapter.getItem(position));
                        guanzhuAdapter.remove(position);
                    }
                }).show(getChildFragmentManager(), "MessageTipDialog");
            }
        });

        guanzhuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GuanZhuBean item = guanzhuAdapter.getItem(position);
                //注意传递公司mid
                CommonIntent.startCompanyInfoActivity(that, item.id,item.mid);
            }
        });
    }

    private void doCancelGuanzhu(GuanZhuBean item) {
        // The response arrives in nofityUpdate under _FOCUS_REMOVE_CODE, where it is only shown as
        // a message. The row was already removed by the caller.
        BaseQuestStart.FocusRemove(this, item.id);
    }

    public GuanzhuFragment() {
    }

    public static GuanzhuFragment newInstance() {
        // The bundle is empty, and this class reads no arguments from it.
        GuanzhuFragment fragment = new GuanzhuFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_guanzhu_list;
    }

    @Override
    public void nofityUpdate(int requestCode, BaseBean bean) {
        switch (requestCode) {
            // focus list
            case BaseQuestConfig._FOCUS_INDEX_CODE:
                // Hands the received data to the delegate, which owns how it is placed into the
                // adapter.
                pageLimitDelegate.setData(bean.Data());
                break;
            // focus removal
            case BaseQuestConfig._FOCUS_REMOVE_CODE:
                // Shows the server's message for the unfollow request, whether it succeeded or
                // not.
                UIUtils.shortM(bean);
                break;
        }
        // Runs after the switch, so the base class still sees every response, including the two
        // handled here.
        super.nofityUpdate(requestCode, bean);
    }

    @Override
    public void loadData(int page) {
        // Called by pageLimitDelegate with the page to fetch. The result returns asynchronously
        // through nofityUpdate.
        BaseQuestStart.FocusIndex(this, page);
    }
}
