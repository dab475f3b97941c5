/*
 * Runs a request through NAction and a BaseActivity against a local HttpServer and checks what
 * arrives back. setUp points the http.proxyHost and http.proxyPort properties at that server, so
 * requests for URL's host reach its handler. The handler records the method and URI, the content
 * type and the body, then answers with reply and replyStatus. TestActivity logs the order of its
 * callbacks in events, and await pumps the main looper until "finish" appears. tearDown stops the
 * server, restores the two proxy properties and clears the global request hook that one test
 * installs.
 */
package com.brirevel.sunrunframwork.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.EditText;

import com.brirevel.sunrunframwork.bean.BaseBean;
import com.brirevel.sunrunframwork.uibase.BaseActivity;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * A request through NAction and a BaseActivity, over the proxy setting to a local server, back into nofityUpdate
 * (the plain Application: no app-wide request hook).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RequestFlowTest {
    /**
     * The double slash is kept in a GET's request line but arrives as a single slash for a POST.
     */
    static final String URL = "http://api.backend.example/Api//V1/Test/item";

    HttpServer server;
    /**
     * Each test sets reply before sending, and the server thread reads it when the request
     * arrives; replyStatus stays 200 unless a test changes it.
     */
    String reply;
    int replyStatus = 200;
    String requestLine, requestType, requestBody;
    /**
     * The proxy values from before the test, where null means the property was unset, so tearDown
     * can restore or clear them.
     */
    String oldHost, oldPort;
    TestActivity activity;

    /**
     * Each callback appends a marker to events, such as "start", "update 7", "faild 5" or
     * "finish", so tests can assert their exact order. beans keeps every delivered bean, which
     * matters when one request answers twice.
     */
    public static class TestActivity extends BaseActivity {
        final List<String> events = new ArrayList<>();
        final List<BaseBean> beans = new ArrayList<>();
        BaseBean bean;

        @Override
        public void requestStart() {
            events.add("start");
        }

        @Override
        public void nofityUpdate(int requestCode, BaseBean bean) {
            events.add("update " + requestCode);
            beans.add(bean);
            this.bean = bean;
            // The super call keeps BaseActivity's own handling of the reply in the flow under
            // test.
            super.nofityUpdate(requestCode, bean);
        }

        @Override
        public void loadFaild(int requestCode, BaseBean bean) {
            events.add("faild " + requestCode);
        }

        @Override
        public void requestFinish() {
            events.add("finish");
        }
    }

    static class Item {
        String name;
    }

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port, which the proxy property then takes from
        // getAddress().
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            requestLine = exchange.getRequestMethod() + " " + exchange.getRequestURI();
            requestType = exchange.getRequestHeaders().getFirst("Content-Type");
            requestBody = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
            // reply must be set before a request is sent. An empty reply gives a length of 0,
            // which HttpServer sends as a chunked, empty body.
            byte[] out = reply.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(replyStatus, out.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        });
        server.start();
        oldHost = System.getProperty("http.proxyHost");
        oldPort = System.getProperty("http.proxyPort");
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
        // The request hook is static, so it is cleared here in case an earlier test left one in
        // place.
        BaseConfig.init(RuntimeEnvironment.getApplication());
        NetUtils.setRequestPreproccess(null);
        // setup() runs the activity through create, start and resume before any request is made.
        activity = Robolectric.buildActivity(TestActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        NetUtils.setRequestPreproccess(null);
        server.stop(0);
        restore("http.proxyHost", oldHost);
        restore("http.proxyPort", oldPort);
    }

    @Test
    public void getSendsQueryAndParsesTypedData() {
        reply = "{\"status\":1,\"msg\":\"ok\",\"data\":[{\"name\":\"北京\"}]}";
        // put("none", null) adds nothing to the query: the expected request line carries only p=2.
        activity.requestAsynGet(new NAction().setUrl(URL).setRequestCode(7).put("p", 2).put("none", null)
                .setTypeToken(new TypeToken<List<Item>>() {
                }));
        await();

        assertEquals("GET " + URL + "?p=2", requestLine);
        assertEquals(Arrays.asList("start", "update 7", "finish"), activity.events);
        assertEquals(1, activity.bean.status);
        List<Item> items = activity.bean.Data();
        assertEquals("北京", items.get(0).name);
    }

    @Test
    public void dataIsTextWithoutTypeAndNullWhenItDoesNotFit() {
        // With no type token, data is handed back as text: an object keeps its JSON text, a JSON
        // string loses its quotes, and a number becomes its digits.
        String[][] cases = {{"{\"a\":\"x\"}", "{\"a\":\"x\"}"}, {"\"1\"", "1"}, {"1", "1"}};
        for (String[] c : cases) {
            reply = "{\"status\":1,\"msg\":\"ok\",\"data\":" + c[0] + "}";
            // events is cleared each round because await stops at the first "finish", which would
            // otherwise be the previous round's.
            activity.events.clear();
            activity.requestAsynGet(new NAction().setUrl(URL).setRequestCode(1));
            await();
            assertEquals(c[1], activity.bean.Data());
        }
        // A status of 0 with "" as data cannot fit Item.class, so Data() gives null.
        reply = "{\"status\":0,\"msg\":\"无数据\",\"data\":\"\"}";
        activity.events.clear();
        activity.requestAsynGet(new NAction().setUrl(URL).setRequestCode(1).setTypeToken(Item.class));
        await();
        assertNull(activity.bean.Data());
    }

    @Test
    public void postSendsFormWithEditTextTextAndGlobalHookFields() throws Exception {
        // The hook adds device to every request; the decoded body shows it placed after the
        // caller's own fields.
        NetUtils.setRequestPreproccess(new BaseRequestPreproccess() {
            @Override
            public NAction proccess(NAction action) {
                action.put("device", "Android");
                return super.proccess(action);
            }
        });
        // An EditText is put as a value, and its current text is what gets sent.
        EditText edit = new EditText(activity);
        edit.setText("张三");
        reply = "{\"status\":1,\"msg\":\"ok\",\"data\":null}";
        activity.requestAsynPost(new NAction().setUrl(URL).setRequestCode(3).put("name", edit));
        await();

        // loopj normalizes a POST's URI: "Api//V1" arrives as "Api/V1"
        assertEquals("POST http://api.backend.example/Api/V1/Test/item", requestLine);
        assertTrue(requestType, requestType.startsWith("application/x-www-form-urlencoded"));
        assertEquals("name=张三&device=Android", URLDecoder.decode(requestBody, "UTF-8"));
    }

    @Test
    public void postSendsFilesAsMultipartParts() throws Exception {
        File a = file("a.png", "AAA"), b = file("b.png", "BBB");
        reply = "{\"status\":1,\"msg\":\"ok\",\"data\":{\"id\":\"9\"}}";
        // One File and a List of Files under a key both become file parts, one part for each file
        // and each under that key, which makes the request multipart/form-data.
        activity.requestAsynPost(new NAction().setUrl(URL).setRequestCode(4).put("files", a)
                .put("image", Arrays.asList(a, b)).put("content", "意见"));
        await();

        assertTrue(requestType, requestType.startsWith("multipart/form-data"));
        assertTrue(requestBody, requestBody.matches("(?s).*name=\"files\"; filename=\"a.png\".*AAA.*"));
        assertTrue(requestBody, requestBody.matches("(?s).*name=\"image\"; filename=\"a.png\".*name=\"image\"; filename=\"b.png\".*BBB.*"));
        assertTrue(requestBody, requestBody.matches("(?s).*name=\"content\".*意见.*"));
        assertEquals("{\"id\":\"9\"}", activity.bean.Data());
    }

    @Test
    public void unreadableRepliesStillReachNofityUpdateAsFailures() {
        // A 200 answer that is not JSON reaches both loadFaild and nofityUpdate, in that order,
        // with a bean whose status is not 1 and whose message is non-empty.
        reply = "<html>502</html>";
        activity.requestAsynGet(new NAction().setUrl(URL).setRequestCode(5));
        await();
        assertEquals(Arrays.asList("start", "faild 5", "update 5", "finish"), activity.events);
        assertTrue(activity.bean.status != 1 && activity.bean.msg.length() > 0);

        activity.events.clear();
        // A 500 with an empty body follows the same failure path.
        replyStatus = 500;
        reply = "";
        activity.requestAsynGet(new NAction().setUrl(URL).setRequestCode(6));
        await();
        assertEquals(Arrays.asList("start", "faild 6", "update 6", "finish"), activity.events);
        assertTrue(activity.bean.status != 1 && activity.bean.msg.length() > 0);
    }

    @Test
    public void cachePriorityAnswersFirstFromTheLastGoodReply() {
        reply = "{\"status\":1,\"msg\":\"ok\",\"data\":\"old\"}";
        // The first request stores "old"; the second request with cachePriority is answered twice,
        // first with the stored "old" and then with the server's "new".
        activity.requestAsynGet(new NAction().setUrl(URL).setRequestCode(8).cachePriority(true));
        await();
        reply = "{\"status\":1,\"msg\":\"ok\",\"data\":\"new\"}";
        activity.events.clear();
        activity.beans.clear();
        activity.requestAsynGet(new NAction().setUrl(URL).setRequestCode(8).cachePriority(true));
        await();
        assertEquals("old", activity.beans.get(0).Data());
        assertEquals("new", activity.beans.get(1).Data());
    }

    @Test
    public void cancelAllRequestDropsAnAnswerAlreadyPostedButNotOneSentAfter() {
        reply = "{\"status\":1,\"msg\":\"ok\",\"data\":\"old\"}";
        // The loop below waits for the worker thread to finish without running the main looper, so
        // the reply's callbacks are posted but not yet delivered when cancelAllRequest is called.
        ThreadPoolExecutor pool = (ThreadPoolExecutor) NetUtils.getAsynHttpClient().getThreadPool();
        long done = pool.getCompletedTaskCount();
        activity.requestAsynGet(new NAction().setUrl(URL).setRequestCode(9));
        long end = System.currentTimeMillis() + 10000;
        while (pool.getCompletedTaskCount() == done && System.currentTimeMillis() < end) Thread.yield();
        assertTrue("no reply", pool.getCompletedTaskCount() > done);

        activity.cancelAllRequest();
        shadowOf(Looper.getMainLooper()).idle();
        // Only "start" was recorded, so the queued update and finish were dropped.
        assertEquals(Arrays.asList("start"), activity.events);

        reply = "{\"status\":1,\"msg\":\"ok\",\"data\":\"new\"}";
        // A request sent after the cancel is delivered normally; the earlier "start" stays in
        // events.
        activity.requestAsynGet(new NAction().setUrl(URL).setRequestCode(10));
        await();
        assertEquals(Arrays.asList("start", "start", "update 10", "finish"), activity.events);
        assertEquals("new", activity.bean.Data());
    }

    /**
     * Runs the main looper every 10 ms for up to 10 seconds until "finish" is recorded, then fails
     * with "no reply" if it never came.
     */
    void await() {
        long end = System.currentTimeMillis() + 10000;
        while (!activity.events.contains("finish") && System.currentTimeMillis() < end) idle();
        assertTrue("no reply", activity.events.contains("finish"));
    }

    /**
     * Runs the tasks due on the main looper, then sleeps so that the HTTP worker thread can make
     * progress.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    static byte[] readAll(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        // Stops when read returns 0 or -1.
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    File file(String name, String content) throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(content.getBytes(StandardCharsets.UTF_8));
        }
        return f;
    }

    static void restore(String key, String value) {
        if (value == null) System.clearProperty(key);
        else System.setProperty(key, value);
    }
}
