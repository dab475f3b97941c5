// Stand-in for FlycoTabLayout (com.flyco.tablayout, not served by Maven Central): the round badge
// of a tab. Hidden until shown; its background colour fills an oval.
package com.flyco.tablayout.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class MsgView extends TextView {

    public MsgView(Context context) {
        this(context, null);
    }

    public MsgView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextSize(10);
        setTextColor(0xFFFFFFFF);
    }

    @Override
    public void setBackgroundColor(int color) {
        GradientDrawable oval = new GradientDrawable();
        oval.setShape(GradientDrawable.OVAL);
        oval.setColor(color);
        setBackground(oval);
    }
}
