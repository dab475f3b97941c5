/*
 * Parses a JSON string into the given class with Gson, turning any parse error into null.
 */
package com.brirevel.sunrunframwork.http.utils;

import com.google.gson.Gson;

/**
 * JSON 转对象
 */
public class JsonDeal {

    /**
     * 解析不了时为 null
     */
    public static <T> T json2Object(String json, Class<T> clazz) {
        try {
            return new Gson().fromJson(json, clazz);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
