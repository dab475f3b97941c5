/*
 * Drives a filter panel with two pickers: a qualification chain, where each picked entry can open
 * a deeper level fetched from the server, and a single area entry picked from the selected
 * province's list. attatchAct registers the object on EventBus and builds the panel. A tag click
 * either opens a choice dialog from selecCache or starts a request. The host must pass responses
 * to nofityUpdate, which caches them and replays the click. Confirmed picks collect in ziZhiAddSet
 * and dizhiAddSet, which getUserAptCode and getCityIdCode turn into request strings, and province
 * changes arrive as SelectProvinceResult events.
 */
package com.obritor.home.logic;

import android.support.annotation.Nullable;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.amap.api.location.AMapLocation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.obritor.R;
import com.obritor.common.dialog.SaixuanInfoShowDialog;
import com.obritor.common.logic.LoginStatusLogic;
import com.obritor.common.model.CityInfo;
import com.obritor.common.quest.BaseQuestConfig;
import com.obritor.common.quest.BaseQuestStart;
import com.obritor.common.util.LocationUtil;
import com.obritor.common.util.TestTool;
import com.obritor.commonui.widget.roundwidget.QMUIRoundButton;
import com.obritor.dialog.view.ManyStyleChooseDialog;
import com.obritor.home.SelectProvincePageActivty;
import com.obritor.mine.mode.CompanyApt;
import com.obritor.zhaobiao.adapters.SaixuanSpinnerTagAdapter;
import com.brirevel.sunrunframwork.bean.BaseBean;
import com.brirevel.sunrunframwork.http.NetRequestHandler;
import com.brirevel.sunrunframwork.http.cache.NetSession;
import com.brirevel.sunrunframwork.uibase.BaseActivity;
import com.brirevel.sunrunframwork.uiutils.UIUtils;
import com.brirevel.sunrunframwork.utils.EmptyDeal;
import com.brirevel.sunrunframwork.utils.Utils;
import com.brirevel.sunrunframwork.weight.SpanTextView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Receives clicks both from the listeners set in switchQiye and from the bindings for tvLoc,
 * btnReset and btnOK.
 */
public class JianzaoSaixuanDlgLogic implements View.OnClickListener {

    @BindView(R.id.tagZhengjian)
    TagFlowLayout tagZizhi;
    @BindView(R.id.tagDiqu)
    TagFlowLayout tagDiqu;
    @BindView(R.id.btnReset)
    QMUIRoundButton btnReset;
    @BindView(R.id.btnOK)
    QMUIRoundButton btnOK;
    /**
     * Toggle that opens and closes the panel; after showSaixuan its checked state matches the
     * panel's visibility.
     */
    CheckBox tvSaixuan;
    /**
     * Current qualification chain: index i holds the pick at level i, and the last entry is either
     * a slot awaiting a pick or the deepest choice. It is a field, so a rebuilt panel shows the
     * chain picked before.
     */
    List<CompanyApt> ziZhiSet = new ArrayList<>();
    /**
     * Fetched option lists keyed by int: qualification lists under the hash of
     * String.valueOf(parent id), so the top level, whose parent is null, sits under the hash of
     * the string "null"; the area list sits under KEY_DIZHI.
     */
    SparseArray selecCache = new SparseArray<>();
    /**
     * Confirmed qualification picks; a new pick is refused when it equals one already held.
     */
    List<CompanyApt> ziZhiAddSet = new ArrayList<>();
    /**
     * Position of the last clicked qualification tag, read again when the response replays the
     * click and when a choice is written back.
     */
    int clickIndex = 0;
    /**
     * Parent id of the level last clicked or chosen; nofityUpdate uses it as the cache key and,
     * when non-empty, to append a new placeholder level.
     */
    String mPid = null;
    private SaixuanSpinnerTagAdapter spinnerTagAdapter;
    private TagFlowLayout.OnTagClickListener onTagClickListener;
    View dlgSaixuan;

    @Nullable
    @BindView(R.id.tvAddZizhi)
    TextView tvAddZizhi;
    @Nullable
    @BindView(R.id.tvZizhiNum)
    TextView tvZizhiNum;
    @Nullable
    @BindView(R.id.tvZizhiShow)
    TextView tvZizhiShow;
    @Nullable
    @BindView(R.id.tvAddDizhi)
    TextView tvAddDizhi;
    @Nullable
    @BindView(R.id.tvDizhiNum)
    TextView tvDizhiNum;
    @Nullable
    @BindView(R.id.tvDizhiShow)
    TextView tvDizhiShow;
    @Nullable
    @BindView(R.id.tvLoc)
    TextView tvLoc;

    NetRequestHandler netRequestHandler;
    NetSession netSession;

    /**
     * Fixed selecCache key for the area list, taken from a constant string's hash.
     */
    private final int KEY_DIZHI = "KEY_DIZHI".hashCode();

    /**
     * Holds exactly one entry after each reset or choice: the placeholder or the chosen area.
     */
    List<CityInfo> dizhiSet = new ArrayList<>();
    List<CityInfo> dizhiAddSet = new ArrayList<>();
    private TagFlowLayout.OnTagClickListener onTagClickListener2;
    private SaixuanSpinnerTagAdapter diquTagAdapter;

    /**
     * Tags province events so onSelectProvince ignores results requested by other screens.
     */
    public String FROM = getClass().getName();

    /**
     * Must run before any other method, because it binds the views and adapters the rest relies
     * on. The empty catch lets a repeated call go on, since EventBus throws when the same
     * subscriber registers twice.
     */
    public void attatchAct(NetRequestHandler netRequestHandler, ViewGroup dlgSaixuanGroup, CheckBox tvSaixuan,
                           CheckBox tvPaixu) {
        this.netRequestHandler = netRequestHandler;
        this.netSession = NetSession.instance(dlgSaixuanGroup.getContext());
        try {
            EventBus.getDefault().register(this);
        } catch (Exception e) {
        }
        switchQiye(dlgSaixuanGroup,tvPaixu, tvSaixuan);
    }

    /**
     * 初始化资质与地址筛选
     *
     * @param dlgSaixuanGroup
     * @param tvPaixu
     * @param tvSaixuan
     */
    private void switchQiye(final ViewGroup dlgSaixuanGroup, CheckBox tvPaixu, CheckBox tvSaixuan) {
        // Clearing first lets a repeated call replace the earlier panel instead of stacking a
        // second copy.
        dlgSaixuanGroup.removeAllViews();
        this.tvSaixuan = tvSaixuan;
        View.inflate(dlgSaixuanGroup.getContext(), R.layout.include_dlg_jianzaoshi_saixuan, dlgSaixuanGroup);
        dlgSaixuan = dlgSaixuanGroup.findViewById(R.id.dlgSaixuan);
        // Binding must follow the inflate, since the fields it sets are looked up inside
        // dlgSaixuanGroup.
        ButterKnife.bind(this, dlgSaixuanGroup);

        // Seeds a placeholder only when empty, so a rebuild keeps the chain picked before.
        if (ziZhiSet.isEmpty()) {
            ziZhiSet.add(new CompanyApt("请选择"));
        }
        spinnerTagAdapter = new SaixuanSpinnerTagAdapter(dlgSaixuanGroup.getContext(), ziZhiSet);
        tagZizhi.setAdapter(spinnerTagAdapter);
        onTagClickListener = new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                CompanyApt apt = ziZhiSet.get(position);
                String pid = null;
                // The parent of a level is the pick one level up; position 0 has no parent and
                // loads the top list. Example: with [A, B, placeholder] and a click on 2, mPid
                // becomes B.id and the lookup uses the hash of B.id.
                if (position - 1 >= 0) {
                    pid = mPid = ziZhiSet.get(position - 1).id;
                } else {
                    mPid = null;
                }

                final List<CompanyApt> companyApts = (List<CompanyApt>) selecCache.get(String.valueOf(mPid)
                        .hashCode());

                // Saved for the response path: nofityUpdate calls this listener again with
                // clickIndex once the list arrives.
                clickIndex = position;
                onTagClickListener = this;
                // On a cache miss only the request is made here; the dialog opens when
                // nofityUpdate caches the list and calls this listener again.
                if (companyApts == null) {
                    UIUtils.showLoadDialog(dlgSaixuanGroup.getContext(), "获取中..");
                    BaseQuestStart.CommonSlideGetUserApt(netRequestHandler, pid);
                } else {
                    List<String> list = TestTool.list2StringList(companyApts);
                    new ManyStyleChooseDialog(view.getContext(), list, new
                            OnItemClickListener() {

                                @Override
                                public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int chooseIndex) {

                                    CompanyApt item = companyApts.get(chooseIndex);
                                    // Writing the choice over the clicked slot and keeping entries
                                    // 0..clickIndex drops every deeper level, since those hung off
                                    // the old pick. Example: [A, B, C, D] with choice X at index 1
                                    // becomes [A, X].
                                    ziZhiSet.set(clickIndex, item);
                                    List<CompanyApt> tmpSet = new ArrayList<>(ziZhiSet.subList(0, clickIndex +
                                            1));
                                    ziZhiSet.clear();
                                    ziZhiSet.addAll(tmpSet);
                                    spinnerTagAdapter.notifyDataChanged();
                                    // Nulling the listener stops the next response, for the chosen
                                    // item's children, from opening a dialog by itself; that
                                    // response only appends the next level.
                                    onTagClickListener = null;

                                    mPid = item.id;
                                    // A choice with an empty id ends the chain here with no
                                    // further request.
                                    if (!EmptyDeal.isEmpy(item.id))
                                        BaseQuestStart.CommonSlideGetUserApt(netRequestHandler, item.id);
                                }
                            });
                }
                return true;
            }
        };
        tagZizhi.setOnTagClickListener(onTagClickListener);
        //地址
        if (EmptyDeal.isEmpy(dizhiSet)) {
            dizhiSet.add(new CityInfo(null, "请选择"));
        }
        diquTagAdapter = new SaixuanSpinnerTagAdapter(dlgSaixuanGroup.getContext(), dizhiSet);
        tagDiqu.setAdapter(diquTagAdapter);
        tagDiqu.setOnTagClickListener(onTagClickListener2 = new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                CityInfo info = dizhiSet.get(position);

                // The area list has a single cache slot whatever the position, so it holds the
                // areas of the province current when it was fetched; onSelectProvince clears it.
                final List<CityInfo> cityInfos = (List<CityInfo>) selecCache.get(KEY_DIZHI);
                onTagClickListener2 = this;
                if (cityInfos == null) {
                    UIUtils.showLoadDialog(dlgSaixuanGroup.getContext(), "获取中..");
                    // Uses the province from getSelecProvince, which falls back to the region when
                    // none has been set.
                    BaseQuestStart.CompanyAchievementSearchArea(netRequestHandler, getSelecProvince());
                } else {
                    List<String> list = TestTool.list2StringList(cityInfos);
                    new ManyStyleChooseDialog(view.getContext(), list, new
                            OnItemClickListener() {

                                @Override
                                public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int
                                        chooseIndex) {
                                    CityInfo item = cityInfos.get(chooseIndex);
                                    // The area picker has one level: a choice replaces the whole
                                    // list with that single entry.
                                    dizhiSet.clear();
                                    dizhiSet.add(item);
                                    diquTagAdapter.notifyDataChanged();
                                    onTagClickListener2 = null;
                                }
                            });
                }
                return true;
            }
        });

        // The sort toggle is hidden while this panel is attached.
        tvPaixu.setVisibility(View.GONE);

        tvSaixuan.setOnClickListener(this);
        dlgSaixuanGroup.setOnClickListener(this);

        // These optional views are used without a null check, so the inflated layout must contain
        // them.
        tvAddZizhi.setOnClickListener(this);
        tvZizhiShow.setOnClickListener(this);

        tvAddDizhi.setOnClickListener(this);
        tvDizhiShow.setOnClickListener(this);


        // Starts hidden; this call also starts the one-time location lookup through showSaixuan.
        showSaixuan(false);
        tryReCalZizhiNum();
        tryReCalDizhiNum();
    }

    /**
     * Responses that arrive while the panel is hidden or unbound are dropped and nothing is
     * cached, so the next tag click requests again.
     */
    public void nofityUpdate(int requestCode, BaseBean bean) {
        if (tagZizhi != null && tagZizhi.isShown()) {
            switch (requestCode) {
                case BaseQuestConfig._COMMON_SLIDE_GET_APT_CODE:
                    if (bean.status == 1) {
                        final List<CompanyApt> data = bean.Data();
                        // A non-empty mPid means the response is for a child level, so a new
                        // placeholder slot is appended for it; the top-level load has a null mPid
                        // and reuses the seeded slot.
                        if (!EmptyDeal.isEmpy(mPid)) {
                            ziZhiSet.add(new CompanyApt("请选择"));
                        }
                        if (!EmptyDeal.isEmpy(data)) {
                            // The dialog list starts with a placeholder entry ahead of the fetched
                            // ones.
                            data.add(0, new CompanyApt("请选择"));
                            spinnerTagAdapter.notifyDataChanged();
                            selecCache.put(String.valueOf(mPid).hashCode(), data);

                            // Non-null only when the request came from a tag click rather than a
                            // choice, so only then does the dialog open at clickIndex.
                            if (onTagClickListener != null) {
                                onTagClickListener.onTagClick(tagZizhi, clickIndex, tagZizhi);
                            }
                        } else {
                            ziZhiSet.remove(new CompanyApt());
                            spinnerTagAdapter.notifyDataChanged();
                        }
                    }
                    break;
                case BaseQuestConfig._COMPANY_ACHIEVEMENT_SEARCH_AREA_CODE:
                    if (bean.status == 1) {
                        List<CityInfo> cityInfos = bean.Data();
                        // Cached before the replay so the listener takes its cache-hit branch and
                        // opens the dialog.
                        selecCache.put(KEY_DIZHI, cityInfos);
                        if (onTagClickListener2 != null) {
                            onTagClickListener2.onTagClick(tagDiqu, 0, tagDiqu);
                        }
                    }
                    break;
            }
        }
    }

    @Override
    @OnClick({R.id.tvLoc, R.id.btnReset, R.id.btnOK})
    @Optional
    public void onClick(View v) {
        switch (v.getId()) {
            // tvSaixuan has no binding annotation; its listener is set in switchQiye.
            case R.id.tvSaixuan:
                showSaixuan(tvSaixuan.isChecked());
                break;
            // Clears both chains in progress and both confirmed lists, then refreshes both
            // counters.
            case R.id.btnReset: {
                resetZizhi();
                resetDizhi();

                ziZhiAddSet.clear();
                dizhiAddSet.clear();

                tryReCalDizhiNum();
                tryReCalZizhiNum();
            }
            break;
            case R.id.btnOK: {
                // Hides the panel and posts a plain string event that a listening screen treats as
                // a refresh request.
                showSaixuan(false);
                //相当于刷新数据
                EventBus.getDefault().post("SearchQiyeInfoActivity_refresh");
            }
            break;

            // The request carries FROM so the result event can be matched back to this panel.
            case R.id.tvLoc: {
                //跳转请求地址
                EventBus.getDefault().post(new SelectProvincePageActivty.GoSelectProvincePage(FROM));
            }
            break;

            ////////////////////////////////////////资质////////////////////////////////////////

            case R.id.tvAddZizhi: {
                //添加
                CompanyApt userApt = getUserApt();
                // getUserApt gives null while the chain's last entry lacks an apt_code, so only a
                // chain ending on a real pick can be added.
                if (userApt == null) {
                    UIUtils.shortM("请选择全部条件");
                    return;
                }
                // The duplicate check relies on CompanyApt.equals.
                if (ziZhiAddSet.contains(userApt)) {
                    UIUtils.shortM("条件重复!");
                    return;
                }
                // Stores the text of every level so the list dialog can show the full path, then
                // resets the chain for the next pick.
                userApt.linkPathInfo = TestTool.list2StringList(ziZhiSet);
                ziZhiAddSet.add(userApt);
                tryReCalZizhiNum();
                resetZizhi();
            }
            break;
            case R.id.tvZizhiShow: {
                //显示
                BaseActivity activity = (BaseActivity) v.getContext();
                // The cast requires the panel to sit in a BaseActivity. The dialog gets the live
                // list, and its refresh callback recounts it.
                SaixuanInfoShowDialog.newInstance().setDataRefresh(new SaixuanInfoShowDialog.DataRefresh() {
                    @Override
                    public void onListRefresh(List ziZhiAddSet) {
                        tryReCalZizhiNum();
                    }
                }).setZiZhiAddSet(ziZhiAddSet).show(activity.getSupportFragmentManager(), "SaixuanInfoShowDialog");

            }
            break;

            ////////////////////////////////////////地址////////////////////////////////////////

            case R.id.tvAddDizhi: {
                //添加
                CityInfo cityInfo = getCity();
                if (cityInfo == null) {
                    UIUtils.shortM("请选择全部条件");
                    return;
                }
                if (dizhiAddSet.contains(cityInfo)) {
                    UIUtils.shortM("条件重复!");
                    return;
                }
                // Same add flow as for qualifications; getCity requires a non-null id on the
                // single entry.
                cityInfo.linkPathInfo = TestTool.list2StringList(dizhiSet);
                dizhiAddSet.add(cityInfo);
                tryReCalDizhiNum();
                resetDizhi();
            }
            break;

            case R.id.tvDizhiShow: {
                //显示
                BaseActivity activity = (BaseActivity) v.getContext();
                // Reuses the qualification dialog to show the confirmed area list.
                SaixuanInfoShowDialog.newInstance().setDataRefresh(new SaixuanInfoShowDialog.DataRefresh() {
                    @Override
                    public void onListRefresh(List ziZhiAddSet) {
                        tryReCalDizhiNum();
                    }
                }).setZiZhiAddSet(dizhiAddSet).show(activity.getSupportFragmentManager(), "SaixuanInfoShowDialog");

            }
            break;
        }
    }

    /**
     * 监听选择地址回调
     *
     * @param selectProvinceResult
     */
    @Subscribe
    public void onSelectProvince(SelectProvincePageActivty.SelectProvinceResult selectProvinceResult) {
        // Acts only on results tagged with this panel's FROM and only while tvLoc is bound.
        if (selectProvinceResult.cityInfo != null && tvLoc != null && FROM.equals(selectProvinceResult.from)) {
            String province = selectProvinceResult.cityInfo.getTitle();
            tvLoc.setText(province);
            tvLoc.setTag(province);
            // Kept for getSelecProvince; the cached area list and the current pick belong to the
            // old province, so both are cleared.
            selProvince = province;
            //清除缓存地址
            selecCache.delete(KEY_DIZHI);
            resetDizhi();
        }
    }

    String selProvince;

    /**
     * On first use without a province from the location lookup or the province page, falls back to
     * BaseQuestStart.getRegion() and keeps that value.
     */
    public String getSelecProvince() {
        if (selProvince == null) {
            selProvince = BaseQuestStart.getRegion();
        }
        return selProvince;
    }

    /**
     * Joins the apt_code of each confirmed qualification, using the comma separator given to
     * DefaultToString.
     */
    public String getUserAptCode() {
        return Utils.listToString(ziZhiAddSet, new Utils.DefaultToString<CompanyApt>(",") {
            @Override
            public String getString(CompanyApt companyApt) {
                return companyApt.apt_code;
            }
        });
    }

    /**
     * Returns the deepest chain entry, or null when the chain is empty or its last entry has no
     * apt_code.
     */
    public CompanyApt getUserApt() {
        CompanyApt companyApt = null;
        if (!ziZhiSet.isEmpty()) {
            companyApt = ziZhiSet.get(ziZhiSet.size() - 1);
            if (companyApt.apt_code == null)
                companyApt = null;
        }
        return companyApt;
    }

    /**
     * Joins the id of each confirmed area in the same way.
     */
    public String getCityIdCode() {
        return Utils.listToString(dizhiAddSet, new Utils.DefaultToString<CityInfo>(",") {
            @Override
            public String getString(CityInfo cityInfo) {
                return cityInfo.getId();
            }
        });
    }

    /**
     * Returns the single area entry only when it has an id.
     */
    public CityInfo getCity() {
        CityInfo cityInfo = null;
        if (!dizhiSet.isEmpty()) {
            cityInfo = dizhiSet.get(0);
            if (cityInfo.getId() == null)
                cityInfo = null;
        }
        return cityInfo;
    }

    /**
     * Opening is refused, and the toggle unchecked, when LoginStatusLogic.checkSearchStatus()
     * fails; closing always goes through. The parent container gets the same visibility, so the
     * panel and its container show and hide together.
     */
    public void showSaixuan(boolean isShow) {
        //是否登录成功,成功才开放省份
        if (isShow && !LoginStatusLogic.checkSearchStatus()) {
            tvSaixuan.setChecked(false);
        } else {
            tryRequestLocation();
            tvSaixuan.setChecked(isShow);
            dlgSaixuan.setVisibility(!isShow ? View.GONE : View.VISIBLE);
            ((View) dlgSaixuan.getParent()).setVisibility(dlgSaixuan.getVisibility());
        }
    }

    boolean isFirst = true;

    /**
     * Runs at most once per instance: isFirst is cleared before the lookup starts.
     */
    public void tryRequestLocation() {
        if (isFirst) {
            isFirst = false;
            UIUtils.showLoadDialog(tvLoc.getContext());
            final LocationUtil locationUtil = new LocationUtil(tvLoc.getContext());
            // The result goes through onSelectProvince tagged with FROM, so it passes that
            // method's filter; with no location the region from BaseQuestStart is used.
            locationUtil.initOnceLocation(new LocationUtil.LocationChange() {
                @Override
                public void locationChanged(AMapLocation amapLocation) {
                    //请求结果
                    if (amapLocation != null && tvLoc != null) {
                        String province = amapLocation.getProvince();
                        onSelectProvince(new SelectProvincePageActivty.SelectProvinceResult(new CityInfo("", province), FROM));
                    } else if (tvLoc != null) {
                        onSelectProvince(new SelectProvincePageActivty.SelectProvinceResult(new CityInfo("", BaseQuestStart.getRegion()), FROM));
                    }
                    super.locationChanged(amapLocation);
                }
            });
            locationUtil.getLocation(false);
        }
    }

    /**
     * Returns the chain to a single placeholder and leaves the cache and the confirmed picks as
     * they are.
     */
    private void resetZizhi() {
        ziZhiSet.clear();
        ziZhiSet.add(new CompanyApt("请选择"));
        spinnerTagAdapter.notifyDataChanged();
    }

    private void resetDizhi() {
        dizhiSet.clear();
        dizhiSet.add(new CityInfo(null, "请选择"));
        diquTagAdapter.notifyDataChanged();
    }

    /**
     * The count inside the sentence is coloured with main_button_color; example: with 3 confirmed
     * picks the span targets the string "3".
     */
    private void tryReCalZizhiNum() {
        SpanTextView.SpanEditable spanEditable = new SpanTextView.SpanEditable(String.format("已选择%d项条件", ziZhiAddSet.size()));
        spanEditable.setColorSpanAll("" + ziZhiAddSet.size(), tvZizhiNum.getResources().getColor(R.color
                .main_button_color));
        tvZizhiNum.setText(spanEditable.commit());
    }

    /**
     * Same counter for the confirmed areas.
     */
    private void tryReCalDizhiNum() {
        SpanTextView.SpanEditable spanEditable = new SpanTextView.SpanEditable(String.format("已选择%d项条件", dizhiAddSet.size()));
        spanEditable.setColorSpanAll("" + dizhiAddSet.size(), tvDizhiNum.getResources().getColor(R.color
                .main_button_color));
        tvDizhiNum.setText(spanEditable.commit());
    }
}
