/*
 * Stateless static helpers: null-tolerant formatting and list conversion, first-non-empty
 * selection, a reflective pass that fills null String fields of the app's objects, and a
 * depth-first walk over a view tree that reports each descendant to a GroupIterator.
 */
package com.obritor.common.util;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/**
 * Small helpers for texts, lists and views.
 */
public class TestTool {

    /**
     * String.format in which a null argument shows as "".
     */
    public static String format(String format, Object... args) {
        Object[] values = new Object[args.length];
        for (int i = 0; i < args.length; i++) {
            // Example: format("%s-%s", null, 5) gives "-5" instead of "null-5".
            values[i] = args[i] == null ? "" : args[i];
        }
        return String.format(format, values);
    }

    /**
     * Each item's toString(); null gives an empty list.
     */
    public static List<String> list2StringList(Collection<?> list) {
        List<String> strings = new ArrayList<>();
        if (list != null) {
            for (Object item : list) {
                // String.valueOf keeps null items as the text null.
                strings.add(String.valueOf(item));
            }
        }
        return strings;
    }

    @SafeVarargs
    public static <T> ArrayList<T> asArrayList(T... items) {
        // Copied into a new ArrayList so the result can grow, unlike the fixed-size Arrays.asList
        // view.
        return new ArrayList<>(Arrays.asList(items));
    }

    public static <T> List<T> safeList(List<T> list) {
        return list == null ? new ArrayList<T>() : list;
    }

    /**
     * Sets every null String field of obj, and of the app's objects it holds, to "-".
     */
    public static void trimObjNullField(Object obj) {
        if (obj == null) return;
        // Walks the class and its superclasses while their names start with com.obritor, so fields
        // inherited from platform or library classes are left alone.
        for (Class<?> c = obj.getClass(); c != null && c.getName().startsWith("com.obritor"); c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                // Static and final fields are skipped: static ones belong to the class rather than
                // obj, and final ones are not written.
                if (Modifier.isStatic(field.getModifiers()) || Modifier.isFinal(field.getModifiers())) continue;
                try {
                    field.setAccessible(true);
                    Object value = field.get(obj);
                    if (value == null && field.getType() == String.class) {
                        field.set(obj, "-");
                    } else if (value != null && value != obj && value.getClass().getName().startsWith("com.obritor")) {
                        trimObjNullField(value);
                    }
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * True when value is empty or equals emptyMark.
     */
    public static boolean emptyEx(String value, String emptyMark) {
        // Example: emptyEx("-", "-") is true, matching the placeholder written by
        // trimObjNullField.
        return TextUtils.isEmpty(value) || value.equals(emptyMark);
    }

    /**
     * The first non-empty value, or "".
     */
    public static String vaildVal(String... values) {
        for (String value : values) {
            if (!TextUtils.isEmpty(value)) return value;
        }
        return "";
    }

    /**
     * Visits every view below group, depth first.
     */
    public static void iteratorGroup(ViewGroup group, GroupIterator iterator) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            // Each child is reported before its own children, so a parent always comes before its
            // descendants.
            iterator.iterator(child);
            if (child instanceof ViewGroup) {
                iteratorGroup((ViewGroup) child, iterator);
            }
        }
    }

    public interface GroupIterator {
        void iterator(View view);
    }
}
