/*
 * Bottom-sheet share panel. The constructor inflates the share layout and lets ButterKnife bind
 * the six share rows and the cancel button. It then sizes the window to full width at the bottom
 * with a slide animation and shows it at once. onClick maps each tapped row's id to a display name
 * and passes it to the registered listener, while cancel just dismisses. The dialog is already
 * visible when setOnShareStartClickListener runs, so the null checks drop any tap made before that
 * call.
 */
package com.obritor.dialog.view;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obritor.R;

/**
 * 自定义分享界面
 */

public class CustomShareViewDialog extends Dialog {

    /**
     * Each bound id must exist in custom_share_view, or ButterKnife.bind throws while the dialog
     * is being constructed.
     */
    @BindView(R.id.ll_share_wx)
    LinearLayout llShareWx;
    @BindView(R.id.ll_share_wb)
    LinearLayout llShareWb;
    @BindView(R.id.ll_share_qq)
    LinearLayout llShareQq;
    @BindView(R.id.ll_share_qq_space)
    LinearLayout llShareQqSpace;
    @BindView(R.id.ll_share_tencent_wb)
    LinearLayout llShareTencentWb;
    @BindView(R.id.ll_share_message)
    LinearLayout llShareMessage;
    @BindView(R.id.btn_cancel)
    Button btnCancel;

    /**
     * Numeric codes for the six share rows, listed in the same order as the display texts below.
     */
    public static int SELECT_WX_CLICK = 1;
    public static int SELECT_WB_CLICK = 2;
    public static int SELECT_QQ_CLICK = 3;
    public static int SELECT_QQ_SPACE_CLICK = 4;
    public static int SELECT_TENCENT_WB_CLICK = 5;
    public static int SELECT_MESSAGE_CLICK = 6;

    /**
     * Names handed to the listener as strText. They are public and not final, so reassigning one
     * changes what every later tap reports.
     */
    public static String STR_WX_TEXT = "微信";
    public static String STR_SINA_WB_TEXT = "新浪微博";
    public static String STR_QQ_TEXT = "QQ";
    public static String STR_QQ_SPACE_TEXT = "QQ空间";
    public static String STR_TENCENT_WB_TEXT = "腾讯微博";
    public static String STR_MESSAGE_TEXT = "短信";

    private OnShareStartClickListener onShareStartClickListener;

    public CustomShareViewDialog(@NonNull Context context) {
        super(context);
        Window window = getWindow();
        // requestFeature must come before setContentView or the framework throws, so the window is
        // configured before any content is set.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        // Clearing the decor padding lets the MATCH_PARENT width below reach the screen edges.
        window.getDecorView().setPadding(0, 0, 0, 0);
        View popupView = View.inflate(context, R.layout.custom_share_view, null);
        // The views are bound on popupView before setContentView; these same view objects are then
        // placed in the window, so the bindings stay valid.
        ButterKnife.bind(this, popupView);
        window.setContentView(popupView);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.windowAnimations = R.style.bottomInWindowAnim;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
        // 背景透明
        window.setBackgroundDrawableResource(android.R.color.transparent);
        // Showing inside the constructor means that creating the object is enough to display it,
        // and any setter called afterwards acts on a visible dialog.
        show();
    }

    public void setOnShareStartClickListener(OnShareStartClickListener onShareStartClickListener) {
        this.onShareStartClickListener = onShareStartClickListener;
    }

    @OnClick({R.id.ll_share_wx, R.id.ll_share_wb, R.id.ll_share_qq, R.id.ll_share_qq_space, R.id.ll_share_tencent_wb, R.id.ll_share_message, R.id.btn_cancel})
    public void onClick(View view) {
        // Each share case forwards the tapped view and its name only when a listener is set. With
        // no listener the tap does nothing and the panel stays open, because only cancel dismisses
        // it.
        switch (view.getId()) {
            case R.id.ll_share_wx:
                if (onShareStartClickListener != null) {
                    onShareStartClickListener.shareStartClick(view, STR_WX_TEXT);
                }
                break;
            case R.id.ll_share_wb:
                if (onShareStartClickListener != null) {
                    onShareStartClickListener.shareStartClick(view, STR_SINA_WB_TEXT);
                }
                break;
            case R.id.ll_share_qq:
                if (onShareStartClickListener != null) {
                    onShareStartClickListener.shareStartClick(view, STR_QQ_TEXT);
                }
                break;
            case R.id.ll_share_qq_space:
                if (onShareStartClickListener != null) {
                    onShareStartClickListener.shareStartClick(view, STR_QQ_SPACE_TEXT);
                }
                break;
            case R.id.ll_share_tencent_wb:
                if (onShareStartClickListener != null) {
                    onShareStartClickListener.shareStartClick(view, STR_TENCENT_WB_TEXT);
                }
                break;
            case R.id.ll_share_message:
                if (onShareStartClickListener != null) {
                    onShareStartClickListener.shareStartClick(view, STR_MESSAGE_TEXT);
                }
                break;
            case R.id.btn_cancel:
                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Callback for share taps, where strText is one of the STR_ constants; e.g. tapping
     * ll_share_qq_space passes STR_QQ_SPACE_TEXT.
     */
    public interface OnShareStartClickListener {
        void shareStartClick(View view, String strText);
    }
}
