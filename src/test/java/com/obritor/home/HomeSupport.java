package com.obritor.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.SystemClock;
import android.util.Base64;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bilibili.boxing_impl.ui.BoxingActivity;
import com.obritor.AccountSupport;
import com.obritor.StubServerSupport;
import com.obritor.common.model.LoginInfo;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Test helper for the home screens: accounts as the login screen stores them, the screens the app
 * starts, and taps on what a screen shows.
 */
class HomeSupport {
    private static final AtomicInteger MOBILES = new AtomicInteger((int) (System.nanoTime() % 1000000));

    /** A new account on the stand-in server, logged in. */
    static LoginInfo login() {
        StubServerSupport.server();
        return AccountSupport.loggedIn(String.format("137%08d", MOBILES.incrementAndGet()), "secret123");
    }

    /** A plain screen to call the app's launchers from. */
    static Activity host() {
        StubServerSupport.server();
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Builds the screen that `from` started, from the started intent. */
    static <T extends Activity> T open(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Hands the result of `finished` back to `caller`, which started it for a result. */
    static void returnTo(Activity caller, Activity finished) {
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
    }

    /** A tap on v; the main looper then runs, so the next debounced tap counts. */
    static void click(View v) {
        v.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Picks a new picture through the picker stand-in that `caller` opened, and hands it back. */
    static void pickPicture(Activity caller) throws Exception {
        File picture = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "card.png");
        picture.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(picture)) {
            out.write(Base64.decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==", 0));
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        BoxingActivity picker = Robolectric.buildActivity(BoxingActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
        RecyclerView grid = grid(picker.findViewById(android.R.id.content));
        grid.measure(1080, 1920);
        grid.layout(0, 0, 1080, 1920);
        grid.getChildAt(0).performClick();
        if (!picker.isFinishing()) tap(picker.findViewById(android.R.id.content), "确定(1/1)");
        returnTo(caller, picker);
    }

    private static RecyclerView grid(View root) {
        if (root instanceof RecyclerView) return (RecyclerView) root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            RecyclerView found = grid(((ViewGroup) root).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /** Taps what shows `text` under root (its nearest clickable view), as a finger would. */
    static void tap(View root, String text) {
        View v = find(root, text, true);
        if (v == null) throw new AssertionError("not shown: " + text);
        while (!v.isClickable()) v = (View) v.getParent();
        v.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Touches the row showing `text` in the list dialog shown last (its rows listen to touches). */
    static void choose(String text) {
        View row = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text, true);
        if (row == null) throw new AssertionError("not in the dialog: " + text);
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        int[] at = new int[2];
        row.getLocationInWindow(at);
        float x = at[0] + row.getWidth() / 2f, y = at[1] + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        row.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        row.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper();
    }

    /** Whether the dialog shown last is up and shows the text. */
    static boolean dialogShows(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && shows(dialog.getWindow().getDecorView(), text);
    }

    /** Whether a text view under root shows (or, not exact, contains) the text. */
    static View find(View root, String text, boolean exact) {
        if (root instanceof TextView) {
            String s = ((TextView) root).getText().toString();
            if (exact ? s.equals(text) : s.contains(text)) return root;
        }
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text, exact);
                if (found != null) return found;
            }
        return null;
    }

    static boolean shows(View root, String text) {
        return find(root, text, false) != null;
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
