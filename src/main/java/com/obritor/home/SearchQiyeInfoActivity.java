/*
 * Shows paged results for one of four search types and lets the user switch type, filter and
 * re-run the search. onCreate reads the keyword and type from the intent, and setSelectSearchType
 * builds the matching adapter and attaches it with the refresh layout to pageLimitDelegate. The
 * delegate calls loadData(page), which sends the type's request with values from that type's
 * filter logic. Responses reach nofityUpdate, which passes the list back to the delegate and
 * updates the total count. An EventBus post of REFRESH_SEARCH re-runs the search, and onDestroy
 * unregisters the filter panels.
 */
package com.obritor.home;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.obritor.R;
import com.obritor.common.CommonIntent;
import com.obritor.common.base.LBaseActivity;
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

/**
 * 首页搜索页面
 */
public class SearchQiyeInfoActivity extends LBaseActivity implements PageLimitDelegate.DataProvider {
    /**
     * Tag posted on EventBus to make this screen show a loading dialog and refresh its results;
     * onEvent ignores any other string.
     */
    public static final String REFRESH_SEARCH = "SearchQiyeInfoActivity_refresh";

    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.laySearch)
    QMUIRoundLinearLayout laySearch;
    @BindView(R.id.tvSaixuan)
    CheckBox tvSaixuan;
    @BindView(R.id.tvPaixu)
    CheckBox tvPaixu;
    @BindView(R.id.tvTotalNum)
    TextView tvTotalNum;
    @BindView(R.id.dlgSaixuanParent)
    LinearLayout dlgSaixuan;
    @BindView(R.id.tvChaQiye)
    TextView tvChaQiye;
    @BindView(R.id.tvKeyword)
    EditText tvKeyword;
    String member_type;
    String user_apt_code;

    @Override
    @Subscribe
    public void onEvent(String tag) {
        switch (tag) {
            case REFRESH_SEARCH:
                UIUtils.showLoadDialog(that);
                pageLimitDelegate.refreshPage();
                break;
        }
    }

    /**
     * Index into DataList; createAdapter and loadData both switch on the same values 0 to 3, and
     * every request sends searchType + 1.
     */
    int searchType = 0;
    /**
     * Created with this activity as its DataProvider during field initialization, so it can call
     * loadData once createAdapter has attached it.
     */
    PageLimitDelegate pageLimitDelegate = new PageLimitDelegate(this);
    /**
     * One filter logic per type; all four live as long as the screen, and only the one for the
     * current type is attached to the shared panel views.
     */
    QiyeSaixuanDlgLogic qiyeSaixuanDlgLogic = new QiyeSaixuanDlgLogic();
    JianzaoSaixuanDlgLogic jianzaoSaixuanDlgLogic = new JianzaoSaixuanDlgLogic();
    ZhongbiaoSaixuanDlgLogic zhongbiaoSaixuanDlgLogic = new ZhongbiaoSaixuanDlgLogic();
    ZhaobiaoSaixuanDlgLogic zhaobiaoSaixuanDlgLogic = new ZhaobiaoSaixuanDlgLogic();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_qiye_info_page);
        // EventBus registration and binding come first: setText below already fires
        // onEditTextChanged, and setSelectSearchType needs the bound views.
        initEventBus();
        ButterKnife.bind(this);
        // A non-empty keyword is cleared at once by onEditTextChanged when the search check fails.
        tvKeyword.setText(getIntent().getStringExtra("keyword"));
        titleBar.setRightAction(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tvKeyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Any editor action, not only search, re-runs the search and is consumed.
                pageLimitDelegate.refreshPage();
                return true;
            }
        });
        // Falls back to type 0 when the intent carries no searchType.
        setSelectSearchType(getIntent().getIntExtra("searchType", searchType));
    }

    @OnTextChanged(value = R.id.tvKeyword, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void onEditTextChanged(CharSequence s, int start, int before, int count) {
        //首页点击搜索功能做限制
        if (tvKeyword.getText().length() != 0) {
            // Runs only for non-empty text, which also ends the chain: clear() fires this callback
            // again with empty text, and that call skips the check. Typed or pasted text is
            // removed as soon as the check fails.
            if (!LoginStatusLogic.checkSearchStatus()) {
                tvKeyword.getText().clear();
            }
        }
    }

    /***查询类型*/
    final List<String> DataList = SearchActivity.getSearchType();
    /**
     * Kept per type so the click listeners can read typed items; only the field for the current
     * searchType is in use.
     */
    JianzhaoshiAdapter jianzhaoshiAdapter;
    QiyeInfoAdapter qiyeInfoAdapter;

    ZhongbiaoAdapter zhongbiaoAdapter;
    ZhaobiaoAdapter zhaobiaoAdapter;

    @OnClick({R.id.tvChaQiye})
    public void onViewClicked() {
        new ManyStyleChooseDialog(this, DataList, new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                setSelectSearchType(position);
            }
        });
    }

    private void setSelectSearchType(int position) {
        searchType = position;
        tvChaQiye.setText(DataList.get(position));
        // Requests are cancelled before the adapter is replaced, because nofityUpdate hands any
        // search response to whatever adapter pageLimitDelegate holds at that moment.
        cancelAllRequest();
        createAdapter();
    }

    /**
     * Builds a fresh adapter for searchType, gives it the shared empty-view text and attaches that
     * type's filter logic to the shared panel views, then hands the adapter to the RecyclerView
     * and pageLimitDelegate. Each call replaces the previous adapter. A searchType outside 0 to 3
     * leaves adapter null, and that null is still passed on.
     */
    void createAdapter() {
        String empTipStr = "暂无数据，系统正在为您整理，请稍后重试";
        BaseQuickAdapter adapter = null;
        switch (searchType) {
            case 0:
                // The chained assignment keeps the untyped reference for attaching and the typed
                // field for getItem in the click listener.
                adapter = qiyeInfoAdapter = new QiyeInfoAdapter(null);
                GetEmptyViewUtils.bindEmptyView(that, adapter, 0, empTipStr, false);
                /*企业信息*/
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
                GetEmptyViewUtils.bindEmptyView(that, adapter, 0, empTipStr, false);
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
                        // Any child-view tap on a row opens a new results screen with an empty
                        // keyword on type 0.
                        CommonIntent.startSearchQiyeInfoActivity(that, "", 0);
                    }
                });
                break;
            case 2:
                adapter = zhaobiaoAdapter = new ZhaobiaoAdapter(null);
                GetEmptyViewUtils.bindEmptyView(that, adapter, 0, empTipStr, false);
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
                GetEmptyViewUtils.bindEmptyView(that, adapter, 0, empTipStr, false);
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
                        // btnQiye opens a new results screen on type 0, and any other child view
                        // opens one on type 1, both with an empty keyword.
                        if (view.getId() == R.id.btnQiye) {
                            CommonIntent.startSearchQiyeInfoActivity(that, "", 0);
                        } else {
                            CommonIntent.startSearchQiyeInfoActivity(that, "", 1);
                        }
                    }
                });
                break;
        }
        RecycleHelper.setVERTICAL(recyclerView);
        recyclerView.setAdapter(adapter);
        // The delegate is attached again on every type change, so the pages it loads go to the
        // adapter just created.
        pageLimitDelegate.attach(refreshLayout, recyclerView, adapter);
    }

    @Override
    public void nofityUpdate(int requestCode, BaseBean bean) {
        // The four search codes share one path, so a response is shown whichever type sent it.
        switch (requestCode) {
            case BaseQuestConfig._SEARCH_INDEX_1CODE:
            case BaseQuestConfig._SEARCH_INDEX_2CODE:
            case BaseQuestConfig._SEARCH_INDEX_3CODE:
            case BaseQuestConfig._SEARCH_INDEX_CODE:
                SearchInfoBean data = bean.Data();
                // Without a valid login, only page 1 is shown. For page 2 or later the list is
                // dropped and a toast shown; setData then receives null while the total count is
                // still updated.
                if (data != null && !Config.getLoginInfo().isValid() && pageLimitDelegate.page != 1) {
                    data.list = null;
                    UIUtils.shortM("购买VIP查看更多!");
                }
                // A null payload returns before super.nofityUpdate, so the base class never sees
                // that response.
                if (data == null) {
                    UIUtils.shortM("数据获取失败,稍后重试");
                    return;
                } else if (data.getTotal_num() != null) {
                    // With a total of 120 this reads 共120条, and setColorSpanAll colours the 120 in
                    // main_button_color.
                    SpanTextView.SpanEditable spanEditable = new SpanTextView.SpanEditable(String.format("共%s条", data.getTotal_num()));
                    int color = getResources().getColor(R.color.main_button_color);
                    spanEditable.setColorSpanAll(data.getTotal_num(), color);
                    tvTotalNum.setText(spanEditable.commit());
                }
                pageLimitDelegate.setData(data.list);
                break;
            default:
                // Every other code goes to all four filter logics, not only the one attached for
                // the current type.
                qiyeSaixuanDlgLogic.nofityUpdate(requestCode, bean);
                jianzaoSaixuanDlgLogic.nofityUpdate(requestCode, bean);
                zhaobiaoSaixuanDlgLogic.nofityUpdate(requestCode, bean);
                zhongbiaoSaixuanDlgLogic.nofityUpdate(requestCode, bean);
                break;
        }
        super.nofityUpdate(requestCode, bean);
    }

    @Override
    public void loadData(int page) {
        switch (searchType) {
            case 0:/*首页搜索企业信息*/
                // Type 0 passes page in two argument slots and also sends the filter logic's
                // editJianzao and editZhongbiao fields.
                BaseQuestStart.SearchIndex(this, searchType + 1,
                        page, page, qiyeSaixuanDlgLogic.getUserAptCode()
                        , tvKeyword, qiyeSaixuanDlgLogic.editJianzao, qiyeSaixuanDlgLogic.editZhongbiao);
                break;
            case 1://查建造师
                BaseQuestStart.SearchIndex1(this, searchType + 1, member_type, tvKeyword, page, jianzaoSaixuanDlgLogic.getUserAptCode(), jianzaoSaixuanDlgLogic.getCityIdCode());
                break;
            case 2://招标公告

                // Type 2 sends a money range, apt code, city code and paixu from
                // zhaobiaoSaixuanDlgLogic.
                BaseQuestStart.SearchIndex2(
                        this, searchType + 1,
                        member_type, tvKeyword, page,
                        zhaobiaoSaixuanDlgLogic.editMinMoney,
                        zhaobiaoSaixuanDlgLogic.editMaxMoney,
                        zhaobiaoSaixuanDlgLogic.getUserAptCode(),
                        zhaobiaoSaixuanDlgLogic.getCityIdCode(),
                        zhaobiaoSaixuanDlgLogic.paixu
                );
                break;
            case 3://中标查询
                // Type 3 sends a money range, city code, paixu and getTimeCode, and no apt code.
                BaseQuestStart.SearchIndex3(this, searchType + 1, member_type, tvKeyword, page,
                        zhongbiaoSaixuanDlgLogic.editMinMoney,
                        zhongbiaoSaixuanDlgLogic.editMaxMoney,
                        zhongbiaoSaixuanDlgLogic.getCityIdCode(),
                        zhongbiaoSaixuanDlgLogic.paixu,
                        zhongbiaoSaixuanDlgLogic.getTimeCode());

                break;
        }
    }


    /**
     * EventBus subscriber: a GoSelectProvincePage event opens the province selection screen with
     * the event's from value.
     */
    @Subscribe
    public void GoSelectProvincePage(SelectProvincePageActivty.GoSelectProvincePage goSelectProvincePage) {
        CommonIntent.startSelectProvincePageActivty(that, goSelectProvincePage.from);
    }

    @Override
    protected void onDestroy() {
        // The filter panels registered themselves on EventBus when attached; they go with the screen.
        for (Object logic : new Object[]{jianzaoSaixuanDlgLogic, zhaobiaoSaixuanDlgLogic, zhongbiaoSaixuanDlgLogic}) {
            // A logic object that is not registered is skipped instead of being passed to
            // unregister.
            if (EventBus.getDefault().isRegistered(logic)) EventBus.getDefault().unregister(logic);
        }
        super.onDestroy();
    }
}
