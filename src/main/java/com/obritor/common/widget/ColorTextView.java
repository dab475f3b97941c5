/*
 * A TextView that colors chosen substrings of its text. XML attributes give comma-separated lists
 * of keys, colors and underline flags, which parseAttributes splits into arrays. The setText
 * override then wraps plain text in color and underline spans for those keys. Spans are applied
 * only when both keys and colors were given.
 */
package com.obritor.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.text.Spannable;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import com.obritor.R;
import com.brirevel.sunrunframwork.weight.SpanTextView;

/**
 * 可以变色的TextView
 */

public class ColorTextView extends AppCompatTextView {


    /**
     * Parallel to keys: entry i goes through Color.parseColor, e.g. "#ff0000", and colors keys[i],
     * so it needs at least as many entries as keys.
     */
    String[] colors;
    String[] keys;
    /**
     * Only its length is used: keys at an index below underLines.length are also underlined, e.g.
     * two entries underline the first two keys.
     */
    String[] underLines;

    /**
     * Built from code, no attributes are read, so the arrays stay null and text is shown without
     * spans.
     */
    public ColorTextView(Context context) {
        super(context);
    }

    public ColorTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        parseAttributes(context.obtainStyledAttributes(attrs, R.styleable.ColorTextView));
    }

    public ColorTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        parseAttributes(context.obtainStyledAttributes(attrs, R.styleable.ColorTextView));
    }

    private void parseAttributes(TypedArray typedArray) {
        String colorVals = typedArray.getString(R.styleable.ColorTextView_ctvKeyColor);
        String keyStrs = typedArray.getString(R.styleable.ColorTextView_ctvKey);
        String colorLines = typedArray.getString(R.styleable.ColorTextView_ctvKeyUnderline);
        if (colorVals != null) colors = colorVals.split(",");
        if (keyStrs != null) keys = keyStrs.split(",");
        if (colorLines != null) underLines = colorLines.split(",");
        typedArray.recycle();
        // The super constructor set the XML text before the keys were read: set again, it is colored.
        setText(getText());
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        // keys/colors are still null while the super constructor sets the initial text
        if (!(text instanceof Spannable) && keys != null && colors != null) {
            SpanTextView.SpanEditable editable = new SpanTextView.SpanEditable(String.valueOf(text));
            for (int i = 0; i < keys.length; i++) {
                editable.setSpan(keys[i], new ForegroundColorSpan(Color.parseColor(colors[i])));
                if (underLines != null && i < underLines.length)
                    editable.setSpan(keys[i], new UnderlineSpan());
            }
            text = editable.commit();
        }
        super.setText(text, type);
    }
}
