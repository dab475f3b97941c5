/*
 * Lets the user view and edit a subscription: an on/off switch, keyword tags, area tags,
 * CompanyApt tags and a send-time mode that is either real time or a custom time. onCreate asks
 * the server for the on/off state; if the reply says on, nofityUpdate requests the full info, and
 * setPageData fills the three tag lists. Every change goes out as a BaseQuestStart request, and a
 * local list changes only when the reply to that request has status 1. Removals of each tag kind
 * are queued, with one request in flight and the rest waiting.
 */
package com.obritor.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.bigkoo.pickerview.listener.OnDismissListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.obritor.R;
import com.obritor.common.CommonIntent;
import com.obritor.common.base.LBaseActivity;
import com.obritor.common.dialog.InputContentDialog;
import com.obritor.common.model.CityInfo;
import com.obritor.common.quest.BaseQuestConfig;
import com.obritor.common.quest.BaseQuestStart;
import com.obritor.common.util.DisplayUtil;
import com.obritor.common.util.TestTool;
import com.obritor.common.widget.FormLabLayout;
import com.obritor.commonui.utils.SelectHelperUtils;
import com.obritor.commonui.widget.SwitchButton.SwitchButton;
import com.obritor.commonui.widget.titlebar.TitleBar;
import com.obritor.dialog.view.ManyStyleChooseDialog;
import com.obritor.mine.adapter.DinyueAptTagAdapter;
import com.obritor.mine.adapter.DinyueAreaTagAdapter;
import com.obritor.mine.adapter.DinyueTagAdapter;
import com.obritor.mine.mode.CompanyApt;
import com.obritor.mine.mode.DingyueInfo;
import com.brirevel.sunrunframwork.bean.BaseBean;
import com.brirevel.sunrunframwork.uiutils.UIUtils;
import com.brirevel.sunrunframwork.utils.EmptyDeal;
import com.brirevel.sunrunframwork.view.ItemView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ZhaobiaoDIngyuePageActivity extends LBaseActivity {

    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.switchNofity)
    SwitchButton switchNofity;
    @BindView(R.id.tvAddKeyword)
    TextView tvAddKeyword;
    @BindView(R.id.tagKeywords)
    TagFlowLayout tagKeywords;
    @BindView(R.id.tvAddArea)
    TextView tvAddArea;
    @BindView(R.id.tagDiQu)
    TagFlowLayout tagDiQu;
    @BindView(R.id.tagZizhi)
    TagFlowLayout tagZizhi;
    @BindView(R.id.btnRealTime)
    RadioButton btnRealTime;
    @BindView(R.id.btnCusTime)
    RadioButton btnCusTime;
    @BindView(R.id.layOpenContent)
    View layOpenContent;
    @BindView(R.id.itemNofity)
    ItemView itemNofity;
    @BindView(R.id.itemType)
    FormLabLayout itemType;
    @BindView(R.id.itemZizhi)
    LinearLayout itemZizhi;
    FormLabLayout tmpItem;

    private DinyueTagAdapter keywordAdapter;
    private DinyueAreaTagAdapter areaTagAdapter;
    private DinyueAptTagAdapter dinyueAptTagAdapter;
    /**
     * These lists are handed to the tag adapters at construction, so they are changed in place and
     * followed by notifyDataChanged rather than being replaced.
     */
    List<CityInfo> selAreas = new ArrayList<>();
    List<String> keywords = new ArrayList<>();
    ArrayList<CompanyApt> selApts = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_zhaobiao_dingyue_page);
        ButterKnife.bind(this);
        int itemWH = (int) (DisplayUtil.getScreenWidth() - DisplayUtil.dpToPx(50.0F)) / 3;
        // Each keyword tag's delete icon feeds the removal queue instead of editing the list
        // directly; the list changes only when the server's reply arrives.
        keywordAdapter = new DinyueTagAdapter(that, keywords) {
            @Override
            public View getView(FlowLayout parent, int position, String keyword) {
                View view = super.getView(parent, position, keyword);
                // The tag view returned by the base adapter must contain an imgDel child, or this
                // call fails.
                view.findViewById(R.id.imgDel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A delete tapped while another is on its way waits its turn, so each
                        // reply is read against the keyword it was sent for.
                        delKeywordStrs.add(keyword);
                        if (delKeywordStr == null) tryDelKeyword();

                    }
                });
                return view;
            }
        };
        tagKeywords.setAdapter(keywordAdapter);
        areaTagAdapter = new DinyueAreaTagAdapter(that, selAreas) {
            @Override
            public View getView(FlowLayout parent, int position, CityInfo city) {
                View view = super.getView(parent, position, city);
                view.findViewById(R.id.imgDel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A delete tapped while another is on its way waits its turn, so each
                        // reply removes the city it was sent for.
                        delCityInfos.add(city);
                        if (delCityInfo == null) tryDelArea();
                    }
                });
                return view;
            }
        };
        tagDiQu.setAdapter(areaTagAdapter);
        dinyueAptTagAdapter = new DinyueAptTagAdapter(that, selApts) {
            @Override
            public View getView(FlowLayout parent, int position, CompanyApt apt) {
                View view = super.getView(parent, position, apt);
                view.findViewById(R.id.imgDel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Same queue pattern as keywords and areas: delApt marks the removal in
                        // flight, and the reply handler starts the next one.
                        delApts.add(apt);
                        if (delApt == null) tryDelApt();
                    }
                });
                return view;
            }
        };
        tagZizhi.setAdapter(dinyueAptTagAdapter);
        switchNofity.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                // Shows or hides the editable section and sends the new state as "1" or "0"; the
                // reply only shows a message.
                layOpenContent.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                BaseQuestStart.SubscribeSetSubscribe(that, switchNofity.isChecked() ? "1" : "0");

            }
        });
        // The reply comes back to nofityUpdate under _SUBSCRIBE_GET_SUBSCRIBE_CODE, which decides
        // whether to load the rest of the page.
        UIUtils.showLoadDialog(that);
        BaseQuestStart.SubscribeGetSubscribe(this);
    }

    private void getCompanyApt() {
        BaseQuestStart.CommonSlideGetApt(this, 0);
    }

    /**
     * The CompanyApt removal in flight; null means none is pending, so a tap sends its request at
     * once.
     */
    CompanyApt delApt;
    List<CompanyApt> delApts = new ArrayList<>();

    /**
     * Precondition: delApts is not empty. Taking index 0 keeps removals in tap order. For example,
     * tapping A then B sends A while B waits; A's reply removes A and then sends B.
     */
    private void tryDelApt() {
        delApt = delApts.remove(0);
        BaseQuestStart.SubscribeAjaxRemoveCompanyApt(this, delApt.id);
    }

    CityInfo delCityInfo;
    List<CityInfo> delCityInfos = new ArrayList<>();

    /**
     * Same first-in, first-out step for areas; the reply handler clears delCityInfo and calls this
     * again while delCityInfos still holds cities.
     */
    private void tryDelArea() {
        delCityInfo = delCityInfos.remove(0);
        BaseQuestStart.SubscribeAjaxRemoveArea(this, delCityInfo.getId());
    }

    String delKeywordStr;
    List<String> delKeywordStrs = new ArrayList<>();

    /**
     * Same step for keywords; the keyword string itself is sent and is later used to remove the
     * tag by value.
     */
    private void tryDelKeyword() {
        delKeywordStr = delKeywordStrs.remove(0);
        BaseQuestStart.SubscribeAjaxRemoveKey(this, delKeywordStr);
    }

    @OnClick({R.id.switchNofity, R.id.itemNofity, R.id.tvAddKeyword, R.id.tvAddArea, R.id.itemType, R.id.itemZizhi,
            R.id.btnRealTime, R.id.btnCusTime, R.id.tvAddZizhi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.itemNofity:
                // Tapping the whole row flips the switch, which runs the switch listener and its
                // request.
                switchNofity.toggle(true);
                break;
            case R.id.tvAddKeyword:
                InputContentDialog.newInstance()
                        .setInputContentHintTxt("输入关键字")
                        .setLeftBtnTxt("添加")
                        .setTitleTxt("添加关键字")
                        .setOnInputConfirmAction(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The confirm action receives a TextView holding the typed text.
                                // It is kept in addKeywordStr so the add reply knows what to
                                // append.
                                addKeywordStr = ((TextView) v).getText().toString();
                                tryAddKeywordRequest();
                            }
                        })
                        .show(getSupportFragmentManager(), "InputContentDialog");
                break;
            case R.id.tvAddArea:
                // onActivityResult handles a picked city as request code 3.
                CommonIntent.startSelectProvincePageActivty(that);
                break;
            case R.id.tvAddZizhi:
                Intent intent = new Intent();
                // The current selection is passed along; a picked item comes back in
                // onActivityResult as request code 4.
                intent.putExtra("selected", selApts);
                CommonIntent.startDingyueSelectPageActivity(this, intent);
                break;
            case R.id.btnRealTime:
                // The two radio buttons are kept exclusive by hand: each one unchecks the other.
                btnCusTime.setChecked(false);
                BaseQuestStart.SubscribeAjaxBindSendTimeType(this, "1");
                break;
            case R.id.btnCusTime:
                btnRealTime.setChecked(false);
                // A null tag means no time has been chosen yet. onTimeSelect sets it to true, and
                // onDismiss unchecks the button if it is still null, so closing the picker without
                // choosing leaves custom time off.
                btnCusTime.setTag(null);
                TimePickerView pickerView = SelectHelperUtils.selectTimePickerView(this, "选择时间", 1027, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        btnCusTime.setTag(true);
                        // For example, 14:30 gives "14:30". The same string is shown on the button
                        // and sent as the time text.
                        String str = date.getHours() + ":" + date.getMinutes();
                        setCusTime(str);
                        // Type "2" and the time text go out as two separate requests, and each
                        // reply shows its own message.
                        BaseQuestStart.SubscribeAjaxBindSendTimeType(ZhaobiaoDIngyuePageActivity.this, "2");
                        BaseQuestStart.SubscribeAjaxBindSendTimeText(ZhaobiaoDIngyuePageActivity.this, str);
                    }
                });
                pickerView.setOnDismissListener(new OnDismissListener() {
                    @Override
                    public void onDismiss(Object o) {
                        if (btnCusTime.getTag() == null) {
                            btnCusTime.setChecked(false);
                        }
                    }
                });

                break;
        }
    }

    private void trySetMsgType() {
        BaseQuestStart.SubscribeSetCid(this, msgType);
    }

    /**
     * The last keyword submitted. The add-key reply appends this value, not anything carried in
     * the reply.
     */
    String addKeywordStr = "";
    /**
     * The city picked in onActivityResult, appended to selAreas when the add-area reply succeeds.
     */
    CityInfo addCityinfo = null;

    /**
     * Cached after the first successful load; later replies don't replace it.
     */
    List<CompanyApt> companyApts;

    /**
     * Sorts every server reply by request code. The superclass handler runs after the switch for
     * every code.
     */
    @Override
    public void nofityUpdate(int requestCode, BaseBean bean) {
        switch (requestCode) {
            case BaseQuestConfig._SUBSCRIBE_SET_SUBSCRIBE_CODE:
                UIUtils.shortM(bean);
                break;
            case BaseQuestConfig._SUBSCRIBE_GET_SUBSCRIBE_CODE:
                if (bean.status == 1) {
                    // Appending "" makes the check pass whether Data() yields the string "1" or
                    // the number 1.
                    boolean isOpen = "1".equals(bean.Data() + "");
                    // When the state is off, nothing else is loaded and the tag lists stay empty.
                    if (isOpen) {
                        switchNofity.setChecked(true);
                        layOpenContent.setVisibility(switchNofity.isChecked() ? View.VISIBLE : View.GONE);
                        // The info request is posted 50 ms later on the tag view's queue and opens
                        // its own load dialog.
                        tagKeywords.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                UIUtils.showLoadDialog(that);
                                BaseQuestStart.SubscribeInfo(that);
                            }
                        }, 50);
                    }
                }
                break;
            case BaseQuestConfig._SUBSCRIBE_CODE:
                if (bean.status == 1) {
                    DingyueInfo dingyueInfo = bean.Data();
                    setPageData(dingyueInfo);
                }
                break;
            case BaseQuestConfig._SUBSCRIBE_AJAX_ADD_KEY_CODE:
                if (bean.status == 1) {
                    keywords.add(addKeywordStr);
                    keywordAdapter.notifyDataChanged();
                }
                UIUtils.shortM(bean);
                break;
            case BaseQuestConfig._SUBSCRIBE_AJAX_ADD_AREA_CODE:
                if (bean.status == 1) {
                    selAreas.add(addCityinfo);
                    areaTagAdapter.notifyDataChanged();
                }
                UIUtils.shortM(bean);
                break;
            case BaseQuestConfig._SUBSCRIBE_AJAX_REMOVE_AREA_CODE:
                if (bean.status == 1) {
                    // Removes the city this reply was sent for, by value.
                    selAreas.remove(delCityInfo);
                    areaTagAdapter.notifyDataChanged();
                }
                UIUtils.shortM(bean);
                // The in-flight marker is cleared whether the removal succeeded or not, so a
                // failed removal still lets the queue move on.
                delCityInfo = null;
                if (!delCityInfos.isEmpty()) tryDelArea();
                break;
            case BaseQuestConfig._SUBSCRIBE_AJAX_REMOVE_KEY_CODE:
                if (bean.status == 1) {
                    keywords.remove(delKeywordStr);
                    keywordAdapter.notifyDataChanged();
                }
                UIUtils.shortM(bean);
                delKeywordStr = null;
                if (!delKeywordStrs.isEmpty()) tryDelKeyword();
                break;
            case BaseQuestConfig._COMMON_SLIDE_GET_APT_CODE:
                if (bean.status == 1) {
                    // Only the first successful load is stored.
                    if (companyApts == null) {
                        companyApts = bean.Data();
                    }
                    // needShowApt is set by showCompanyApts when it had to fetch the list first;
                    // this reply then finishes that call.
                    if (needShowApt) {
                        needShowApt = false;
                        showCompanyApts();
                    }
                }
                break;
            case BaseQuestConfig._SUBSCRIBE_SET_COMPANY_APT_CODE:
                if (bean.status == 1) {
                    // addApt was set either by the choose dialog or by onActivityResult with code
                    // 4.
                    selApts.add(addApt);
                    dinyueAptTagAdapter.notifyDataChanged();
                }
                UIUtils.shortM(bean);
                break;
            case BaseQuestConfig._SUBSCRIBE_AJAX_BIND_SEND_TIME_TEXT_CODE:
                UIUtils.shortM(bean);
                break;
            case BaseQuestConfig._SUBSCRIBE_AJAX_BIND_SEND_TIME_TYPE_CODE:
                UIUtils.shortM(bean);
                break;
            case BaseQuestConfig._SUBSCRIBE_SET_CID_CODE:
                UIUtils.shortM(bean);
                break;
            case BaseQuestConfig._SUBSCRIBE_AJAX_REMOVE_COMPANY_APT_CODE:
                if (bean.status == 1) {
                    selApts.remove(delApt);
                    dinyueAptTagAdapter.notifyDataChanged();
                }
                UIUtils.shortM(bean);
                delApt = null;
                // Starts the next queued CompanyApt removal only after this reply, so only one
                // remove request is out at a time.
                if (!delApts.isEmpty()) tryDelApt();
                break;

        }
        super.nofityUpdate(requestCode, bean);
    }

    private void setPageData(DingyueInfo dingyueInfo) {
        // Each list is cleared and refilled rather than replaced, because the adapters were built
        // with these same list objects.
        keywords.clear();
        keywords.addAll(TestTool.safeList(dingyueInfo.keywords));
        keywordAdapter.notifyDataChanged();
        selAreas.clear();
        selAreas.addAll(TestTool.safeList(dingyueInfo.mes_citys));
        areaTagAdapter.notifyDataChanged();
        selApts.clear();
        selApts.addAll(TestTool.safeList(dingyueInfo.company_apt_id));
        dinyueAptTagAdapter.notifyDataChanged();
        // Only "2" selects custom time; any other value, including null, checks real time.
        boolean isCus = "2".equals(dingyueInfo.send_time_type);
        btnCusTime.setChecked(isCus);
        btnRealTime.setChecked(!isCus);
        setCusTime(dingyueInfo.send_time_text);
    }

    private void setCusTime(String send_time_text) {
        // An empty or missing time gives the label with no suffix; "8:30" appends "(8:30)" to the
        // custom-time label.
        send_time_text = EmptyDeal.isEmpy(send_time_text) ? "" : String.format("(%s)", send_time_text);
        btnCusTime.setText(TestTool.format("自定义推送%s", send_time_text));
    }

    int msgType = 0;
    boolean needShowApt;

    /**
     * Loads the list lazily. The first call sets needShowApt and requests the list, and the reply
     * calls back here once companyApts is filled.
     */
    private void showCompanyApts() {
        if (companyApts == null) {
            needShowApt = true;
            getCompanyApt();
        } else {
            List<String> DataList = TestTool.list2StringList(companyApts);
            ManyStyleChooseDialog manyStyleChooseDialog = new ManyStyleChooseDialog(that, DataList, new OnItemClickListener() {
                @Override
                public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The position is used as an index into companyApts, so the dialog's strings
                    // must stay in the same order as that list.
                    addApt = companyApts.get(position);
                    trySetCompanyApt();
                }
            });
        }

    }

    /**
     * The CompanyApt waiting to be added; trySetCompanyApt sends its id, and the set-apt reply
     * appends it.
     */
    CompanyApt addApt = null;

    private void trySetCompanyApt() {
        BaseQuestStart.SubscribeSetCompanyApt(this, addApt.id);
    }

    private void tryAddKeywordRequest() {
        BaseQuestStart.SubscribeAjaxAddKey(this, addKeywordStr);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only successful results that carry data are handled.
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == 3) {
                CityInfo cityinfo = (CityInfo) data.getSerializableExtra("cityinfo");
                // The city is stored before the request is sent, so the add-area reply can append
                // it.
                addCityinfo = cityinfo;
                BaseQuestStart.SubscribeAjaxAddArea(this, cityinfo.getId());
            } else if (requestCode == 4) {
                addApt = (CompanyApt) data.getSerializableExtra("addApt");
                // If the extra is missing, no request is sent.
                if (addApt == null) {
                    return;
                }
                trySetCompanyApt();
            }
            super.onActivityResult(requestCode, resultCode, data);
        }

    }
}
