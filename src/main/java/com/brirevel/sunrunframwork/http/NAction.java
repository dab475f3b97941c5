/*
 * Builder for one request, which NetUtils reads through its package-private fields: url, request
 * code, the type for BaseBean.Data(), and an ordered parameter map whose string entries also form
 * the response-cache key.
 */
package com.brirevel.sunrunframwork.http;

import android.widget.TextView;

import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.lang.reflect.Type;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 一个请求：地址、请求码、参数、返回 data 的类型
 */
public class NAction {
    String url;
    int requestCode;
    Type type;
    boolean cachePriority;
    /**
     * LinkedHashMap keeps insertion order, which fixes the order of the form fields and of the
     * cache key.
     */
    final Map<String, Object> params = new LinkedHashMap<>();

    public NAction setUrl(String url) {
        this.url = url;
        return this;
    }

    public NAction setRequestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public NAction setTypeToken(TypeToken<?> typeToken) {
        // A null token leaves type null, so Data() returns data as text.
        this.type = typeToken == null ? null : typeToken.getType();
        return this;
    }

    public NAction setTypeToken(Class<?> clazz) {
        this.type = clazz;
        return this;
    }

    /**
     * 先用缓存的上一次成功的返回刷新界面，再请求网络
     */
    public NAction cachePriority(boolean cachePriority) {
        this.cachePriority = cachePriority;
        return this;
    }

    /**
     * TextView/EditText 传其文字，File 作为文件上传，File 的数组或集合作为多个文件，null 和空集合不传，其余传 String.valueOf
     */
    public NAction put(String key, Object value) {
        // Putting null or an empty collection removes any earlier value for the key rather than
        // sending an empty field.
        if (value == null || value instanceof Collection && ((Collection<?>) value).isEmpty()) {
            params.remove(key);
        } else if (value instanceof TextView) {
            // The text is read now, so later edits to the view are not sent.
            params.put(key, ((TextView) value).getText().toString());
        } else if (value instanceof File || value instanceof File[]) {
            params.put(key, value);
        } else if (value instanceof Collection && isFiles((Collection<?>) value)) {
            params.put(key, ((Collection<?>) value).toArray(new File[0]));
        } else {
            // Anything else is sent as its string form; for example, a list of 1 and 2 becomes
            // "[1, 2]".
            params.put(key, String.valueOf(value));
        }
        return this;
    }

    private static boolean isFiles(Collection<?> values) {
        for (Object o : values) {
            if (!(o instanceof File)) return false;
        }
        return true;
    }
}
