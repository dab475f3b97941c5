/*
 * Lets the user pick a province from a letter-indexed list loaded once in onCreate. The pick goes
 * to the caller in two ways: as the "cityinfo" result extra with RESULT_OK, and as a
 * SelectProvinceResult posted on the default EventBus, which carries the launching intent's "from"
 * extra so subscribers can tell which caller asked. The two nested classes are plain event
 * payloads. SelectProvinceResult carries the pick; GoSelectProvincePage carries only an origin
 * tag. The adapter and sidebar share one SideBarSortLogic, filled when the province answer
 * arrives.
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
import com.obritor.home.adapter.SelectCityAdapter;
import com.brirevel.sunrunframwork.bean.BaseBean;
import com.brirevel.sunrunframwork.uiutils.UIUtils;
import com.brirevel.sunrunframwork.view.sidebar.SideBar;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SelectProvincePageActivty extends LBaseActivity {

    @BindView(R.id.titleBar)
    TitleBar titleBar;

    @BindView(R.id.txtTip)
    TextView txtTip;

    @BindView(R.id.sideBar)
    SideBar sideBar;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    SelectCityAdapter selectCityAdapter;


    /**
     * Shared by the adapter and the sidebar listener; it stays empty until a status-1 province
     * answer.
     */
    SideBarSortLogic sideBarSortMode = new SideBarSortLogic();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_province_page);
        ButterKnife.bind(this);
        selectCityAdapter = new SelectCityAdapter(sideBarSortMode);
        GetEmptyViewUtils.bindEmptyView(that, selectCityAdapter, 0, "暂无城市信息", true);
        recyclerView.setAdapter(selectCityAdapter);
        recyclerView.setLayoutManager(new CenterLayoutManager(that, LinearLayoutManager.VERTICAL, false));
        recyclerView.setNestedScrollingEnabled(false);

        // No letters are set here, so the sidebar shows whatever letters the SideBar itself
        // provides.
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                int position = sideBarSortMode.getPositionForSection(s.charAt(0));
                // -1 means no province under that letter, so the list does not move.
                if (position != -1) {
                    LinearLayoutManager mLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    // An offset of 0 puts the section's first row flush with the top of the list.
                    mLayoutManager.scrollToPositionWithOffset(position, 0);
                    //滑动到指定位置（并在顶部）
                }
            }
        });
        selectCityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                CityInfo cityInfo = selectCityAdapter.getItem(position);
                intent.putExtra("cityinfo", cityInfo);
                // getStringExtra returns null when "from" was not passed, so the event's from can
                // be null despite the field's "" default.
                EventBus.getDefault().post(new SelectProvinceResult(cityInfo, getIntent().getStringExtra("from")));
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        DisplayUtil.init(CommonApp.getInstance());
        UIUtils.showLoadDialog(that, "加载中..");
        // The answer arrives in nofityUpdate under _COMMON_SLIDE_GET_PROVINCE_CODE.
        BaseQuestStart.CommonSlideGetProvince(this);
    }

    /**
     * 网络通信回调
     */
    public void nofityUpdate(final int what, final BaseBean beanMsg) {
        switch (what) {
            case BaseQuestConfig._COMMON_SLIDE_GET_PROVINCE_CODE:
                // Any other status leaves the list empty, so the empty view bound in onCreate
                // shows.
                if (beanMsg.status == 1) {
                    List<CityInfo> list = CityInfo.margeList(beanMsg.Data());
                    sideBarSortMode.setSourceDateList(list);
                    selectCityAdapter.setNewData(list);
                }
                break;
            default:
                break;
        }
        super.nofityUpdate(what, beanMsg);
    }

    public static class GoSelectProvincePage {
        /**
         * The "" default holds only when the no-argument constructor is used.
         */
        public String from = "";
        public GoSelectProvincePage(){

        }
        public GoSelectProvincePage(String from){
            this.from = from;
        }
    }

    /**
     * Event payload posted when a province is picked; from repeats the launching intent's "from"
     * extra.
     */
    public static class SelectProvinceResult {
        public CityInfo cityInfo;
        public String from = "";
        public SelectProvinceResult(){

        }
        public SelectProvinceResult(CityInfo cityInfo, String from){
            this.cityInfo = cityInfo;
            this.from = from;
        }
    }
}
