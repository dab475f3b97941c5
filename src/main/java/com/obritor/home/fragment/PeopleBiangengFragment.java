/*
 * Paged list of change records for the person whose id comes from the host activity's intent.
 * PageLimitDelegate drives the paging: after attach it calls loadData with a page number, and
 * loadData sends the request. The answer comes back through nofityUpdate and is handed to the
 * delegate with setData. canScrollVertically forwards to the RecyclerView, so an enclosing
 * scrollable layout can tell whether the list can still scroll. The view comes from the
 * fragment_people_yeji layout.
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
import com.obritor.home.adapter.PeopleBiangengAdapter;
import com.brirevel.sunrunframwork.bean.BaseBean;

import java.util.List;

import ru.noties.scrollable.CanScrollVerticallyDelegate;

public class PeopleBiangengFragment extends LBaseFragment implements CanScrollVerticallyDelegate, PageLimitDelegate.DataProvider {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    String id;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;

    /**
     * Built with this fragment as its DataProvider, which is how the delegate reaches loadData.
     */
    PageLimitDelegate pageLimitDelegate=new PageLimitDelegate(this);

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        id = getActivity().getIntent().getStringExtra("id");
        PeopleBiangengAdapter peopleBiangengAdapter = new PeopleBiangengAdapter(null);
        RecycleHelper.setVERTICAL(recyclerView);
        // The delegate is attached after the layout manager is set, tying the refresh layout, list
        // and adapter together for paging.
        pageLimitDelegate.attach(refreshLayout, recyclerView, peopleBiangengAdapter);

        // The adapter gets an empty view carrying the text "暂无记录".
        GetEmptyViewUtils.bindEmptyView(that, peopleBiangengAdapter, 0, "暂无记录", true);
        // Pull-to-refresh is switched off after attach, so the gesture does nothing on this
        // screen.
        refreshLayout.setEnabled(false);
    }

    @Override
    public void nofityUpdate(int requestCode, BaseBean Result) {
        switch (requestCode) {
            case BaseQuestConfig._COMPANYUSER_RECORD_CODE:
                // The list is passed to the delegate as returned, without a status check, and the
                // delegate places it by page.
                List reg_category_change = Result.Data();
                pageLimitDelegate.setData(reg_category_change);
                break;
        }
        super.nofityUpdate(requestCode, Result);
    }


    public static PeopleBiangengFragment newInstance() {
        PeopleBiangengFragment fragment = new PeopleBiangengFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_people_yeji;
    }


    @Override
    public boolean canScrollVertically(int direction) {
        // Reports whether the list itself can still scroll in the given direction.
        return recyclerView.canScrollVertically(direction);
    }

    @Override
    public void loadData(int page) {
        BaseQuestStart.CompanyuserRecord(this, id, page);
    }
}
