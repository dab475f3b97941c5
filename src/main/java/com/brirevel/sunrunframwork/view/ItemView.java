/*
 * Builds a horizontal settings row in code. The title takes the spare width, followed by a grey
 * right-hand text and a › arrow. Both texts can come from XML attributes, and setRightText changes
 * the right text afterwards.
 */
package com.brirevel.sunrunframwork.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brirevel.sunrunframwork.R;
import com.brirevel.sunrunframwork.uiutils.DisplayUtil;

/**
 * 设置项：左边标题（iv_title），右边文字（iv_rightText）和箭头
 */
public class ItemView extends LinearLayout {
    /**
     * Kept as a field because it is the only child changed after construction, through
     * setRightText.
     */
    private final TextView tvRight;

    public ItemView(Context context) {
        this(context, null);
    }

    public ItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // Sets a 48 dp minimum height and 15 dp side padding. dp2px converts these to pixels for
        // the screen density.
        setMinimumHeight(DisplayUtil.dp2px(context, 48));
        int padding = DisplayUtil.dp2px(context, 15);
        setPadding(padding, 0, padding, 0);
        TextView tvTitle = text(context, 15, Color.parseColor("#333333"));
        tvRight = text(context, 14, Color.parseColor("#999999"));
        TextView tvArrow = text(context, 18, Color.parseColor("#999999"));
        tvArrow.setText("›");
        tvArrow.setPadding(DisplayUtil.dp2px(context, 6), 0, 0, 0);
        // Width 0 with weight 1 lets the title fill the room left after the right text and arrow,
        // which pushes those two to the right edge.
        addView(tvTitle, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(tvRight);
        addView(tvArrow);
        // With null attrs (the one-argument constructor) no values are found. getString then
        // returns null and both texts stay empty. recycle hands the TypedArray back to the system
        // after use.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ItemView);
        tvTitle.setText(a.getString(R.styleable.ItemView_iv_title));
        tvRight.setText(a.getString(R.styleable.ItemView_iv_rightText));
        a.recycle();
    }

    private static TextView text(Context context, int sp, int color) {
        TextView textView = new TextView(context);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        textView.setTextColor(color);
        return textView;
    }

    public void setRightText(String text) {
        tvRight.setText(text);
    }
}
