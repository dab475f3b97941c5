/*
 * Wraps the TimePickerView builder. The short overload spans thirty years back to thirty years
 * ahead with today selected. The long one maps a type code to six flags for year, month, day,
 * hour, minute and second, then builds, shows and returns the picker. selectMoreTypeDialog only
 * passes its arguments to the SelectConditionsDialog constructor.
 */
package com.obritor.commonui.utils;

import android.app.Activity;

import com.bigkoo.pickerview.TimePickerView;
import com.obritor.dialog.view.SelectConditionsDialog;

import java.util.Calendar;
import java.util.List;

/**
 * Opens the pickers. Time picker types: 1021 year, 1024 year-month-day, 1027 hour:minute.
 */
public class SelectHelperUtils {

    /**
     * Today moved by the given number of years.
     */
    public static Calendar getCalendar(int yearOffset) {
        Calendar calendar = Calendar.getInstance();
        // Calendar.add keeps the date valid: if today is 29 February and the target year is not a
        // leap year, the day becomes 28.
        calendar.add(Calendar.YEAR, yearOffset);
        return calendar;
    }

    public static TimePickerView selectTimePickerView(Activity activity, String title, int type, TimePickerView.OnTimeSelectListener listener) {
        return selectTimePickerView(activity, title, getCalendar(-30), getCalendar(30), getCalendar(0), type, listener);
    }

    public static TimePickerView selectTimePickerView(Activity activity, String title, Calendar start, Calendar end, Calendar selected,
                                                      int type, TimePickerView.OnTimeSelectListener listener) {
        boolean[] fields;
        switch (type) {
            case 1021:
                fields = new boolean[]{true, false, false, false, false, false};
                break;
            case 1027:
                fields = new boolean[]{false, false, false, true, true, false};
                break;
            // Any code other than 1021 and 1027, 1024 included, shows year, month and day.
            default:
                fields = new boolean[]{true, true, true, false, false, false};
                break;
        }
        TimePickerView pickerView = new TimePickerView.Builder(activity, listener)
                .setType(fields)
                .setTitleText(title)
                .setRangDate(start, end)
                .setDate(selected)
                .build();
        pickerView.show();
        return pickerView;
    }

    public static void selectMoreTypeDialog(Activity activity, List<String> items, String title, SelectConditionsDialog.OnWheelViewClickListener listener) {
        new SelectConditionsDialog(activity, items, title, listener);
    }
}
