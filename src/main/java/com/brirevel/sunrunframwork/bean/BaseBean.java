/*
 * Splits a response text into status, msg and the raw data element. Data() converts data on its
 * first call with the type given to parse. error() builds a failed result with no data.
 */
package com.brirevel.sunrunframwork.bean;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.lang.reflect.Type;

/**
 * 接口返回的数据 {"status":1,"msg":"...","data":...}，status 为 1 表示成功
 */
public class BaseBean {
    public int status;
    public String msg;

    /**
     * Transient, so Gson skips these when a BaseBean itself is serialized or deserialized; only
     * parse fills them.
     */
    private transient JsonElement data;
    private transient Type dataType;
    private transient boolean parsed;
    private transient Object value;

    /**
     * 解析返回的文本；不是 JSON 对象时为 null
     */
    public static BaseBean parse(String text, Type dataType) {
        BaseBean bean = new BaseBean();
        bean.dataType = dataType;
        try {
            JsonObject obj = JsonParser.parseString(text).getAsJsonObject();
            // A missing or JSON-null status counts as 0, meaning failure; a status that is not a
            // number throws and makes parse return null.
            bean.status = obj.has("status") && !obj.get("status").isJsonNull() ? obj.get("status").getAsInt() : 0;
            bean.msg = obj.has("msg") && !obj.get("msg").isJsonNull() ? obj.get("msg").getAsString() : null;
            bean.data = obj.get("data");
        } catch (RuntimeException e) {
            // Reached for text that is not JSON, a top-level value that is not an object, or a
            // status or msg of the wrong kind.
            return null;
        }
        return bean;
    }

    public static BaseBean error(String msg) {
        BaseBean bean = new BaseBean();
        bean.status = 0;
        bean.msg = msg;
        return bean;
    }

    /**
     * 设置了类型时为按类型解析的 data（解析不了为 null），否则为 data 的文本：
     * 对象和数组为 JSON 文本，字符串和数字为其值
     */
    @SuppressWarnings("unchecked")
    public <T> T Data() {
        // The first call decides the result and later calls reuse it, including a null from a
        // failed conversion.
        if (!parsed) {
            parsed = true;
            if (data == null || data.isJsonNull()) {
                value = null;
            } else if (dataType != null) {
                try {
                    value = new Gson().fromJson(data, dataType);
                } catch (RuntimeException e) {
                    value = null;
                }
            } else {
                // Example: data 5 gives "5", data "ok" gives "ok", and data {"a":1} gives the text
                // {"a":1}.
                value = data.isJsonPrimitive() ? data.getAsString() : data.toString();
            }
        }
        return (T) value;
    }
}
