/*
 * Draws the whole switch in onDraw from the checked flag: a pill-shaped track in one of two
 * colours, with a white circle at its left or right end. A click goes through performClick to
 * toggle, which flips the flag, redraws, then calls the listener. setChecked called from code
 * redraws without calling the listener.
 */
package com.obritor.commonui.widget.SwitchButton;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

/**
 * 开关: a track with a round thumb, green when on. A tap or toggle() flips it and tells the
 * listener; setChecked only sets the state.
 */
public class SwitchButton extends View implements Checkable {
    private boolean checked;
    private OnCheckedChangeListener onCheckedChangeListener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float d = getResources().getDisplayMetrics().density;
        // The default size is 52 by 30 dp, which resolveSize uses unless the parent's spec fixes
        // or caps it; at density 2 that is 104 by 60 px.
        setMeasuredDimension(resolveSize((int) (52 * d), widthMeasureSpec), resolveSize((int) (30 * d), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight();
        rect.set(0, 0, getWidth(), h);
        paint.setColor(checked ? Color.parseColor("#4cd864") : Color.parseColor("#dddddd"));
        // A corner radius of half the height turns the track ends into semicircles.
        canvas.drawRoundRect(rect, h / 2, h / 2, paint);
        paint.setColor(Color.WHITE);
        // The thumb's centre sits half a height from one end, and its radius of h/2 - 2 leaves a 2
        // px rim of track around it.
        float cx = checked ? getWidth() - h / 2 : h / 2;
        canvas.drawCircle(cx, h / 2, h / 2 - 2, paint);
    }

    @Override
    public boolean performClick() {
        // Toggling before super.performClick means the change listener has already run, and the
        // new state is set, by the time click listeners fire.
        toggle();
        return super.performClick();
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        invalidate();
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        toggle(true);
    }

    public void toggle(boolean animate) {
        setChecked(!checked);
        if (onCheckedChangeListener != null) {
            onCheckedChangeListener.onCheckedChanged(this, checked);
        }
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener l) {
        onCheckedChangeListener = l;
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(SwitchButton view, boolean isChecked);
    }
}
