/*
 * A dialog set up through chained setters before it is shown. The setters only store values in
 * fields, and onViewCreated copies them into the layout and wires both buttons. The confirm
 * listener receives the EditText itself, so the caller reads the typed text from it.
 */
package com.obritor.common.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.obritor.R;
import com.obritor.common.base.LBaseDialogFragment;

/**
 * 输入框: a title, an input field and confirm (left) / 取消 (right). Confirm hands the input
 * field itself to the action and closes.
 */
public class InputContentDialog extends LBaseDialogFragment {
    /**
     * Set by the chained setters and read once, in onViewCreated, so they must be set before the
     * view is created.
     */
    String titleTxt;
    String hintTxt;
    String leftBtnTxt;
    View.OnClickListener onInputConfirmAction;

    public static InputContentDialog newInstance() {
        InputContentDialog fragment = new InputContentDialog();
        // An empty argument bundle is attached, and every setting travels in the fields instead.
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.dialog_input_content;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((TextView) view.findViewById(R.id.tvTitle)).setText(titleTxt);
        final EditText editContent = (EditText) view.findViewById(R.id.editContent);
        editContent.setHint(hintTxt);
        TextView tvLeft = (TextView) view.findViewById(R.id.tvLeft);
        // Without setLeftBtnTxt the button keeps the label from the layout.
        if (leftBtnTxt != null) tvLeft.setText(leftBtnTxt);
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes first, then the action runs with the EditText passed as its
                // View, and the caller casts it to read getText(). dismissAllowingStateLoss also
                // works after the activity's state has been saved.
                dismissAllowingStateLoss();
                if (onInputConfirmAction != null) onInputConfirmAction.onClick(editContent);
            }
        });
        // The right button only closes the dialog, and no callback runs on cancel.
        view.findViewById(R.id.tvRight).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });
    }

    /**
     * Each setter returns this, so calls chain as
     * newInstance().setTitleTxt(..).setOnInputConfirmAction(..).
     */
    public InputContentDialog setTitleTxt(String titleTxt) {
        this.titleTxt = titleTxt;
        return this;
    }

    public InputContentDialog setInputContentHintTxt(String hintTxt) {
        this.hintTxt = hintTxt;
        return this;
    }

    public InputContentDialog setLeftBtnTxt(String leftBtnTxt) {
        this.leftBtnTxt = leftBtnTxt;
        return this;
    }

    public InputContentDialog setOnInputConfirmAction(View.OnClickListener onInputConfirmAction) {
        this.onInputConfirmAction = onInputConfirmAction;
        return this;
    }
}
