/*
 * Sends NAction requests through one shared AsyncHttpClient and delivers the replies as BaseBean
 * objects on the main thread. requestAsyn runs the optional preprocessor and copies the parameters
 * into RequestParams. For cache-priority actions it first replays the last successful reply, saved
 * in a file named from the URL and string parameters. Each handler has a cancel mark: a request
 * keeps the mark current when it was sent and every callback checks it, so cancelAllRequest
 * silences all earlier requests of that handler without stopping them.
 */
package com.brirevel.sunrunframwork.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.brirevel.sunrunframwork.bean.BaseBean;
import com.brirevel.sunrunframwork.http.utils.UIUpdateHandler;
import com.brirevel.sunrunframwork.utils.EmptyDeal;
import com.brirevel.sunrunframwork.utils.log.Logger;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpRequest;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.ResponseHandlerInterface;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.util.Map;
import java.util.WeakHashMap;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.client.methods.HttpUriRequest;
import cz.msebera.android.httpclient.impl.client.DefaultHttpClient;
import cz.msebera.android.httpclient.protocol.BasicHttpContext;
import cz.msebera.android.httpclient.protocol.HttpContext;

/**
 * 网络请求：唯一的 AsyncHttpClient，GET 带查询参数，POST 带表单（有文件时为 multipart）
 */
public class NetUtils {
    private static final Charset UTF8 = Charset.forName("UTF-8");
    /**
     * Created on first use by getAsynHttpClient; requestAsyn always reaches it through that
     * method.
     */
    private static AsyncHttpClient client;
    private static BaseRequestPreproccess requestPreproccess;
    /** 每次 cancelAllRequest 给 handler 换一个标记，之前发出的请求的结果不再交给它 */
    private static final Map<UIUpdateHandler, Object> cancelMarks = new WeakHashMap<>();

    /**
     * 设置了 http.proxyHost/http.proxyPort 时请求经过该代理
     */
    public static synchronized AsyncHttpClient getAsynHttpClient() {
        if (client == null) {
            client = new AsyncHttpClient() {
                // 每个请求用自己的 context（以共享的为父），并发的请求不会读到别人的连接
                @Override
                protected AsyncHttpRequest newAsyncHttpRequest(DefaultHttpClient client, HttpContext httpContext,
                        HttpUriRequest uriRequest, String contentType, ResponseHandlerInterface responseHandler, Context context) {
                    return super.newAsyncHttpRequest(client, new BasicHttpContext(httpContext), uriRequest,
                            contentType, responseHandler, context);
                }
            };
        }
        // Read on every call, so a proxy set after the client was created still applies to the
        // next request.
        String host = System.getProperty("http.proxyHost");
        String port = System.getProperty("http.proxyPort");
        if (!EmptyDeal.isEmpy(host) && !EmptyDeal.isEmpy(port)) {
            client.setProxy(host, Integer.parseInt(port));
        }
        return client;
    }

    public static void setRequestPreproccess(BaseRequestPreproccess preproccess) {
        requestPreproccess = preproccess;
    }

    /**
     * 发出请求，结果在主线程交给 handler：requestStart、nofityUpdate(requestCode, bean)、requestFinish；
     * 读不到结果时 bean.status 为 0、msg 为原因，并先调用 loadFaild
     */
    public static void requestAsyn(Context context, final UIUpdateHandler handler, NAction action, boolean post) {
        if (requestPreproccess != null) {
            // The preprocessor's return value replaces the action, so it may hand back a different
            // NAction.
            action = requestPreproccess.proccess(action);
        }
        final int requestCode = action.requestCode;
        final Type type = action.type;
        RequestParams params = new RequestParams();
        // Cache key: the URL followed by &name=value for each string parameter in insertion order.
        // For example, url /list with page=1 gives /list&page=1; files are left out of the key.
        StringBuilder key = new StringBuilder(action.url);
        for (Map.Entry<String, Object> entry : action.params.entrySet()) {
            Object value = entry.getValue();
            try {
                if (value instanceof File) {
                    params.put(entry.getKey(), (File) value);
                } else if (value instanceof File[]) {
                    params.put(entry.getKey(), (File[]) value);
                } else {
                    // NAction.put stores every non-file value as a String, so this cast holds for
                    // actions built through put.
                    params.put(entry.getKey(), (String) value);
                    key.append('&').append(entry.getKey()).append('=').append(value);
                }
            } catch (FileNotFoundException e) {
                // A missing file is logged and left out, and the request goes ahead without it.
                Logger.E("file not found: " + e.getMessage());
            }
        }
        Logger.D((post ? "POST " : "GET ") + action.url + " " + params);
        // Null until the handler is first cancelled; each callback compares, by identity, the mark
        // current when it runs with this one.
        final Object mark = cancelMarks.get(handler);
        // The file name is the hex form of the key's String.hashCode, under net_cache in the app
        // cache directory; it is null when the action is not cache-priority.
        final File cacheFile = action.cachePriority
                ? new File(context.getCacheDir(), "net_cache/" + Integer.toHexString(key.toString().hashCode())) : null;
        if (cacheFile != null && cacheFile.exists()) {
            // Read on the calling thread; a file that cannot be read gives null and nothing is
            // replayed.
            final String cached = read(cacheFile);
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    BaseBean bean = cached == null ? null : BaseBean.parse(cached, type);
                    // Posted rather than called directly, so it reaches the handler on a later
                    // main-loop turn; a cancel in between drops it.
                    if (bean != null && cancelMarks.get(handler) == mark) handler.nofityUpdate(requestCode, bean);
                }
            });
        }
        handler.requestStart();
        AsyncHttpResponseHandler responseHandler = new AsyncHttpResponseHandler(Looper.getMainLooper()) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                if (cancelMarks.get(handler) != mark) return;
                // An empty or non-object body makes parse return null, which is reported as a
                // parse failure.
                String text = responseBody == null ? "" : new String(responseBody, UTF8);
                BaseBean bean = BaseBean.parse(text, type);
                if (bean == null) {
                    failed(BaseBean.error("数据解析失败"));
                    return;
                }
                // Only replies with status 1 overwrite the cache, so a replay shows the last
                // successful reply.
                if (bean.status == 1 && cacheFile != null) {
                    write(cacheFile, text);
                }
                handler.nofityUpdate(requestCode, bean);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                if (cancelMarks.get(handler) != mark) return;
                Logger.E("request failed: " + statusCode + " " + error);
                failed(BaseBean.error("网络连接失败，请稍后重试"));
            }

            private void failed(BaseBean bean) {
                // loadFaild comes first, so the base UI classes show the message before
                // nofityUpdate handles the result; both get the same bean with status 0.
                handler.loadFaild(requestCode, bean);
                handler.nofityUpdate(requestCode, bean);
            }

            @Override
            public void onFinish() {
                // The library calls onFinish after success or failure, so requestFinish follows
                // nofityUpdate unless the handler was cancelled in the meantime.
                if (cancelMarks.get(handler) == mark) handler.requestFinish();
            }
        };
        if (post) {
            getAsynHttpClient().post(context, action.url, params, responseHandler);
        } else {
            getAsynHttpClient().get(context, action.url, params, responseHandler);
        }
    }

    /**
     * 取消 handler 发出的所有请求：之后它们的结果（在途的或已投递的）都不再交给 handler。
     * 请求不中断：abort 落在请求取连接时，该连接永不释放；落在请求结束时，已关闭的连接回到连接池，下一个请求因此失败。
     * 请求读完后照常释放连接
     */
    public static void cancelAllRequest(UIUpdateHandler handler) {
        // A fresh object never equals any earlier mark, so this invalidates every request sent
        // before the call.
        cancelMarks.put(handler, new Object());
        handler.requestCancel();
    }

    private static String read(File file) {
        try {
            RandomAccessFile in = new RandomAccessFile(file, "r");
            try {
                byte[] bytes = new byte[(int) in.length()];
                in.readFully(bytes);
                return new String(bytes, UTF8);
            } finally {
                in.close();
            }
        } catch (IOException e) {
            return null;
        }
    }

    private static void write(File file, String text) {
        // Creates net_cache on first write; an I/O failure is only logged and the reply is still
        // delivered.
        file.getParentFile().mkdirs();
        try {
            FileOutputStream out = new FileOutputStream(file);
            try {
                out.write(text.getBytes(UTF8));
            } finally {
                out.close();
            }
        } catch (IOException e) {
            Logger.E("cache not written: " + e);
        }
    }
}
