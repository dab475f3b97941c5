/*
 * Lists the notice categories in one pull-to-refresh list without paging. loadData ignores the
 * page and requests every category at once. nofityUpdate passes the result to pageLimitDelegate,
 * and tapping a row opens TongzhiMessageActivity with that category's code and label, which the
 * message screen then uses as its request filter and title. If the adapter has no rows it shows a
 * placeholder text instead.
 */
package com.obritor.tongzhi.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obritor.R;
import com.obritor.common.CommonIntent;
import com.obritor.common.base.LBaseFragment;
import com.obritor.common.quest.BaseQuestConfig;
import com.obritor.common.quest.BaseQuestStart;
import com.obritor.common.util.GetEmptyViewUtils;
import com.obritor.common.util.PageLimitDelegate;
import com.obritor.common.util.RecycleHelper;
import com.obritor.commonui.widget.titlebar.TitleBar;
import com.obritor.tongzhi.adapters.TongzhiTypeAdapter;
import com.obritor.tongzhi.mode.TongZhiType;
import com.brirevel.sunrunframwork.bean.BaseBean;

import java.util.List;

public class TongzhiFragment extends LBaseFragment implements PageLimitDelegate.DataProvider {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.titleBar)
    TitleBar titleBar;

    /**
     * The field has a raw type, so setData takes the unchecked cast list without generic checking.
     */
    PageLimitDelegate pageLimitDelegate = new PageLimitDelegate<TongZhiType>(this);

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final TongzhiTypeAdapter tongzhiTypeAdapter = new TongzhiTypeAdapter(null);
        // The empty view is bound before the adapter is attached, so an empty result shows the
        // placeholder text ("no data yet") instead of a blank list.
        GetEmptyViewUtils.bindEmptyView(that, tongzhiTypeAdapter, 0, "暂无数据", false);
        RecycleHelper.setVERTICAL(recyclerView);
        pageLimitDelegate.attach(refreshLayout, recyclerView, tongzhiTypeAdapter);
        // Paging is off because the category request takes no page number; each refresh reloads
        // the whole list.
        pageLimitDelegate.setPageEnable(false);

        tongzhiTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TongZhiType item = tongzhiTypeAdapter.getItem(position);
                // String.valueOf turns a null label into the text "null" rather than passing null;
                // the code is passed unchanged.
                CommonIntent.startTongzhiMessageActivity(that, item.type, String.valueOf(item.type_text));
            }
        });
    }

    /**
     * The bundle set as arguments is empty; nothing is put into it.
     */
    public static TongzhiFragment newInstance() {
        TongzhiFragment fragment = new TongzhiFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_tongzhi_info;
    }

    @Override
    public void nofityUpdate(int requestCode, BaseBean bean) {
        switch (requestCode) {
            // Only the category response is consumed; every code still goes to the base class
            // afterwards.
            case BaseQuestConfig._MESSAGE_TYPE_CODE:
                List<TongZhiType> data = (List<TongZhiType>) bean.Data();
                pageLimitDelegate.setData(data);
                break;


        }
        super.nofityUpdate(requestCode, bean);
    }

    @Override
    public void loadData(int page) {
        // The page argument is ignored, since the request takes only the fragment.
        BaseQuestStart.MessageType(this);
    }
}
