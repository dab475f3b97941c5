package com.obritor.home;

import android.app.Activity;
import android.app.Dialog;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obritor.AccountSupport;
import com.obritor.ScreenSupport;
import com.obritor.StubServerSupport;
import com.obritor.common.model.LoginInfo;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Test helper for the home screens: accounts as the login screen stores them, the stand-in server
 * behind the launching screen, and taps on what a screen shows.
 */
class HomeSupport {
    private static final AtomicInteger MOBILES = new AtomicInteger((int) (System.nanoTime() % 1000000));

    /** A new account on the stand-in server, logged in. */
    static LoginInfo login() {
        StubServerSupport.server();
        return AccountSupport.loggedIn(String.format("137%08d", MOBILES.incrementAndGet()), "secret123");
    }

    /** A plain screen to call the app's launchers from, with the stand-in server up. */
    static Activity host() {
        StubServerSupport.server();
        return ScreenSupport.host();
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

}
