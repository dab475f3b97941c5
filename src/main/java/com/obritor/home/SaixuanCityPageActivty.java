/*
 * Lets the user pick a city from a server-supplied list with an alphabet side bar. onCreate sets
 * up the list and side bar, shows a loading dialog and starts an area request keyed by the
 * session's "cityStr". The reply arrives in nofityUpdate, which fills both the sort logic and the
 * adapter with the same list. Touching a letter scrolls to the first city in that section. Tapping
 * a city returns it as the "cityinfo" extra and finishes.
 */
package com.obritor.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obritor.R;
import com.obritor.common.CommonApp;
import com.obritor.common.base.LBaseActivity;
import com.obritor.common.logic.SideBarSortLogic;
import com.obritor.common.model.CityInfo;
import com.obritor.common.quest.BaseQuestConfig;
import com.obritor.common.quest.BaseQuestStart;
import com.obritor.common.util.CenterLayoutManager;
import com.obritor.common.util.DisplayUtil;
import com.obritor.common.util.GetEmptyViewUtils;
import com.obritor.commonui.widget.titlebar.TitleBar;
import com.obritor.home.adapter.SelectCityAdapter;
import com.brirevel.sunrunframwork.bean.BaseBean;
import com.brirevel.sunrunframwork.uiutils.UIUtils;
import com.brirevel.sunrunframwork.view.sidebar.SideBar;

import java.util.List;

/**
 * 地区筛选
 */

public class SaixuanCityPageActivty extends LBaseActivity {

    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.sideBar)
    SideBar sideBar;
    @BindView(R.id.txtTip)
    TextView txtTip;
    SelectCityAdapter selectCityAdapter;
    /**
     * Shared by the adapter and the side bar listener, so section lookups match adapter positions
     * only while both hold the same list.
     */
    SideBarSortLogic sideBarSortMode = new SideBarSortLogic();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_province_page);
        ButterKnife.bind(this);
        titleBar.setTitle("地区选择");
        selectCityAdapter = new SelectCityAdapter(sideBarSortMode);
        // Attaches an empty-state view to the adapter; it uses the "暂无城市信息" text.
        GetEmptyViewUtils.bindEmptyView(that, selectCityAdapter, 0, "暂无城市信息", true);
        recyclerView.setAdapter(selectCityAdapter);
        // The side bar handler casts this manager to LinearLayoutManager, so the cast must keep
        // working if this line changes.
        recyclerView.setLayoutManager(new CenterLayoutManager(that, CenterLayoutManager.VERTICAL, false));
        recyclerView.setNestedScrollingEnabled(false);
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // Only the first character of the touched letter is used; -1 means no city in that
                // section, and the list stays put.
                int position = sideBarSortMode.getPositionForSection(s.charAt(0));
                if (position != -1) {
                    ((LinearLayoutManager) recyclerView.getLayoutManager())
                            .scrollToPositionWithOffset(position, 0);
                }
            }
        });
        DisplayUtil.init(CommonApp.getInstance());
        UIUtils.showLoadDialog(that, "加载中..");
        // The reply is delivered asynchronously to nofityUpdate under the area-search request
        // code.
        BaseQuestStart.CompanyAchievementSearchArea(this, getSession().getString("cityStr"));
        selectCityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                // The whole item goes into the result, so the receiver reads a CityInfo under
                // "cityinfo".
                intent.putExtra("cityinfo", selectCityAdapter.getItem(position));
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    public void nofityUpdate(int requestCode, BaseBean baseBean) {
        switch (requestCode) {
            // area search request
            case BaseQuestConfig._COMPANY_ACHIEVEMENT_SEARCH_AREA_CODE:
                // Only status 1 replaces the data; any other status leaves the list and the empty
                // view as they were.
                if (baseBean.status == 1) {
                    List<CityInfo> cityInfos = baseBean.Data();
                    sideBarSortMode.setSourceDateList(cityInfos);
                    selectCityAdapter.setNewData(cityInfos);
                }
                break;
        }
        // The base class is called for every request code, including the area search.
        super.nofityUpdate(requestCode, baseBean);
    }
}
