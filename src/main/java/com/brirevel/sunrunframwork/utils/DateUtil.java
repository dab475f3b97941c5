/*
 * Formats a Date, epoch milliseconds or the current time with a SimpleDateFormat pattern in the
 * device's default locale, building a new formatter on every call.
 */
package com.brirevel.sunrunframwork.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtil {

    public static String getStringByFormat(long millis, String pattern) {
        return getStringByFormat(new Date(millis), pattern);
    }

    public static String getStringByFormat(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    public static String getCurrentDate(String pattern) {
        return getStringByFormat(new Date(), pattern);
    }
}
