/*
 * A TextView drawn as a slide-to-confirm bar. A knob bitmap sits at offset left, and a blue
 * rectangle fills the track behind it. Dragging moves left between 0 and max. On release, a drag
 * past three quarters of max counts as open, and the knob always snaps back to the start. The
 * listener hears only of a state change within one gesture, after which isOpen returns to false.
 */
package com.obritor.common.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.TextView;

import com.obritor.R;
import com.brirevel.sunrunframwork.uiutils.BitmapUtils;

public class MySlideButton extends TextView {
    private TextView tv;
    private boolean isChange;
    private boolean isOpen;
    private RectF dst;
    private float downX;
    private OnToggleButtonChangeListener listener;
    private Paint paint;
    private Rect src;
    private float minLeft = 0;
    private int max;
    private Bitmap slideBG;
    private float left = minLeft;
    boolean isMeasured = false;
    Paint mPaint;

    public MySlideButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    private void init(AttributeSet attrs) {

        slideBG = BitmapFactory.decodeResource(getResources(), R.drawable.ic_login_btn_slide);
        mPaint = new Paint();
        // getWidth() is still 0 in the constructor, so this value is negative; onDraw recomputes
        // max once the view has a size.
        max = getWidth() - slideBG.getWidth();
        Log.d("xf", max + "");

    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {

        mPaint.setColor(Color.parseColor("#1b82d2"));
        // The fill runs from the left padding to the knob's offset, with the knob bitmap's height.
        canvas.drawRect(getPaddingLeft(), 0, getPaddingLeft() + left, slideBG.getHeight(), mPaint);
        super.onDraw(canvas);

        // On the first draw the knob is scaled to a square the height of the view; isMeasured
        // keeps it from being rescaled each frame.
        if (!isMeasured && slideBG.getHeight() != 0) {
            isMeasured = true;
            slideBG = BitmapUtils.zoomBitmap(slideBG, getHeight(), getHeight());
        }
        // The farthest offset at which the knob still fits, e.g. a 600-pixel view with a 100-pixel
        // knob gives 500.
        max = getWidth() - slideBG.getWidth();
        canvas.drawBitmap(slideBG, left + getPaddingLeft(), 0, null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Saves the state at touch-down so the release can detect a change by XOR.
                isChange = isOpen;
                downX = event.getX();
                invalidate();
                // Returning false on down refuses the whole gesture, so only touches that start
                // within the knob's width of the left edge begin a drag.
                if (downX >= slideBG.getWidth())
                    return false;
                break;
            case MotionEvent.ACTION_MOVE:
                float moveX = event.getX();
                event.getY();
                // Moves by the delta since the last event, then downX becomes the new reference,
                // so left follows the finger, clamped to 0..max.
                float distanceX = moveX - downX;
                left += distanceX;

                if (left < 0) {
                    left = minLeft;
                }
                if (left > max) {
                    left = max;
                }
                Log.d("downX", downX + "");
                downX = moveX;
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int upX = (int) event.getX();
                // With max 500, releasing at left 375 or more opens and 374 does not.
                if (left >= max * 3.0f / 4.0f ) {
                    left = minLeft;
                    isOpen = true;
                } else {
                    left = minLeft;
                    isOpen = false;
                }
                invalidate();
                // True only if isOpen now differs from its value at touch-down.
                isChange ^= isOpen;

                if (isChange && listener != null) {
                    listener.onToggleButtonChange(isOpen);
                    // After notifying, the state returns to closed, so the next gesture starts
                    // from false.
                    isOpen = false;
                }

                break;
        }
        invalidate();
        return true;
    }

    /**
     * 设置监听
     */
    public void setOnToggleButtonChangeListener(OnToggleButtonChangeListener listener) {
        this.listener = listener;
    }

    /**
     * 按钮监听接口
     */
    public interface OnToggleButtonChangeListener {

        void onToggleButtonChange(boolean isOpen);
    }
}
