/*
 * Lists the achievement records of the person whose id is in the host activity's intent, one page
 * at a time. PageLimitDelegate calls loadData for each page. The achievement request's response
 * returns through nofityUpdate, and its data, taken as a list of CompanyZhongbiaoBean, is passed
 * to setData to fill the adapter. Pull-to-refresh is switched off after the delegate is attached.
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
import com.obritor.home.adapter.PeopleYejiAdapter;
import com.obritor.home.mode.CompanyZhongbiaoBean;
import com.brirevel.sunrunframwork.bean.BaseBean;

import java.util.List;

import ru.noties.scrollable.CanScrollVerticallyDelegate;

public class PeopleYejiFragment extends LBaseFragment implements CanScrollVerticallyDelegate, PageLimitDelegate.DataProvider {
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    String id;
    private PeopleYejiAdapter peopleYejiAdapter;
    /**
     * Holds this fragment as its DataProvider, so page requests come back into loadData.
     */
    PageLimitDelegate pageLimitDelegate = new PageLimitDelegate(this);

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        id = getActivity().getIntent().getStringExtra("id");
        // Kept in a field, although only pageLimitDelegate and the empty view use it after setup.
        peopleYejiAdapter = new PeopleYejiAdapter(null);
        RecycleHelper.setVERTICAL(recyclerView);
        GetEmptyViewUtils.bindEmptyView(that, peopleYejiAdapter, 0, "暂无业绩", true);
        pageLimitDelegate.attach(refreshLayout, recyclerView, peopleYejiAdapter);
        refreshLayout.setEnabled(false);
    }

    @Override
    public void nofityUpdate(int requestCode, BaseBean bean) {
        switch (requestCode) {
            case BaseQuestConfig._COMPANYUSER_ACHIEVEMENT_CODE:
                // The cast is unchecked, so the element type of the response list is not verified
                // at this point.
                List<CompanyZhongbiaoBean> data = (List<CompanyZhongbiaoBean>) bean.Data();
                pageLimitDelegate.setData(data);
                if (bean.status == 1) {
                }
                break;
        }
        // Every response, handled or not, is still passed on to the base class.
        super.nofityUpdate(requestCode, bean);
    }

    /**
     * The bundle is empty because the id is read from the activity intent instead.
     */
    public static PeopleYejiFragment newInstance() {
        PeopleYejiFragment fragment = new PeopleYejiFragment();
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
        return recyclerView.canScrollVertically(direction);
    }

    @Override
    public void loadData(int page) {
        // The page number comes from PageLimitDelegate. The id is null if the intent carried no
        // "id" extra.
        BaseQuestStart.CompanyuserAchievement(this, id, page);
    }
}
