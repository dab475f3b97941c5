package com.obritor;

import android.os.Looper;

import com.brirevel.sunrunframwork.http.NetUtils;

import org.junit.Assert;

import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;

import stubserver.ApiServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test helper: one in-process stand-in API server per JVM, which the app reaches through the
 * http.proxyHost / http.proxyPort settings.
 */
public class StubServerSupport {
    private static ApiServer server;

    public static synchronized ApiServer server() {
        if (server == null) {
            server = ApiServer.start(0);
            System.setProperty("http.proxyHost", "127.0.0.1");
            System.setProperty("http.proxyPort", String.valueOf(server.port()));
        }
        return server;
    }

    /** Idles the main looper until done holds, for at most about 30 s (3000 rounds of 10 ms). */
    public static void waitUntil(BooleanSupplier done) {
        for (int i = 0; !done.getAsBoolean(); i++) {
            if (i == 3000) Assert.fail("condition not met within 30 s");
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Waits until the app's requests are answered, then delivers their answers on the main looper. */
    public static void settle() {
        ThreadPoolExecutor requests = (ThreadPoolExecutor) NetUtils.getAsynHttpClient().getThreadPool();
        waitUntil(() -> requests.getActiveCount() == 0 && requests.getQueue().isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
    }
}
