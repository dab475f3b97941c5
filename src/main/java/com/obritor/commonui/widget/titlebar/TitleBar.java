/*
 * Builds a blue title bar by adding three single-line white labels to a RelativeLayout: a back
 * label on the left, a centred title and a right action that starts hidden. The styled attributes
 * are read only after the labels exist, because setTitle and the right-side setup write into them.
 * By default, tapping the back label finishes the host when the context is an Activity.
 * setLeftAction and setRightAction replace the click listeners, and giving the right label text or
 * an icon makes it visible.
 */
package com.obritor.commonui.widget.titlebar;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obritor.commonui.R;

/**
 * 标题栏: back on the left (finishes the activity unless setLeftAction replaces it), the title in
 * the middle and an optional text or icon action on the right (hidden until it has text or icon).
 * Layout attributes: tb_title, tb_rightText, tb_rightIcon, tb_showLeft.
 */
public class TitleBar extends RelativeLayout {
    TextView tvLeft;
    TextView tvTitle;
    TextView tvRight;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.parseColor("#1b82d2"));
        // 48dp matches the fixed height that addText gives each label, so the bar is never shorter
        // than its children.
        setMinimumHeight(dp(48));
        tvLeft = addText(ALIGN_PARENT_LEFT, 16);
        tvLeft.setText("返回");
        tvTitle = addText(CENTER_IN_PARENT, 18);
        tvRight = addText(ALIGN_PARENT_RIGHT, 16);
        tvRight.setVisibility(GONE);
        tvRight.setCompoundDrawablePadding(dp(4));
        // The default back action finishes only when the context is an Activity itself. With any
        // other context, such as a wrapping context, a tap does nothing.
        setLeftAction(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getContext() instanceof Activity) {
                    ((Activity) getContext()).finish();
                }
            }
        });
        // With attrs null (the one- and two-argument paths can pass it) every lookup returns its
        // default: no title, no right text or icon, and the back label shown.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TitleBar);
        setTitle(a.getString(R.styleable.TitleBar_tb_title));
        String rightText = a.getString(R.styleable.TitleBar_tb_rightText);
        // Only text that is present shows the right label. Without it the label stays GONE unless
        // an icon follows.
        if (rightText != null) setRightText(rightText);
        int rightIcon = a.getResourceId(R.styleable.TitleBar_tb_rightIcon, 0);
        // Resource id 0 means the attribute is absent. The icon is drawn to the left of any right
        // text, with the 4dp padding set above.
        if (rightIcon != 0) {
            tvRight.setCompoundDrawablesWithIntrinsicBounds(rightIcon, 0, 0, 0);
            tvRight.setVisibility(VISIBLE);
        }
        // tb_showLeft defaults to true, so the back label shows unless the layout turns it off.
        tvLeft.setVisibility(a.getBoolean(R.styleable.TitleBar_tb_showLeft, true) ? VISIBLE : GONE);
        a.recycle();
    }

    /**
     * Creates a white, centred, single-line label with 12dp side padding and the given sp size,
     * 48dp tall and as wide as its text. It adds the label under the given RelativeLayout rule and
     * returns it.
     */
    private TextView addText(int rule, int sp) {
        TextView tv = new TextView(getContext());
        tv.setTextColor(Color.WHITE);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        tv.setGravity(Gravity.CENTER);
        tv.setSingleLine();
        tv.setPadding(dp(12), 0, dp(12), 0);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, dp(48));
        lp.addRule(rule);
        // Side labels also need vertical centring. CENTER_IN_PARENT already centres on both axes.
        if (rule != CENTER_IN_PARENT) lp.addRule(CENTER_VERTICAL);
        addView(tv, lp);
        return tv;
    }

    /**
     * Rounds dp to the nearest pixel. At density 2.75, 48dp gives 48 * 2.75 + 0.5 = 132.5, which
     * truncates to 132.
     */
    private int dp(int dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    public void setTitle(CharSequence title) {
        tvTitle.setText(title);
    }

    public CharSequence getTitle() {
        return tvTitle.getText();
    }

    public void setLeftAction(OnClickListener listener) {
        tvLeft.setOnClickListener(listener);
    }

    public void setRightAction(OnClickListener listener) {
        tvRight.setOnClickListener(listener);
    }

    /**
     * This also makes the right label visible even if setRightVisible hid it earlier. An empty
     * string still shows the label.
     */
    public void setRightText(String text) {
        tvRight.setText(text);
        tvRight.setVisibility(VISIBLE);
    }

    /**
     * Takes View.VISIBLE, INVISIBLE or GONE, and overrides whatever setRightText or the icon
     * attribute set.
     */
    public void setRightVisible(int visibility) {
        tvRight.setVisibility(visibility);
    }
}
