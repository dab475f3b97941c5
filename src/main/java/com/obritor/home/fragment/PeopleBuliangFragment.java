/*
 * Shows a paged vertical list for the person whose id comes from the host activity's intent.
 * PageLimitDelegate drives the paging. It calls loadData with a page number, the response to the
 * request started there comes back through nofityUpdate, and setData hands the rows back so the
 * delegate can fill the adapter. The swipe-to-refresh gesture is disabled once the delegate is
 * attached.
 */
package com.obritor.home.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.obritor.R;
import com.obritor.common.base.LBaseFragment;
import com.obritor.common.quest.BaseQuestConfig;
import com.obritor.common.quest.BaseQuestStart;
import com.obritor.common.util.GetEmptyViewUtils;
import com.obritor.common.util.PageLimitDelegate;
import com.obritor.common.util.RecycleHelper;
import com.obritor.home.adapter.PeopleBuliangAdapter;
import com.brirevel.sunrunframwork.bean.BaseBean;


import ru.noties.scrollable.CanScrollVerticallyDelegate;

/**
 * Paged list of one person's records. The "type" argument picks the request: 0 loads negative
 * records (不良行为), any other value loads good behaviour (良好行为).
 */
public class PeopleBuliangFragment extends LBaseFragment implements CanScrollVerticallyDelegate, PageLimitDelegate.DataProvider {
    int type;
    String id;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Created at field initialisation with this fragment as its DataProvider, so it calls back
     * into loadData. It gets its views only when attach runs in onViewCreated.
     */
    PageLimitDelegate pageLimitDelegate = new PageLimitDelegate(this);

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Needs arguments carrying "type", as newInstance sets them. Without arguments,
        // getArguments returns null here.
        type = getArguments().getInt("type");
        // The id comes from the activity's intent, not from the fragment arguments, so every
        // fragment in the same activity queries the same person.
        id = getActivity().getIntent().getStringExtra("id");
        // The adapter starts empty and gets its rows only through pageLimitDelegate.setData.
        PeopleBuliangAdapter peopleBuliangAdapter = new PeopleBuliangAdapter(null);
        RecycleHelper.setVERTICAL(recyclerView);

        pageLimitDelegate.attach(refreshLayout, recyclerView, peopleBuliangAdapter);
        GetEmptyViewUtils.bindEmptyView(that, peopleBuliangAdapter, 0, "暂无记录", true);
        refreshLayout.setEnabled(false);
    }

    public static PeopleBuliangFragment newInstance(int type) {
        PeopleBuliangFragment fragment = new PeopleBuliangFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void nofityUpdate(int requestCode, BaseBean bean) {


        // Both codes feed the same list, since loadData starts only one of the two requests for a
        // given type. Any other code skips straight to the base class.
        switch (requestCode) {
            case BaseQuestConfig._COMPANYUSER_GOOD_BEHAVIOR_CODE:
            case BaseQuestConfig._COMPANYUSER_NEGATIVE_CODE:
                pageLimitDelegate.setData(bean.Data());
                break;
        }


        // The base class still receives every response, including the ones handled above.
        super.nofityUpdate(requestCode, bean);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_people_yeji;
    }

    @Override
    public boolean canScrollVertically(int direction) {
        return recyclerView.canScrollVertically(direction);
    }

    @Override
    public void loadData(int page) {
        // Any value other than 0 falls through to the good-behaviour request.
        if (type == 0) {
            BaseQuestStart.CompanyuserNegative(this, id, page);
        } else {
            BaseQuestStart.CompanyuserGoodBehavior(this, id, page);
        }
    }
}
