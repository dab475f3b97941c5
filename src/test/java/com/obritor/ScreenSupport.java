package com.obritor;

import static com.obritor.StubServerSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bilibili.boxing.Boxing;
import com.bilibili.boxing.model.config.BoxingConfig;
import com.bilibili.boxing_impl.ui.BoxingActivity;
import com.obritor.commonui.activity.FragmentLoaderActivity;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.time.Duration;

/**
 * Opening screens the way the app starts them, handing results back and tapping, for the screen tests.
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

    /** A tap on v, then what it posted (ButterKnife takes taps again only after that). */
    public static void click(View v) {
        v.performClick();
        idle(0);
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

    /** The next intent `from` started for that screen (others, as permission requests, are passed over). */
    public static Intent started(Activity from, Class<?> type) {
        Intent[] found = {null};
        waitUntil(() -> {
            for (Intent i; found[0] == null && (i = shadowOf(from).getNextStartedActivity()) != null; )
                if (i.getComponent() != null && type.getName().equals(i.getComponent().getClassName())) found[0] = i;
            return found[0] != null;
        });
        return found[0];
    }

    /** Hands the result of a finished screen back to the screen that started it for a result. */
    public static void returnTo(Activity caller, Activity finished) {
        Intent request;
        do request = shadowOf(caller).getNextStartedActivityForResult().intent;
        while (request.getComponent() == null || !finished.getClass().getName().equals(request.getComponent().getClassName()));
        shadowOf(caller).receiveResult(request, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
    }

    /** Picks one picture through the picker stand-in that `caller` opened, as a user does. */
    public static void pickPicture(Activity caller) throws Exception {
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

    /** A tap on the tappable text view of the screen that shows exactly `text` (the looper is not run). */
    public static void click(Activity activity, String text) {
        click(activity.getWindow().getDecorView(), text);
    }

    /** A tap on the tappable text view under root (a screen's or a dialog's) that shows exactly `text`. */
    public static void click(View root, String text) {
        for (View v : root.getTouchables())
            if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
                v.performClick();
                return;
            }
        throw new AssertionError("no " + text);
    }

    public static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        return null;
    }

    public static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    public static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }
}
