/*
 * Turns a long press into repeated callbacks. onLongClick sets a flag and posts this Runnable, and
 * run fires the response and reposts itself every responseTime milliseconds. onTouch clears the
 * flag on release or cancel, so the next run stops the loop. The flag is an AtomicBoolean shared
 * by the touch path and the posted runnable. Attaching replaces the view's existing long-click and
 * touch listeners.
 */
package com.obritor.common.logic;

import android.view.MotionEvent;
import android.view.View;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 长按位置触发控制功能
 */
public class LongPressLogic implements View.OnTouchListener, Runnable, View.OnLongClickListener {
    private View targetView;
    private AtomicBoolean isLongPress = new AtomicBoolean();
    private OnLongPressResponse onLongPressResponse;
    /**
     * Repeat delay in milliseconds, 100 unless setResponseTime changes it; the first response
     * comes right after the long press, with no delay.
     */
    private long responseTime = 100;

    /**
     * 长按控制
     *
     * @param onLongPressResponse 回调监听
     * @param targetViews         事件绑定对象
     */
    public static void bindLongPressListener(OnLongPressResponse onLongPressResponse, View... targetViews) {
        // One instance per view, so each view keeps its own pressed flag and repeat loop.
        for (View targetView : targetViews) {
            LongPressLogic longPressLogic = new LongPressLogic();
            longPressLogic.attatch(targetView, onLongPressResponse);
        }
    }

    /**
     * 数据绑定
     *
     * @param targetView          进行监听的控件
     * @param onLongPressResponse 监听事件回调
     * @return LongPressLogic
     */
    public LongPressLogic attatch(View targetView, OnLongPressResponse onLongPressResponse) {
        this.targetView = targetView;
        this.targetView.setOnLongClickListener(this);
        this.targetView.setOnTouchListener(this);
        this.onLongPressResponse = onLongPressResponse;
        return this;
    }

    /**
     * 响应间隔
     *
     * @param intervalTime 响应间隔
     * @return LongPressLogic
     */
    public LongPressLogic setResponseTime(long intervalTime) {
        this.responseTime = intervalTime;
        return this;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                isLongPress.set(false);
                break;
        }
        // Hands the event to the view's own touch handling, which is what still detects the long
        // click that starts the repeat.
        return targetView.onTouchEvent(event);
    }

    @Override
    public void run() {
        // Stops once the finger lifts, or when the view leaves the window or is hidden, so a view
        // removed mid-press stops posting.
        if (isLongPress.get() && targetView.isAttachedToWindow() && targetView.isShown()) {
            if (onLongPressResponse != null) {
                onLongPressResponse.onResponse(targetView);
            }
            // Reposting keeps the loop going; with the default 100 ms, holding for one more second
            // gives about ten further responses.
            targetView.postDelayed(this, responseTime);
        } else {
            targetView.removeCallbacks(this);
        }
    }

    /**
     * 添加回调
     *
     * @param onLongPressResponse 回调监听
     * @return LongPressLogic
     */
    public LongPressLogic setOnLongPressResponse(OnLongPressResponse onLongPressResponse) {
        this.onLongPressResponse = onLongPressResponse;
        return this;
    }

    @Override
    public boolean onLongClick(View v) {
        isLongPress.set(true);
        targetView.post(this);
        // Returning true consumes the long click, so no other long-click handling such as a
        // context menu follows.
        return true;
    }

    public interface OnLongPressResponse {
        void onResponse(View v);
    }
}
