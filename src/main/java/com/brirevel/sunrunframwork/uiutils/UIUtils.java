/*
 * Holds the application context set through init, which BaseConfig.init calls, for toasts. It also
 * holds one shared loading dialog that showLoadDialog creates or reuses and cancelLoadDialog
 * dismisses and forgets.
 */
package com.brirevel.sunrunframwork.uiutils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import com.brirevel.sunrunframwork.bean.BaseBean;
import com.brirevel.sunrunframwork.utils.EmptyDeal;

/**
 * 提示、唯一的加载框、尺寸
 */
public class UIUtils {
    static Context context;
    private static NetRequestDialog loadDialog;

    public static void init(Context appContext) {
        context = appContext;
    }

    public static void shortM(String msg) {
        toast(msg, Toast.LENGTH_SHORT);
    }

    /**
     * 提示返回的 msg
     */
    public static void shortM(BaseBean bean) {
        if (bean != null) shortM(bean.msg);
    }

    /**
     * 任何线程都可以调用
     */
    static void toast(final String msg, final int duration) {
        // Nothing is shown before init or when EmptyDeal.isEmpy rejects the message.
        if (context == null || EmptyDeal.isEmpy(msg)) return;
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(context, msg, duration).show();
        } else {
            // Toasts need a looper thread, so calls from other threads are posted to the main
            // thread.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context, msg, duration).show();
                }
            });
        }
    }

    public static void showLoadDialog(Context context) {
        showLoadDialog(context, "加载中...");
    }

    /**
     * 同一时间只有一个加载框
     */
    public static void showLoadDialog(Context context, String msg) {
        if (loadDialog != null && loadDialog.context != context) {
            // A dialog bound to another context is dismissed first, so the new one belongs to the
            // screen now asking for it.
            cancelLoadDialog();
        }
        if (loadDialog == null) {
            loadDialog = new NetRequestDialog(context);
        }
        loadDialog.showLoadDialog(msg, 0);
    }

    public static void cancelLoadDialog() {
        if (loadDialog != null) {
            loadDialog.cancelLoadDialog();
            // Dropping the reference makes the next show build a fresh dialog for the context it
            // is given.
            loadDialog = null;
        }
    }

    public static void setViewWH(View view, int width, int height) {
        LayoutUtil.setLayout(view, width, height);
    }
}
