package com.obritor.mine;

import android.app.Activity;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.obritor.AccountSupport;
import com.obritor.StubServerSupport;
import com.obritor.common.model.LoginInfo;
import com.obritor.common.quest.Config;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicInteger;

import static com.obritor.AccountSupport.call;
import static com.obritor.ScreenSupport.find;
import static com.obritor.ScreenSupport.started;
import static com.obritor.StubServerSupport.waitUntil;

/**
 * Test helper for the 我的 tab's screens: accounts on the stand-in API server, logged in the way
 * the login screen stores them, and the screens the app starts.
 */
class MineSupport {
    static final String PASSWORD = "secret123";
    private static final AtomicInteger MOBILES = new AtomicInteger((int) (System.nanoTime() % 1000000));

    static String mobile() {
        StubServerSupport.server();
        return String.format("139%08d", MOBILES.incrementAndGet());
    }

    /** A new account, logged in as the app stores a login. */
    static LoginInfo login() {
        return AccountSupport.loggedIn(mobile(), PASSWORD);
    }

    /** Logs an account in again, as the login screen stores it. */
    static LoginInfo login(String mobile) {
        LoginInfo info = new Gson().fromJson(call("Login/index", "nickname=" + mobile + "&password=" + PASSWORD).get("data"), LoginInfo.class);
        Config.putLoginInfo(info);
        return info;
    }

    /** A new account invited by the user pid (registered, not logged in). */
    static String invited(String pid) {
        String m = mobile();
        call("Register/get_verify?type=1&account=" + m, null);
        call("Register/get_mobile_code_app?type=1&account=" + m + "&verify=" + StubServerSupport.server().lastCaptcha(m), null);
        call("Register/index_app", "is_agree=1&pid=" + pid + "&mobile=" + m + "&password=" + PASSWORD
                + "&verify=" + StubServerSupport.server().lastSmsCode(m));
        return m;
    }

    /** The logged-in user's profile as the server has it. */
    static JsonObject profile(LoginInfo me) {
        return call("User/get_info?user_key=" + me.user_key, null).getAsJsonObject("data");
    }

    /** Builds the screen that `from` started, passing over other starts and waiting for it (ScreenSupport.open wants it next). */
    static <T extends Activity> T open(Activity from, Class<T> type) {
        return Robolectric.buildActivity(type, started(from, type)).setup().get();
    }

    /** Taps the row of that position in the list of the dialog on top. */
    static void choose(int position) {
        tap(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), RecyclerView.class), position);
    }

    /** A finger's tap on the row of that position, as the list's item-touch listeners see it. */
    static void tap(RecyclerView list, int position) {
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        View row = list.getChildAt(position);
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.onInterceptTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.onInterceptTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    static <T extends Fragment> T fragment(FragmentActivity host, Class<T> type) {
        for (Fragment f : host.getSupportFragmentManager().getFragments())
            if (type.isInstance(f)) return type.cast(f);
        return null;
    }

    /** The rows a list shows, once laid out. */
    static RecyclerView rows(View root, int id) {
        RecyclerView list = (RecyclerView) root.findViewById(id);
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    /** The right-hand text of a settings row (ItemView: title, right text, arrow). */
    static String right(View v, int id) {
        return ((TextView) ((ViewGroup) v.findViewById(id)).getChildAt(1)).getText().toString();
    }

    static void waitToast(String text) {
        waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }
}
