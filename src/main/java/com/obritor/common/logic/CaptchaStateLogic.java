/*
 * Drives one TextView through a timed, disabled state with a CountDownTimer. When time runs out it
 * restores the label captured at construction and enables the view again.
 */
package com.obritor.common.logic;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * The "get code" button: after a code was sent it counts down 60 s, disabled, then offers the
 * code again.
 */
public class CaptchaStateLogic {
    private final TextView getCaptcha;
    private final CharSequence defText;
    private CountDownTimer timer;

    public CaptchaStateLogic(Context context, TextView getCaptcha) {
        this.getCaptcha = getCaptcha;
        // The label is captured here, so whatever text the view held before construction is what
        // onFinish restores.
        this.defText = getCaptcha.getText();
    }

    public void beginCountDown() {
        // Cancels any running countdown so two timers never write to the button at once.
        if (timer != null) timer.cancel();
        getCaptcha.setEnabled(false);
        timer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up to whole seconds: 59,400 ms left gives (59400 + 999) / 1000 = 60, so
                // the count starts at 60 rather than 59.
                getCaptcha.setText(String.format("%ds后重新获取", (millisUntilFinished + 999) / 1000));
            }

            @Override
            public void onFinish() {
                getCaptcha.setText(defText);
                getCaptcha.setEnabled(true);
            }
        }.start();
    }
}
