/*
 * Shows a paged list of a company's entries for the company id passed to the host activity,
 * narrowed by a member type chosen on a separate filter screen. A PageLimitDelegate, with this
 * fragment as its data provider, drives paging and calls loadData. ZhuceRenPageBean unpacks the
 * _COMPANY_MEMBER_CODE response, and the list goes back to the delegate via setData. The filter
 * result Intent is stored and its "member_type" extra is read on every load. Tapping a row opens
 * the info screen for that row's id.
 */
package com.obritor.home.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obritor.R;
import com.obritor.common.CommonIntent;
import com.obritor.common.base.LBaseFragment;
import com.obritor.common.quest.BaseQuestConfig;
import com.obritor.common.quest.BaseQuestStart;
import com.obritor.common.quest.Config;
import com.obritor.common.util.GetEmptyViewUtils;
import com.obritor.common.util.PageLimitDelegate;
import com.obritor.common.util.RecycleHelper;
import com.obritor.home.adapter.QiyeZhuceRenAdapter;
import com.obritor.home.mode.ZhuceRenBean;
import com.obritor.home.mode.ZhuceRenPageBean;
import com.brirevel.sunrunframwork.bean.BaseBean;

import java.util.List;

import ru.noties.scrollable.CanScrollVerticallyDelegate;

public class CompanyZhuceRenFragment extends LBaseFragment implements CanScrollVerticallyDelegate, PageLimitDelegate.DataProvider {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    Unbinder unbinder;

    String id;
    PageLimitDelegate pageLimitDelegate = new PageLimitDelegate<>(this);
    /**
     * Last filter result, handed to the filter screen when it opens; it starts empty, so
     * member_type is null until a filter is applied.
     */
    Intent intent = new Intent();

    @Override
    public void onViewCreated(View container, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(container, savedInstanceState);
        id = getActivity().getIntent().getStringExtra("id");
        QiyeZhuceRenAdapter qiyeZhuceRenAdapter = new QiyeZhuceRenAdapter(null);
        RecycleHelper.setVERTICAL(recyclerView);
        pageLimitDelegate.attach(refreshLayout, recyclerView, qiyeZhuceRenAdapter);
        GetEmptyViewUtils.bindEmptyViewNeedLogin(that, qiyeZhuceRenAdapter, 0, "暂无记录", true);
        // Pull-to-refresh is disabled; new filter results reload the list through refreshPage.
        refreshLayout.setEnabled(false);

        qiyeZhuceRenAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ZhuceRenBean item = qiyeZhuceRenAdapter.getItem(position);
                CommonIntent.startPeopleInfoActivity(that, item.id);

            }
        });
    }

    @Override
    public void nofityUpdate(int requestCode, BaseBean bean) {
        List<ZhuceRenBean> list;
        switch (requestCode) {
            case BaseQuestConfig._COMPANY_MEMBER_CODE:
                list = ZhuceRenPageBean.getList(bean);
                pageLimitDelegate.setData(list);
                break;
        }
        // Responses with other request codes go only to the base class, which is also called after
        // the list is updated.
        super.nofityUpdate(requestCode, bean);
    }

    public static CompanyZhuceRenFragment newInstance() {
        CompanyZhuceRenFragment fragment = new CompanyZhuceRenFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_company_rongyu;
    }


    @Override
    public boolean canScrollVertically(int direction) {
        return recyclerView.canScrollVertically(direction);
    }

    String pro;

    @OnClick(R.id.tvSaixuan)
    public void onViewClicked() {
        CommonIntent.startZhuceSaixuanPageActivity(this, intent);
    }

    @Override
    public void loadData(int page) {
        // No loading dialog is shown before this request, and without a valid login nothing is
        // sent.
        if (Config.getLoginInfo().isValid()) {
            BaseQuestStart.CompanyMember(this, id, page,
                    intent.getStringExtra("member_type"));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any OK result with data replaces the whole stored Intent, so a filter screen that leaves
        // out member_type clears that filter on the next load.
        if (data != null && resultCode == Activity.RESULT_OK) {
            intent = data;
            pageLimitDelegate.refreshPage();
        }
        super.onActivityResult(requestCode, resultCode, data);

    }
}
