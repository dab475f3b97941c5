package com.obritor.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A box grouping a block of a page (vertical).
 */
public class BoxLayout extends LinearLayout {
    public BoxLayout(Context context) {
        this(context, null);
    }

    public BoxLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
