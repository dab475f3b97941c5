package com.obritor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.obritor.commonui.activity.FragmentLoaderActivity;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.time.Duration;

/**
 * Opening screens the way the app starts them, for the tests of the tool, game and demo screens.
 */
public class ScreenSupport {

    /**
     * Runs what the main looper has due within the next ms milliseconds.
     */
    public static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        // ButterKnife turns every bound click off until a post turns them on again; a test that
        // ended before that post ran would leave them off for the next one.
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * A plain screen to call the app's launchers from.
     */
    public static Activity host() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Checks that `from` started `type` and shows that screen, created from the started intent.
     */
    public static <T extends Activity> T open(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle(0);
        return activity;
    }

    /**
     * The page FragmentLoaderActivity shows for a fragment class, started by its own launcher.
     */
    public static FragmentLoaderActivity page(Class<?> fragment) {
        Activity host = host();
        FragmentLoaderActivity.startFragment(host, fragment);
        return open(host, FragmentLoaderActivity.class);
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
