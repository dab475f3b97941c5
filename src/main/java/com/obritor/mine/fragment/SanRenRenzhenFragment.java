/*
 * Submits a verification form that consists only of three images, using the same pick, upload and
 * tag flow as the other verification fragment. Tapping a container records it in clickUploadView
 * and opens the picker with request code 16, 17 or 18. onActivityResult previews the picked file
 * and uploads it, and the upload result's id becomes that container's tag. Submit then sends
 * member_type, the three tags and empty strings for every text position.
 */
package com.obritor.mine.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.obritor.R;
import com.obritor.common.base.LBaseFragment;
import com.obritor.common.boxing.BoxingUcrop;
import com.obritor.common.boxing.GlideMediaLoader;
import com.obritor.common.logic.ImgDealLogic;
import com.obritor.common.quest.BaseQuestConfig;
import com.obritor.common.quest.BaseQuestStart;
import com.obritor.commonui.widget.roundwidget.QMUIRoundButton;
import com.obritor.commonui.widget.roundwidget.QMUIRoundLinearLayout;
import com.obritor.mine.mode.UploadInfo;
import com.brirevel.sunrunframwork.bean.BaseBean;
import com.brirevel.sunrunframwork.uiutils.UIUtils;

import java.io.File;

public class SanRenRenzhenFragment extends LBaseFragment {


    @BindView(R.id.imgZhengmian)
    ImageView imgZhengmian;
    @BindView(R.id.layZhengmian)
    QMUIRoundLinearLayout layZhengmian;
    @BindView(R.id.imgFanmian)
    ImageView imgFanmian;
    @BindView(R.id.layFanmian)
    QMUIRoundLinearLayout layFanmian;
    @BindView(R.id.imgYingye)
    ImageView imgYingye;
    @BindView(R.id.layYingye)
    QMUIRoundLinearLayout layYingye;

    @BindView(R.id.btnSubmit)
    QMUIRoundButton btnSubmit;
    /**
     * Never assigned or read in the code here.
     */
    Unbinder unbinder;
    int member_type;
    /**
     * The most recently tapped container. An upload result is always attached to this container,
     * whichever image triggered the upload.
     */
    View clickUploadView;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Requires the arguments set by newInstance; without them getArguments() is null and this
        // line throws.
        member_type = getArguments().getInt("member_type");

    }

    public static SanRenRenzhenFragment newInstance(int member_type) {
        SanRenRenzhenFragment fragment = new SanRenRenzhenFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("member_type", member_type);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public int getLayoutRes() {
        return R.layout.fragment_sanren_renzheng;
    }


    @Override
    public void nofityUpdate(int requestCode, BaseBean bean) {
        switch (requestCode) {
            // file upload result
            case BaseQuestConfig._CONFIG_UPLOADFILE_CODE:
                if (bean.status == 1) {
                    UploadInfo uploadInfo = bean.Data();
                    if (clickUploadView != null) {
                        // The stored id is what submit later reads back through getTag.
                        clickUploadView.setTag(uploadInfo.id);
                    }
                }
                break;
            // authentication submit result
            case BaseQuestConfig._USER_AUTH_CODE:
                // The message shows for both outcomes, and finish() runs only when status is 1.
                UIUtils.shortM(bean);
                if (bean.status == 1) {
                    finish();
                }
                break;
        }
        super.nofityUpdate(requestCode, bean);
    }

    @OnClick({R.id.btnSubmit, R.id.layZhengmian, R.id.layFanmian, R.id.layYingye})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnSubmit:
                UIUtils.showLoadDialog(that,"提交中...");
                // A container whose upload never succeeded still carries a null tag here. Every
                // text slot between the image tags is sent as an empty string.
                BaseQuestStart.UserAuth(this, member_type, layZhengmian.getTag(), layFanmian.getTag(),  "", "", "", "", "", "", "", layYingye.getTag());
                break;
            case R.id.layZhengmian:
                clickUploadView = view;
                // The request code is the only link between this tap and the preview that
                // onActivityResult fills.
                BoxingUcrop.multiImgConfig(that, 1).start(SanRenRenzhenFragment.this, 16);
                break;
            case R.id.layFanmian:
                clickUploadView = view;
                BoxingUcrop.multiImgConfig(that, 1).start(SanRenRenzhenFragment.this, 17);
                break;
            case R.id.layYingye:
                clickUploadView = view;
                BoxingUcrop.multiImgConfig(that, 1).start(SanRenRenzhenFragment.this, 18);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        String pic = ImgDealLogic.getPic(that, data);
        // Returning here on an empty path skips the upload and super.onActivityResult.
        if (pic.isEmpty()) {
            return;
        }
        switch (requestCode) {
            case 16:
                GlideMediaLoader.load(that, imgZhengmian, pic);
                break;
            case 17:
                GlideMediaLoader.load(that, imgFanmian, pic);
                break;
            case 18:
                GlideMediaLoader.load(that, imgYingye, pic);
                break;
        }
        // Any non-empty path uploads, even when the request code matched none of the cases above.
        UIUtils.showLoadDialog(that, "上传中..");
        BaseQuestStart.ConfigUploadfile(this, new File(pic));
        super.onActivityResult(requestCode, resultCode, data);
    }
}
