/*
 * Settings screen with a logout confirmation and a simulated cache clear. Tapping the logout text
 * opens a dialog without a title. Tapping the clear-cache row shows a loading tip and later a
 * success tip, both timed by runnables posted on that row view. Each posted runnable checks
 * isDestroyed first, so it never touches dialogs of a finished activity.
 */
package com.obritor.commonui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obritor.common.base.LBaseActivity;
import com.obritor.commonui.R;
import com.obritor.commonui.utils.AleDialogUtils;
import com.obritor.commonui.utils.PromptBoxDialog;
import com.obritor.commonui.widget.dialog.QMUITipDialog;
import com.obritor.commonui.widget.titlebar.TitleBar;

public class SettingActivity extends LBaseActivity {

    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.activity_setting)
    LinearLayout activitySetting;
    @BindView(R.id.layClearCache)
    RelativeLayout layClearCache;
    @BindView(R.id.tv_confirm_logout)
    TextView tvConfirmLogout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
    }

    /**
     * 确认退出
     */
    @OnClick(R.id.tv_confirm_logout)
    public void onViewClicked() {
        // The dialog gets its text, an error-style icon drawable and a confirm listener; passing
        // this as context ties the dialog to the activity.
        AleDialogUtils.dialogStyleOfTextNoTitle(this, "确定要退出吗？", R.drawable.ic_empty_error,
                new PromptBoxDialog.OnConfirmClickListener() {
                    @Override
                    public void onConfirmClick(View view, String strText) {

                    }
                });
    }

    @OnClick(R.id.layClearCache)
    public void layClearCache() {
        // The tip is final so that the delayed runnable cancels the same instance that was shown.
        final QMUITipDialog tipDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("清理中...")
                .create();
        tipDialog.show();
        // The loading tip stays up 3000 ms and is cancelled before the success tip appears, so the
        // two never overlap. The success tip closes after 1000 ms, about 4 s in total. A screen
        // closed by then shows no tip and cancels none (its windows are gone).
        layClearCache.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isDestroyed()) return;
                tipDialog.cancel();
                showComplete();
            }
        }, 3000);
    }

    /**
     * Only the loading runnable calls this, after cancelling its own tip; a new success tip is
     * built on each call.
     */
    private void showComplete() {
        final QMUITipDialog tipDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_SUCCESS)
                .setTipWord("清除成功")
                .create();
        tipDialog.show();
        // Posting on the row view runs the runnable on the main thread, where dialog calls are
        // allowed.
        layClearCache.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isDestroyed()) return;
                tipDialog.cancel();
            }
        }, 1000);
    }
}
