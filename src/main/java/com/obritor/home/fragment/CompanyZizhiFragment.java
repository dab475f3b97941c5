/*
 * Shows a paged, unfiltered list of a company's entries for the company id passed to the host
 * activity. A PageLimitDelegate, with this fragment as its data provider, drives the RecyclerView
 * and calls loadData with a page number. PageBean.getList converts the _COMPANY_APTITUDE_CODE
 * response, which is handed back through setData. Rows have no click handling, and
 * canScrollVertically lets an enclosing scrollable container ask whether the list can still
 * scroll.
 */
package com.obritor.home.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.Unbinder;

import com.obritor.R;
import com.obritor.common.base.LBaseFragment;
import com.obritor.common.model.PageBean;
import com.obritor.common.quest.BaseQuestConfig;
import com.obritor.common.quest.BaseQuestStart;
import com.obritor.common.quest.Config;
import com.obritor.common.util.GetEmptyViewUtils;
import com.obritor.common.util.PageLimitDelegate;
import com.obritor.common.util.RecycleHelper;
import com.obritor.home.adapter.QiyeZizhiAdapter;
import com.obritor.home.mode.CompanyZiZhiBean;
import com.brirevel.sunrunframwork.bean.BaseBean;

import java.util.List;

import ru.noties.scrollable.CanScrollVerticallyDelegate;

public class CompanyZizhiFragment extends LBaseFragment implements CanScrollVerticallyDelegate, PageLimitDelegate.DataProvider {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    Unbinder unbinder;
    PageLimitDelegate pageLimitDelegate = new PageLimitDelegate<>(this);
    /**
     * Read from the host activity's intent extra "id", not from the fragment arguments that
     * newInstance leaves empty.
     */
    String id;

    @Override
    public void onViewCreated(View container, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(container, savedInstanceState);
        id = getActivity().getIntent().getStringExtra("id");
        QiyeZizhiAdapter qiyeZizhiAdapter = new QiyeZizhiAdapter(null);
        RecycleHelper.setVERTICAL(recyclerView);
        pageLimitDelegate.attach(refreshLayout, recyclerView, qiyeZizhiAdapter);
        GetEmptyViewUtils.bindEmptyViewNeedLogin(that, qiyeZizhiAdapter, 0, "暂无数据", false);
        // Pull-to-refresh gesture is off; paging still goes through the attached delegate.
        refreshLayout.setEnabled(false);
    }

    @Override
    public void nofityUpdate(int requestCode, BaseBean bean) {
        List<CompanyZiZhiBean> list;
        switch (requestCode) {
            case BaseQuestConfig._COMPANY_APTITUDE_CODE:
                list = PageBean.getList(bean);
                pageLimitDelegate.setData(list);
                break;
        }
        super.nofityUpdate(requestCode, bean);
    }

    @Override
    public void loadData(int page) {
        // Requests are sent only with a valid login, and no loading dialog is shown for them.
        if (Config.getLoginInfo().isValid()) {
            BaseQuestStart.CompanyAptitude(this, id, page);
        }
    }

    public static CompanyZizhiFragment newInstance() {
        CompanyZizhiFragment fragment = new CompanyZizhiFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_company_zizhi;
    }

    @Override
    public boolean canScrollVertically(int direction) {
        // Returning the RecyclerView's own answer keeps the outer scroll container from taking a
        // gesture the list can still use.
        return recyclerView.canScrollVertically(direction);
    }

}
