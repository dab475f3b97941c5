/*
 * Collects a feedback report made of a type tag, text, pictures and a phone number, then submits
 * it. onCreate first asks for the feedback types, and their response builds the tag list plus a
 * click listener that stores the chosen type's id. The picture view's add button opens a
 * multi-image picker, and every activity result is handed to ImgDealLogic to fill the picture
 * view. Submitting needs a type and some content, and a successful submit response closes the
 * page.
 */
package com.obritor.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obritor.R;
import com.obritor.common.base.LBaseActivity;
import com.obritor.common.boxing.BoxingUcrop;
import com.obritor.common.logic.ImgDealLogic;
import com.obritor.common.quest.BaseQuestConfig;
import com.obritor.common.quest.BaseQuestStart;
import com.obritor.common.util.TestTool;
import com.obritor.common.widget.UploadPicView;
import com.obritor.commonui.widget.roundwidget.QMUIRoundButton;
import com.obritor.commonui.widget.titlebar.TitleBar;
import com.obritor.mine.mode.FeedBackType;
import com.obritor.zhaobiao.adapters.SaixuanTagAdapter;
import com.brirevel.sunrunframwork.bean.BaseBean;
import com.brirevel.sunrunframwork.uiutils.UIUtils;
import com.brirevel.sunrunframwork.utils.EmptyDeal;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

public class FeedbackPageActivity extends LBaseActivity {

    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.tagLeibie)
    TagFlowLayout tagLeibie;
    @BindView(R.id.editContent)
    EditText editContent;
    @BindView(R.id.upvImg)
    UploadPicView upvImg;
    @BindView(R.id.editPhone)
    EditText editPhone;
    @BindView(R.id.btnSubmit)
    QMUIRoundButton btnSubmit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback_page);
        ButterKnife.bind(this);

        upvImg.setOnAddBtnListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the picker with 9 passed to multiImgConfig, under request code 258;
                // onActivityResult reads the result without checking that code.
                BoxingUcrop.multiImgConfig(that, 9).start(that, 258);
            }
        });

        UIUtils.showLoadDialog(this, "获取反馈类型");
        BaseQuestStart.UserFeedback(this);
    }

    /**
     * Id of the feedback type tapped last; it is null until a tag is tapped, and submit stops with
     * a prompt while it is empty.
     */
    String type;

    @Override
    public void nofityUpdate(int requestCode, BaseBean bean) {
        switch (requestCode) {
            case BaseQuestConfig._USER_FEEDBACK_CODE:
                final List<FeedBackType> types = bean.Data();
                // The click listener indexes types by tag position, so it relies on
                // list2StringList keeping the order of types.
                tagLeibie.setAdapter(new SaixuanTagAdapter(that, TestTool.list2StringList(types)));
                tagLeibie.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                    @Override
                    public boolean onTagClick(View view, int position, FlowLayout parent) {
                        // Only taps on a CheckBox tag view change type, which then holds that
                        // tag's id.
                        if (view instanceof CheckBox) {
                            ((CheckBox) view).isChecked();
                            tagLeibie.getSelectedList();
                            type = types.get(position).id;
                        }
                        return true;
                    }
                });
                break;
            case BaseQuestConfig._USER_FEEDBACK_1CODE:
                UIUtils.shortM(bean);
                if (bean.status == 1) {
                    finish();
                }
                break;
        }
        super.nofityUpdate(requestCode, bean);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Every result is passed on, whatever its request or result code.
        ImgDealLogic.setPicsData(upvImg, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick(R.id.btnSubmit)
    public void onViewClicked() {
        // Type is checked before content, so only the first missing field is prompted; pictures
        // and phone are not checked here.
        if (EmptyDeal.isEmpy(type)) {
            UIUtils.shortM("请选择反馈类型");
            return;
        }
        if (EmptyDeal.isEmpy(editContent)) {
            UIUtils.shortM("请输入反馈内容");
            return;
        }
        UIUtils.showLoadDialog(this, "提交中");
        BaseQuestStart.UserFeedback1(this, editContent, type, upvImg.getImageFiles(), editPhone);
    }
}
