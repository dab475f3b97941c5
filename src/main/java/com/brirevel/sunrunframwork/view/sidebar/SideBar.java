/*
 * Draws a column of letters spread evenly over the view's height and turns touches into letter
 * choices. onTouchEvent maps the touch's y to an index, stores it in choose and reports each
 * change to the listener. onDraw then paints the chosen letter in a highlight colour.
 */
package com.brirevel.sunrunframwork.view.sidebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 竖排的字母条，触摸到的字母交给 OnTouchingLetterChangedListener
 */
public class SideBar extends View {
    private String[] letters = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R",
            "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};
    private OnTouchingLetterChangedListener listener;
    /**
     * Index of the highlighted letter, or -1 while no finger is down.
     */
    private int choose = -1;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SideBar(Context context) {
        super(context);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLetters(String[] letters) {
        this.letters = letters;
        invalidate();
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Each letter gets an equal slot of height / letters.length pixels (integer division), so
        // 540 px over 27 letters gives 20 px. The text size is 80% of the smaller of the slot
        // height and the view width.
        int height = getHeight() / letters.length;
        paint.setTextSize(Math.min(height * 0.8f, getWidth() * 0.8f));
        paint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < letters.length; i++) {
            paint.setColor(i == choose ? Color.parseColor("#1b82d2") : Color.DKGRAY);
            // Centred horizontally, with the baseline 20% of a slot above the slot's bottom.
            canvas.drawText(letters[i], getWidth() / 2f, height * (i + 1) - height * 0.2f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Example: y = 100 on a 540 px view with 27 letters gives (int)(100 / 540 * 27) = 5, the
        // letter F. An index outside 0..length-1, as from dragging below the view, is ignored.
        int index = (int) (event.getY() / getHeight() * letters.length);
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            choose = -1;
        } else if (index != choose && index >= 0 && index < letters.length) {
            choose = index;
            if (listener != null) listener.onTouchingLetterChanged(letters[index]);
        }
        invalidate();
        // Returning true claims the gesture, so the following MOVE and UP events also arrive here.
        return true;
    }

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }
}
