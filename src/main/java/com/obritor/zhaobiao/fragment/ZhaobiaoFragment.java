/*
 * Shows a paged, filterable search list whose rows are one of four result kinds, picked by index
 * from SearchActivity.getSearchType() and starting at index 2. Picking a kind cancels pending
 * requests, builds that kind's adapter, hooks its filter logic onto the shared filter panel and
 * checkboxes, and hands the adapter to a PageLimitDelegate. The delegate calls loadData(page),
 * which sends one search request for the current kind with the keyword field and that kind's
 * filter values; the reply returns through nofityUpdate, which fills the list and the total count,
 * while any other reply goes to all four filter logics. EventBus events open the province picker
 * or reload the list while the tab is in front.
 */
package com.obritor.zhaobiao.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.obritor.R;
import com.obritor.common.CommonIntent;
import com.obritor.common.base.LBaseFragment;
import com.obritor.common.logic.LoginStatusLogic;
import com.obritor.common.quest.BaseQuestConfig;
import com.obritor.common.quest.BaseQuestStart;
import com.obritor.common.quest.Config;
import com.obritor.common.util.GetEmptyViewUtils;
import com.obritor.common.util.PageLimitDelegate;
import com.obritor.common.util.RecycleHelper;
import com.obritor.commonui.widget.roundwidget.QMUIRoundLinearLayout;
import com.obritor.commonui.widget.titlebar.TitleBar;
import com.obritor.dialog.view.ManyStyleChooseDialog;
import com.obritor.home.SearchActivity;
import com.obritor.home.SelectProvincePageActivty;
import com.obritor.home.adapter.JianzhaoshiAdapter;
import com.obritor.home.adapter.QiyeInfoAdapter;
import com.obritor.home.adapter.ZhongbiaoAdapter;
import com.obritor.home.logic.JianzaoSaixuanDlgLogic;
import com.obritor.home.logic.QiyeSaixuanDlgLogic;
import com.obritor.home.logic.ZhaobiaoSaixuanDlgLogic;
import com.obritor.home.logic.ZhongbiaoSaixuanDlgLogic;
import com.obritor.home.mode.HomeBean;
import com.obritor.home.mode.SearchInfoBean;
import com.obritor.zhaobiao.adapters.ZhaobiaoAdapter;
import com.brirevel.sunrunframwork.bean.BaseBean;
import com.brirevel.sunrunframwork.uiutils.UIUtils;
import com.brirevel.sunrunframwork.weight.SpanTextView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ZhaobiaoFragment extends LBaseFragment implements PageLimitDelegate.DataProvider {


    @BindView(R.id.tvChaQiye)
    TextView tvChaQiye;
    @BindView(R.id.tvKeyword)
    EditText tvKeyword;
    @BindView(R.id.laySearch)
    QMUIRoundLinearLayout laySearch;
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.tvSaixuan)
    CheckBox tvSaixuan;
    @BindView(R.id.tvPaixu)
    CheckBox tvPaixu;
    @BindView(R.id.tvTotalNum)
    TextView tvTotalNum;
    String user_apt_code;


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initEventBus();
        // Any editor action, such as the keyboard's search key, reloads the list through the
        // delegate; returning true marks the action as handled.
        this.tvKeyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                pageLimitDelegate.refreshPage();
                return true;
            }
        });
        // Needs the views in place, since it writes the kind label into tvChaQiye and sets up the
        // recycler view for the current kind, 2 on first creation.
        setSelectSearchType(searchType);
    }

    public static ZhaobiaoFragment newInstance() {

        ZhaobiaoFragment fragment = new ZhaobiaoFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_zhaobiao;
    }

    @BindView(R.id.dlgSaixuanParent)
    LinearLayout dlgSaixuan;


    /**
     * Search replies for all four kinds share one branch, since loadData only sends the active
     * kind's request; any other request code is offered to all four filter logics whatever kind is
     * shown, and the base class sees every reply afterwards.
     */
    @Override
    public void nofityUpdate(int requestCode, BaseBean bean) {
        switch (requestCode) {
            case BaseQuestConfig._SEARCH_INDEX_1CODE:
            case BaseQuestConfig._SEARCH_INDEX_2CODE:
            case BaseQuestConfig._SEARCH_INDEX_3CODE:
            case BaseQuestConfig._SEARCH_INDEX_CODE:

                // A reply without data becomes an empty bean so the reads below need no null
                // checks.
                SearchInfoBean searchInfoBean = bean.Data();
                if (searchInfoBean == null) {
                    searchInfoBean = new SearchInfoBean();
                }
                // Users without a valid login see only the first page: for page 2 or later the
                // list is set to null before it reaches the delegate and a prompt to buy VIP is
                // shown.
                if (!Config.getLoginInfo().isValid() && pageLimitDelegate.page != 1) {
                    searchInfoBean.list = null;
                    UIUtils.shortM("购买VIP查看更多!");
                }
                // The count label is rewritten only when the reply carries a total, otherwise the
                // previous count stays; e.g. a total of "35" shows 共35条 with 35 in the main button
                // color.
                if (searchInfoBean.getTotal_num() != null) {
                    SpanTextView.SpanEditable spanEditable = new SpanTextView.SpanEditable(String.format("共%s条", searchInfoBean.getTotal_num()));
                    int mainColor = getResources().getColor(R.color.main_button_color);
                    spanEditable.setColorSpanAll(searchInfoBean.getTotal_num(), mainColor);
                    tvTotalNum.setText(spanEditable.commit());
                }
                pageLimitDelegate.setData(searchInfoBean.list);
                break;
            default:
                qiyeSaixuanDlgLogic.nofityUpdate(requestCode, bean);
                jianzaoSaixuanDlgLogic.nofityUpdate(requestCode, bean);
                zhaobiaoSaixuanDlgLogic.nofityUpdate(requestCode, bean);
                zhongbiaoSaixuanDlgLogic.nofityUpdate(requestCode, bean);
                break;
        }
        super.nofityUpdate(requestCode, bean);
    }


    /**
     * All four filter logics are created once with the fragment and reused each time their kind is
     * selected again.
     */
    PageLimitDelegate pageLimitDelegate = new PageLimitDelegate(this);
    QiyeSaixuanDlgLogic qiyeSaixuanDlgLogic = new QiyeSaixuanDlgLogic();
    JianzaoSaixuanDlgLogic jianzaoSaixuanDlgLogic = new JianzaoSaixuanDlgLogic();
    ZhongbiaoSaixuanDlgLogic zhongbiaoSaixuanDlgLogic = new ZhongbiaoSaixuanDlgLogic();
    ZhaobiaoSaixuanDlgLogic zhaobiaoSaixuanDlgLogic = new ZhaobiaoSaixuanDlgLogic();
    /**
     * Index of the shown kind, shared by DataList, createAdapter and loadData: 0 company rows, 1
     * user rows, 2 bid rows, 3 achievement rows; any other value gives no adapter and no request.
     */
    int searchType = 2;
    /**
     * Labels for the kind chooser; each position must line up with the searchType cases.
     */
    final List<String> DataList = SearchActivity.getSearchType();
    String member_type;

    /**
     * The index is set before createAdapter, which switches on it, and pending requests are
     * cancelled so a reply for the previous kind is not fed into the new list.
     */
    private void setSelectSearchType(int position) {
        this.searchType = position;
        tvChaQiye.setText(DataList.get(position));
        cancelAllRequest();
        createAdapter();

    }


    QiyeInfoAdapter qiyeInfoAdapter;
    JianzhaoshiAdapter jianzhaoshiAdapter;
    ZhaobiaoAdapter zhaobiaoAdapter;
    ZhongbiaoAdapter zhongbiaoAdapter;

    /**
     * Each case builds the kind's adapter with no data, gives it the shared empty-state text with
     * no image, attaches that kind's filter logic to the one filter panel and its two checkboxes,
     * and sets where a row click leads; the common recycler setup follows the switch.
     */
    void createAdapter() {
        String empTipStr = "暂无数据，系统正在为您整理，请稍后重试";
        BaseQuickAdapter adapter = null;
        int emptyImgResId = 0;
        switch (searchType) {
            case 0:
                // The adapter is also kept in a typed field so the click listener can read rows as
                // their own bean type.
                adapter = qiyeInfoAdapter = new QiyeInfoAdapter(null);
                GetEmptyViewUtils.bindEmptyView(that, adapter, emptyImgResId, empTipStr, false);
                // The same panel and checkboxes are attached again on every switch, each time to
                // the logic of the kind chosen.
                qiyeSaixuanDlgLogic.attatchAct(this, dlgSaixuan, tvSaixuan, tvPaixu);
                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        HomeBean.CompanyBean item = qiyeInfoAdapter.getItem(position);
                        CommonIntent.startCompanyInfoActivity(that, item.id, item.mid);
                    }
                });
                break;
            case 1:
                adapter = jianzhaoshiAdapter = new JianzhaoshiAdapter(null, false);
                GetEmptyViewUtils.bindEmptyView(that, adapter, emptyImgResId, empTipStr, false);
                jianzaoSaixuanDlgLogic.attatchAct(this, dlgSaixuan, tvSaixuan, tvPaixu);
                jianzhaoshiAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        HomeBean.UsersBean item = jianzhaoshiAdapter.getItem(position);
                        CommonIntent.startPeopleInfoActivity(that, item.id);
                    }
                });
                jianzhaoshiAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        // Any child view of a user row opens the company search with an empty
                        // keyword and 0.
                        CommonIntent.startSearchQiyeInfoActivity(that, "", 0);


                    }
                });

                break;
            case 2:
                adapter = zhaobiaoAdapter = new ZhaobiaoAdapter(null);
                GetEmptyViewUtils.bindEmptyView(that, adapter, emptyImgResId, empTipStr, false);

                zhaobiaoSaixuanDlgLogic.attatchAct(this, dlgSaixuan, tvSaixuan, tvPaixu);
                zhaobiaoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        HomeBean.BidBean item = zhaobiaoAdapter.getItem(position);
                        CommonIntent.startZhaobiaoDetailsActivity(that, item.id);
                    }
                });

                break;
            case 3:
                adapter = zhongbiaoAdapter = new ZhongbiaoAdapter(null, false);
                GetEmptyViewUtils.bindEmptyView(that, adapter, emptyImgResId, empTipStr, false);
                zhongbiaoSaixuanDlgLogic.attatchAct(this, dlgSaixuan, tvSaixuan, tvPaixu);
                zhongbiaoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        HomeBean.AchievementBean item = zhongbiaoAdapter.getItem(position);
                        CommonIntent.startZhongbiaoDetailsActivity(that, item.id);
                    }
                });

                zhongbiaoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        // The btnQiye child passes 0 and every other child passes 1 to the same
                        // company search.
                        if (view.getId() == R.id.btnQiye) {
                            CommonIntent.startSearchQiyeInfoActivity(that, "", 0);
                        } else {
                            CommonIntent.startSearchQiyeInfoActivity(that, "", 1);
                        }

                    }
                });
                break;

        }

        // The delegate takes the new adapter together with the shared refresh layout and recycler
        // view.
        RecycleHelper.setVERTICAL(recyclerView);
        recyclerView.setAdapter(adapter);
        pageLimitDelegate.attach(refreshLayout, recyclerView, adapter);
    }


    /**
     * Opens a chooser over the same labels; the chosen position becomes the new search kind and
     * rebuilds the list.
     */
    @OnClick({R.id.tvChaQiye})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvChaQiye:
                new ManyStyleChooseDialog(that, DataList, new OnItemClickListener() {
                    @Override
                    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                        setSelectSearchType(position);
                    }
                });
                break;
        }
    }


    @OnTextChanged(R.id.tvKeyword)
    public void onEditTextChanged(CharSequence s, int start, int before, int count) {
        // When checkSearchStatus refuses, the typed text is wiped on each change, so the keyword
        // stays empty.
        if (!LoginStatusLogic.checkSearchStatus()) {
            this.tvKeyword.getText().clear();
        }

    }

    @Override
    public void loadData(int page) {
        // The server type is the index plus one (0→1 … 3→4); the keyword field itself is passed,
        // and each kind adds only its own filter values, e.g. kind 2 sends the money range,
        // qualification code, city code and sort order.
        switch (searchType) {
            case 0:
                BaseQuestStart.SearchIndex(this, searchType + 1, page, page,
                        qiyeSaixuanDlgLogic.getUserAptCode(),
                        this.tvKeyword, qiyeSaixuanDlgLogic.editJianzao, qiyeSaixuanDlgLogic.editZhongbiao);
                break;
            case 1:
                BaseQuestStart.SearchIndex1(this, searchType + 1, member_type,
                        this.tvKeyword, page, jianzaoSaixuanDlgLogic.getUserAptCode(), jianzaoSaixuanDlgLogic.getCityIdCode());
                break;
            case 2:
                BaseQuestStart.SearchIndex2(this, searchType + 1, member_type,
                        this.tvKeyword, page, zhaobiaoSaixuanDlgLogic.editMinMoney, zhaobiaoSaixuanDlgLogic.editMaxMoney, zhaobiaoSaixuanDlgLogic.getUserAptCode(),
                        zhaobiaoSaixuanDlgLogic.getCityIdCode(),
                        zhaobiaoSaixuanDlgLogic.paixu);
                break;
            case 3:
                BaseQuestStart.SearchIndex3(this, searchType + 1, member_type,
                        this.tvKeyword, page,
                        zhongbiaoSaixuanDlgLogic.editMinMoney, zhongbiaoSaixuanDlgLogic.editMaxMoney,
                        zhongbiaoSaixuanDlgLogic.getCityIdCode(), zhongbiaoSaixuanDlgLogic.paixu, zhongbiaoSaixuanDlgLogic.getTimeCode());
                break;
        }
    }


    @Subscribe
    public void GoSelectProvincePage(SelectProvincePageActivty.GoSelectProvincePage goSelectProvincePage) {
        // Forwards the event's origin to the province picker. The search screen's filters post the
        // same event: only the screen in front opens the picker.
        if (isResumed())
            CommonIntent.startSelectProvincePageActivty(that, goSelectProvincePage.from);
    }

    /**
     * Reloads only while this tab is resumed, showing a loading dialog before the refresh.
     */
    @Override
    @Subscribe
    public void onEvent(String event) {
        switch (event) {
            case "SearchQiyeInfoActivity_refresh":
                if (!isResumed()) break;
                UIUtils.showLoadDialog(that);
                pageLimitDelegate.refreshPage();
                break;
        }

    }

    @Override
    public void onDestroy() {
        // The filter panels registered themselves on EventBus when attached; they go with the tab.
        for (Object logic : new Object[]{jianzaoSaixuanDlgLogic, zhaobiaoSaixuanDlgLogic, zhongbiaoSaixuanDlgLogic}) {
            // The isRegistered check means only logics that are currently registered get
            // unregistered.
            if (EventBus.getDefault().isRegistered(logic)) EventBus.getDefault().unregister(logic);
        }
        super.onDestroy();
    }

}
