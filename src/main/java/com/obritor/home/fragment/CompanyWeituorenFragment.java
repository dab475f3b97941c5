/*
 * Collects four images and submits their upload ids with a company id through the
 * CompanyClaimEntrust request. Tapping one of the four layouts remembers it in clickUploadView and
 * opens an image picker with a request code for that layout. onActivityResult shows the chosen
 * file in the matching ImageView and uploads it, and nofityUpdate stores the returned upload id as
 * that layout's tag. Submitting reads the four tags, and a successful submit response calls the
 * base class's finish.
 */
package com.obritor.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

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

public class CompanyWeituorenFragment extends LBaseFragment {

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
    @BindView(R.id.imgWeituo)
    ImageView imgWeituo;
    @BindView(R.id.layWeituo)
    QMUIRoundLinearLayout layWeituo;
    @BindView(R.id.btnSubmit)
    QMUIRoundButton btnSubmit;
    /**
     * Company id read from the host activity's intent extra "id", not from the fragment arguments,
     * which newInstance leaves empty; it is null if the activity carries no such extra.
     */
    String id;

    @Override
    public void onViewCreated(View container, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(container, savedInstanceState);
        id = getActivity().getIntent().getStringExtra("id");
    }

    @Override
    public void nofityUpdate(int requestCode, BaseBean bean) {
        switch (requestCode) {
            case BaseQuestConfig._CONFIG_UPLOADFILE_CODE:
                // Only a successful upload tags a layout, so after a failed upload the layout
                // keeps whatever tag it had before for submit.
                if (bean.status == 1) {
                    UploadInfo info = bean.Data();
                    if (clickUploadView != null)
                        clickUploadView.setTag(info.id);
                }
                break;
            // The submit response message is shown whatever the status; the screen is finished
            // only on status 1.
            case BaseQuestConfig._COMPANY_CLAIM_ENTRUST_CODE:
                UIUtils.shortM(bean);
                if (bean.status == 1) {
                    finish();
                }
                break;
        }
        super.nofityUpdate(requestCode, bean);
    }

    /**
     * Layout tapped most recently; the next upload response to arrive puts its id on this view.
     */
    View clickUploadView;

    @OnClick({R.id.btnSubmit, R.id.layZhengmian, R.id.layFanmian, R.id.layYingye, R.id.layWeituo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnSubmit:
                UIUtils.showLoadDialog(that, "提交中..");
                // Each layout argument is that layout's tag: the upload id stored by nofityUpdate,
                // or an unset tag if no upload for it succeeded. The company id goes fourth.
                BaseQuestStart.CompanyClaimEntrust(this, layZhengmian.getTag(), layFanmian.getTag(), layYingye.getTag(), id, layWeituo.getTag());
                break;
            case R.id.layZhengmian:
                clickUploadView = view;
                // onActivityResult switches on the request code (16, 17, 18 or 9) to pick the
                // preview ImageView, so a code changed here must be changed there too.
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
            case R.id.layWeituo:
                clickUploadView = view;
                BoxingUcrop.multiImgConfig(that, 1).start(this, 9);
                break;
        }
    }

    public static CompanyWeituorenFragment newInstance() {
        CompanyWeituorenFragment fragment = new CompanyWeituorenFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_company_weituo_ren;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        String path = ImgDealLogic.getPic(that, data);
        // An empty path skips the preview, the upload and the super call alike.
        if (!path.isEmpty()) {
            // Example: a pick started from layFanmian returns code 17, so the image shows in
            // imgFanmian, and the upload that follows is tagged onto layFanmian through
            // clickUploadView.
            switch (requestCode) {
                case 16:
                    GlideMediaLoader.load(that, imgZhengmian, path);
                    break;
                case 17:
                    GlideMediaLoader.load(that, imgFanmian, path);
                    break;
                case 18:
                    GlideMediaLoader.load(that, imgYingye, path);
                    break;
                case 9:
                    GlideMediaLoader.load(that, imgWeituo, path);
                    break;
            }
            UIUtils.showLoadDialog(that, "上传中..");
            BaseQuestStart.ConfigUploadfile(this, new File(path));
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

}
