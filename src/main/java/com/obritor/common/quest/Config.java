/*
 * Wraps the framework's key-value data cache with typed helpers for the login record, the user
 * profile, per-user counters, the last coordinates and a last-check timestamp. Login and profile
 * reads fall back to fresh empty objects, so callers get an object even before anything was
 * stored. Per-user keys and UAction both read the cached login record, so they carry a real user
 * only after putLoginInfo has run.
 */
package com.obritor.common.quest;

import com.obritor.common.model.LoginInfo;
import com.obritor.mine.mode.SelfInfoBean;
import com.google.gson.reflect.TypeToken;
import com.brirevel.sunrunframwork.http.BaseConfig;
import com.brirevel.sunrunframwork.http.NAction;
import com.brirevel.sunrunframwork.utils.EmptyDeal;
import com.brirevel.sunrunframwork.utils.Utils;

public class Config extends BaseConfig {

    public static final String START_IMG = "guide";
    public static final String START_NUM = "run_num";
    public static final String PASSWORD = "password";
    public static final String USER_INFO = "USER_INFO";
    public static final String ACCOUNT = "account";


    public static LoginInfo getLoginInfo() {
        LoginInfo dataCache = getDataCache("login_info", new TypeToken<LoginInfo>() {
        });
        if (dataCache == null) {
            dataCache = new LoginInfo();
        }
        return dataCache;
    }

    public static void putLoginInfo(LoginInfo loginInfo) {
        putDataCache("login_info", loginInfo);
    }

    public static NAction UAction() {
        return new NAction().put("user_key", getLoginInfo().user_key);
    }

    /**
     * Scopes a key to the current user by appending the login id: key "msg" with id 42 gives
     * "msg_42", so each user's counters stay apart.
     */
    public static String UKEY(String key) {
        return String.format("%s_%s", key, getLoginInfo().getId());
    }

    public static void setDotNumber(String key, int val) {
        putDataCache(UKEY(key), String.valueOf(val));
    }

    public static int getDotNumber(String key) {
        // The cast to int drops any fractional part of the parsed value.
        return (int) Utils.valueOf(getDataCache(UKEY(key)), 0.f);
    }

    public static void putUserInfo(SelfInfoBean obj) {
        putDataCache(USER_INFO, obj);
    }

    public static SelfInfoBean getUserInfo() {
        SelfInfoBean dataCache = getDataCache(USER_INFO, new TypeToken<SelfInfoBean>() {
        });
        if (dataCache == null) {
            dataCache = new SelfInfoBean();
        }
        return dataCache;
    }

    /**
     * Both coordinates are stored as text, so getLat and getLng return strings, not numbers.
     */
    public static void putLocation(double latitude, double longitude) {
        putDataCache("latitude", String.valueOf(latitude));
        putDataCache("longitude", String.valueOf(longitude));
    }

    public static String getLat() {
        return getDataCache("latitude");
    }

    public static String getLng() {
        return getDataCache("longitude");
    }

    /*
    * 记录最后定位时间
    * */
    public static long getLastTime() {
        // Returns the previously stored time and overwrites it with now on every call; on the
        // first call the stored and returned values are both now.
        String app_lasttime = getDataCache("app_lasttime");
        if (EmptyDeal.isEmpy(app_lasttime)) {
            app_lasttime = String.valueOf(System.currentTimeMillis());
            putData("app_lasttime", app_lasttime, true);
        } else {
            putData("app_lasttime", String.valueOf(System.currentTimeMillis()), true);
        }
        return Utils.valueOf(app_lasttime, System.currentTimeMillis());
    }

}
