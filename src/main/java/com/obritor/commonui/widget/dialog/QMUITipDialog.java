/*
 * Builds small tip dialogs in code. box() makes a padded vertical column on a rounded background,
 * and each builder fills it either with an icon and tip text or with an inflated layout, then sets
 * it as the content. Dialogs come back unshown and do not close on an outside tap. showDealy
 * schedules both showing and dismissing on the main thread.
 */
package com.obritor.commonui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.LayoutRes;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 提示框: a small dark box with an icon (loading spinner, ✓, ✗ or !) and a tip word, or a
 * custom layout.
 */
public class QMUITipDialog extends Dialog {

    public QMUITipDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(false);
        if (getWindow() != null) {
            // An empty GradientDrawable replaces the default window background, so only the
            // rounded box is drawn and not the standard dialog frame.
            getWindow().setBackgroundDrawable(new GradientDrawable());
        }
    }

    /**
     * Shows the dialog after delay ms and closes it showTime ms later.
     */
    public void showDealy(int delay, final int showTime) {
        // The handler is tied to the main looper, so show and dismiss run on the UI thread
        // whatever thread calls this.
        final Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                show();
                // The dismiss is posted only once the dialog shows, so showTime counts from
                // showing: a delay of 500 and a showTime of 2000 close it 2500 ms after the call.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dismiss();
                    }
                }, showTime);
            }
        }, delay);
    }

    static LinearLayout box(Context context) {
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, context.getResources().getDisplayMetrics());
        box.setPadding(pad, pad, pad, pad);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.parseColor("#cc000000"));
        // The corner radius is half the padding, so 20dp of padding gives 10dp corners.
        bg.setCornerRadius(pad / 2f);
        box.setBackground(bg);
        return box;
    }

    public static class Builder {
        public static final int ICON_TYPE_NOTHING = 0;
        public static final int ICON_TYPE_LOADING = 1;
        public static final int ICON_TYPE_SUCCESS = 2;
        public static final int ICON_TYPE_FAIL = 3;
        public static final int ICON_TYPE_INFO = 4;

        private final Context context;
        private int iconType = ICON_TYPE_NOTHING;
        private CharSequence tipWord;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setIconType(int iconType) {
            this.iconType = iconType;
            return this;
        }

        public Builder setTipWord(CharSequence tipWord) {
            this.tipWord = tipWord;
            return this;
        }

        public QMUITipDialog create() {
            QMUITipDialog dialog = new QMUITipDialog(context);
            LinearLayout box = box(context);
            if (iconType == ICON_TYPE_LOADING) {
                box.addView(new ProgressBar(context));
            } else if (iconType != ICON_TYPE_NOTHING) {
                TextView icon = new TextView(context);
                icon.setTextColor(Color.WHITE);
                icon.setTextSize(TypedValue.COMPLEX_UNIT_SP, 32);
                icon.setText(iconType == ICON_TYPE_SUCCESS ? "✓" : iconType == ICON_TYPE_FAIL ? "✗" : "!");
                box.addView(icon);
            }
            // A null tip word adds no text view, so the box can hold the icon alone.
            if (tipWord != null) {
                TextView tv = new TextView(context);
                tv.setTextColor(Color.WHITE);
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                tv.setText(tipWord);
                box.addView(tv);
            }
            dialog.setContentView(box);
            return dialog;
        }
    }

    public static class CustomBuilder {
        private final Context context;
        private int contentLayoutId;

        public CustomBuilder(Context context) {
            this.context = context;
        }

        public CustomBuilder setContent(@LayoutRes int layoutId) {
            contentLayoutId = layoutId;
            return this;
        }

        public QMUITipDialog create() {
            QMUITipDialog dialog = new QMUITipDialog(context);
            LinearLayout box = box(context);
            // Inflating against the box with attachToRoot false lets the layout's root take
            // LinearLayout params from its own attributes; addView then attaches it once.
            View content = LayoutInflater.from(context).inflate(contentLayoutId, box, false);
            box.addView(content);
            dialog.setContentView(box);
            return dialog;
        }
    }
}
