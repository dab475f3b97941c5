/*
 * Screen for a single delivery address, with a save action in the title bar and a delete button.
 * Saving shows a success prompt. Delete opens a confirm dialog with no title that asks whether to
 * remove the address.
 */
package com.obritor.commonui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obritor.common.base.LBaseActivity;
import com.obritor.commonui.R;
import com.obritor.commonui.utils.AleDialogUtils;
import com.obritor.commonui.utils.PromptBoxDialog;
import com.obritor.commonui.widget.titlebar.TitleBar;

public class EditAddressInfoActivity extends LBaseActivity {

    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.tv_confirm_delete)
    TextView tvConfirmDelete;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_user_info);
        // Must follow setContentView so titleBar and tvConfirmDelete resolve, and precede
        // initViews, which calls into titleBar.
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        titleBar.setRightAction(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AleDialogUtils.promptingDialog(that, "保存成功", R.drawable.ic_successful_icon);
            }
        });
    }

    /**
     * Reached through the click listener that the view binding attaches to tv_confirm_delete.
     */
    @OnClick(R.id.tv_confirm_delete)
    public void onViewClicked() {
        AleDialogUtils.dialogStyleOfTextNoTitle(that, "确定要删除该收货地址？", R.drawable.ic_failure_icon, new PromptBoxDialog.OnConfirmClickListener() {
            @Override
            public void onConfirmClick(View view, String strText) {

            }
        });
    }
}
