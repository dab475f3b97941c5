/*
 * Text helpers: colour every occurrence of a keyword through SpanTextView, and set compound
 * drawables by resource id.
 */
package com.brirevel.sunrunframwork.uiutils;

import android.view.View;
import android.widget.TextView;

import com.brirevel.sunrunframwork.weight.SpanTextView;

public class TextColorUtils {

    /**
     * 显示 text，其中每处 keyword 为 color 色
     */
    public static void keywordsHeightlight(View textView, String text, String keyword, int color) {
        ((TextView) textView).setText(new SpanTextView.SpanEditable(text).setColorSpanAll(keyword, color).commit());
    }

    /**
     * 设置四周的图片资源，-1 为没有
     */
    public static void setCompoundDrawables(TextView textView, int left, int top, int right, int bottom) {
        // Any negative id becomes 0, which Android treats as no drawable, so -1 clears that side.
        textView.setCompoundDrawablesWithIntrinsicBounds(Math.max(left, 0), Math.max(top, 0), Math.max(right, 0), Math.max(bottom, 0));
    }
}
