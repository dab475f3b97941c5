/*
 * Checks the navigator's tab gate and back handling, and the app's version check. Tabs 2 to 4
 * start the login screen and leave the pager on tab 1 until Config holds a login. After that, tab
 * 4 opens without starting anything. Two back presses exit. The version check follows the stub
 * server's version: after a reset the settings item only toasts. A newer version brings up a
 * prompt whose positive button opens the APK url, and a newly started navigator shows that same
 * prompt by itself.
 */
package com.obritor.main;

import static com.obritor.StubServerSupport.server;
import static com.obritor.StubServerSupport.settle;
import static com.obritor.StubServerSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import com.obritor.R;
import com.obritor.common.model.LoginInfo;
import com.obritor.common.quest.Config;
import com.obritor.mine.MoreSettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Jobs 2 and 7: the navigator's tabs with their login gate and double-back exit; the version check
 * from the start and from the settings screen.
 */
@RunWith(RobolectricTestRunner.class)
public class NavigatorActivityTest {

    @Test
    public void tabsSwitchGateLoggedOutUsersAndBackTwiceExits() {
        server();
        NavigatorActivity nav = Robolectric.buildActivity(NavigatorActivity.class).setup().get();
        // The permission request is taken off the started-activity list, so later reads see only
        // what the tabs start.
        shadowOf(nav).getNextStartedActivity(); // the permission request, left unanswered
        ViewPager pager = nav.findViewById(R.id.vp_main_center);
        ViewGroup tabs = (ViewGroup) ((ViewGroup) nav.findViewById(R.id.tab_layout)).getChildAt(0);
        tabs.getChildAt(1).performClick();
        assertEquals(1, pager.getCurrentItem());
        for (int tab = 2; tab <= 4; tab++) {
            tabs.getChildAt(tab).performClick();
            assertEquals(LoginActivity.class.getName(), shadowOf(nav).getNextStartedActivity().getComponent().getClassName());
            assertEquals(1, pager.getCurrentItem());
        }
        // A login with only member_id set is enough to pass the tab gate here.
        LoginInfo login = new LoginInfo();
        login.member_id = "1";
        Config.putLoginInfo(login);
        tabs.getChildAt(4).performClick();
        assertEquals(4, pager.getCurrentItem());
        assertNull(shadowOf(nav).getNextStartedActivity());

        // The first back press only toasts. The second, straight after, finishes the screen.
        nav.onBackPressed();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(nav.isFinishing());
        nav.onBackPressed();
        assertTrue(nav.isFinishing());
    }

    @Test
    public void versionCheckPromptsOnlyWhenTheServerHasANewerVersion() {
        server().reset();
        // Granting these up front stops the navigator from starting the permission request seen in
        // the other test.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Robolectric.buildActivity(NavigatorActivity.class).setup();
        // The start-up check's server calls are let finish first, so their toast or dialog cannot
        // be mistaken for the settings screen's.
        settle();
        MoreSettingActivity settings = Robolectric.buildActivity(MoreSettingActivity.class).setup().get();
        settings.findViewById(R.id.itemVersion).performClick();
        waitUntil(() -> "当前已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        server().setVersion("1.1");
        settings.findViewById(R.id.itemVersion).performClick();
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("发现新版本 1.1", shadowOf(prompt).getTitle().toString());
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper lets the click's handler start the view intent for the APK url.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("http://api.backend.example/Uploads/apk/zhaobiao-1.1.apk", shadowOf(settings).getNextStartedActivity().getDataString());

        // Clearing the recorded dialogs means waitUntil can only succeed on a prompt from the new
        // navigator.
        ShadowAlertDialog.reset();
        Robolectric.buildActivity(NavigatorActivity.class).setup();
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("发现新版本 1.1", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }
}
