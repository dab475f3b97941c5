/*
 * Null and emptiness checks. isEmpy tests length or size according to the runtime type, and
 * dealNull turns a null string into an empty one.
 */
package com.brirevel.sunrunframwork.utils;

import android.widget.TextView;

import java.util.Collection;
import java.util.Map;

public class EmptyDeal {

    /**
     * null、空字符串、文字为空的 TextView/EditText、空集合为空
     */
    public static boolean isEmpy(Object obj) {
        if (obj == null) return true;
        // Only length counts, so a string of spaces is not empty.
        if (obj instanceof CharSequence) return ((CharSequence) obj).length() == 0;
        if (obj instanceof TextView) return ((TextView) obj).getText().length() == 0;
        if (obj instanceof Collection) return ((Collection<?>) obj).isEmpty();
        if (obj instanceof Map) return ((Map<?, ?>) obj).isEmpty();
        if (obj instanceof Object[]) return ((Object[]) obj).length == 0;
        // Any other type is treated as non-empty, including primitive arrays such as int[].
        return false;
    }

    public static String dealNull(String str) {
        return str == null ? "" : str;
    }
}
