/*
 * Stores session values in the "net_session" preferences file: strings, numbers and booleans as
 * their text, other objects as Gson JSON, and null as a removal. Readers get the text back, an int
 * parsed from it, or a bean rebuilt with a TypeToken.
 */
package com.brirevel.sunrunframwork.http.cache;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

/**
 * 会话数据，持久保存：字符串和数字原样保存，其它对象保存为 JSON
 */
public class NetSession {
    private final SharedPreferences preferences;

    private NetSession(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences("net_session", Context.MODE_PRIVATE);
    }

    /**
     * 每个实例读写同一份数据
     */
    public static NetSession instance(Context context) {
        return new NetSession(context);
    }

    public void put(String key, Object value) {
        if (value == null) {
            preferences.edit().remove(key).apply();
        } else if (value instanceof String || value instanceof Number || value instanceof Boolean) {
            // Example: put("uid", 42) stores "42", which getInt turns back into 42; true is stored
            // as "true".
            preferences.edit().putString(key, String.valueOf(value)).apply();
        } else {
            preferences.edit().putString(key, new Gson().toJson(value)).apply();
        }
    }

    public String getString(String key) {
        return preferences.getString(key, null);
    }

    /**
     * 没有或不是整数时为 0
     */
    public int getInt(String key) {
        try {
            // A missing key gives null, which parseInt rejects with NumberFormatException, so it
            // also yields 0; so do "4.5" and values outside int range.
            return Integer.parseInt(getString(key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public boolean hasValue(String key) {
        return preferences.contains(key);
    }

    /**
     * 没有或解析不了时为 null
     */
    public <T> T getBean(String key, TypeToken<T> typeToken) {
        String json = getString(key);
        if (json == null) return null;
        try {
            return new Gson().fromJson(json, typeToken.getType());
        } catch (RuntimeException e) {
            return null;
        }
    }
}
