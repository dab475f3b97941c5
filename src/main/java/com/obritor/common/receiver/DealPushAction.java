/*
 * Handles push-service broadcast intents in the constructor, branching on the intent action. A
 * registration stores the device token through Config. Received messages and notifications pass
 * the EXTRA JSON to receiverMsg, which parses it into PushInfo. An opened notification starts a
 * detail screen for the payload's article id. Extras are read through helpers that tolerate a
 * missing bundle, and any other action does nothing beyond the log line.
 */
package com.obritor.common.receiver;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.NotificationManagerCompat;
import android.text.TextUtils;

import com.obritor.common.CommonIntent;
import com.obritor.common.quest.Config;
import com.brirevel.sunrunframwork.http.utils.JsonDeal;
import com.brirevel.sunrunframwork.uiutils.UIUtils;
import com.brirevel.sunrunframwork.utils.EmptyDeal;
import com.brirevel.sunrunframwork.utils.Utils;
import com.brirevel.sunrunframwork.utils.log.Logger;

public class DealPushAction {

    public DealPushAction(Context context, Intent data) {
        String action = data.getAction();
        // A null action ends handling before anything is logged.
        if (action == null)
            return;
        printMsg(data);
        switch (action) {
            case "cn.jpush.android.intent.REGISTRATION":
                String device_token = data.getExtras().getString("cn.jpush.android.REGISTRATION_ID");
                Config.putConfigInfo(context, "device_token", device_token);
                break;
            case "cn.jpush.android.intent.MESSAGE_RECEIVED":
                // Parsing errors are caught and printed, so a malformed payload does not escape
                // the constructor.
                try {
                    String message = getMessage(data);
                    receiverMsg(context, getCustomMsg(data), message, getNofityID(data));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case "cn.jpush.android.intent.NOTIFICATION_RECEIVED":
                // The toast is shown when the user has turned off notifications for the app; the
                // payload is still parsed afterwards.
                if (!NotificationManagerCompat.from(context).areNotificationsEnabled()) {
                    UIUtils.shortM("请检查是否允许App通知");
                }
                try {
                    String message = getMessage(data);
                    receiverMsg(context, getCustomMsg(data), message, getNofityID(data));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case "cn.jpush.android.intent.NOTIFICATION_OPENED":
                //消息内容
                clickHandler(context, getCustomMsg(data));
                Logger.E("消息打开");
                break;
        }

    }

    private void receiverMsg(Context context, String customMsg, String message, int nofityID) {
        PushInfo pushInfo = JsonDeal.json2Object(customMsg, PushInfo.class);
        if (pushInfo != null) {
            if (Utils.isQuck(1500)) {
                return;
            }
            if (!TextUtils.isEmpty(pushInfo.type)) {
            } else if (!EmptyDeal.isEmpy(pushInfo.iris_id)) {
            }
            Logger.E("接收到推送消息:" + customMsg);
        }
    }

    private void clickHandler(Context context, String customMsg) {
        // A missing or empty EXTRA skips parsing, so tapping a notification without one does
        // nothing.
        if (TextUtils.isEmpty(customMsg)) {
            return;
        }
        PushInfo pushInfo = JsonDeal.json2Object(customMsg, PushInfo.class);
        if (pushInfo != null) {
            // Only article_id from the payload is used to open the detail screen.
            CommonIntent.startTongzhiDetailsActivity(context, pushInfo.article_id);
        }
    }

    /**
     * 获取自定义消息，即 Bundle 中的 EXTRA 字段。
     */
    public String getCustomMsg(Intent data) {
        Bundle bundle = data.getExtras();
        if (bundle == null) {
            return null;
        }
        return bundle.getString("cn.jpush.android.EXTRA");
    }


    public String getMessage(Intent data) {
        Bundle bundle = data.getExtras();
        if (bundle == null) {
            // Without extras, getMessage returns an empty string, getCustomMsg returns null and
            // getNofityID returns 0.
            return "";
        }
        return bundle.getString("cn.jpush.android.MESSAGE");
    }


    public int getNofityID(Intent data) {
        Bundle bundle = data.getExtras();
        if (bundle == null) {
            return 0;
        }
        // Bundle.getInt also returns 0 when the key is absent.
        return bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
    }


    /**
     * Logs the message, the EXTRA, the content type and the action for every intent that has
     * extras.
     */
    private void printMsg(Intent intent) {
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            String message = bundle.getString("cn.jpush.android.MESSAGE");
            String customContentString = bundle.getString("cn.jpush.android.EXTRA");
            String contentType = bundle.getString("cn.jpush.android.CONTENT_TYPE");
            Logger.E("消息内容:" + customContentString + "  " + message + "    " + contentType + "  " + intent.getAction());
        }
    }
}
