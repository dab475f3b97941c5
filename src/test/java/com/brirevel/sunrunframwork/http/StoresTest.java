/*
 * Checks that values written through BaseConfig and NetSession are read back by a later reader: a
 * fresh BaseConfig.init in one test and a new NetSession.instance in the other.
 */
package com.brirevel.sunrunframwork.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.brirevel.sunrunframwork.http.cache.NetSession;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

/**
 * BaseConfig and NetSession keep values: what one writes, a later reader (another instance) reads back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StoresTest {

    @Test
    public void baseConfigKeepsStringsAndObjectsUnderOneStore() {
        Application app = RuntimeEnvironment.getApplication();
        BaseConfig.init(app);
        BaseConfig.putDataCache("list", Arrays.asList("a", "b"));
        BaseConfig.putData("app_lasttime", "123", true);
        // Calling init again makes the reads below go through a fresh setup rather than what was
        // just written.
        BaseConfig.init(app);

        assertEquals(Arrays.asList("a", "b"), BaseConfig.getDataCache("list", new TypeToken<List<String>>() {
        }));
        // A string written with putData is read back through getDataCache, so both calls use one
        // store.
        assertEquals("123", BaseConfig.getDataCache("app_lasttime"));
        // A key that was never written comes back as null, even when a type token is given.
        assertNull(BaseConfig.getDataCache("missing", new TypeToken<List<String>>() {
        }));
    }

    @Test
    public void netSessionValuesReachEveryInstance() {
        Application app = RuntimeEnvironment.getApplication();
        NetSession.instance(app).put("TETRIS_HIGHEST", 120);
        NetSession.instance(app).put("search_types", Arrays.asList("企业", "人员"));

        NetSession other = NetSession.instance(app);
        assertEquals(120, other.getInt("TETRIS_HIGHEST"));
        // A key that was never written reads as 0.
        assertEquals(0, other.getInt("SnackHighest"));
        assertEquals(Arrays.asList("企业", "人员"), other.getBean("search_types", new TypeToken<List<String>>() {
        }));
    }
}
