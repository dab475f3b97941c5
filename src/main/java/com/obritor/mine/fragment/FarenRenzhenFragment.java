/*
 * A form fragment that submits an authentication request with three uploaded images and several
 * text fields. Tapping an image slot records that slot and opens a single-image picker with
 * request code 16, 17 or 18. onActivityResult previews the chosen file in the matching ImageView
 * and uploads it, and a successful upload response sets the returned id as the recorded slot's
 * tag. Submit sends member_type, the three slot tags and the form fields through
 * BaseQuestStart.UserAuth, and the screen finishes when the response status is 1. Each slot must
 * finish pick, upload and response before submit, or getTag yields null for that slot.
 */
package com.obritor.mine.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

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

public class FarenRenzhenFragment extends LBaseFragment {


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
    @BindView(R.id.btnSubmit)
    QMUIRoundButton btnSubmit;
    @BindView(R.id.editName)
    EditText editName;
    @BindView(R.id.editDaibiao)
    EditText editDaibiao;
    @BindView(R.id.editQiyeShudi)
    TextView editQiyeShudi;
    @BindView(R.id.editDetailsAddress)
    EditText editDetailsAddress;
    @BindView(R.id.editPhone)
    EditText editPhone;
    @BindView(R.id.editCode)
    EditText editCode;

    int currentImgRequestCode;
    int member_type;
    /**
     * The slot tapped most recently; the upload id goes to whichever slot this holds when the
     * response arrives, so tapping another slot before then moves the id there.
     */
    View clickUploadView;

    public static FarenRenzhenFragment newInstance(int member_type) {
        FarenRenzhenFragment fragment = new FarenRenzhenFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("member_type", member_type);
        fragment.setArguments(bundle);
        return fragment;

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Requires the arguments set by newInstance; a fragment created without them has null
        // arguments and throws here.
        member_type = getArguments().getInt("member_type");

    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_faren_renzheng;
    }

    @Override
    public void nofityUpdate(int requestCode, BaseBean bean) {
        switch (requestCode) {
            // file upload result
            case BaseQuestConfig._CONFIG_UPLOADFILE_CODE:
                // Only status 1 attaches the id; on failure the slot keeps any earlier tag.
                if (bean.status == 1) {
                    UploadInfo uploadInfo = bean.Data();
                    if (clickUploadView != null) {
                        clickUploadView.setTag(uploadInfo.id);
                    }
                }
                break;
            // authentication submit result
            case BaseQuestConfig._USER_AUTH_CODE:
                UIUtils.shortM(bean);
                // The response message is shown for any status, but the screen closes only on
                // status 1.
                if (bean.status == 1)
                    finish();
                break;
        }
        super.nofityUpdate(requestCode, bean);
    }

    @OnClick({R.id.layZhengmian, R.id.layFanmian,
            R.id.layYingye, R.id.btnSubmit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnSubmit:
                UIUtils.showLoadDialog(that, "提交中...");

                // The EditText views themselves are passed rather than their text, three empty
                // strings fill the middle positions, and each tag is null for a slot without a
                // successful upload.
                BaseQuestStart.UserAuth(this, member_type, layZhengmian.getTag(), layFanmian.getTag(),
                        editName, editDaibiao, editDetailsAddress, "", "", "", editCode, layYingye.getTag());
                break;
            case R.id.layZhengmian:
                clickUploadView = view;
                // A count of 1 allows one image, and request code 16 tells onActivityResult to
                // preview it in the front slot; 17 and 18 map to the other two slots the same way.
                BoxingUcrop.multiImgConfig(that, 1)
                        .start(FarenRenzhenFragment.this, 16);

                break;
            case R.id.layFanmian:
                clickUploadView = view;
                BoxingUcrop.multiImgConfig(that, 1)
                        .start(FarenRenzhenFragment.this, 17);

                break;
            case R.id.layYingye:
                clickUploadView = view;
                BoxingUcrop.multiImgConfig(that, 1)
                        .start(FarenRenzhenFragment.this, 18);

                break;

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // An empty path, such as after a cancelled pick, skips the whole branch, including the
        // superclass call.
        String pic = ImgDealLogic.getPic(that, data);
        if (!pic.isEmpty()) {
            currentImgRequestCode = requestCode;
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
            // Runs for any request code with a non-empty path; a code outside 16 to 18 gets no
            // preview but is still uploaded, and its id still goes to clickUploadView.
            UIUtils.showLoadDialog(that, "上传中..");
            BaseQuestStart.ConfigUploadfile(FarenRenzhenFragment.this, new File(pic));
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
