/*
 * Resizes the activity's content view to the visible window height: the constructor takes the
 * first child of android.R.id.content and registers a global layout listener that, on each layout
 * pass, measures the visible frame and applies it as the content's height.
 */
package com.obritor.common.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * Keeps the screen's content above the soft keyboard: the content is resized to the visible
 * part of the window whenever that changes.
 */
public class ConversationHeightFix {
    private final View content;
    /**
     * Last height applied; starts at 0, so the first positive measurement is always applied.
     */
    private int usableHeight;

    public ConversationHeightFix(Activity activity) {
        content = ((FrameLayout) activity.findViewById(android.R.id.content)).getChildAt(0);
        content.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                content.getWindowVisibleDisplayFrame(r);
                int height = r.bottom - r.top;
                // Skipping an unchanged height stops requestLayout from triggering the next layout
                // pass again and again; a zero or negative height is ignored.
                if (height > 0 && height != usableHeight) {
                    usableHeight = height;
                    ViewGroup.LayoutParams lp = content.getLayoutParams();
                    lp.height = height;
                    content.requestLayout();
                }
            }
        });
    }
}
