/*
 * Screen for composing a post: a text field, an image strip preloaded with two remote images, a
 * location item and a next button. The strip's add button opens the Boxing multi-image picker,
 * with a limit that caps the strip at nine images. The picked paths come back through
 * onActivityResult and go to setImageUrls. A result for SERVICE_TYPE_CODE puts its returned
 * "result" string on the location item.
 */
package com.obritor.commonui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.bilibili.boxing.Boxing;
import com.bilibili.boxing.model.config.BoxingConfig;
import com.bilibili.boxing.model.entity.BaseMedia;
import com.bilibili.boxing_impl.ui.BoxingActivity;
import com.obritor.R;
import com.obritor.common.base.LBaseActivity;
import com.obritor.common.util.TestTool;
import com.obritor.common.widget.UploadPicView;
import com.obritor.commonui.widget.roundwidget.QMUIRoundButton;
import com.obritor.commonui.widget.titlebar.TitleBar;
import com.brirevel.sunrunframwork.view.ItemView;

import java.util.ArrayList;

public class ForumAddActivity extends LBaseActivity {
    @BindView(com.obritor.commonui.R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.itemLocation)
    ItemView itemServerType;
    @BindView(R.id.editContent)
    EditText editContent;
    @BindView(R.id.imgPics)
    UploadPicView imgPics;
    @BindView(R.id.btnNext)
    QMUIRoundButton btnNext;
    /**
     * IMG_REQUEST_CODE only starts the picker; onActivityResult checks SERVICE_TYPE_CODE alone.
     */
    public static final int IMG_REQUEST_CODE = 16;
    public static final int SERVICE_TYPE_CODE = 19;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_repairs_add);


        imgPics.setImageUrls(TestTool.asArrayList(
                "https://ss2.bdstatic.com/70cFvnSh_Q1YnxGkpoWK1HF6hhy/it/u=3232142381,2724876043&fm=27&gp=0.jpg",
                "https://ss3.bdstatic.com/70cFv8Sh_Q1YnxGkpoWK1HF6hhy/it/u=3484327418,2873314601&fm=27&gp=0.jpg"
        ));
        imgPics.setOnAddBtnListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The limit counts the images already in the strip: with the two preloaded images
                // the picker allows 9 - 2 = 7 more.
                BoxingConfig mulitImgConfig = new BoxingConfig(BoxingConfig.Mode.MULTI_IMG)
                        .needCamera()
                        .needGif()
                        .withMaxCount(9 - imgPics.getImageCount());
                Boxing.of(mulitImgConfig).withIntent(that, BoxingActivity.class)
                        .start(that, IMG_REQUEST_CODE);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Checked for null rather than by request code, so any result that carries a Boxing
        // selection updates the strip.
        final ArrayList<BaseMedia> images = Boxing.getResult(data);
        if (images != null) {
            ArrayList<String> imgPath = new ArrayList<>();
            for (BaseMedia image : images) {
                imgPath.add(image.getPath());
            }
            imgPics.setImageUrls(imgPath);
        }
        if (requestCode == SERVICE_TYPE_CODE && resultCode == RESULT_OK) {
            String server_type = data.getStringExtra("result");
            // The returned "result" extra becomes the item's right-hand text.
            itemServerType.setRightText(server_type);
        }
        // Called after local handling so the superclass still receives the result.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.itemLocation, R.id.btnNext})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.itemLocation:
                break;
            case R.id.btnNext:
                break;
        }
    }
}
