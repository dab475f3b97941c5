/*
 * A plain LinearLayout subclass. Each of the three constructors only passes its arguments on to
 * LinearLayout, so it lays out and draws exactly like a LinearLayout set up by its layout
 * attributes.
 */
package com.obritor.commonui.widget.roundwidget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * LinearLayout used by the layouts (plain; look comes from the layout).
 */
public class QMUIRoundLinearLayout extends LinearLayout {
    public QMUIRoundLinearLayout(Context context) {
        super(context);
    }

    public QMUIRoundLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public QMUIRoundLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
