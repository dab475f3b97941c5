/*
 * Lets a user claim a company by uploading three images and then submitting them together with the
 * company id from the activity's intent. Tapping a slot stores that slot and opens an image picker
 * with request code 16, 17 or 18; the picked image is previewed in the matching ImageView and
 * uploaded at once. The id returned by the upload is stored as the tapped slot's tag. Submit sends
 * the three slot tags and the company id in the claim request, and a successful response closes
 * the screen.
 */
package com.obritor.home.fragment;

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

/**
 * Des:企业认领
 */

public class CompanyFarenFragment extends LBaseFragment {
    String id;

    @BindView(R.id.btnSubmit)
    QMUIRoundButton btnSubmit;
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

    Unbinder unbinder;

    /**
     * The slot tapped most recently; the upload response writes its id to whichever slot this
     * points to when the response arrives.
     */
    View clickUploadView;


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        id = getActivity().getIntent().getStringExtra("id");
    }


    //使用静态方法生成实例
    public static CompanyFarenFragment newInstance() {
        CompanyFarenFragment fragment = new CompanyFarenFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void nofityUpdate(int requestCode, BaseBean info) {
        switch (requestCode) {
            case BaseQuestConfig._CONFIG_UPLOADFILE_CODE:
                // A status of 1 is treated as success; on any other status no tag is set and the
                // slot keeps its previous tag, if it had one.
                if (info.status == 1) {
                    UploadInfo uploadInfo = info.Data();

                    if (clickUploadView != null) {
                        // The tag is the only place the uploaded file's id is kept; btnSubmit
                        // reads it back through getTag().
                        clickUploadView.setTag(uploadInfo.id);
                    }
                }
                break;
            case BaseQuestConfig._COMPANY_CLAIM_CODE:
                // The server message is shown whatever the status, but the screen closes only on
                // status 1.
                UIUtils.shortM(info);
                if (info.status == 1) {
                    finish();
                }
                break;
        }
        super.nofityUpdate(requestCode, info);
    }


    @Override
    public int getLayoutRes() {
        return R.layout.fragment_company_faren;
    }

    @OnClick({R.id.btnSubmit, R.id.layZhengmian, R.id.layFanmian, R.id.layYingye})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnSubmit:
                UIUtils.showLoadDialog(that, "提交中..");
                // A slot whose image was never uploaded has a null tag, and that null is passed
                // into the claim request unchanged.
                BaseQuestStart.CompanyClaim(this, layZhengmian.getTag(), layFanmian.getTag(), layYingye.getTag(), id);
                break;
            case R.id.layZhengmian:
                clickUploadView = view;
                // Request code 16 is what onActivityResult uses to put the preview into
                // imgZhengmian; 17 and 18 below map to imgFanmian and imgYingye the same way.
                BoxingUcrop.multiImgConfig(that, 1).start(this, 16);
                break;
            case R.id.layFanmian:
                clickUploadView = view;
                BoxingUcrop.multiImgConfig(that, 1).start(this, 17);
                break;
            case R.id.layYingye:
                clickUploadView = view;
                BoxingUcrop.multiImgConfig(that, 1).start(this, 18);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        String pic = ImgDealLogic.getPic(that, data);
        // An empty path, for example when the picker returns no image, ends here, with no preview,
        // no upload and no call to super.onActivityResult.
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
        // The upload starts for any non-empty path; its answer comes back in nofityUpdate under
        // _CONFIG_UPLOADFILE_CODE.
        UIUtils.showLoadDialog(that, "上传中..");
        BaseQuestStart.ConfigUploadfile(this, new File(pic));
        super.onActivityResult(requestCode, resultCode, data);
    }
}
