/*
 * Shows a paged list of a company's honors for the company whose id comes from the activity's
 * intent. PageLimitDelegate calls loadData for each page, the response comes back through
 * nofityUpdate, and the parsed list is passed to the delegate. A filter screen returns an Intent
 * carrying "keywords" and "release_time"; it replaces the stored filter and reloads the list, and
 * each later request sends both values.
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
import com.obritor.home.adapter.QiyeRongyuAdapter;
import com.obritor.home.mode.RongYuBean;
import com.brirevel.sunrunframwork.bean.BaseBean;

import java.util.List;

import ru.noties.scrollable.CanScrollVerticallyDelegate;

public class CompanyRongyuFragment extends LBaseFragment implements CanScrollVerticallyDelegate, PageLimitDelegate.DataProvider {
    @BindView(R.id.tvSaixuan)
    TextView tvSaixuan;

    Unbinder unbinder;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    /**
     * This fragment is the delegate's DataProvider, so every page load ends up in loadData below.
     */
    PageLimitDelegate pageLimitDelegate = new PageLimitDelegate(this);


    String pro, id;
    /**
     * Holds the active filter; it starts empty, so the first requests send null for both keywords
     * and release_time.
     */
    Intent intent = new Intent();

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        QiyeRongyuAdapter qiyeRongyuAdapter = new QiyeRongyuAdapter(null);
        RecycleHelper.setVERTICAL(recyclerView);
        id = getActivity().getIntent().getStringExtra("id");

        // The empty view is bound before the adapter is attached, so it is in place before the
        // first page can arrive.
        GetEmptyViewUtils.bindEmptyViewNeedLogin(that, qiyeRongyuAdapter, 0, "暂无记录", true);
        pageLimitDelegate.attach(refreshLayout, recyclerView, qiyeRongyuAdapter);
        // Pull to refresh is switched off; the list reloads only after a filter result.
        refreshLayout.setEnabled(false);
    }


    //使用静态方法生成实例
    public static CompanyRongyuFragment newInstance() {
        CompanyRongyuFragment fragment = new CompanyRongyuFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void nofityUpdate(int requestCode, BaseBean info) {
        switch (requestCode) {
            case BaseQuestConfig._COMPANY_HONOR_CODE:
                // Only the honor response is parsed here; every response, this one included, is
                // then passed to the base class.
                List<RongYuBean> list = PageBean.getList(info);
                pageLimitDelegate.setData(list);
                break;
        }
        super.nofityUpdate(requestCode, info);
    }


    @Override
    public int getLayoutRes() {
        return R.layout.fragment_company_rongyu;
    }

    @Override
    public boolean canScrollVertically(int i) {
        return recyclerView.canScrollVertically(i);
    }


    @OnClick(R.id.tvSaixuan)
    public void onViewClicked() {
        // The filter screen receives the current filter intent, and its answer returns through
        // onActivityResult.
        CommonIntent.startRongyuSaixuanPageActivity(this, intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Unlike the negative-record list, this accepts a filter result even while the fragment is
        // not visible.
        if (data != null && resultCode == Activity.RESULT_OK) {
            intent = data;
            pageLimitDelegate.refreshPage();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void loadData(final int page) {
        // No request is sent when the login is not valid, so the list stays empty.
        if (Config.getLoginInfo().isValid()) {
            BaseQuestStart.CompanyHonor(this,
                    id, page,
                    intent.getStringExtra("keywords"), intent.getStringExtra("release_time"));
        }
    }
}
