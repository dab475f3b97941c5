/*
 * Shows a paged list of a company's records for the company id passed to the host activity, with
 * optional filtering. A PageLimitDelegate owns paging: it drives the RecyclerView and adapter and,
 * with this fragment as its data provider, calls loadData with a page number. The
 * _COMPANY_ACHIEVEMENT_CODE response is turned into a list and handed back to it through setData.
 * Filter choices return from a separate filter screen as an Intent that is kept and read on every
 * later load. Tapping a row opens the detail screen for that row's id.
 */
package com.obritor.home.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obritor.R;
import com.obritor.common.CommonIntent;
import com.obritor.common.base.LBaseFragment;
import com.obritor.common.model.PageBean;
import com.obritor.common.quest.BaseQuestConfig;
import com.obritor.common.quest.BaseQuestStart;
import com.obritor.common.quest.Config;
import com.obritor.common.util.GetEmptyViewUtils;
import com.obritor.common.util.PageLimitDelegate;
import com.obritor.common.util.RecycleHelper;
import com.obritor.home.adapter.QiyeZhongbiaoAdapter;
import com.obritor.home.mode.CompanyZhongbiaoBean;
import com.brirevel.sunrunframwork.bean.BaseBean;
import com.brirevel.sunrunframwork.uiutils.UIUtils;

import java.util.List;

import ru.noties.scrollable.CanScrollVerticallyDelegate;

public class CompanyZhongbiaoFragment extends LBaseFragment implements CanScrollVerticallyDelegate, PageLimitDelegate.DataProvider {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.tvSaixuan)
    TextView tvSaixuan;
    Unbinder unbinder;
    PageLimitDelegate pageLimitDelegate = new PageLimitDelegate<>(this);
    /**
     * Holds the last filter result and is handed to the filter screen when it opens. It starts
     * empty, so every extra that loadData reads is null until a filter is applied.
     */
    Intent intent = new Intent();
    String id;

    @Override
    public void onViewCreated(View container, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(container, savedInstanceState);
        id = getActivity().getIntent().getStringExtra("id");
        QiyeZhongbiaoAdapter qiyeZhongbiaoAdapter = new QiyeZhongbiaoAdapter(null);
        RecycleHelper.setVERTICAL(recyclerView);
        pageLimitDelegate.attach(refreshLayout, recyclerView, qiyeZhongbiaoAdapter);
        GetEmptyViewUtils.bindEmptyViewNeedLogin(that, qiyeZhongbiaoAdapter, 0, "暂无记录", true);
        // Turns off the pull-to-refresh gesture while the delegate stays attached to the layout;
        // in this class, reloads go through refreshPage instead.
        refreshLayout.setEnabled(false);

        qiyeZhongbiaoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CompanyZhongbiaoBean item = qiyeZhongbiaoAdapter.getItem(position);
                CommonIntent.startZhongbiaoInfoPageActivity(that, item.id);
            }
        });
    }

    public static CompanyZhongbiaoFragment newInstance() {
        CompanyZhongbiaoFragment fragment = new CompanyZhongbiaoFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void nofityUpdate(int requestCode, BaseBean bean) {
        List<CompanyZhongbiaoBean> list;
        switch (requestCode) {
            case BaseQuestConfig._COMPANY_ACHIEVEMENT_CODE:
                list = PageBean.getList(bean);
                pageLimitDelegate.setData(list);
                break;
        }
        super.nofityUpdate(requestCode, bean);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_company_zhongbiao;
    }

    @Override
    public boolean canScrollVertically(int direction) {
        return recyclerView.canScrollVertically(direction);
    }

    /**
     * Keyword filter, copied from the "keyword" extra of the filter result; null until a filter is
     * applied.
     */
    String pro;

    @OnClick(R.id.tvSaixuan)
    public void onViewClicked() {
        CommonIntent.startZhongbiaoSaixuanPageActivity(this, intent);
    }

    @Override
    public void loadData(int page) {
        // Without a valid login no request is sent, so the list receives nothing for this page.
        if (Config.getLoginInfo().isValid()) {
            UIUtils.showLoadDialog(that);
            BaseQuestStart.CompanyAchievement(this, id, page,
                    pro,
                    intent.getStringExtra("min_price"),
                    intent.getStringExtra("max_price"),
                    intent.getStringExtra("city_id"),
                    intent.getStringExtra("bid_date"));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled filter screen, or one that returns no data, keeps the current filters and
        // list. Otherwise the whole result Intent replaces the stored one, and refreshPage asks
        // the delegate to reload.
        if (data != null && resultCode == Activity.RESULT_OK) {
            intent = data;
            pro = data.getStringExtra("keyword");
            pageLimitDelegate.refreshPage();
        }
        super.onActivityResult(requestCode, resultCode, data);

    }
}
