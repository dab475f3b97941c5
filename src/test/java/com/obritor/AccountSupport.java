package com.obritor;

import static com.obritor.StubServerSupport.server;
import static com.obritor.StubServerSupport.waitUntil;

import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.obritor.common.model.LoginInfo;
import com.obritor.common.quest.Config;
import com.obritor.mine.VipPageActivity;
import com.obritor.mine.mode.SelfInfoBean;
import com.quanwe.library.ui.WePaymentActivity;

import org.robolectric.Robolectric;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Test helper: an account on the stand-in server (registered through its captcha and SMS-code
 * endpoints) stored as the app's login, as a finished login leaves it; VIP through an order paid
 * on the app's VIP page.
 */
public class AccountSupport {

    /** Registers mobile with password on the server, through its captcha and SMS-code steps. */
    public static void register(String mobile, String password) {
        call("Register/get_verify?type=1&account=" + mobile, null);
        call("Register/get_mobile_code_app?type=1&account=" + mobile + "&verify=" + server().lastCaptcha(mobile), null);
        call("Register/index_app", "is_agree=1&mobile=" + mobile + "&password=" + password + "&verify=" + server().lastSmsCode(mobile));
    }

    /** Registers mobile (with password) and logs it in; the app then holds that login. */
    public static LoginInfo loggedIn(String mobile, String password) {
        register(mobile, password);
        LoginInfo info = new Gson().fromJson(call("Login/index", "nickname=" + mobile + "&password=" + password).get("data"), LoginInfo.class);
        Config.putLoginInfo(info);
        return info;
    }

    /**
     * Buys the first VIP plan on VipPageActivity, paid through the payment stand-in, then caches the
     * server's profile as MineFragment does.
     */
    public static void vip() {
        VipPageActivity page = Robolectric.buildActivity(VipPageActivity.class).setup().get();
        waitUntil(() -> ((TextView) page.findViewById(R.id.tvTotalMondy)).length() > 0);
        payPaid(page);
        Config.putUserInfo(new Gson().fromJson(call("User/index?user_key=" + Config.getLoginInfo().user_key, null).get("data"), SelfInfoBean.class));
    }

    /** Taps the pay button of the VIP page, with the payment stand-in set (by this test code) to answer paid. */
    public static void payPaid(VipPageActivity page) {
        ScreenSupport.idle(0);
        page.findViewById(R.id.btnPay).performClick();
        WePaymentActivity.paid = true;
        try {
            WePaymentActivity payment = Robolectric.buildActivity(WePaymentActivity.class, ScreenSupport.started(page, WePaymentActivity.class)).setup().get();
            waitUntil(payment::isFinishing);
            ScreenSupport.returnTo(page, payment);
        } finally {
            WePaymentActivity.paid = false;
        }
    }

    /** One request to the stand-in server (GET, or POST with a form), through the proxy setting. */
    public static JsonObject call(String path, String form) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL("http://api.backend.example/Api//V1/" + path).openConnection();
            if (form != null) {
                c.setDoOutput(true);
                try (OutputStream out = c.getOutputStream()) {
                    out.write(form.getBytes("UTF-8"));
                }
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = c.getInputStream()) {
                byte[] b = new byte[8192];
                for (int n; (n = in.read(b)) > 0; ) body.write(b, 0, n);
            }
            String text = body.toString("UTF-8");
            return text.startsWith("{") ? JsonParser.parseString(text).getAsJsonObject() : null;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
