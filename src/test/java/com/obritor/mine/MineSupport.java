package com.obritor.mine;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bilibili.boxing.Boxing;
import com.bilibili.boxing.model.config.BoxingConfig;
import com.bilibili.boxing_impl.ui.BoxingActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.obritor.AccountSupport;
import com.obritor.StubServerSupport;
import com.obritor.common.model.LoginInfo;
import com.obritor.common.quest.Config;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.concurrent.atomic.AtomicInteger;

import static com.obritor.AccountSupport.call;
import static com.obritor.StubServerSupport.waitUntil;
import static org.robolectric.Shadows.shadowOf;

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

    /** The next intent `from` started for that screen (others, as permission requests, are passed over). */
    static Intent started(Activity from, Class<?> type) {
        Intent[] found = {null};
        waitUntil(() -> {
            for (Intent i; found[0] == null && (i = shadowOf(from).getNextStartedActivity()) != null; )
                if (i.getComponent() != null && type.getName().equals(i.getComponent().getClassName())) found[0] = i;
            return found[0] != null;
        });
        return found[0];
    }

    /** Builds the screen that `from` started, from the started intent. */
    static <T extends Activity> T open(Activity from, Class<T> type) {
        return Robolectric.buildActivity(type, started(from, type)).setup().get();
    }

    /** Hands the result of a finished screen back to the screen that started it for a result. */
    static void returnTo(Activity caller, Activity finished) {
        Intent request;
        do request = shadowOf(caller).getNextStartedActivityForResult().intent;
        while (request.getComponent() == null || !finished.getClass().getName().equals(request.getComponent().getClassName()));
        shadowOf(caller).receiveResult(request, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
    }

    /** Picks one picture through the picker stand-in that `caller` opened, as a user does. */
    static void pickPicture(Activity caller) throws Exception {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File png = new File(dir, "photo.png");
        if (!png.exists()) {
            dir.mkdirs();
            try (OutputStream out = new FileOutputStream(png)) {
                out.write(android.util.Base64.decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==", 0));
            }
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        BoxingActivity picker = Robolectric.buildActivity(BoxingActivity.class, started(caller, BoxingActivity.class)).setup().get();
        RecyclerView grid = find(picker.getWindow().getDecorView(), RecyclerView.class);
        grid.measure(1080, 1920);
        grid.layout(0, 0, 1080, 1920);
        grid.getChildAt(0).performClick();
        if (!picker.isFinishing()) click(picker, "确定(1/" + ((BoxingConfig) picker.getIntent().getSerializableExtra(Boxing.EXTRA_CONFIG)).getMaxCount() + ")");
        returnTo(caller, picker);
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

    static void click(Activity activity, String text) {
        for (View v : activity.getWindow().getDecorView().getTouchables())
            if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
                v.performClick();
                return;
            }
        throw new AssertionError("no " + text);
    }

    static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        return null;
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

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** The right-hand text of a settings row (ItemView: title, right text, arrow). */
    static String right(View v, int id) {
        return ((TextView) ((ViewGroup) v.findViewById(id)).getChildAt(1)).getText().toString();
    }

    static void waitToast(String text) {
        waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }
}
