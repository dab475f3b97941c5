package com.obritor.common.util;

import android.app.Activity;

import com.obritor.common.quest.Config;

import cn.jpush.android.api.JPushInterface;

/**
 * JPush: the device's alias is the logged-in member id, so pushes reach that user.
 */
public class PushHelper {

    public static void updateAlias(Activity activity) {
        String memberId = Config.getLoginInfo().getId();
        if (memberId != null && !memberId.isEmpty()) {
            JPushInterface.setAlias(activity, 0, memberId);
        }
    }
}
