/*
 * Home screen that loads a summary page and a list of search types, then shows the summary as a
 * banner and four vertical lists. loadPageData sends both requests, and nofityUpdate sorts the
 * answers by request code. A successful page answer is handed to setPageData, which builds new
 * adapters and wires each item click to a detail or search screen. The chosen city is shared
 * through the session key "cityStr" and shown in tvArea. The city picker result and EventBus
 * location updates both write that key and reload the page. searchType is set by the category
 * dialog and read by the search box click.
 */
package com.obritor.home.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obritor.R;
import com.obritor.common.CommonIntent;
import com.obritor.common.base.LBaseFragment;
import com.obritor.common.dialog.MessageTipDialog;
import com.obritor.common.event.MessageEvent;
import com.obritor.common.logic.SimplePermissionLogic;
import com.obritor.common.model.CityInfo;
import com.obritor.common.quest.BaseQuestConfig;
import com.obritor.common.quest.BaseQuestStart;
import com.obritor.common.quest.Config;
import com.obritor.common.util.BannerUtils;
import com.obritor.common.util.RecycleHelper;
import com.obritor.common.util.TestTool;
import com.obritor.commonui.widget.roundwidget.QMUIRoundLinearLayout;
import com.obritor.commonui.widget.titlebar.TitleBar;
import com.obritor.dialog.view.ManyStyleChooseDialog;
import com.obritor.home.SearchActivity;
import com.obritor.home.adapter.JianzhaoshiAdapter;
import com.obritor.home.adapter.QiyeInfoAdapter;
import com.obritor.home.adapter.ZhongbiaoAdapter;
import com.obritor.home.mode.HomeBean;
import com.obritor.home.mode.SearchType;
import com.obritor.main.LoginActivity;
import com.obritor.zhaobiao.adapters.ZhaobiaoAdapter;
import com.brirevel.sunrunframwork.bean.BaseBean;
import com.brirevel.sunrunframwork.uiutils.UIUtils;
import com.brirevel.sunrunframwork.utils.EmptyDeal;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class HomeFragment extends LBaseFragment {

    @BindView(R.id.layFunc1)
    LinearLayout layFunc1;
    @BindView(R.id.layFunc2)
    LinearLayout layFunc2;
    @BindView(R.id.layFunc3)
    LinearLayout layFunc3;
    @BindView(R.id.layFunc4)
    LinearLayout layFunc4;
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.tvArea)
    TextView tvArea;

    @BindView(R.id.cBanner)
    ConvenientBanner cBanner;

    @BindView(R.id.rlvQiye)
    RecyclerView rlvQiye;
    @BindView(R.id.rlvZhaobiao)
    RecyclerView rlvZhaobiao;
    @BindView(R.id.rlvJianzhaoshi)
    RecyclerView rlvJianzhaoshi;
    @BindView(R.id.rlvZhongbiao)
    RecyclerView rlvZhongbiao;

    /**
     * Written by onActivityResult when a city is picked. The tvArea label is filled from the
     * region or from session values rather than read from this field.
     */
    String cityStr = "合肥";
    SimplePermissionLogic permissionLogic = new SimplePermissionLogic();
    @BindView(R.id.tvKeyword)
    TextView tvKeyword;
    @BindView(R.id.laySearch)
    QMUIRoundLinearLayout laySearch;

    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.tvChaQiye)
    TextView tvChaQiye;


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initEventBus();
        // Every list gets a vertical layout here, before setPageData assigns any adapter.
        RecycleHelper.setVERTICAL(rlvQiye, rlvZhaobiao, rlvZhongbiao, rlvJianzhaoshi);

        // Scanning needs a login: with invalid login info the right title action opens
        // LoginActivity instead of the scanner.
        titleBar.setRightAction(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Config.getLoginInfo().isValid()) {
                    CommonIntent.startActivity(that, LoginActivity.class);
                } else {
                    CommonIntent.startScanQRActivity(that);
                }
            }
        });

        loadPageData();
        // The label's text and tag are always set together to the same city, here and in each
        // later city update.
        String cityStr = BaseQuestStart.getRegion();
        tvArea.setText(cityStr);
        tvArea.setTag(cityStr);
        // Pull-to-refresh sends both requests again. The spinner stops when the page request
        // answers.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadPageData();
            }
        });
    }

    /**
     * Both requests answer through nofityUpdate. Only the page request (_INDEX_CODE) stops the
     * refresh spinner.
     */
    private void loadPageData() {
        UIUtils.showLoadDialog(that);
        BaseQuestStart.Index(this);
        BaseQuestStart.CommonSlideSearchType(this);
    }

    /**
     * The Bundle stays empty, and this fragment reads no arguments from it.
     */
    public static HomeFragment newInstance() {
        HomeFragment homeFragment = new HomeFragment();
        Bundle bundle = new Bundle();
        homeFragment.setArguments(bundle);
        return homeFragment;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_home;
    }

    /**
     * Answers are sorted by request code, and any code is passed on to the superclass afterwards.
     */
    @Override
    public void nofityUpdate(int requestCode, BaseBean Result) {
        switch (requestCode) {
            case BaseQuestConfig._INDEX_CODE:
                // Every answer stops the refresh spinner; only status 1 rebuilds the page. On any
                // other status the old content stays.
                refreshLayout.setRefreshing(false);
                if (Result.status == 1) {
                    HomeBean homeBean = Result.Data();
                    setPageData(homeBean);
                }
                break;
            case BaseQuestConfig._COMMON_SLIDE_SEARCH_TYPE_CODE:
                // The types are turned into plain strings and kept in the session under
                // "search_types". The status is not checked on this path.
                List<SearchType> types = Result.Data();
                List<String> strings = TestTool.list2StringList(types);
                getSession().put("search_types", strings);

                break;
        }
        super.nofityUpdate(requestCode, Result);
    }

    /**
     * Each call builds new adapters and attaches new listeners, so a refresh replaces the old
     * lists completely instead of appending to them.
     */
    private void setPageData(HomeBean homeBean) {
        final List<HomeBean.BannerBean> banner = homeBean.banner;
        BannerUtils.setNetBanner(cBanner, banner, true);
        cBanner.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The position indexes the same banner list passed to setNetBanner above, so
                // clicked item n opens the link and title of banner n.
                HomeBean.BannerBean bannerBean = banner.get(position);
                CommonIntent.startAboutWebActivity(that, bannerBean.content_url, bannerBean.title);
            }
        });

        final QiyeInfoAdapter qiyeInfoAdapter = new QiyeInfoAdapter(homeBean.company);
        rlvQiye.setAdapter(qiyeInfoAdapter);

        final ZhaobiaoAdapter zhaobiaoAdapter = new ZhaobiaoAdapter(homeBean.bid);
        rlvZhaobiao.setAdapter(zhaobiaoAdapter);
        final ZhongbiaoAdapter zhongbiaoAdapter = new ZhongbiaoAdapter(homeBean.achievement, false);
        rlvZhongbiao.setAdapter(zhongbiaoAdapter);

        final JianzhaoshiAdapter jianzhaoshiAdapter = new JianzhaoshiAdapter(homeBean.users,false);
        rlvJianzhaoshi.setAdapter(jianzhaoshiAdapter);

        qiyeInfoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                HomeBean.CompanyBean item = qiyeInfoAdapter.getItem(position);
                CommonIntent.startCompanyInfoActivity(that, item.id, item.mid);
            }
        });

        jianzhaoshiAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                HomeBean.UsersBean item = jianzhaoshiAdapter.getItem(position);
                CommonIntent.startPeopleInfoActivity(that, item.id);
            }
        });

        // Any child view clicked in a person row opens the search at type 0, whatever the row.
        jianzhaoshiAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CommonIntent.startSearchQiyeInfoActivity(that, "", 0);
            }
        });

        zhaobiaoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                HomeBean.BidBean item = zhaobiaoAdapter.getItem(position);
                CommonIntent.startZhaobiaoDetailsActivity(that, item.id);
            }
        });

        zhongbiaoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                HomeBean.AchievementBean item = zhongbiaoAdapter.getItem(position);
                CommonIntent.startZhongbiaoDetailsActivity(that, item.id);
            }
        });

        // The btnQiye child opens search type 0, and every other child view opens type 1.
        zhongbiaoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if(view.getId()==R.id.btnQiye){
                    CommonIntent.startSearchQiyeInfoActivity(that, "", 0);
                }else{
                    CommonIntent.startSearchQiyeInfoActivity(that, "", 1);
                }
            }
        });

    }

    @Subscribe
    public void eventBusMethod(MessageEvent messageEvent) {

    }

    /**
     * Filled once when the fragment is built. A position picked in the category dialog indexes
     * this list and becomes searchType.
     */
    final List<String> DataList = SearchActivity.getSearchType();
    /**
     * The quick-function tiles and the "more" links pair up on the same search types: layFunc1 and
     * moreQiyeInfo give 0, layFunc2 and moreZhaobiao give 2, layFunc3 and moreZhongbiao give 3,
     * layFunc4 and moreJianzao give 1.
     */
    @OnClick({R.id.laySearch, R.id.tvChaQiye, R.id.tvArea, R.id.layFunc1, R.id.layFunc2, R.id.layFunc3, R.id.layFunc4, R.id.moreQiyeInfo, R.id.moreZhaobiao, R.id.moreZhongbiao, R.id.moreJianzao})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.laySearch:
                // Uses the type last chosen through tvChaQiye, or 0 if nothing has been chosen.
                CommonIntent.startSearchActivity(that, "", searchType);
                break;
            case R.id.tvChaQiye:
                new ManyStyleChooseDialog(that, DataList, new com.chad.library.adapter.base.listener.OnItemClickListener() {
                    @Override
                    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Picking an item updates both the label and searchType. For example, the
                        // third entry sets searchType to 2 and shows DataList.get(2).
                        tvChaQiye.setText(DataList.get(position));
                        searchType = position;
                    }
                });
                break;
            case R.id.tvArea:
                // Started from the fragment itself, so the picked city is handled in this
                // fragment's onActivityResult.
                CommonIntent.startSelectCityPageActivty(this);
                break;
            case R.id.layFunc1:
                CommonIntent.startSearchQiyeInfoActivity(that, "", 0);
                break;
            case R.id.layFunc2:
                CommonIntent.startSearchQiyeInfoActivity(that, "", 2);
                break;
            case R.id.layFunc3:
                CommonIntent.startSearchQiyeInfoActivity(that, "", 3);
                break;
            case R.id.layFunc4:
                CommonIntent.startSearchQiyeInfoActivity(that, "", 1);
                break;

            case R.id.moreQiyeInfo:
                CommonIntent.startSearchQiyeInfoActivity(that, "", 0);
                break;
            case R.id.moreZhaobiao:
                CommonIntent.startSearchQiyeInfoActivity(that, "", 2);
                break;
            case R.id.moreZhongbiao:
                CommonIntent.startSearchQiyeInfoActivity(that, "", 3);
                break;
            case R.id.moreJianzao:
                CommonIntent.startSearchQiyeInfoActivity(that, "", 1);
                break;
        }
    }

    /**
     * Index into DataList; 0 until the user picks from the category dialog.
     */
    int searchType = 0;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled picker or a result without data returns early, and super.onActivityResult is
        // not reached on these paths.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (data == null) {
            return;
        }
        switch (requestCode) {
            case 2:
                CityInfo cityinfo = (CityInfo) data.getSerializableExtra("cityinfo");
                // The picked city is sent by id to two requests before the local state changes.
                BaseQuestStart.CommonSlideRecordCity(this, cityinfo.getId());
                BaseQuestStart.MessageRecordHistoryCity(this, cityinfo.getId(), null);

                // The title goes into the session first and the label is then read back from the
                // session, so tvArea shows the stored value.
                cityStr = cityinfo.getTitle();
                getSession().put("cityStr", cityStr);
                loadPageData();

                String cityStr = getSession().getString("cityStr");
                tvArea.setText(cityStr);
                tvArea.setTag(cityStr);

                break;

            default:
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Runs only while the view is bound (tvArea not null). There are three outcomes. With no
     * stored city, the located city is adopted at once. With a stored city that differs, ignoring
     * case, a dialog asks before switching. With a matching city, nothing happens.
     */
    @Subscribe
    public void onLocationChange(AMapLocation event) {
        if (tvArea != null) {
            String cityStr = getSession().getString("cityStr");
            final String city = event.getCity();
            // Example: stored "Hefei" and located "Nanjing" differ, so the dialog offers Nanjing.
            // Confirming runs the same steps as the no-stored-city case.
            if (!EmptyDeal.isEmpy(cityStr) && !cityStr.equalsIgnoreCase(city)) {
                MessageTipDialog.newInstance()
                        .setContentTxt(String.format("是否切换到当前定位城市: %s", city))
                        .setOnSubmitAction(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                tvArea.setText(city);
                                tvArea.setTag(city);
                                getSession().put("cityStr", city);
                                // The city is sent by name with a null id, unlike the picker path,
                                // which sends an id.
                                BaseQuestStart.MessageRecordHistoryCity(HomeFragment.this, null, city);
                                loadPageData();
                            }
                        }).show(getChildFragmentManager(), "MessageTipDialog");
            } else if (EmptyDeal.isEmpy(cityStr)) {
                tvArea.setText(city);
                tvArea.setTag(city);
                getSession().put("cityStr", city);
                BaseQuestStart.MessageRecordHistoryCity(HomeFragment.this, null, city);
                loadPageData();
            }
        }
    }

}
