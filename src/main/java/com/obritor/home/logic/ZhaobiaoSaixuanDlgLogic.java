/*
 * Drives a combined filter-and-sort popup. It inflates two panels into a caller's group, binds
 * their views and wires the tag rows. One row is a cascading CompanyApt chain and the other is a
 * single CityInfo choice. Option lists are fetched through BaseQuestStart. nofityUpdate caches
 * each list in selecCache and replays the stored tag listener so the chooser opens once data
 * arrives. The two CheckBoxes toggle mutually exclusive panels, and confirming or picking a sort
 * order posts "SearchQiyeInfoActivity_refresh" on EventBus. attatchAct must run first, since it
 * registers for province results and builds every view used elsewhere.
 */
package com.obritor.home.logic;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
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
import com.obritor.zhaobiao.adapters.SaixuanTagAdapter;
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

public class ZhaobiaoSaixuanDlgLogic implements View.OnClickListener {

    /**
     * Adapter over dizhiSet; every change to dizhiSet is followed by notifyDataChanged on it so
     * the tag row redraws.
     */
    private SaixuanSpinnerTagAdapter diquTagAdapter;
    /**
     * The filter panel and the sort panel, found after inflation in switchQiye; showing one always
     * hides the other.
     */
    View dlgSaixuan;
    View dlgPaixu;
    CheckBox tvSaixuan, tvPaixu;
    /**
     * Passed to every BaseQuestStart request made here; nofityUpdate handles the results by
     * request code.
     */
    NetRequestHandler netRequestHandler;
    TagFlowLayout tagPaixu;

    @Nullable
    @BindView(R.id.tvDizhiNum)
    TextView tvDizhiNum;
    @Nullable
    @BindView(R.id.tvDizhiShow)
    TextView tvDizhiShow;
    @Nullable
    @BindView(R.id.tvAddDizhi)
    TextView tvAddDizhi;

    @Nullable
    @BindView(R.id.tagDiqu)
    TagFlowLayout tagDiqu;
    @Nullable
    @BindView(R.id.tagZizhi)
    TagFlowLayout tagZizhi;
    /**
     * Adapter over ziZhiSet, so each level of the chain appears as one tag.
     */
    private SaixuanSpinnerTagAdapter spinnerTagAdapter;
    @Nullable
    @BindView(R.id.tvZizhiNum)
    TextView tvZizhiNum;
    @Nullable
    @BindView(R.id.tvZizhiShow)
    TextView tvZizhiShow;
    @Nullable
    @BindView(R.id.tvAddZizhi)
    TextView tvAddZizhi;
    @Nullable
    @BindView(R.id.editMinMoney)
    public EditText editMinMoney;
    @Nullable
    @BindView(R.id.editMaxMoney)
    public EditText editMaxMoney;
    @Nullable
    @BindView(R.id.btnReset)
    QMUIRoundButton btnReset;
    @Nullable
    @BindView(R.id.btnOK)
    QMUIRoundButton btnOK;
    NetSession netSession;
    /**
     * The chain currently being picked, top level first. The options for the tag at position p are
     * keyed by the id of element p-1. Position 0 is keyed by a null parent. The last element is
     * what getUserApt returns once it carries an apt_code.
     */
    List<CompanyApt> ziZhiSet = new ArrayList<>();
    /**
     * Raw SparseArray of option lists keyed by int hashes. Apt lists use
     * String.valueOf(mPid).hashCode(), so a null parent uses the hash of "null". The area list
     * uses KEY_DIZHI. Reads cast the value back to the expected list type.
     */
    SparseArray selecCache = new SparseArray();
    /**
     * Confirmed picks. Duplicates are refused through contains, so duplicate detection follows
     * CompanyApt.equals.
     */
    List<CompanyApt> ziZhiAddSet = new ArrayList<>();
    /**
     * Kept so nofityUpdate can replay the tag click after a load. It is set to null after a pick
     * so the follow-up load does not reopen the chooser.
     */
    private TagFlowLayout.OnTagClickListener onTagClickListener;
    private TagFlowLayout.OnTagClickListener onTagClickListener2;
    /**
     * Position of the zizhi tag last clicked, read by the chooser callback and by the replay in
     * nofityUpdate.
     */
    int clickIndex = 0;
    /**
     * Parent id whose option list is being loaded or shown; null means the top level.
     */
    String mPid = null;
    private final int KEY_DIZHI = "KEY_DIZHI".hashCode();
    /**
     * Always holds one CityInfo: either the placeholder with a null id or the picked area.
     */
    List<CityInfo> dizhiSet = new ArrayList<>();
    List<CityInfo> dizhiAddSet = new ArrayList<>();
    /**
     * Tags province-selection requests; onSelectProvince applies only results carrying this same
     * value.
     */
    public String FROM = getClass().getName();
    @Nullable
    @BindView(R.id.tvLoc)
    TextView tvLoc;
    /**
     * Null until first read; getSelecProvince then defaults it, and onSelectProvince replaces it.
     */
    String selProvince;
    /**
     * "asc" or "desc" after a sort tag is clicked, null before.
     */
    public String paixu;

    /**
     * Must be called before any other method, since the views and adapters used elsewhere are
     * created in switchQiye.
     */
    public void attatchAct(NetRequestHandler netRequestHandler, ViewGroup dlgSaixuanGroup, CheckBox tvSaixuan, CheckBox tvPaixu) {
        netSession = NetSession.instance(dlgSaixuanGroup.getContext());
        this.netRequestHandler = netRequestHandler;
        try {
            // Any exception from registering is swallowed, so a repeated call still rebuilds the
            // views.
            EventBus.getDefault().register(this);
        } catch (Exception e) {
        }
        switchQiye(dlgSaixuanGroup, tvPaixu, tvSaixuan);
    }


    /**
     * 切换到企业
     */
    private void switchQiye(ViewGroup dlgSaixuanGroup, CheckBox tvPaixu, CheckBox tvSaixuan) {
        // Clearing first keeps repeated attachment from stacking inflated copies of both panels.
        dlgSaixuanGroup.removeAllViews();
        this.tvSaixuan = tvSaixuan;
        this.tvPaixu = tvPaixu;
        Context context = dlgSaixuanGroup.getContext();
        View.inflate(context, R.layout.include_dlg_zhaobiao_saixuan, dlgSaixuanGroup);
        View.inflate(context, R.layout.include_dlg_zhongbiao_paixu, dlgSaixuanGroup);
        dlgSaixuan = dlgSaixuanGroup.findViewById(R.id.dlgSaixuan);
        dlgPaixu = dlgSaixuanGroup.findViewById(R.id.dlgPaixu);
        tagPaixu = (TagFlowLayout) dlgPaixu.findViewById(R.id.tagPaixu);
        // Binding runs after both layouts are inflated. Fields marked @Nullable stay null when an
        // id is absent, and @Optional lets the @OnClick ids be missing.
        ButterKnife.bind(this,dlgSaixuanGroup);


        tagPaixu.setAdapter(new SaixuanTagAdapter(context, TestTool.asArrayList("时间由前到后", "时间由后到前")));
        tagPaixu.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Tag 0 maps to "asc" and tag 1 to "desc"; the panel then closes and the same
                // refresh event as btnOK is posted.
                ZhaobiaoSaixuanDlgLogic.this.paixu = position == 0 ? "asc" : "desc";
                ZhaobiaoSaixuanDlgLogic.this.showPaiXu(false);
                EventBus.getDefault().post("SearchQiyeInfoActivity_refresh");
                return true;
            }
        });


        // ziZhiSet is a field, so an existing chain survives re-attachment; only an empty one gets
        // the placeholder.
        if (ziZhiSet.isEmpty())
            ziZhiSet.add(new CompanyApt("请选择"));
        spinnerTagAdapter = new SaixuanSpinnerTagAdapter(dlgSaixuanGroup.getContext(), ziZhiSet);
        tagZizhi.setAdapter(spinnerTagAdapter);
        onTagClickListener = new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                CompanyApt apt = ziZhiSet.get(position);
                final String pid;
                // The options for a tag come from the id of the tag before it. Example: with [A(id
                // "a"), placeholder], clicking position 1 gives pid "a". Clicking position 0 gives
                // pid null and the cache key "null".hashCode().
                if (position - 1 >= 0) {
                    pid = ziZhiSet.get(position - 1).id;
                    mPid = pid;
                } else pid = mPid = null;
                List<CompanyApt> companyApts = (List<CompanyApt>) selecCache.get(String.valueOf(mPid).hashCode());
                clickIndex = position;
                // Restores the reference a previous pick may have nulled, so the load below can be
                // replayed.
                onTagClickListener = this;
                // On a cache miss, the request's result reaches nofityUpdate, which caches it and
                // calls this listener again at clickIndex.
                if (companyApts == null) {
                    UIUtils.showLoadDialog(dlgSaixuanGroup.getContext(), "获取中..");
                    BaseQuestStart.CommonSlideGetApt(netRequestHandler, pid);
                } else {
                    List<String> list = TestTool.list2StringList(companyApts);
                    new ManyStyleChooseDialog(view.getContext(), list, new OnItemClickListener() {
                        @Override
                        public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                            CompanyApt item = companyApts.get(position);
                            // Replaces the clicked level and drops every level after it. Example:
                            // [A,B,C] with clickIndex 1 and pick X becomes [A,X].
                            ziZhiSet.set(clickIndex, item);
                            //拷贝
                            List<CompanyApt> tmpSet = new ArrayList<>(ziZhiSet.subList(0, clickIndex + 1));
                            ziZhiSet.clear();
                            ziZhiSet.addAll(tmpSet);
                            spinnerTagAdapter.notifyDataChanged();
                            // Nulling the listener stops the child load below from popping a
                            // chooser; nofityUpdate only appends the next placeholder level.
                            onTagClickListener = null;
                            mPid = item.id;
                            // Items without an id end the chain, so no child request is made.
                            if (!EmptyDeal.isEmpy(item.id)) BaseQuestStart.CommonSlideGetApt(netRequestHandler, item.id);
                        }
                    });
                }
                return true;
            }
        };
        tagZizhi.setOnTagClickListener(onTagClickListener);

        if (EmptyDeal.isEmpy(dizhiSet)) {
            dizhiSet.add(new CityInfo(null, "请选择"));
        }
        diquTagAdapter = new SaixuanSpinnerTagAdapter(dlgSaixuanGroup.getContext(), dizhiSet);
        tagDiqu.setAdapter(diquTagAdapter);
        tagDiqu.setOnTagClickListener(onTagClickListener2 = new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                CityInfo info = dizhiSet.get(position);
                // One cache entry holds all areas of the selected province; onSelectProvince
                // deletes it when the province changes.
                List<CityInfo> cityInfos = (List<CityInfo>) selecCache.get(KEY_DIZHI);
                onTagClickListener2 = this;

                // A missing or empty list is fetched again for the province from getSelecProvince.
                if (cityInfos == null || cityInfos.isEmpty()) {
                    UIUtils.showLoadDialog(dlgSaixuanGroup.getContext(), "获取中..");
                    BaseQuestStart.CompanyAchievementSearchArea(netRequestHandler, getSelecProvince());
                } else {
                    List<String> list = TestTool.list2StringList(cityInfos);
                    new ManyStyleChooseDialog(view.getContext(), list, new OnItemClickListener() {
                        @Override
                        public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                            CityInfo item = cityInfos.get(position);
                            // Single-level choice: the whole list is replaced by the picked area.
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

        // Both toggles are made visible and routed to onClick, along with the container and the
        // show/add labels.
        tvPaixu.setVisibility(View.VISIBLE);
        tvSaixuan.setVisibility(View.VISIBLE);

        tvSaixuan.setOnClickListener(this);
        tvPaixu.setOnClickListener(this);
        dlgSaixuanGroup.setOnClickListener(this);
        dlgSaixuanGroup.setOnClickListener(this);
        dlgSaixuanGroup.setOnClickListener(this);
        // The panels start hidden. showSaixuan(false) also runs tryRequestLocation, so the first
        // attachment starts a location lookup.
        showSaixuan(false);
        showPaiXu(false);
        tvAddZizhi.setOnClickListener(this);
        tvZizhiShow.setOnClickListener(this);
        tvAddDizhi.setOnClickListener(this);
        tvDizhiShow.setOnClickListener(this);
        // Counters are drawn from ziZhiAddSet and dizhiAddSet, which may already hold picks from
        // an earlier attachment.
        tryReCalZizhiNum();
        tryReCalDizhiNum();
    }

    public void nofityUpdate(int requestCode, BaseBean bean) {
        // isShown needs the row and all its ancestors visible. Results arriving while the filter
        // panel is hidden are dropped and not cached.
        if (tagDiqu == null || !tagDiqu.isShown()) return;
        switch (requestCode) {
            // area list result
            case BaseQuestConfig._COMPANY_ACHIEVEMENT_SEARCH_AREA_CODE:
                if (bean.status == 1) {
                    List<CityInfo> cityInfos = bean.Data();
                    // Even an empty list is stored; the tag click treats empty as a miss and
                    // requests again.
                    selecCache.put(KEY_DIZHI, cityInfos);
                    // An empty list is not replayed: the replay would only request it again.
                    if (onTagClickListener2 != null && !EmptyDeal.isEmpy(cityInfos))
                        onTagClickListener2.onTagClick(tagDiqu, 0, tagDiqu);
                }
                break;
            // aptitude list result
            case BaseQuestConfig._COMMON_SLIDE_GET_APT_CODE:
                if (bean.status == 1) {
                    List<CompanyApt> data = bean.Data();
                    // A non-empty mPid means this load was for the children of a picked item, so a
                    // new placeholder level is appended. The top level already has its
                    // placeholder.
                    if (!EmptyDeal.isEmpy(mPid)) {
                        ziZhiSet.add(new CompanyApt("请选择"));
                    }
                    if (!EmptyDeal.isEmpy(data)) {
                        // The returned list itself gets a placeholder at index 0 before being
                        // cached, so chooser option 0 is always "请选择".
                        data.add(0, new CompanyApt("请选择"));
                        spinnerTagAdapter.notifyDataChanged();
                        selecCache.put(String.valueOf(mPid).hashCode(), data);
                        // A non-null listener means the load came from a tag click rather than a
                        // pick, so the chooser is reopened at clickIndex with the cached data.
                        if (onTagClickListener != null)
                            onTagClickListener.onTagClick(tagZizhi, clickIndex, tagZizhi);
                    } else {
                        ziZhiSet.remove(new CompanyApt());
                        spinnerTagAdapter.notifyDataChanged();
                    }
                }
                break;
        }
    }

    /**
     * When opening is refused by checkSearchStatus, only the toggle is unchecked and the panels
     * stay as they are. The parent's visibility follows dlgPaixu, so closing also hides the
     * container.
     */
    public void showPaiXu(boolean isShow) {
        if (isShow && !LoginStatusLogic.checkSearchStatus()) {
            tvPaixu.setChecked(false);
        } else {
            tvPaixu.setChecked(isShow);
            tvSaixuan.setChecked(false);
            dlgSaixuan.setVisibility(View.GONE);
            dlgPaixu.setVisibility(isShow ? View.VISIBLE : View.GONE);
            ((View) dlgPaixu.getParent()).setVisibility(dlgPaixu.getVisibility());
        }
    }

    /**
     * Same rules as showPaiXu for the filter panel; tryRequestLocation runs on each call but acts
     * only the first time.
     */
    public void showSaixuan(boolean isShow) {
        if (isShow && !LoginStatusLogic.checkSearchStatus()) {
            tvSaixuan.setChecked(false);
        } else {
            tryRequestLocation();
            tvSaixuan.setChecked(isShow);
            tvPaixu.setChecked(false);
            dlgPaixu.setVisibility(View.GONE);
            dlgSaixuan.setVisibility(isShow ? View.VISIBLE : View.GONE);
            ((View) dlgSaixuan.getParent()).setVisibility(dlgSaixuan.getVisibility());
        }
    }

    @Optional
    @OnClick({R.id.btnReset, R.id.btnOK,R.id.tvSaixuan,R.id.tvPaixu})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Clears both money fields, both chains and both confirmed sets, then redraws the
            // counters.
            case R.id.btnReset:
                editMinMoney.getText().clear();
                editMaxMoney.getText().clear();
                resetZizhi();
                resetDizhi();
                ziZhiAddSet.clear();
                dizhiAddSet.clear();
                tryReCalDizhiNum();
                tryReCalZizhiNum();
                break;
            case R.id.btnOK:
                // The range is checked only when both fields pass EmptyDeal.isEmpy, with 0f as the
                // fallback for Utils.valueOf. Example: min 500 and max 100 shows a toast and
                // returns, so the panel stays open.
                if (!EmptyDeal.isEmpy(editMinMoney) && !EmptyDeal.isEmpy(editMaxMoney)) {
                    float minMoney = Utils.valueOf(editMinMoney.getText().toString(), 0f);
                    float maxMoney = Utils.valueOf(editMaxMoney.getText().toString(), 0f);
                    if (maxMoney < minMoney) {
                        UIUtils.shortM("最高金额不能低于最低金额");
                        return;
                    }
                }
                showSaixuan(false);
                EventBus.getDefault().post("SearchQiyeInfoActivity_refresh");
                break;
            case R.id.tvAddZizhi:
                // Null unless the last level has an apt_code, for example while the placeholder is
                // last.
                CompanyApt userApt = getUserApt();
                if (userApt == null) {
                    UIUtils.shortM("请选择全部条件");
                    return;
                }
                if (ziZhiAddSet.contains(userApt)) {
                    UIUtils.shortM("条件重复!");
                    return;
                }
                // The chain's labels are stored on the pick before resetZizhi clears the chain.
                userApt.linkPathInfo = TestTool.list2StringList(ziZhiSet);
                ziZhiAddSet.add(userApt);
                tryReCalZizhiNum();
                resetZizhi();
                break;
            case R.id.tvSaixuan:
                showSaixuan(tvSaixuan.isChecked());
                break;
            case R.id.tvPaixu:
                showPaiXu(tvPaixu.isChecked());
                break;
            case R.id.tvZizhiShow:
                // The view's context is cast to BaseActivity for its fragment manager. The dialog
                // gets the confirmed list itself, and onListRefresh recounts it.
                BaseActivity activity = (BaseActivity) view.getContext();
                SaixuanInfoShowDialog.newInstance().setDataRefresh(new SaixuanInfoShowDialog.DataRefresh() {
                    @Override
                    public void onListRefresh(List ziZhiAddSet) {
                        tryReCalZizhiNum();
                    }
                }).setZiZhiAddSet(ziZhiAddSet).show(activity.getSupportFragmentManager(), "SaixuanInfoShowDialog");
                break;
            case R.id.tvLoc:
                // The request is tagged with FROM, so the result reaches onSelectProvince and is
                // accepted there.
                EventBus.getDefault().post(new SelectProvincePageActivty.GoSelectProvincePage(FROM));
                break;
            case R.id.tvAddDizhi:
                CityInfo cityInfo = getCity();
                if (cityInfo == null) {
                    UIUtils.shortM("请选择全部条件");
                    return;
                }
                if (dizhiAddSet.contains(cityInfo)) {
                    UIUtils.shortM("条件重复!");
                    return;
                }
                // Stores the area path's labels on the pick before resetDizhi clears it.
                cityInfo.linkPathInfo = TestTool.list2StringList(dizhiSet);
                dizhiAddSet.add(cityInfo);
                tryReCalDizhiNum();
                resetDizhi();
                break;
            case R.id.tvDizhiShow:
                activity = (BaseActivity) view.getContext();
                SaixuanInfoShowDialog.newInstance().setDataRefresh(new SaixuanInfoShowDialog.DataRefresh() {
                    @Override
                    public void onListRefresh(List ziZhiAddSet) {
                        tryReCalDizhiNum();
                    }
                }).setZiZhiAddSet(dizhiAddSet).show(activity.getSupportFragmentManager(), "SaixuanInfoShowDialog");
                break;
        }
    }

    /**
     * Comma-joins the apt_code of each confirmed pick, in the order they were added.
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
     * Leaves exactly one placeholder. It is used by the reset button and after each add.
     */
    private void resetZizhi() {
        ziZhiSet.clear();
        ziZhiSet.add(new CompanyApt("请选择"));
        spinnerTagAdapter.notifyDataChanged();
    }

    /**
     * Leaves one placeholder with a null id, so getCity returns null until an area is picked.
     */
    private void resetDizhi() {
        dizhiSet.clear();
        dizhiSet.add(new CityInfo(null, "请选择"));
        diquTagAdapter.notifyDataChanged();
    }

    private void tryReCalZizhiNum() {
        // Example: three picks give "已选择3项条件", with the count text coloured through
        // setColorSpanAll.
        SpanTextView.SpanEditable spanEditable = new SpanTextView.SpanEditable(String.format("已选择%d项条件", ziZhiAddSet.size()));
        spanEditable.setColorSpanAll(ziZhiAddSet.size() + "", tvZizhiNum.getResources().getColor(R.color.main_button_color));
        tvZizhiNum.setText(spanEditable.commit());
    }

    private void tryReCalDizhiNum() {
        SpanTextView.SpanEditable spanEditable = new SpanTextView.SpanEditable(String.format("已选择%d项条件", dizhiAddSet.size()));
        spanEditable.setColorSpanAll(dizhiAddSet.size() + "", tvDizhiNum.getResources().getColor(R.color.main_button_color));
        tvDizhiNum.setText(spanEditable.commit());
    }

    public CompanyApt getUserApt() {
        if (!ziZhiSet.isEmpty()) {
            // Only the deepest level counts, and the placeholder has a null apt_code, so a partial
            // chain returns null.
            CompanyApt companyApt = ziZhiSet.get(ziZhiSet.size() - 1);
            if (companyApt.apt_code == null) return null;
            else return companyApt;
        }
        return null;
    }

    public String getCityIdCode() {
        // Comma-joins the id of each confirmed area.
        return Utils.listToString(dizhiAddSet, new Utils.DefaultToString<CityInfo>(",") {
            @Override
            public String getString(CityInfo cityInfo) {
                return cityInfo.getId();
            }
        });
    }

    public CityInfo getCity() {
        if (!dizhiSet.isEmpty()) {
            // Only element 0 is read, since dizhiSet holds one entry.
            CityInfo cityInfo = dizhiSet.get(0);
            if (cityInfo.getId() == null) return null;
            else return cityInfo;
        }
        return null;
    }

    public String getSelecProvince() {
        // Defaults once to BaseQuestStart.getRegion; later calls return the stored value until
        // onSelectProvince changes it.
        if (selProvince == null) selProvince = BaseQuestStart.getRegion();
        return selProvince;
    }

    @Subscribe
    public void onSelectProvince(SelectProvincePageActivty.SelectProvinceResult selectProvinceResult) {
        if (selectProvinceResult.cityInfo == null || tvLoc == null) return;
        String province;
        if (FROM.equals(selectProvinceResult.from)) {
            tvLoc.setText(province = selectProvinceResult.cityInfo.getTitle());
            tvLoc.setTag(province);
            this.selProvince = province;
            selecCache.delete(KEY_DIZHI);
            resetDizhi();
        }
    }

    /**
     * Runs once per instance, guarded by isFirst. The located province, or getRegion when no
     * location came back, is passed to onSelectProvince tagged with FROM so it is applied like a
     * manual choice.
     */
    public void tryRequestLocation() {
        //定位
        if (isFirst) {
            isFirst = false;
            UIUtils.showLoadDialog(tvLoc.getContext());
            LocationUtil locationUtil = new LocationUtil(tvPaixu.getContext());
            locationUtil.initOnceLocation(new LocationUtil.LocationChange() {
                @Override
                public void locationChanged(AMapLocation amapLocation) {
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
     * Starts true and is cleared on the first tryRequestLocation call.
     */
    boolean isFirst = true;

}
