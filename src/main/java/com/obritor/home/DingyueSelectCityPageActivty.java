/*
 * Shows a multi-select list of areas grouped by sort letter, with a side letter bar for jumping,
 * and hands the checked entries back to the caller. onCreate sets up the title bar, adapter, side
 * bar and click listeners, then shows a loading dialog and starts an area request. The reply
 * arrives in nofityUpdate, which gives the same list to both SideBarSortLogic and the adapter so
 * their positions line up, then re-checks any entries the caller passed in under "cityinfos".
 * Pressing save puts the adapter's checked items into the launching intent under that same key and
 * finishes with RESULT_OK.
 */
package com.obritor.home;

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
import com.obritor.home.adapter.DingyueSelectCityAdapter;
import com.brirevel.sunrunframwork.bean.BaseBean;
import com.brirevel.sunrunframwork.uiutils.UIUtils;
import com.brirevel.sunrunframwork.view.sidebar.SideBar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 订阅选择城市
 */
public class DingyueSelectCityPageActivty extends LBaseActivity {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.txtTip)
    TextView txtTip;
    @BindView(R.id.titleBar)
    TitleBar titleBar;

    DingyueSelectCityAdapter selectCityAdapter;
    @BindView(R.id.sideBar)
    SideBar sideBar;

    /**
     * Shared with the adapter: side bar lookups and group headers both read positions from this
     * object, so it must hold the same list the adapter shows.
     */
    SideBarSortLogic sideBarSortMode=new SideBarSortLogic();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_province_page);
        ButterKnife.bind(this);
        titleBar.setTitle("地区选择");
        titleBar.setRightVisible(View.VISIBLE);
        titleBar.setRightText("保存");
        titleBar.setRightAction(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reuses the launching intent so the result travels under the same "cityinfos" key
                // that nofityUpdate reads for pre-checking.
                Intent intent = getIntent();

                // The cast assumes getAllCheckData hands back an ArrayList, because putExtra needs
                // a Serializable value here.
                ArrayList<CityInfo> cityInfos = (ArrayList<CityInfo>) selectCityAdapter.getAllCheckData();

                intent.putExtra("cityinfos", cityInfos);
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        // The adapter gets the sort logic so convert can look up each row's group title by
        // position.
        selectCityAdapter = new DingyueSelectCityAdapter(sideBarSortMode);
        GetEmptyViewUtils.bindEmptyView(that, selectCityAdapter, 0, "暂无城市信息", true);
        recyclerView.setAdapter(selectCityAdapter);
        recyclerView.setLayoutManager(new CenterLayoutManager(that, LinearLayoutManager.VERTICAL, false));
        recyclerView.setNestedScrollingEnabled(false);

        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // Only the first character of the touched letter is used; -1 means no section
                // starts with it, so the list stays where it is.
                int position = sideBarSortMode.getPositionForSection(s.charAt(0));
                if (position != -1) {
                    ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(position, 0);
                }

            }
        });

        selectCityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Row taps go through the same selection call as the checkbox inside the adapter.
                selectCityAdapter.setSelectPosition(position);
            }
        });

        DisplayUtil.init(CommonApp.getInstance());

        // The request is asynchronous; its reply comes back through nofityUpdate.
        UIUtils.showLoadDialog(that, "加载中..");
        BaseQuestStart.CommonSlideGetArea(this, "1045");

    }

    @Override
    public void nofityUpdate(int flag, BaseBean bean) {
        switch (flag) {

            // Province and area replies are handled the same way.
            case BaseQuestConfig._COMMON_SLIDE_GET_PROVINCE_CODE:
            case BaseQuestConfig._COMMON_SLIDE_GET_AREA_CODE:

                if (bean.status == 1) {
                    // The merged list is passed both to the sort logic and to the adapter, so a
                    // side bar position and an adapter position point at the same city.
                    List<CityInfo> cityInfos = CityInfo.margeList(bean.Data());
                    sideBarSortMode.setSourceDateList(cityInfos);
                    selectCityAdapter.setNewData(cityInfos);

                    // Cities the caller sent are matched with indexOf, that is by CityInfo
                    // equality; unmatched ones are skipped. For example, if two cities were sent
                    // and only one is in the loaded list, only that row gets checked.
                    Serializable cityinfosTmp = getIntent().getSerializableExtra("cityinfos");
                    if (cityinfosTmp != null) {
                        ArrayList<CityInfo> cityinfos = (ArrayList<CityInfo>) cityinfosTmp;
                        List<CityInfo> data = selectCityAdapter.getData();
                        for (CityInfo cityInfo : cityinfos) {
                            int i = data.indexOf(cityInfo);
                            if (i != -1) {
                                selectCityAdapter.setSelectPosition(i);
                            }
                        }
                    }
                }
                break;

        }
        // The base class still sees every flag after the local handling.
        super.nofityUpdate(flag, bean);
    }

    /**
     * Carries a "from" tag naming the requester; it defaults to an empty string.
     */
    public static class GoSelectProvincePage {
        public String from = "";

        public GoSelectProvincePage() {
        }

        public GoSelectProvincePage(String tag) {
            this.from = tag;
        }
    }

    /**
     * Pairs one chosen CityInfo with the same kind of "from" tag.
     */
    public static class SelectProvinceResult {
        public CityInfo cityInfo;
        public String from = "";

        public SelectProvinceResult() {
        }

        public SelectProvinceResult(CityInfo cityInfo, String tag) {
            this.cityInfo = cityInfo;
            this.from = tag;
        }
    }

}
