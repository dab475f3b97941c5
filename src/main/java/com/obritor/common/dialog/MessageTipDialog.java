/*
 * A confirm dialog filled from fields set by chained setters. onViewCreated writes the message,
 * optionally renames the submit button, and wires submit and cancel. Submit passes its own button
 * view to the action after closing.
 */
package com.obritor.common.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.obritor.R;
import com.obritor.common.base.LBaseDialogFragment;

/**
 * 确认框: a message with 取消 and a confirm button; confirm runs the submit action and closes.
 */
public class MessageTipDialog extends LBaseDialogFragment {
    /**
     * Read only in onViewCreated, so setters must run before the view is created to have any
     * effect.
     */
    String contentTxt;
    String rightBtnTxt;
    View.OnClickListener onSubmitAction;

    public static MessageTipDialog newInstance() {
        MessageTipDialog fragment = new MessageTipDialog();
        // The arguments stay empty, and the message and action live in fields.
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.dialog_message_tip;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((TextView) view.findViewById(R.id.tvContent)).setText(contentTxt);
        TextView tvSubmit = (TextView) view.findViewById(R.id.tvSubmit);
        // When no right text was set, the submit button keeps its label from the layout.
        if (rightBtnTxt != null) tvSubmit.setText(rightBtnTxt);
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissal starts before the action runs, so the action executes while this
                // dialog is already closing.
                dismissAllowingStateLoss();
                if (onSubmitAction != null) onSubmitAction.onClick(v);
            }
        });
        // Cancel closes without calling onSubmitAction.
        view.findViewById(R.id.tvCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });
    }

    public MessageTipDialog setContentTxt(String contentTxt) {
        this.contentTxt = contentTxt;
        return this;
    }

    public MessageTipDialog setRightBtnTxt(String rightBtnTxt) {
        this.rightBtnTxt = rightBtnTxt;
        return this;
    }

    /**
     * A null action is allowed, and submit then only closes the dialog.
     */
    public MessageTipDialog setOnSubmitAction(View.OnClickListener onSubmitAction) {
        this.onSubmitAction = onSubmitAction;
        return this;
    }
}
