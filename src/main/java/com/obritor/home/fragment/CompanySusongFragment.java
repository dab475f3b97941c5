/*
 * Shows a paged list of a company's lawsuit records for the company id taken from the activity's
 * intent, with no filter. PageLimitDelegate asks for each page through loadData, the answer
 * arrives in nofityUpdate, and the parsed list goes back to the delegate, which fills the adapter.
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
import com.obritor.home.adapter.QiyeSusongAdapter;
import com.obritor.home.mode.SusongBean;
import com.brirevel.sunrunframwork.bean.BaseBean;

import java.util.List;

import ru.noties.scrollable.CanScrollVerticallyDelegate;

public class CompanySusongFragment extends LBaseFragment implements CanScrollVerticallyDelegate, PageLimitDelegate.DataProvider {


    Unbinder unbinder;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    /**
     * The fragment serves as the delegate's DataProvider, so the delegate calls loadData whenever
     * it needs a page.
     */
    PageLimitDelegate pageLimitDelegate = new PageLimitDelegate(this);


    String pro, id;


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The id is read from the host activity's intent, not from this fragment's arguments,
        // which newInstance leaves empty.
        id = getActivity().getIntent().getStringExtra("id");
        QiyeSusongAdapter qiyeSusongAdapter = new QiyeSusongAdapter(null);
        RecycleHelper.setVERTICAL(recyclerView);
        GetEmptyViewUtils.bindEmptyViewNeedLogin(that, qiyeSusongAdapter, 0, "暂无记录", true);
        pageLimitDelegate.attach(refreshLayout, recyclerView, qiyeSusongAdapter);
        // Pull to refresh is turned off, and since this list has no filter screen, nothing in this
        // fragment asks for a reload.
        refreshLayout.setEnabled(false);
    }


    //使用静态方法生成实例
    public static CompanySusongFragment newInstance() {
        CompanySusongFragment fragment = new CompanySusongFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void nofityUpdate(int requestCode, BaseBean info) {
        switch (requestCode) {
            case BaseQuestConfig._COMPANY_JUDICIAL_RISK_CODE:
                // Only the lawsuit response fills the list; other request codes are left to the
                // base class.
                List<SusongBean> list = PageBean.getList(info);
                pageLimitDelegate.setData(list);
                break;
        }
        super.nofityUpdate(requestCode, info);
    }


    @Override
    public int getLayoutRes() {
        // The layout must contain the recyclerView and refreshLayout ids bound above, or view
        // binding fails.
        return R.layout.fragment_company_zizhi;
    }

    @Override
    public boolean canScrollVertically(int i) {
        return recyclerView.canScrollVertically(i);
    }

    @Override
    public void loadData(final int page) {
        // With no valid login no request is sent and the list stays empty.
        if (Config.getLoginInfo().isValid()) {
            BaseQuestStart.CompanyJudicialRisk(this, id, page);
        }
    }
}
