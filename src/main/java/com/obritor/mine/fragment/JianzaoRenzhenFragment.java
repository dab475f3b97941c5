/*
 * Collects the images and text fields of a verification form and submits them in one request.
 * Tapping one of three containers records it in clickUploadView and opens an image picker under
 * request code 16, 17 or 18. onActivityResult shows the picked image and uploads it at once, and
 * nofityUpdate stores the returned upload id as that container's tag. The submit button reads the
 * three tags together with the text fields. So an image has to be picked and uploaded before its
 * id can be part of a submission.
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

public class JianzaoRenzhenFragment extends LBaseFragment {


    /**
     * Each image and container pair works the same way: the container is the tap target and holds
     * the upload id in its tag, and the ImageView shows a local preview.
     */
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
     * Read from the arguments in onViewCreated and passed unchanged to UserAuth.
     */
    int member_type;
    /**
     * Set on each container tap before the picker opens, and read when an upload result arrives,
     * so it always points at the container tapped most recently.
     */
    View clickUploadView;
    @BindView(R.id.editName)
    EditText editName;
    @BindView(R.id.editDaibiao)
    EditText editDaibiao;
    @BindView(R.id.editDetailsAddress)
    EditText editDetailsAddress;
    @BindView(R.id.editPhone)
    EditText editPhone;
    @BindView(R.id.editCode)
    EditText editCode;
    @BindView(R.id.editQiyeShudi)
    TextView editQiyeShudi;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getArguments() is non-null only when the fragment was built through newInstance; with
        // any other construction this line throws.
        member_type = getArguments().getInt("member_type");

    }

    public static JianzaoRenzhenFragment newInstance(int member_type) {
        JianzaoRenzhenFragment fragment = new JianzaoRenzhenFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("member_type", member_type);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public int getLayoutRes() {
        return R.layout.fragment_jianzao_renzheng;
    }


    @Override
    public void nofityUpdate(int requestCode, BaseBean bean) {
        switch (requestCode) {
            // file upload result
            case BaseQuestConfig._CONFIG_UPLOADFILE_CODE:
                // On a failed upload the tag keeps its earlier value, which is either an older
                // upload id or null.
                if (bean.status == 1) {
                    UploadInfo uploadInfo = bean.Data();
                    if (clickUploadView != null) {
                        clickUploadView.setTag(uploadInfo.id);
                    }
                }
                break;
            // authentication submit result
            case BaseQuestConfig._USER_AUTH_CODE:
                // The message is shown whatever the outcome, but finish() runs only on status 1,
                // so a failed submission leaves the form in place.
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
                // A container that never completed an upload still has the default null tag here.
                // The EditText objects themselves are passed, not their text, and three fixed
                // empty strings fill the middle positions.
                BaseQuestStart.UserAuth(this, member_type, layZhengmian.getTag(), layFanmian.getTag(), editName, editDaibiao, editDetailsAddress, "", "", "", editCode, layYingye.getTag());
                break;
            case R.id.layZhengmian:
                clickUploadView = view;
                // The request codes 16, 17 and 18 are how onActivityResult knows which preview to
                // fill.
                BoxingUcrop.multiImgConfig(that, 1).start(JianzaoRenzhenFragment.this, 16);
                break;
            case R.id.layFanmian:
                clickUploadView = view;
                BoxingUcrop.multiImgConfig(that, 1).start(JianzaoRenzhenFragment.this, 17);
                break;
            case R.id.layYingye:
                clickUploadView = view;
                BoxingUcrop.multiImgConfig(that, 1).start(JianzaoRenzhenFragment.this, 18);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // An empty path returns before the upload, and also before super.onActivityResult.
        String pic = ImgDealLogic.getPic(that, data);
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
        // Any non-empty path gets uploaded. For example, a tap on layFanmian starts code 17,
        // previews into imgFanmian, and the upload id then lands on layFanmian's tag.
        UIUtils.showLoadDialog(that, "上传中..");
        BaseQuestStart.ConfigUploadfile(this, new File(pic));
        super.onActivityResult(requestCode, resultCode, data);
    }
}
