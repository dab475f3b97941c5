/*
 * Starts the app the way a launcher would. It takes the launch intent from the package manager,
 * builds that activity class, checks that it is NavigatorActivity and grants the permissions it
 * asked for last. It then waits until the home list rlvQiye is shown with rows in it, reads the
 * five tab titles, and gathers the visible texts under the pager to check that the home tab was
 * filled from server data.
 */
package com.obritor;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.flyco.tablayout.CommonTabLayout;
import com.obritor.main.NavigatorActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start: the launch intent from the manifest, the permissions granted as a user would, and what
 * the screen shows. `bash tools/start.sh` runs it against the stand-in server started as its own
 * process; without a proxy setting it starts the server in-process.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherShowsTheFiveTabsWithTheHomeTabFilledFromTheServer() throws Exception {
        // With no proxy port set, the server is started in this process; when a port is set,
        // requests go through that proxy instead.
        if (System.getProperty("http.proxyPort") == null) StubServerSupport.server();
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        // setup() runs the activity before the class check, so its start-up requests are already
        // under way.
        final Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        assertEquals(NavigatorActivity.class, launcher);

        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        // The permissions are granted both to the application and through the activity's callback,
        // with one PERMISSION_GRANTED for each permission asked.
        shadowOf(app).grantPermissions(asked.requestedPermissions);
        int[] granted = new int[asked.requestedPermissions.length];
        Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);

        final View home = activity.findViewById(R.id.rlvQiye);
        // waitUntil keeps polling until the home list is visible and has at least one child view.
        StubServerSupport.waitUntil(() -> home.isShown() && ((ViewGroup) home).getChildCount() > 0);

        CommonTabLayout tabs = activity.findViewById(R.id.tab_layout);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) titles.add(tabs.getTitleView(i).getText().toString());
        assertEquals(Arrays.asList("首页", "招标", "关注", "通知", "我的"), titles);
        List<String> shown = new ArrayList<>();
        texts(activity.findViewById(R.id.vp_main_center), shown);
        System.out.println("Tabs: " + titles);
        System.out.println("首页: " + shown);
        // The home tab must show "招标公告" among more than 10 visible texts.
        assertTrue(shown.contains("招标公告") && shown.size() > 10);
    }

    /**
     * Collects non-empty texts depth first. A view with no visible area on screen is skipped along
     * with everything under it, so hidden pages of the pager add nothing.
     */
    private static void texts(View view, List<String> out) {
        if (!view.getGlobalVisibleRect(new Rect())) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
