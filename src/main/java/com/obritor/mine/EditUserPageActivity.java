/*
 * Shows the user's profile (avatar, nickname, real name, company and sex) and sends one update
 * request for each edited field. onCreate fires the info request, and nofityUpdate fills the rows
 * from its response; update responses only show their message and, on success, post a
 * UserUpdateEvent. Text fields go out to SingleInputPageActivity: the clicked row is remembered in
 * tmpItem, and a result with request code 265 writes the returned text into that row and sends the
 * matching update. The avatar goes through the Boxing picker, and any result from which
 * ImgDealLogic extracts a picture path is previewed and uploaded.
 */
package com.obritor.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bilibili.boxing.Boxing;
import com.bilibili.boxing_impl.ui.BoxingActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.obritor.R;
import com.obritor.common.base.LBaseActivity;
import com.obritor.common.boxing.BoxingUcrop;
import com.obritor.common.boxing.GlideMediaLoader;
import com.obritor.common.event.UserUpdateEvent;
import com.obritor.common.logic.ImgDealLogic;
import com.obritor.common.quest.BaseQuestConfig;
import com.obritor.common.quest.BaseQuestStart;
import com.obritor.common.widget.FormLabLayout;
import com.obritor.commonui.widget.titlebar.TitleBar;
import com.obritor.dialog.view.ManyStyleChooseDialog;
import com.obritor.mine.mode.SelfInfoBean;
import com.makeramen.roundedimageview.RoundedImageView;
import com.brirevel.sunrunframwork.bean.BaseBean;
import com.brirevel.sunrunframwork.uiutils.UIUtils;
import com.brirevel.sunrunframwork.utils.EmptyDeal;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class EditUserPageActivity extends LBaseActivity {

    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.imgUserIcon)
    RoundedImageView imgUserIcon;
    @BindView(R.id.itemUserIcon)
    FormLabLayout itemUserIcon;
    @BindView(R.id.itemUsername)
    FormLabLayout itemUsername;
    @BindView(R.id.itemRealName)
    FormLabLayout itemRealName;
    @BindView(R.id.itemQiye)
    FormLabLayout itemQiye;
    @BindView(R.id.itemSex)
    FormLabLayout itemSex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_edituserinfo_page);
        ButterKnife.bind(this);

        BaseQuestStart.UserGetInfo(this);
    }

    @Override
    public void nofityUpdate(int requestCode, BaseBean bean) {
        switch (requestCode) {
            // The five update requests share one outcome: their message is shown, and on success a
            // UserUpdateEvent is posted on the default EventBus.
            case BaseQuestConfig._USER_UPDATE_REALNAME_CODE:
            case BaseQuestConfig._USER_UPDATE_HEAD_IMG_CODE:
            case BaseQuestConfig._USER_UPDATE_NICKNAME_CODE:
            case BaseQuestConfig._USER_UPDATE_CLAIM_COMPANY_CODE:
            case BaseQuestConfig._USER_UPDATE_SEX_CODE:
                UIUtils.shortM(bean);
                if (bean.status == 1) {
                    EventBus.getDefault().post(new UserUpdateEvent());
                }
                break;
            case BaseQuestConfig._USER_GET_INFO_CODE:
                if (bean.status == 1) {
                    // Data() is generic, so the payload is read here as a SelfInfoBean; the rows
                    // are filled only when status is 1, and otherwise they are left as they are.
                    SelfInfoBean data = bean.Data();
                    setPageData(data);
                }
                break;
        }
        super.nofityUpdate(requestCode, bean);
    }

    private void setPageData(SelfInfoBean data) {
        GlideMediaLoader.load(this, imgUserIcon, data.headimgurl);
        itemUsername.setLabContentStr(data.nickname);
        itemRealName.setLabContentStr(data.realname);
        itemQiye.setLabContentStr(data.claim_company);
        itemSex.setLabContentStr(data.getSexText());
    }

    @OnClick({R.id.itemUserIcon, R.id.itemUsername, R.id.itemRealName, R.id.itemQiye, R.id.itemSex})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            default:
                break;
            case R.id.itemUserIcon:
                // The picker uses request code 258, but onActivityResult does not check that code;
                // it finds the image through ImgDealLogic.getPic instead.
                Boxing.of(BoxingUcrop.headImgConfig(that))
                        .withIntent(this, BoxingActivity.class)
                        .start(this, 258);
                break;
            case R.id.itemUsername:
                tmpItem = (FormLabLayout) v;
                SingleInputPageActivity.start(this, "修改昵称", "输入新昵称");
                break;
            case R.id.itemRealName:
                tmpItem = (FormLabLayout) v;
                SingleInputPageActivity.start(this, "修改姓名", "输入姓名");
                break;
            case R.id.itemQiye:
                tmpItem = (FormLabLayout) v;
                SingleInputPageActivity.start(this, "修改企业名称", "输入新企业名称");
                break;
            case R.id.itemSex:
                final List<String> DataList = Arrays.asList("男", "女");
                new ManyStyleChooseDialog(that, DataList, new OnItemClickListener() {
                    @Override
                    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Positions map to codes by adding one, so 男 at position 0 sends 1 and 女
                        // at position 1 sends 2.
                        sex = position + 1;
                        // The row shows the new choice before the server answers; a failed update
                        // only shows the response message and leaves this text in place.
                        itemSex.setLabContentStr(DataList.get(position));
                        doModify();
                    }
                });
                break;
        }
    }

    /**
     * Row whose text edit is in progress, compared by identity with the three text rows to pick
     * the update request; it is never cleared, so it keeps the last text row clicked.
     */
    FormLabLayout tmpItem;
    /**
     * Sex code sent by doModify; it stays 0 until the dialog reports a choice.
     */
    int sex = 0;

    private void doModify() {
        UIUtils.showLoadDialog(that, "修改中...");
        BaseQuestStart.UserUpdateSex(this, sex);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (requestCode == 265) {
            // Both a remembered row and RESULT_OK are needed, so a cancelled input changes neither
            // the row nor the server.
            if (tmpItem != null && resultCode == RESULT_OK) {
                UIUtils.showLoadDialog(that, "修改中...");
                // The row is updated first and its content is then read back, so the request sends
                // whatever the row holds after the update.
                tmpItem.setLabContentStr(data.getStringExtra("content"));
                if (tmpItem == itemUsername) {
                    BaseQuestStart.UserUpdateNickname(this, itemUsername.getContentStr());
                } else if (tmpItem == itemRealName) {
                    BaseQuestStart.UserUpdateRealname(this, itemRealName.getContentStr());
                } else if (tmpItem == itemQiye) {
                    BaseQuestStart.UserUpdateClaimCompany(this, itemQiye.getContentStr());
                }
            }
        }
        // Runs for every result, including text-input results; an upload starts only when getPic
        // returns a non-empty path, and the local file is shown in the avatar before the server
        // answers.
        String pic = ImgDealLogic.getPic(that, data);
        if (!EmptyDeal.isEmpy(pic)) {
            UIUtils.showLoadDialog(that, "上传中...");
            GlideMediaLoader.load(this, imgUserIcon, pic);
            BaseQuestStart.UserUpdateHeadImg(this, new File(pic));
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
