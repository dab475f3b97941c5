/*
 * Static helpers for short feedback effects on game views: a single vibration pulse, a brief
 * grow-and-shrink pulse, and one spin. Each call starts its effect at once and keeps no state
 * between calls.
 */
package com.obritor.games.tool;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Vibrator;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;

/**
 * 动画等
 */

public class AnimTool {
    /**
     * Default pulse length in milliseconds, for passing to singleVibrate.
     */
    public static final int DEF_VIBRATE_DURATION = 10;

    /**
     * 震动
     * @param context
     * @param millisecond
     */
    public static void singleVibrate(Context context, int millisecond) {
        // Any exception, such as a missing vibrator service or permission, is printed and
        // swallowed, so it does not reach the caller.
        try {
            Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            vibrator.vibrate(millisecond);
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 缩放动画
     * @param view
     */
    public static void showScalAnim(final View view) {
        // The scale goes 1 → 1.2 → 1 over 200 ms, so the view grows by a fifth and returns to
        // normal size.
        ValueAnimator anim = ValueAnimator.ofFloat(1, 1.2f, 1);
        anim.setDuration(200);
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float value = (float) valueAnimator.getAnimatedValue();
                view.setScaleX(value);
                view.setScaleY(value);
            }
        });
        anim.start();
    }

    /**
     * 旋转动画
     * @param target
     */
    public static void showRoateAnim(final View target) {
        // The pivot is the centre of the view's current size, so a view not yet laid out (size 0)
        // spins about its top-left corner.
        Animation  roateAnimation=new RotateAnimation(0, 359, target.getWidth()/2, target.getHeight()/2);
        roateAnimation.setDuration(300);
        roateAnimation.setInterpolator(new AccelerateInterpolator());
        // Fill-after keeps the final angle once the animation ends instead of snapping back.
        roateAnimation.setFillAfter(true);
        target.startAnimation(roateAnimation);
    }
}
