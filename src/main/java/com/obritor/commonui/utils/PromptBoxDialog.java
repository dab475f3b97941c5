/*
 * Builds its whole view tree in code: a vertical column of title, icon, message and input field,
 * then a row of two equal-width buttons. Title, icon and input stay hidden until their setters
 * show them. The package-private setters return this, so AleDialogUtils can chain them before
 * show(). Confirm reads the input when it is visible and the message otherwise, calls the listener
 * if one is set, then dismisses; cancel only dismisses.
 */
package com.obritor.commonui.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 提示框: optional title and icon, a message or an input field, and cancel/confirm buttons (none
 * for a plain prompt). Confirm hands the input text (or the message) to the listener and closes.
 */
public class PromptBoxDialog extends Dialog {
    final LinearLayout content;
    TextView tvTitle;
    ImageView imgIcon;
    TextView tvMessage;
    EditText editText;
    Button btnCancel;
    Button btnConfirm;
    OnConfirmClickListener onConfirmClickListener;

    public PromptBoxDialog(Context context) {
        super(context);
        // A window feature must be requested before content is set, so this comes before the
        // setContentView at the end of the constructor.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int pad = dp(16);
        content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER_HORIZONTAL);
        content.setPadding(pad, pad, pad, pad);
        content.setMinimumWidth(dp(260));
        tvTitle = new TextView(context);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        tvTitle.setVisibility(View.GONE);
        content.addView(tvTitle);
        imgIcon = new ImageView(context);
        imgIcon.setVisibility(View.GONE);
        content.addView(imgIcon, new LinearLayout.LayoutParams(dp(48), dp(48)));
        tvMessage = new TextView(context);
        tvMessage.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tvMessage.setPadding(0, pad / 2, 0, pad / 2);
        content.addView(tvMessage);
        editText = new EditText(context);
        editText.setVisibility(View.GONE);
        content.addView(editText, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        LinearLayout buttons = new LinearLayout(context);
        btnCancel = new Button(context);
        btnCancel.setText("取消");
        btnConfirm = new Button(context);
        btnConfirm.setText("确定");
        // A width of zero with weight 1 splits the row into two equal halves for the buttons.
        buttons.addView(btnCancel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(btnConfirm, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        content.addView(buttons, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onConfirmClickListener != null) {
                    // Visibility picks the text: after setEditHint the field is visible and the
                    // typed text goes out; otherwise the message text goes out.
                    String text = editText.getVisibility() == View.VISIBLE ? editText.getText().toString() : tvMessage.getText().toString();
                    onConfirmClickListener.onConfirmClick(v, text);
                }
                // Dismiss runs after the listener, and also when there is none, so confirm always
                // closes the dialog.
                dismiss();
            }
        });
        setContentView(content);
    }

    private int dp(int dp) {
        // Rounds to the nearest pixel: at density 2.75, dp(16) is 16 * 2.75 + 0.5 = 44.5, which
        // the cast cuts to 44.
        return (int) (dp * getContext().getResources().getDisplayMetrics().density + 0.5f);
    }

    PromptBoxDialog setTitleText(String title) {
        tvTitle.setText(title);
        // Only null hides the title; any other string shows the title row.
        tvTitle.setVisibility(title == null ? View.GONE : View.VISIBLE);
        return this;
    }

    PromptBoxDialog setIcon(int iconRes) {
        // Resource 0 means no icon, so the view keeps its current state, which is hidden by
        // default.
        if (iconRes != 0) {
            imgIcon.setImageResource(iconRes);
            imgIcon.setVisibility(View.VISIBLE);
        }
        return this;
    }

    PromptBoxDialog setMessage(String message) {
        tvMessage.setText(message);
        return this;
    }

    PromptBoxDialog setEditHint(String hint) {
        editText.setHint(hint);
        editText.setVisibility(View.VISIBLE);
        // Showing the input hides the message, and this also makes confirm send the typed text
        // instead of the message.
        tvMessage.setVisibility(View.GONE);
        return this;
    }

    PromptBoxDialog hideButtons() {
        ((View) btnConfirm.getParent()).setVisibility(View.GONE);
        return this;
    }

    PromptBoxDialog setOnConfirmClickListener(OnConfirmClickListener listener) {
        onConfirmClickListener = listener;
        return this;
    }

    public void setConfirmBottonBg(Drawable drawable) {
        btnConfirm.setBackground(drawable);
    }

    public void setBottonsText(String cancelText, String confirmText) {
        btnCancel.setText(cancelText);
        btnConfirm.setText(confirmText);
    }

    public interface OnConfirmClickListener {
        void onConfirmClick(View view, String strText);
    }
}
