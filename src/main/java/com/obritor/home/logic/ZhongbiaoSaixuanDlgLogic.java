/*
 * Runs a filter panel and a sort panel that share one container, driven by two check boxes. After
 * attatchAct, the sort tags, the time picker and the area picker are held in fields. Area options
 * come from a network request, and the owner must pass its response back through nofityUpdate. The
 * response is cached per province in selecCache. A chosen area can be added to dizhiAddSet as a
 * condition. The chosen sort, time, area ids and money range are read by the owner, and a refresh
 * is requested by posting a string on EventBus. Province changes come back as EventBus results
 * tagged with FROM.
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

public class ZhongbiaoSaixuanDlgLogic implements View.OnClickListener {

    @Nullable
    @BindView(R.id.tagPaixu)
    TagFlowLayout tagPaixu;
    @Nullable
    @BindView(R.id.tagShijian)
    TagFlowLayout tagShijian;
    private SaixuanSpinnerTagAdapter spinnerTagAdapter;
    @Nullable
    @BindView(R.id.tagDiqu)
    TagFlowLayout tagDiqu;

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
    /**
     * The two panels inflated into the shared container; showSaixuan and showPaiXu keep at most
     * one of them visible.
     */
    View dlgSaixuan;
    View dlgPaixu;
    /**
     * Province used for area requests; set from location or the province page, and defaulted
     * lazily by getSelecProvince.
     */
    String selProvince;
    SaixuanSpinnerTagAdapter timeTagAdapter;
    private SaixuanSpinnerTagAdapter diquTagAdapter;

    CheckBox tvSaixuan, tvPaixu;

    public ZhongbiaoSaixuanDlgLogic( ) {

    }

    /**
     * Tags province requests and results, so onSelectProvince only applies results addressed to
     * this class.
     */
    public String FROM=getClass().getName();

    /**
     * Holds the area list for the current province under KEY_DIZHI; it is deleted whenever the
     * province changes, so a new list is fetched.
     */
    SparseArray selecCache = new SparseArray();
    /**
     * Set while an area choice is pending, so nofityUpdate can replay the click once the list
     * arrives; nulled after a choice is made.
     */
    private TagFlowLayout.OnTagClickListener onTagClickListener;
    private TagFlowLayout.OnTagClickListener onTagClickListener2;

    /**
     * Must be called before any other method, since it sets the handler used for requests and
     * binds every view. EventBus throws when an object is already registered, and a repeated
     * attach swallows that here.
     */
    public void attatchAct(NetRequestHandler netRequestHandler, ViewGroup dlgSaixuan, CheckBox tvSaixuan, CheckBox
            tvPaixu) {
        netSession = NetSession.instance(dlgSaixuan.getContext());
        this.netRequestHandler = netRequestHandler;
        try {
            EventBus.getDefault().register(this);
        } catch (Exception E) {

        }
        switchQiye(dlgSaixuan, tvPaixu, tvSaixuan);
    }

    /**
     * Clears the container first, so a repeated attach does not stack a second copy of both
     * layouts. Both layouts are bound only after they are inflated.
     */
    private void switchQiye(ViewGroup dlgSaixuanGroup, CheckBox tvPaixu, CheckBox tvSaixuan) {
        dlgSaixuanGroup.removeAllViews();
        this.tvSaixuan = tvSaixuan;
        this.tvPaixu = tvPaixu;
        Context context = dlgSaixuanGroup.getContext();
        View.inflate(context, R.layout.include_dlg_zhongbiao_saixuan, dlgSaixuanGroup);
        View.inflate(context, R.layout.include_dlg_zhongbiao_paixu, dlgSaixuanGroup);
        dlgSaixuan = dlgSaixuanGroup.findViewById(R.id.dlgSaixuan);
        dlgPaixu = dlgSaixuanGroup.findViewById(R.id.dlgPaixu);
        ButterKnife.bind(this, dlgSaixuanGroup);
        // Tag position 0 maps to "asc" and position 1 to "desc".
        tagPaixu.setAdapter(new SaixuanTagAdapter(context, TestTool.asArrayList("时间由前到后", "时间由后到前")));

        {
            tagPaixu.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    paixu = position == 0 ? "asc" : "desc";
                    showPaiXu(false);
                    EventBus.getDefault().post("SearchQiyeInfoActivity_refresh");
                    return true;
                }
            });
        }

        // timeSet survives a repeated attach; only an empty set gets the placeholder, whose null
        // id makes getTimeCode return null.
        if (EmptyDeal.isEmpy(timeSet)) {
            timeSet.add(new CityInfo(null, "请选择"));
        }
        // For example, choosing index 2 leaves timeSet holding only the entry with id "30", which
        // getTimeCode then returns.
        final List<CityInfo> timeLists = new ArrayList<>();
        timeLists.add(new CityInfo(null, "请选择"));
        timeLists.add(new CityInfo("7", "近一周"));
        timeLists.add(new CityInfo("30", "一个月"));
        timeLists.add(new CityInfo("90", "三个月"));
        timeLists.add(new CityInfo("180", "半年"));
        timeLists.add(new CityInfo("360", "一年"));

        timeTagAdapter = new SaixuanSpinnerTagAdapter(context, timeSet);
        tagShijian.setAdapter(timeTagAdapter);
        tagShijian.setOnTagClickListener(onTagClickListener = new TagFlowLayout.OnTagClickListener() {

            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                onTagClickListener = this;
                List<String> list = TestTool.list2StringList(timeLists);
                // The chooser lists the option titles, and the chosen entry replaces the single
                // item shown on the tag.
                new ManyStyleChooseDialog(view.getContext(), list, new OnItemClickListener() {
                    @Override
                    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int chooseIndex) {

                        CityInfo item = timeLists.get(chooseIndex);
                        timeSet.clear();
                        timeSet.add(item);
                        timeTagAdapter.notifyDataChanged();
                        onTagClickListener = null;

                    }
                });
                return true;
            }
        });


        // dizhiSet always holds exactly one entry: the placeholder or the chosen area.
        if (EmptyDeal.isEmpy(dizhiSet)) {
            dizhiSet.add(new CityInfo(null, "请选择"));
        }
        diquTagAdapter = new SaixuanSpinnerTagAdapter(dlgSaixuanGroup.getContext(), dizhiSet);
        tagDiqu.setAdapter(diquTagAdapter);
        tagDiqu.setOnTagClickListener(onTagClickListener2 = new TagFlowLayout.OnTagClickListener() {

            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                final CityInfo info = dizhiSet.get(position);
                final List<CityInfo> cityInfos = (List) selecCache.get(KEY_DIZHI);
                onTagClickListener2 = this;
                if (cityInfos == null || cityInfos.isEmpty()) {
                    // No cached areas yet: request them, the result re-triggers this click
                    UIUtils.showLoadDialog(dlgSaixuanGroup.getContext(), "获取中..");
                    // The response reaches nofityUpdate, which caches the list and calls this
                    // listener again.
                    BaseQuestStart.CompanyAchievementSearchArea(netRequestHandler, getSelecProvince());
                } else {
                    List<String> list = TestTool.list2StringList(cityInfos);
                    new ManyStyleChooseDialog(view.getContext(), list, new OnItemClickListener() {
                        @Override
                        public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int chooseIndex) {
                            // The chosen area replaces the placeholder; tvAddDizhi can then copy
                            // it into dizhiAddSet.
                            CityInfo item = cityInfos.get(chooseIndex);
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


        tvPaixu.setVisibility(View.VISIBLE);
        tvSaixuan.setVisibility(View.VISIBLE);
        tvSaixuan.setOnClickListener(this);
        tvPaixu.setOnClickListener(this);
        dlgSaixuanGroup.setOnClickListener(this);
        // Both panels start hidden. showSaixuan(false) still takes its else branch, so the
        // one-time location request already starts here.
        showSaixuan(false);
        showPaiXu(false);

        // These two views are not in the @OnClick list, so they are wired by hand, like the two
        // check boxes and the container.
        tvAddDizhi.setOnClickListener(this);
        tvDizhiShow.setOnClickListener(this);
        tryReCalDizhiNum();

    }

    NetRequestHandler netRequestHandler;

    NetSession netSession;


    /**
     * The owner forwards request results here. They are ignored while tagDiqu is not on screen,
     * for example when the filter panel is hidden.
     */
    public void nofityUpdate(int requestCode, BaseBean bean) {
        if (tagDiqu == null || !tagDiqu.isShown()) {
            return;
        }
        switch (requestCode) {
            case BaseQuestConfig._COMPANY_ACHIEVEMENT_SEARCH_AREA_CODE: {
                // Only status 1 fills the cache. On any other status, or an empty list (whose
                // replay would only request it again), the loading dialog is left to the caller
                // and nothing is replayed.
                if (bean.status == 1) {
                    List<CityInfo> cityInfos = bean.Data();
                    selecCache.put(KEY_DIZHI, cityInfos);
                    if (onTagClickListener2 != null && !EmptyDeal.isEmpy(cityInfos)) {
                        // Position 0 is valid because dizhiSet always holds one entry. The replay
                        // opens the chooser now that the list is cached.
                        onTagClickListener2 .onTagClick(tagDiqu,0,tagDiqu);
                    }
                }


            }
            break;

        }
    }

    /**
     * 地区
     */
    List<CityInfo> dizhiSet = new ArrayList<>();
    /**
     * SparseArray needs an int key, so the key is derived from a string's hashCode.
     */
    private final int KEY_DIZHI = "KEY_DIZHI".hashCode();
    /*条件*/
    List<CityInfo> dizhiAddSet = new ArrayList<CityInfo>();
    List<CityInfo> timeSet = new ArrayList<>();
    /**
     * Stays null until a sort tag is tapped.
     */
    public String paixu;

    public String getSelecProvince() {
        if (selProvince == null) {
            selProvince = BaseQuestStart.getRegion();
        }
        return selProvince;
    }


    /**
     * Passes each added condition's id to Utils.listToString with a DefaultToString built on ",".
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
     * Returns null when no real area is chosen, that is when dizhiSet is empty or holds only the
     * placeholder with a null id.
     */
    public CityInfo getCity() {
        CityInfo cityInfo = null;
        if (!dizhiSet.isEmpty()) {
            cityInfo = dizhiSet.get(0);
            if (cityInfo.getId() == null) {
                cityInfo = null;
            }
        }
        return cityInfo;
    }

    /**
     * Opening is refused, and the box unchecked, when checkSearchStatus fails; closing always
     * succeeds. The container's visibility follows the panel, so it hides when both are closed.
     */
    public void showPaiXu(boolean isShow) {
        if (isShow && !LoginStatusLogic.checkSearchStatus()) {
            tvPaixu.setChecked(false);
            return;
        }
        tvPaixu.setChecked(isShow);
        tvSaixuan.setChecked(false);
        dlgSaixuan.setVisibility(View.GONE);
        dlgPaixu.setVisibility(isShow ? View.VISIBLE : View.GONE);
        ((View) dlgPaixu.getParent()).setVisibility(dlgPaixu.getVisibility());
    }

    /**
     * Any call except a refused open tries the location request, which itself runs only once.
     */
    public void showSaixuan(boolean isShow) {
        if (isShow && !LoginStatusLogic.checkSearchStatus()) {
            tvSaixuan.setChecked(false);
            return;
        } else {
            tryRequestLocation();
        }
        tvSaixuan.setChecked(isShow);
        tvPaixu.setChecked(false);
        dlgPaixu.setVisibility(View.GONE);
        dlgSaixuan.setVisibility(isShow ? View.VISIBLE : View.GONE);
        ((View) dlgSaixuan.getParent()).setVisibility(dlgSaixuan.getVisibility());
    }

    public String getTimeCode() {
        return timeSet.isEmpty() ? null : timeSet.get(0).getId();
    }

    /**
     * Cleared on the first call, so the location is requested at most once per instance.
     */
    boolean isFirst = true;

    public void tryRequestLocation() {
        if (!isFirst) {
            return;
        }
        isFirst = false;
        // Shows a loading dialog before the one-shot location lookup starts.
        UIUtils.showLoadDialog(tvLoc.getContext());
        LocationUtil locationUtil = new LocationUtil(tvPaixu.getContext());
        locationUtil.initOnceLocation(new LocationUtil.LocationChange() {
            @Override
            public void locationChanged(AMapLocation amapLocation) {
                // Without a location, the region from BaseQuestStart is applied instead. Both
                // paths call onSelectProvince directly with FROM, so they pass its filter.
                if (amapLocation == null || tvLoc == null) {
                    if (tvLoc != null) {
                        onSelectProvince(new SelectProvincePageActivty.SelectProvinceResult(new CityInfo(
                                "", BaseQuestStart.getRegion()
                        ), FROM));
                    }
                } else {
                    // 当前定位的城市位置
                    String province = amapLocation.getProvince();
                    onSelectProvince(new SelectProvincePageActivty.SelectProvinceResult(new CityInfo(
                            "", province
                    ), FROM));
                }
                super.locationChanged(amapLocation);
            }
        });
        locationUtil.getLocation(false);
    }

    /**
     * Applies a province only when it is tagged with this class's FROM and tvLoc is bound. The
     * change drops the cached areas and resets the area picker, but keeps conditions already
     * added.
     */
    @Subscribe
    public void onSelectProvince(SelectProvincePageActivty.SelectProvinceResult selectProvinceResult) {
        if (selectProvinceResult.cityInfo != null && tvLoc != null && FROM.equals(selectProvinceResult.from)) {
            String province = selectProvinceResult.cityInfo.getTitle();
            tvLoc.setText(province);
            tvLoc.setTag(province);
            selProvince = province;
            selecCache.delete(KEY_DIZHI);
            resetDizhi();
        }
    }

    /**
     * Puts back the placeholder so getCity returns null until a new area is chosen.
     */
    private void resetDizhi() {
        dizhiSet.clear();
        {
            dizhiSet.add(new CityInfo(null, "请选择"));
            diquTagAdapter.notifyDataChanged();
        }

    }

    @Nullable
    @BindView(R.id.tvLoc)
    TextView tvLoc;
    @Nullable
    @BindView(R.id.tvAddDizhi)
    TextView tvAddDizhi;
    @Nullable
    @BindView(R.id.tvDizhiNum)
    TextView tvDizhiNum;
    @Nullable
    @BindView(R.id.tvDizhiShow)
    TextView tvDizhiShow;

    /**
     * For example, 2 conditions give the text with "2", and that "2" is passed to setColorSpanAll
     * together with main_button_color.
     */
    private void tryReCalDizhiNum() {
        SpanTextView.SpanEditable edit = new SpanTextView.SpanEditable(String.format("已选择%d项条件", dizhiAddSet.size()));
        edit.setColorSpanAll(dizhiAddSet.size() + "", tvDizhiNum.getResources().getColor(R.color.main_button_color));
        tvDizhiNum.setText(edit.commit());
    }

    @Override
    @OnClick({R.id.tvLoc, R.id.tagDiqu, R.id.btnReset, R.id.btnOK})
    @Optional
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.btnReset:
                // Reset clears the money fields, area, added conditions and time, but leaves the
                // sort order and province unchanged.
                editMinMoney.getText().clear();
                editMaxMoney.getText().clear();
                resetDizhi();
                dizhiAddSet.clear();
                tryReCalDizhiNum();
                timeSet.clear();
                timeSet.add(new CityInfo(null, "请选择"));
                timeTagAdapter.notifyDataChanged();
                break;
            case R.id.btnOK:
                // Amounts are compared only when both fields are filled, and unparsable text
                // counts as 0. For example, a min of "500" and a max of "100" show a toast and
                // keep the panel open.
                if (!(EmptyDeal.isEmpy(editMinMoney) || EmptyDeal.isEmpy(editMaxMoney))) {
                    float min = Utils.valueOf(editMinMoney.getText().toString(), 0.0F);
                    float max = Utils.valueOf(editMaxMoney.getText().toString(), 0.0F);
                    if (max < min) {
                        UIUtils.shortM("最高金额不能低于最低金额");
                        return;
                    }
                }
                // Closing the panel before posting lets the owner read the new conditions on
                // refresh.
                showSaixuan(false);
                EventBus.getDefault().post("SearchQiyeInfoActivity_refresh");
                break;
            case R.id.tvSaixuan:
                showSaixuan(tvSaixuan.isChecked());
                break;
            case R.id.tvPaixu:
                showPaiXu(tvPaixu.isChecked());
                break;
            case R.id.tvLoc:
                // The province page answers with a SelectProvinceResult carrying the same FROM,
                // which onSelectProvince receives.
                EventBus.getDefault().post(new SelectProvincePageActivty.GoSelectProvincePage(FROM));
                break;
            case R.id.tvAddDizhi: {
                // Adds the current area as a condition. Duplicates are judged by CityInfo's
                // contains check, and dizhiSet's titles are stored on the entry before the picker
                // is reset.
                CityInfo city = getCity();
                if (city == null) {
                    UIUtils.shortM("请选择全部条件");
                    return;
                }
                if (dizhiAddSet.contains(city)) {
                    UIUtils.shortM("条件重复!");
                    return;
                }
                city.linkPathInfo = TestTool.list2StringList(dizhiSet);
                dizhiAddSet.add(city);
                tryReCalDizhiNum();
                resetDizhi();
            }
            break;
            case R.id.tvDizhiShow: {

                // Requires the view's context to be a BaseActivity. The dialog gets dizhiAddSet
                // and recounts it on refresh.
                BaseActivity activity = (BaseActivity) view.getContext();
                SaixuanInfoShowDialog.newInstance().setDataRefresh(new SaixuanInfoShowDialog.DataRefresh() {
                    @Override
                    public void onListRefresh(List ziZhiAddSet) {
                        ZhongbiaoSaixuanDlgLogic.this.tryReCalDizhiNum();
                    }
                }).setZiZhiAddSet(dizhiAddSet).show(activity.getSupportFragmentManager(), "SaixuanInfoShowDialog");


            }
            break;

        }
    }

}
