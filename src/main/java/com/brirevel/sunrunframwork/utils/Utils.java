/*
 * Assorted helpers: joining a collection's items with a separator, parsing numbers with a
 * fallback, throttling repeated taps, and reading an asset file as UTF-8 text. Only isQuck keeps
 * state, in the static lastTime, so every caller of isQuck shares one clock.
 */
package com.brirevel.sunrunframwork.utils;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collection;

public class Utils {
    /**
     * Time of the last isQuck call in epoch milliseconds. It starts at 0, so the first call
     * returns false for any realistic ms.
     */
    private static long lastTime;

    /**
     * 用 toString 的分隔符连接各项
     */
    public static <T> String listToString(Collection<T> list, DefaultToString<T> toString) {
        StringBuilder builder = new StringBuilder();
        if (list != null) {
            for (T item : list) {
                // The separator goes before every item but the first, so a, b, c with "," give
                // "a,b,c". A null or empty list gives "".
                if (builder.length() > 0) builder.append(toString.separator);
                builder.append(toString.getString(item));
            }
        }
        return builder.toString();
    }

    /**
     * Subclasses can override getString to choose each item's text. The default uses
     * String.valueOf, so null items become "null".
     */
    public static class DefaultToString<T> {
        final String separator;

        public DefaultToString(String separator) {
            this.separator = separator;
        }

        public String getString(T item) {
            return String.valueOf(item);
        }
    }

    /**
     * 转换失败时为 defValue
     */
    public static float valueOf(String str, float defValue) {
        try {
            // A null str throws NullPointerException inside the try and so also yields defValue.
            // trim lets " 3.5 " parse as 3.5.
            return Float.parseFloat(str.trim());
        } catch (RuntimeException e) {
            return defValue;
        }
    }

    public static long valueOf(String str, long defValue) {
        try {
            return Long.parseLong(str.trim());
        } catch (RuntimeException e) {
            return defValue;
        }
    }

    /**
     * 距上一次调用不到 ms 毫秒时为 true
     */
    public static synchronized boolean isQuck(long ms) {
        long now = System.currentTimeMillis();
        // Example with ms = 500: calls at 1000 and 1300 return true for the second. lastTime is
        // updated even on a quick call, so taps 300 ms apart keep returning true.
        boolean quick = now - lastTime < ms;
        lastTime = now;
        return quick;
    }

    /**
     * 读取 assets 中的文本，读不到时为 null
     */
    public static String getStringForAssess(Context context, String fileName) {
        try {
            InputStream in = context.getAssets().open(fileName);
            try {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int n;
                while ((n = in.read(buffer)) != -1) out.write(buffer, 0, n);
                // The whole stream is buffered before decoding, so multi-byte characters split
                // across 4096-byte reads still decode intact.
                return out.toString("UTF-8");
            } finally {
                in.close();
            }
        } catch (IOException e) {
            return null;
        }
    }
}
