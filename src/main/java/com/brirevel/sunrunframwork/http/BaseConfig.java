/*
 * Keeps cached response data in the "data_cache" preferences file and settings in "config_info".
 * init stores the application context and also initialises UIUtils, and every data-cache method
 * needs init to have run first.
 */
package com.brirevel.sunrunframwork.http;

import android.content.Context;
import android.content.SharedPreferences;

import com.brirevel.sunrunframwork.uiutils.UIUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

/**
 * 持久保存的数据缓存和配置信息（SharedPreferences），使用前由 Application 调用 init
 */
public class BaseConfig {
    private static Context context;

    public static void init(Context appContext) {
        // The application context is stored so the static field does not hold on to an Activity.
        context = appContext.getApplicationContext();
        UIUtils.init(context);
    }

    private static SharedPreferences dataCache() {
        return context.getSharedPreferences("data_cache", Context.MODE_PRIVATE);
    }

    public static String getDataCache(String key) {
        return dataCache().getString(key, null);
    }

    /**
     * 没有或解析不了时为 null
     */
    public static <T> T getDataCache(String key, TypeToken<T> typeToken) {
        String json = getDataCache(key);
        if (json == null) return null;
        try {
            return new Gson().fromJson(json, typeToken.getType());
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * 字符串原样保存，其它对象保存为 JSON，null 删除
     */
    public static void putDataCache(String key, Object value) {
        if (value == null) {
            dataCache().edit().remove(key).apply();
        } else {
            // Strings are stored as they are, so a JSON string saved here is not quoted again;
            // other values go through Gson, so a list of 1 and 2 is stored as [1,2].
            putData(key, value instanceof String ? (String) value : new Gson().toJson(value), false);
        }
    }

    /**
     * @param commit true 时立即写入存储
     */
    public static void putData(String key, String value, boolean commit) {
        SharedPreferences.Editor editor = dataCache().edit().putString(key, value);
        // commit writes synchronously and blocks the caller; apply returns at once and writes in
        // the background.
        if (commit) editor.commit();
        else editor.apply();
    }

    public static void putConfigInfo(Context context, String key, String value) {
        context.getSharedPreferences("config_info", Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
