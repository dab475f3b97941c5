/*
 * Static helpers that start activities from the given Activity. They open an explicit screen by
 * class, or fire implicit VIEW, DIAL and CALL intents built from a URL or a phone number.
 */
package com.brirevel.sunrunframwork.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * 打开界面、浏览器、拨号
 */
public class BaseStartIntent {

    public static void startActivity(Activity activity, Class<?> clazz) {
        activity.startActivity(new Intent(activity, clazz));
    }

    /**
     * 在浏览器中打开
     */
    public static void OpenUrl(Activity activity, String url) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /**
     * 打开拨号界面
     */
    public static void StartCallIntent(Activity activity, String phone) {
        // The number gets the tel: scheme so a dialer handles it. DIAL only opens the dialer with
        // the number filled in, so unlike StartCall2Intent it places no call by itself.
        activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }

    /**
     * 直接拨打（需要 CALL_PHONE 权限）
     */
    public static void StartCall2Intent(Activity activity, String phone) {
        activity.startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone)));
    }
}
