/*
 * Shows the search entry screen: a keyword box, a type picker and two server-loaded lists of
 * earlier entries. A search is handed off to the results screen. onCreate wires each list to its
 * own SearchResultAdapter and sends both history requests. Their responses come back through
 * nofityUpdate, which fills the matching adapter by request code. Tapping a row copies its
 * keywords into the box and runs doSearchAction; tapping a row's child view removes the row and
 * asks the server to delete it. The type labels come from getSearchType, and their index order is
 * the searchType passed on.
 */
package com.obritor.home;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.obritor.R;
import com.obritor.common.CommonApp;
import com.obritor.common.CommonIntent;
import com.obritor.common.base.LBaseActivity;
import com.obritor.common.logic.LoginStatusLogic;
import com.obritor.common.quest.BaseQuestConfig;
import com.obritor.common.quest.BaseQuestStart;
import com.obritor.commonui.widget.roundwidget.QMUIRoundLinearLayout;
import com.obritor.commonui.widget.titlebar.TitleBar;
import com.obritor.dialog.view.ManyStyleChooseDialog;
import com.obritor.home.adapter.SearchResultAdapter;
import com.obritor.home.mode.HistoryInfoBean;
import com.google.gson.reflect.TypeToken;
import com.brirevel.sunrunframwork.bean.BaseBean;
import com.brirevel.sunrunframwork.http.cache.NetSession;
import com.brirevel.sunrunframwork.uiutils.UIUtils;
import com.brirevel.sunrunframwork.utils.EmptyDeal;

import java.util.Arrays;
import java.util.List;

/**
 * 首页搜索页面
 */
public class SearchActivity extends LBaseActivity {

    /**
     * Holds the rows returned for _COMPANY_SEARCH_HISTORY_CODE, while liulanAdapter holds those
     * for _COMPANY_VIEW_HISTORY_CODE; both start empty and are filled only in nofityUpdate.
     */
    SearchResultAdapter searchResultAdapter;
    SearchResultAdapter liulanAdapter;

    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.rlvHistory)
    RecyclerView rlvHistory;
    @BindView(R.id.rlvLiulan)
    RecyclerView rlvLiulan;
    @BindView(R.id.laySearch)
    QMUIRoundLinearLayout laySearch;
    @BindView(R.id.tvChaQiye)
    TextView tvChaQiye;
    @BindView(R.id.tvKeyword)
    EditText tvKeyword;
    /**
     * Index into DataList, not a server code: the history requests send searchType + 1, so the
     * default 1 goes out as 2.
     */
    int searchType = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_history_page);
        ButterKnife.bind(this);
        // Must come after ButterKnife.bind because it writes tvChaQiye; the extra falls back to 1
        // and has to be a valid DataList index.
        setSelectSearchType(getIntent().getIntExtra("searchType", searchType));

        searchResultAdapter = new SearchResultAdapter(null);
        LinearLayoutManager layout = new LinearLayoutManager(that, LinearLayoutManager.VERTICAL, false);
        rlvHistory.setLayoutManager(layout);
        rlvHistory.setAdapter(searchResultAdapter);
        searchResultAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                HistoryInfoBean historyInfoBean = searchResultAdapter.getItem(position);
                tvKeyword.setText(historyInfoBean.keywords);
                doSearchAction();
            }
        });
        searchResultAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                HistoryInfoBean item = searchResultAdapter.getItem(position);
                // The row leaves the list before the server answers, and the answer only produces
                // a toast in nofityUpdate, so the list is not reloaded.
                searchResultAdapter.remove(position);
                BaseQuestStart.CompanyRemoveSearchHistory(that, item.id);
            }
        });

        liulanAdapter = new SearchResultAdapter(null);
        rlvLiulan.setLayoutManager(new LinearLayoutManager(that, LinearLayoutManager.VERTICAL, false));
        rlvLiulan.setAdapter(liulanAdapter);
        liulanAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                HistoryInfoBean historyInfoBean = liulanAdapter.getItem(position);
                tvKeyword.setText(historyInfoBean.keywords);
                doSearchAction();
            }
        });
        liulanAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A negative position is dropped before getItem and remove are reached.
                if (position < 0) {
                    return;
                }
                HistoryInfoBean item = liulanAdapter.getItem(position);
                liulanAdapter.remove(position);
                BaseQuestStart.CompanyRemoveViewHistory(that, item.id);
            }
        });
        titleBar.setRightAction(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tvKeyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning true consumes every editor action, but only the IME search action
                // starts a search.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    doSearchAction();
                }
                return true;
            }
        });

        /*企业搜索历史*/
        BaseQuestStart.CompanySearchHistory(this, searchType + 1);
        /*企业浏览历史*/
        BaseQuestStart.CompanyViewHistory(this, searchType + 1);
    }

    /**
     * Opens the results screen with the current keyword and searchType only when
     * LoginStatusLogic.checkSearchStatus allows it; otherwise nothing happens. The history lists
     * are requested once in onCreate with the starting type, so picking another type later does
     * not reload them.
     */
    private void doSearchAction() {
        if (LoginStatusLogic.checkSearchStatus()) {
            CommonIntent.startSearchQiyeInfoActivity(that, tvKeyword.getText().toString(), searchType);
        }
    }

    @Override
    public void nofityUpdate(int requestCode, BaseBean bean) {
        // Each handled code either fills one list or shows the server message; every code, handled
        // or not, is also passed to the base class afterwards.
        switch (requestCode) {
            case BaseQuestConfig._COMPANY_SEARCH_HISTORY_CODE:
                searchResultAdapter.setNewData(bean.Data());
                break;
            case BaseQuestConfig._COMPANY_REMOVE_SEARCH_HISTORY_CODE:
                UIUtils.shortM(bean);
                break;
            case BaseQuestConfig._COMPANY_VIEW_HISTORY_CODE:
                liulanAdapter.setNewData(bean.Data());
                break;
            case BaseQuestConfig._COMPANY_REMOVE_VIEW_HISTORY_CODE:
                UIUtils.shortM(bean);
                break;
        }
        super.nofityUpdate(requestCode, bean);
    }

    /***查询类型*/
    final List<String> DataList = getSearchType();
    int deleteIndex = -1;

    @OnClick({R.id.tvChaQiye})
    public void onViewClicked() {
        // The chosen position becomes the new searchType, so the order of DataList decides which
        // type number is sent.
        new ManyStyleChooseDialog(this, DataList, new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                setSelectSearchType(position);
            }
        });
    }

    private void setSelectSearchType(int position) {
        searchType = position;
        // position must lie within DataList; with the four fallback labels, 0 is 查企业 and 3 is
        // 中标查询.
        tvChaQiye.setText(DataList.get(position));
    }

    @OnTextChanged(value = R.id.tvKeyword, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void onEditTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Reads the labels cached under search_types and returns four fixed labels instead when
     * EmptyDeal finds that list empty. Arrays.asList gives a fixed-size list, so callers can only
     * read it. This runs during field initialization of both search activities, before their
     * onCreate, so both screens index the same labels.
     */
    public static List<String> getSearchType() {
        NetSession instance = NetSession.instance(CommonApp.getInstance());
        List<String> search_types = instance.getBean("search_types", new TypeToken<List<String>>() {
        });
        if (EmptyDeal.isEmpy(search_types)) {
            search_types = Arrays.asList("查企业", "查建造师", "招标公告", "中标查询");
        }
        return search_types;
    }
}
