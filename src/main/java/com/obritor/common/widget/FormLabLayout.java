/*
 * Horizontal form row built in code: the constructor adds a label TextView that takes the spare
 * width and a content TextView sized to its text, both filled from the fl_label and fl_content
 * attributes; setLabContentStr and getContentStr write and read only the content text.
 */
package com.obritor.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obritor.R;

/**
 * A form row: the label (attribute fl_label) on the left, the content on the right; children
 * given in the layout follow the content.
 */
public class FormLabLayout extends LinearLayout {
    private final TextView tvContent;

    public FormLabLayout(Context context) {
        this(context, null);
    }

    public FormLabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // 12 dp converted to pixels for the current screen, e.g. 36 px at density 3.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        setPadding(pad, pad, pad, pad);
        TextView tvLab = new TextView(context);
        tvLab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tvLab.setTextColor(0xff333333);
        // Width 0 with weight 1 lets the label take all the space the content does not use,
        // pushing the content to the right edge.
        addView(tvLab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        tvContent = new TextView(context);
        tvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tvContent.setTextColor(0xff999999);
        addView(tvContent, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FormLabLayout);
        tvLab.setText(a.getString(R.styleable.FormLabLayout_fl_label));
        tvContent.setText(a.getString(R.styleable.FormLabLayout_fl_content));
        // Returns the TypedArray to the system once both values are read.
        a.recycle();
    }

    public void setLabContentStr(String content) {
        tvContent.setText(content);
    }

    public String getContentStr() {
        return tvContent.getText().toString();
    }
}
