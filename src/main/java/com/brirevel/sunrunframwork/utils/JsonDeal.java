/*
 * Parses JSON text two ways: into a Gson object of the TypeToken's type, or into an org.json
 * JSONObject. Parse failures become null or an empty object instead of exceptions.
 */
package com.brirevel.sunrunframwork.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSON 处理
 */
public class JsonDeal {

    /**
     * 解析不了时为 null
     */
    public static <T> T json2Object(String json, TypeToken<T> typeToken) {
        try {
            return new Gson().fromJson(json, typeToken.getType());
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * 不是 JSON 对象时为空对象，不为 null
     */
    public static JSONObject createJsonObj(String json) {
        try {
            return new JSONObject(json);
        } catch (JSONException | RuntimeException e) {
            return new JSONObject();
        }
    }
}
