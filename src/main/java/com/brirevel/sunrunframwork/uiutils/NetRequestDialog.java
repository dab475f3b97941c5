/*
 * Builds a plain dialog with a spinner and a message on first show, then reuses it and only
 * updates the text. UIUtils reads the context field to decide whether the shared dialog can be
 * reused.
 */
package com.brirevel.sunrunframwork.uiutils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 加载框：转圈和一行文字
 */
public class NetRequestDialog {
    final Context context;
    private Dialog dialog;
    private TextView tvMsg;

    public NetRequestDialog(Context context) {
        this.context = context;
    }

    /**
     * @param style 只有 0（默认样式）
     */
    public void showLoadDialog(String msg, int style) {
        // No dialog is shown for a finishing Activity, since its window is going away.
        if (context instanceof Activity && ((Activity) context).isFinishing()) return;
        if (dialog == null) {
            int padding = DisplayUtil.dp2px(context, 16);
            LinearLayout layout = new LinearLayout(context);
            layout.setGravity(Gravity.CENTER_VERTICAL);
            layout.setPadding(padding, padding, padding, padding);
            layout.addView(new ProgressBar(context));
            tvMsg = new TextView(context);
            tvMsg.setPadding(padding, 0, 0, 0);
            layout.addView(tvMsg);
            dialog = new Dialog(context);
            // Touching outside does not close it; cancelLoadDialog or the back key does.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setContentView(layout);
        }
        tvMsg.setText(msg);
        if (!dialog.isShowing()) dialog.show();
    }

    public void cancelLoadDialog() {
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (RuntimeException e) {
                // 窗口已随 Activity 关闭
            }
        }
    }

    public static void onDestroy(NetRequestDialog dialog) {
        // Null-tolerant dismiss, for use from an onDestroy.
        if (dialog != null) dialog.cancelLoadDialog();
    }
}
