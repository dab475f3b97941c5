/*
 * A plain TextView subclass plus a builder for styled text. SpanEditable wraps a SpannableString,
 * and each setter marks matching substrings and returns the builder for chaining. commit hands
 * back the styled text to pass to setText.
 */
package com.brirevel.sunrunframwork.weight;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 带样式文字的 TextView；SpanEditable 给文字中的片段加样式
 */
public class SpanTextView extends TextView {

    public SpanTextView(Context context) {
        super(context);
    }

    public SpanTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static class SpanEditable {
        private final SpannableString text;

        public SpanEditable(String text) {
            this.text = new SpannableString(text);
        }

        /**
         * 每处 part 为 color 色
         */
        public SpanEditable setColorSpanAll(String part, int color) {
            // An empty part would match at the same index forever, so it returns early.
            if (part == null || part.length() == 0) return this;
            String str = text.toString();
            // Each search restarts after the previous match, so matches never overlap: "aaa" with
            // part "aa" colours only 0..2.
            for (int i = str.indexOf(part); i >= 0; i = str.indexOf(part, i + part.length())) {
                // A new span object is needed for each match, because setting the same object
                // again would move it rather than add a second one.
                text.setSpan(new ForegroundColorSpan(color), i, i + part.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            return this;
        }

        /**
         * 第一处 part 加上 span
         */
        public SpanEditable setSpan(String part, Object span) {
            int i = part == null || part.length() == 0 ? -1 : text.toString().indexOf(part);
            if (i >= 0) {
                // The given span object is attached once, at the first match only.
                text.setSpan(span, i, i + part.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            return this;
        }

        /**
         * Returns the same SpannableString the setters modify, so further setter calls still
         * change it.
         */
        public SpannableString commit() {
            return text;
        }
    }
}
