/*
 * Shows one page-by-page list of team members for the time type passed in through the fragment
 * arguments. PageLimitDelegate is tied to the refresh layout, the recycler and the adapter. It
 * asks this class for each page through loadData, which sends the UserTeam request. The reply
 * arrives in nofityUpdate, where setPageData posts the whole YaoQingInfo on the default EventBus
 * and gives team_list to the delegate. canScrollVertically hands the scroll check to the recycler
 * so an outer scrollable container can tell when the list can still scroll.
 */
package com.obritor.mine.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.Unbinder;

import com.obritor.R;
import com.obritor.common.base.LBaseFragment;
import com.obritor.common.quest.BaseQuestConfig;
import com.obritor.common.quest.BaseQuestStart;
import com.obritor.common.util.PageLimitDelegate;
import com.obritor.common.util.RecycleHelper;
import com.obritor.mine.adapter.YaoqingRecordAdapter;
import com.obritor.mine.mode.YaoQingInfo;
import com.brirevel.sunrunframwork.bean.BaseBean;

import org.greenrobot.eventbus.EventBus;

import ru.noties.scrollable.CanScrollVerticallyDelegate;

public class YaoQingRecordFragment extends LBaseFragment implements CanScrollVerticallyDelegate,PageLimitDelegate.DataProvider {


    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    Unbinder unbinder;
    /**
     * Built as a field with this fragment as its data provider, so it exists before onViewCreated
     * attaches it.
     */
    PageLimitDelegate<YaoQingInfo.TeamListBean> pageLimitDelegate = new PageLimitDelegate<>(this);
    /**
     * The default of 1 is always replaced in onViewCreated, and getInt gives 0 if the key is
     * absent.
     */
    int timeType = 1;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Needs the arguments bundle that newInstance sets; without it getArguments() returns null
        // and this line throws.
        timeType = getArguments().getInt("timeType");
        // The adapter starts with no data; rows come only through pageLimitDelegate.setData.
        YaoqingRecordAdapter yaoqingRecordAdapter = new YaoqingRecordAdapter(null);
        RecycleHelper.setVERTICAL(recyclerView);
        pageLimitDelegate.attach(refreshLayout, recyclerView, yaoqingRecordAdapter);
        refreshLayout.setEnabled(true);
    }

    public static YaoQingRecordFragment newInstance(int index) {
        YaoQingRecordFragment fragment = new YaoQingRecordFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("timeType", index);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void nofityUpdate(int requestCode, BaseBean bean) {
        // Only the team-list request code is handled here, and every code still reaches the
        // superclass afterwards.
        switch (requestCode) {
            // team list response
            case BaseQuestConfig._USER_TEAM_CODE:
                YaoQingInfo info = bean.Data();
                setPageData(info);
                break;
        }
        super.nofityUpdate(requestCode, bean);
    }


    private void setPageData(YaoQingInfo info) {
        // A null reply still reaches the delegate as null, but nothing is posted on the EventBus.
        if (info == null) {
            pageLimitDelegate.setData(null);
        } else {
            EventBus.getDefault().post(info);
            pageLimitDelegate.setData(info.team_list);
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_yaoqing_record;
    }
    @Override
    public boolean canScrollVertically(int direction) {
        return recyclerView. canScrollVertically(direction);          //实现对recyclerView 的滚动判断
    }
    @Override
    public void loadData(int page) {
        // Sends the fixed "1", the stored timeType and the page the delegate asks for.
        BaseQuestStart.UserTeam(this, "1", timeType, page);
    }
}
