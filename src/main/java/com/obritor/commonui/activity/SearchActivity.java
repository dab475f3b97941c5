/*
 * Shows a search screen with two tag flow layouts filled from one fixed list of eight strings,
 * along with a search field and a delete-all text. onCreate inflates the layout, binds the fields
 * and then calls initViews, which sets the adapters and makes the title bar's right action close
 * the screen. Tapping delete-all opens a confirmation dialog through AleDialogUtils.
 */
package com.obritor.commonui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obritor.common.base.LBaseActivity;
import com.obritor.commonui.R;
import com.obritor.commonui.adapter.TagsFlowAdapter;
import com.obritor.commonui.utils.AleDialogUtils;
import com.obritor.commonui.utils.PromptBoxDialog;
import com.obritor.commonui.widget.titlebar.TitleBar;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.Arrays;
import java.util.List;

public class SearchActivity extends LBaseActivity {

    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.tagLayout_hot)
    TagFlowLayout tagLayoutHot;
    @BindView(R.id.ll_hot_search)
    LinearLayout llHotSearch;
    @BindView(R.id.tagLayout_history)
    TagFlowLayout tagLayoutHistory;
    @BindView(R.id.rl_near_history)
    RelativeLayout rlNearHistory;
    @BindView(R.id.edit_search)
    EditText editSearch;
    @BindView(R.id.tv_delete_all)
    TextView tvDeleteAll;

    /**
     * Holds the single adapter created in initViews, which both tag layouts share.
     */
    private TagsFlowAdapter tagsFlowAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        List<String> mDatas = Arrays.asList("特仑苏", "旺仔牛奶", "娃哈哈", "苹果", "华为手机", "农夫山泉", "面膜", "可口可乐");
        tagsFlowAdapter = new TagsFlowAdapter(mDatas,this);
        tagLayoutHot.setAdapter(tagsFlowAdapter);
        // The same TagsFlowAdapter instance backs both layouts, so the hot and history areas show
        // identical tags from the one eight-item list.
        tagLayoutHistory.setAdapter(tagsFlowAdapter);
        // The right-hand title bar action ends the activity with finish() and passes no result
        // back.
        titleBar.setRightAction(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @OnClick(R.id.tv_delete_all)
    public void onViewClicked() {
        AleDialogUtils.deleteDialog(that, "确定要删除吗？", new PromptBoxDialog.OnConfirmClickListener() {
            @Override
            public void onConfirmClick(View view, String strText) {

            }
        });
    }
}
