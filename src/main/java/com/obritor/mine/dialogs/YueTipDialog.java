/*
 * A dismissible dialog that lists three numbered tip lines from a BalanceTipBean. The bean must be
 * supplied with setPageData before the view is created, because onViewCreated reads it without a
 * null check. Each line reads "n. title：value", and the label part of each line is colored with
 * main_button_color. A tap on the root view or the close icon dismisses it.
 */
package com.obritor.mine.dialogs;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obritor.R;
import com.obritor.common.base.LBaseDialogFragment;
import com.obritor.mine.mode.BalanceTipBean;
import com.brirevel.sunrunframwork.weight.SpanTextView;

public class YueTipDialog extends LBaseDialogFragment {
    @BindView(R.id.imgClose)
    ImageView imgClose;
    @BindView(R.id.tv_content)
    TextView tvContent;
    BalanceTipBean data;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setCancelable(true);
        // Labels are kept as separate strings so they can be passed to setSpan for coloring; for
        // example a title "A" gives "1. A：" with a full-width colon.
        String lab1 = "1. " + data.config_1.title + "：";
        String lab2 = "2. " + data.config_2.title + "：";
        String lab3 = "3. " + data.config_3.title + "：";
        tvContent.setText(lab1 + data.config_1.value + "\n"
                + lab2 + data.config_2.value + "\n"
                + lab3 + data.config_3.value + "\n");

        // Spans are built from the plain text just set, then each label string goes to setSpan
        // with its own color span, and the result replaces the text.
        SpanTextView.SpanEditable spanEditable = new SpanTextView.SpanEditable(tvContent.getText().toString());
        int mainColor = getResources().getColor(R.color.main_button_color);
        SpannableString commit = spanEditable
                .setSpan(lab1, new ForegroundColorSpan(mainColor))
                .setSpan(lab2, new ForegroundColorSpan(mainColor))
                .setSpan(lab3, new ForegroundColorSpan(mainColor))
                .commit();
        tvContent.setText(commit);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.dialog_yu_e_tip;
    }

    public static YueTipDialog newInstance() {
        Bundle args = new Bundle();
        YueTipDialog fragment = new YueTipDialog();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Only forwards to the superclass and adds no behavior.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @OnClick(R.id.imgClose)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgClose:
                dismissAllowingStateLoss();
                break;
        }
    }

    /**
     * Stores the reference as given; it must be called before the dialog is shown.
     */
    public YueTipDialog setPageData(BalanceTipBean data) {
        this.data = data;
        return this;
    }
}
