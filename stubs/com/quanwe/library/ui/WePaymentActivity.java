// Stand-in for the quanwe payment library's WePaymentActivity (com.quanwe.library, billing that
// can't be had here). It answers unpaid: RESULT_OK with "com.quanwe.library.result.staus" 0 and
// "com.quanwe.library.result.msg" "支付未完成". Only test code sets `paid`; then it first POSTs
// order_no=<order_no>&trade_status=SUCCESS to the order's notify_url (the order content is the
// server's order JSON), as a payment provider notifies the merchant, and answers 256 "支付成功".
package com.quanwe.library.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import org.json.JSONObject;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

public class WePaymentActivity extends Activity {
    private static final String EXTRA_ORDER_CONTENT = "com.quanwe.library.order.content";
    private static final String RESULT_STATUS = "com.quanwe.library.result.staus";
    private static final String RESULT_MSG = "com.quanwe.library.result.msg";
    private static final int STATUS_UNPAID = 0;
    private static final int STATUS_PAID = 256;

    /** Payments succeed only when test code sets this. */
    public static boolean paid = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!paid) {
            answer(STATUS_UNPAID, "支付未完成");
            return;
        }
        final String order = getIntent().getStringExtra(EXTRA_ORDER_CONTENT);
        new Thread(new Runnable() {
            @Override
            public void run() {
                notifyMerchant(order);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        answer(STATUS_PAID, "支付成功");
                    }
                });
            }
        }, "WePayment").start();
    }

    private void answer(int status, String msg) {
        Intent data = new Intent();
        data.putExtra(RESULT_STATUS, status);
        data.putExtra(RESULT_MSG, msg);
        setResult(RESULT_OK, data);
        finish();
    }

    /** Goes through the JVM's http.proxyHost/http.proxyPort when they are set. */
    private static void notifyMerchant(String orderContent) {
        try {
            JSONObject order = new JSONObject(orderContent);
            String form = "order_no=" + URLEncoder.encode(order.getString("order_no"), "UTF-8")
                    + "&trade_status=SUCCESS";
            HttpURLConnection connection = (HttpURLConnection) new URL(order.getString("notify_url")).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            OutputStream out = connection.getOutputStream();
            out.write(form.getBytes("UTF-8"));
            out.close();
            int code = connection.getResponseCode();
            connection.disconnect();
            if (code / 100 != 2) Log.w("WePayment", "notify_url answered " + code);
        } catch (Exception e) {
            Log.w("WePayment", "merchant not notified", e);
        }
    }
}
