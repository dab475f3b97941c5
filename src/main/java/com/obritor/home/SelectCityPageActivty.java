/*
 * Lets the user pick a city and returns the pick to the caller as a CityInfo extra "cityinfo" with
 * RESULT_OK, then finishes. loadPageData fires three requests: the full area list, hot cities and
 * history cities. Their answers come back through nofityUpdate, keyed by request code. The area
 * list fills the adapter and sideBarSortMode together. That one SideBarSortLogic is shared by the
 * adapter and the letter sidebar, so sidebar positions match adapter rows. Hot and history cities
 * become tag grids above the list, and pull-to-refresh repeats all three requests.
 */
package com.obritor.home;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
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
import com.obritor.common.util.TestTool;
import com.obritor.commonui.widget.titlebar.TitleBar;
import com.obritor.home.adapter.SelectCityAdapter;
import com.obritor.home.mode.HotCityBean;
import com.obritor.zhaobiao.adapters.SaixuanTagAdapter;
import com.brirevel.sunrunframwork.bean.BaseBean;
import com.brirevel.sunrunframwork.uiutils.LayoutUtil;
import com.brirevel.sunrunframwork.uiutils.NetRequestDialog;
import com.brirevel.sunrunframwork.view.sidebar.SideBar;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

public class SelectCityPageActivty extends LBaseActivity {

    @BindView(R.id.titleBar)
    TitleBar titleBar;

    @BindView(R.id.txtTip)
    TextView txtTip;

    @BindView(R.id.layHeadInfo)
    View layHeadInfo;

    @BindView(R.id.sideBar)
    SideBar sideBar;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;

    @BindView(R.id.tagDizhiHot)
    TagFlowLayout tagDizhiHot;

    @BindView(R.id.tagDizhiHis)
    TagFlowLayout tagDizhiHis;

    @BindView(R.id.scrollView)
    NestedScrollView scrollView;

    /**
     * Holds the area list; it is empty until the area request answers with status 1.
     */
    SelectCityAdapter selectCityAdapter;


    /**
     * Shared sort state: the adapter is built with it, the sidebar queries it, and the area answer
     * refills it.
     */
    SideBarSortLogic sideBarSortMode = new SideBarSortLogic();
    /**
     * Loading dialog opened by loadPageData and closed when the area answer arrives.
     */
    NetRequestDialog netRequestDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_city_page);
        ButterKnife.bind(this);
        netRequestDialog = new NetRequestDialog(this);
        // The adapter gets the same sort object the sidebar reads, so both see one ordering.
        selectCityAdapter = new SelectCityAdapter(sideBarSortMode);
        GetEmptyViewUtils.bindEmptyView(that, selectCityAdapter, 0, "暂无城市信息", true);
        recyclerView.setAdapter(selectCityAdapter);
        recyclerView.setLayoutManager(new CenterLayoutManager(that, LinearLayoutManager.VERTICAL, false));
        // The outer NestedScrollView does the scrolling; the sidebar handler scrolls it, not the
        // RecyclerView.
        recyclerView.setNestedScrollingEnabled(false);
        // "#" comes first and jumps to the top; each letter from A to Z jumps to its section.
        sideBar.setLetters(new String[]{"#", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"});
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // Scrolling to 0 brings the header with the hot and history tags back into view.
                if ("#".equals(s))
                    scrollView.smoothScrollTo(0, 0);
                else {
                    // getPositionForSection returns -1 when no city starts with that letter; the
                    // jump is then skipped.
                    int position = sideBarSortMode.getPositionForSection(s.charAt(0));
                    if (position != -1) {
                        CenterLayoutManager layoutManager = (CenterLayoutManager) recyclerView.getLayoutManager();
                        View child = layoutManager.findViewByPosition(position);
                        layoutManager.computeScrollVectorForPosition(position);
                        Rect rect = new Rect();
                        child.getHitRect(rect);
                        // Row top plus header height gives the row's offset in the scroll content.
                        // For example, a row at 1200 px inside the list under a 400 px header
                        // scrolls to 1600.
                        scrollView.smoothScrollTo(0, rect.top + layHeadInfo.getHeight());
                    }
                }

            }
        });
        // Initialised before any request answers, because the tag width in nofityUpdate reads the
        // screen width.
        DisplayUtil.init(CommonApp.getInstance());
        loadPageData();
        // A pull refresh reruns every request; the spinner stops when the area answer arrives.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadPageData();
            }
        });
    }

    private void loadPageData() {
        // This dialog and the refresh spinner are dismissed when the area list answers.
        netRequestDialog.showLoadDialog("加载中...", 0);
        // The area answer is the one that stops the refresh spinner and the dialog.
        BaseQuestStart.CommonSlideGetArea(this, null);
        // Set again on every load; each call replaces the earlier listener.
        selectCityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                // Returns the adapter's CityInfo at the tapped row under the same "cityinfo" key
                // as the tag paths.
                intent.putExtra("cityinfo", selectCityAdapter.getItem(position));
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        // Hot and history answers only rebuild their tag grids; they do not touch the dialog.
        BaseQuestStart.CommonSlideGetHotCity(this);
        BaseQuestStart.MessageGetHistoryCity(this);
    }


    /**
     * 网络通信回调
     */
    public void nofityUpdate(final int what, final BaseBean beanMsg) {
        // Each case handles one request code, and every code still reaches super.nofityUpdate
        // afterwards.
        switch (what) {
            case BaseQuestConfig._COMMON_SLIDE_GET_HOT_CITY_CODE:
                final List<HotCityBean> data = beanMsg.Data();
                // Gives three tags per row: (screen width minus 50 dp) divided by 3. For example,
                // 1080 px minus 150 px (50 dp at density 3) is 930, so each tag is 310 px.
                int width = (int) (DisplayUtil.getScreenWidth() - DisplayUtil.dpToPx(50)) / 3;
                // The tag labels come from TestTool.list2StringList applied to the hot-city beans.
                tagDizhiHot.setAdapter(new SaixuanTagAdapter(that, TestTool.list2StringList(data)) {
                    @Override
                    public View getView(FlowLayout parent, int position, String t) {
                        View view = super.getView(parent, position, t);
                        ViewGroup.LayoutParams param = view.getLayoutParams();
                        // Tags whose view has no layout params keep the size the base adapter gave
                        // them.
                        if (param != null){
                            LayoutUtil.setLayout(view, width, param.height);
                        }
                        return view;
                    }
                });


                tagDizhiHot.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                    @Override
                    public boolean onTagClick(View view, int position, FlowLayout parent) {
                        // The tag position indexes directly into data, so labels and beans are
                        // taken to share one order.
                        HotCityBean bean = data.get(position);
                        // Builds a CityInfo from the bean's id and title so the caller receives
                        // the same type as from the list.
                        CityInfo cityInfo = new CityInfo(bean.city_id, bean.city_title);
                        Intent intent = new Intent();
                        intent.putExtra("cityinfo", cityInfo);
                        setResult(RESULT_OK, intent);
                        finish();
                        return true;
                    }
                });
                break;
            // History cities use the same width rule and click handling as hot cities, but on
            // tagDizhiHis.
            case BaseQuestConfig._MESSAGE_GET_HISTORY_CITY_CODE:
                final List<HotCityBean> historyCities = beanMsg.Data();
                int historyWidth = (int) (DisplayUtil.getScreenWidth() - DisplayUtil.dpToPx(50)) / 3;
                tagDizhiHis.setAdapter(new SaixuanTagAdapter(that, TestTool.list2StringList(historyCities)) {
                    @Override
                    public View getView(FlowLayout parent, int position, String t) {
                        View view = super.getView(parent, position, t);
                        ViewGroup.LayoutParams param = view.getLayoutParams();
                        if (param != null){
                            LayoutUtil.setLayout(view, historyWidth, param.height);
                        }
                        return view;
                    }
                });


                tagDizhiHis.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                    @Override
                    public boolean onTagClick(View view, int position, FlowLayout parent) {
                        HotCityBean bean = historyCities.get(position);
                        CityInfo cityInfo = new CityInfo(bean.city_id, bean.city_title);
                        Intent intent = new Intent();
                        intent.putExtra("cityinfo", cityInfo);
                        setResult(RESULT_OK, intent);
                        finish();
                        return true;
                    }
                });
                break;
            case BaseQuestConfig._COMMON_SLIDE_GET_AREA_CODE:
                // Every answer ends the spinner and the dialog; responses with any other status
                // leave the list unchanged.
                refreshLayout.setRefreshing(false);
                netRequestDialog.cancelLoadDialog();
                if (beanMsg.status == 1) {
                    // The same converted list feeds the sort logic and the adapter, so sidebar
                    // positions index adapter rows.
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

    @Override
    public void requestFinish() {
        super.requestFinish();
    }

    @Override
    public void requestCancel() {
        super.requestCancel();
    }

    @Override
    protected void onDestroy() {
        // Releases the dialog before the activity is torn down.
        NetRequestDialog.onDestroy(netRequestDialog);
        super.onDestroy();
    }
}
