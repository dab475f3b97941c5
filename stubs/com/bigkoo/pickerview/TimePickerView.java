// Stand-in for Android-PickerView 3.x (com.bigkoo.pickerview, not served by Maven Central): a
// date/time picker shown at the bottom of the screen, built in code, with a wheel for each field
// that setType turns on (year, month, day, hour, minute, second). 确定 hands the picked time,
// kept within the range, to OnTimeSelectListener and closes; 取消 only closes.
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.lib.WheelView;
import com.bigkoo.pickerview.listener.OnDismissListener;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final String[] LABELS = {"年", "月", "日", "时", "分", "秒"};

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener timeSelectListener;
        private boolean[] type = {true, true, true, false, false, false};
        private String title = "";
        private Calendar startDate;
        private Calendar endDate;
        private Calendar date;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.timeSelectListener = listener;
        }

        /** Which wheels show: year, month, day, hours, minutes, seconds. */
        public Builder setType(boolean[] type) {
            this.type = type;
            return this;
        }

        public Builder setTitleText(String title) {
            this.title = title;
            return this;
        }

        public Builder setRangDate(Calendar startDate, Calendar endDate) {
            this.startDate = startDate;
            this.endDate = endDate;
            return this;
        }

        public Builder setDate(Calendar date) {
            this.date = date;
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }

    private final Builder builder;
    private final Dialog dialog;
    private final WheelView[] wheels = new WheelView[FIELDS.length];
    private final Calendar start;
    private final Calendar end;
    private OnDismissListener onDismissListener;

    private TimePickerView(Builder b) {
        builder = b;
        Context context = b.context;
        start = b.startDate != null ? (Calendar) b.startDate.clone() : yearStart(1900);
        end = b.endDate != null ? (Calendar) b.endDate.clone() : yearStart(2100);
        Calendar date = b.date != null ? (Calendar) b.date.clone() : Calendar.getInstance();

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(0xFFF5F5F5);
        TextView cancel = barText(context, "取消");
        TextView titleView = barText(context, b.title);
        titleView.setTextColor(0xFF333333);
        titleView.setGravity(Gravity.CENTER);
        final TextView submit = barText(context, "确定");
        bar.addView(cancel);
        bar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout wheelRow = new LinearLayout(context);
        wheelRow.setGravity(Gravity.CENTER);
        for (int i = 0; i < FIELDS.length; i++) {
            final String label = LABELS[i];
            final boolean month = FIELDS[i] == Calendar.MONTH;
            WheelView wheel = new WheelView(context);
            wheel.setFormatter(new NumberPicker.Formatter() {
                @Override
                public String format(int value) {
                    return (month ? value + 1 : value) + label;
                }
            });
            wheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    updateDayRange();
                }
            });
            wheels[i] = wheel;
            if (i < b.type.length && b.type[i]) {
                wheelRow.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            }
        }
        setRange(0, start.get(Calendar.YEAR), end.get(Calendar.YEAR));
        setRange(1, 0, 11);
        setRange(3, 0, 23);
        setRange(4, 0, 59);
        setRange(5, 0, 59);
        for (int i = 0; i < FIELDS.length; i++) {
            if (i == 2) {
                updateDayRange();
            }
            wheels[i].setValue(date.get(FIELDS[i]));
        }
        root.addView(wheelRow, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // The picker is shown as a separate Dialog window pinned to the bottom. Android-PickerView
        // by default instead lays its own view over the activity's content and slides it in from
        // the bottom.
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                if (onDismissListener != null) onDismissListener.onDismiss(TimePickerView.this);
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (builder.timeSelectListener != null) {
                    builder.timeSelectListener.onTimeSelect(getTime(), null);
                }
                dismiss();
            }
        });
    }

    private static Calendar yearStart(int year) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, Calendar.JANUARY, 1);
        return calendar;
    }

    private static TextView barText(Context context, String text) {
        TextView view = new TextView(context);
        int pad = (int) (14 * context.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        view.setText(text);
        view.setTextSize(16);
        view.setTextColor(0xFF3A7BFF);
        return view;
    }

    private void setRange(int wheel, int min, int max) {
        wheels[wheel].setMinValue(min);
        wheels[wheel].setMaxValue(max);
    }

    /** The day wheel ends at the last day of the chosen month. */
    private void updateDayRange() {
        Calendar month = yearStart(wheels[0].getValue());
        month.set(Calendar.MONTH, wheels[1].getValue());
        setRange(2, 1, month.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    private Date getTime() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < FIELDS.length; i++) {
            calendar.set(FIELDS[i], wheels[i].getValue());
        }
        // Out-of-range dates are only pulled back to the start or end when 确定 is tapped, and the
        // wheels still offer every month and day of the first and last year. Android-PickerView
        // instead narrows the month and day wheels of those years to the range.
        if (calendar.before(start)) return start.getTime();
        if (calendar.after(end)) return end.getTime();
        return calendar.getTime();
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public TimePickerView setOnDismissListener(OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
        return this;
    }
}
