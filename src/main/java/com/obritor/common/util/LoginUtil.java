package com.obritor.common.util;

import android.app.Activity;

import com.obritor.common.CommonApp;
import com.obritor.common.quest.Config;

/**
 * Logging out.
 */
public class LoginUtil {

    /**
     * Forgets the login and the user's cached profile and closes the open screens; the caller
     * then opens the login screen.
     */
    public static void exitLogin(Activity activity) {
        Config.putDataCache("login_info", null);
        Config.putDataCache(Config.USER_INFO, null);
        CommonApp.getInstance().closeAllActivity();
    }
}
