/*
 * Checks LoginStatusLogic's two-step gate: a login first, then VIP. The login helper stores a
 * login and a profile with the given vip_type. The boolean checks show a toast naming the missing
 * step. attatchEmptyView sets up the overlay so that a click on layNoLogin starts LoginActivity or
 * VipPageActivity, and it hides the overlay once vip_type is "2".
 */
package com.obritor.common.logic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.obritor.R;
import com.obritor.common.model.LoginInfo;
import com.obritor.common.quest.Config;
import com.obritor.main.LoginActivity;
import com.obritor.mine.VipPageActivity;
import com.obritor.mine.mode.SelfInfoBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The search and detail gate: a login first, then VIP (vip_type "2").
 */
@RunWith(RobolectricTestRunner.class)
public class LoginStatusLogicTest {

    /**
     * Stores member 7 with no user_key and a profile of vipType. A second call overwrites both,
     * which is how the tests move from non-VIP to VIP.
     */
    static void login(String vipType) {
        LoginInfo info = new LoginInfo();
        info.member_id = "7";
        Config.putLoginInfo(info);
        SelfInfoBean user = new SelfInfoBean();
        user.vip_type = vipType;
        Config.putUserInfo(user);
    }

    @Test
    public void checksAskForALoginThenForVip() {
        assertFalse(LoginStatusLogic.checkSearchStatus());
        assertEquals("您未登录, 请先登录", ShadowToast.getTextOfLatestToast());

        login("1");
        assertFalse(LoginStatusLogic.checkSearchStatus());
        assertEquals("您不是VIP, 请升级VIP后搜索", ShadowToast.getTextOfLatestToast());
        // checkStatus applies the same VIP rule but toasts its own message.
        assertFalse(LoginStatusLogic.checkStatus());
        assertEquals("您不是VIP, 无法查看", ShadowToast.getTextOfLatestToast());

        login("2");
        assertTrue(LoginStatusLogic.checkSearchStatus());
        assertTrue(LoginStatusLogic.checkStatus());
    }

    @Test
    public void overlayLeadsToLoginThenToVipAndGoesAwayForVip() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View overlay = LayoutInflater.from(activity).inflate(R.layout.layout_empty_view, null);

        // The tests pass null as the first argument and check only the overlay's state and clicks.
        LoginStatusLogic.attatchEmptyView(null, overlay);
        overlay.findViewById(R.id.layNoLogin).performClick();
        // The overlay was inflated from activity, so the started screen is read from that
        // activity's shadow.
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        login("1");
        LoginStatusLogic.attatchEmptyView(null, overlay);
        assertEquals("去开通", ((TextView) overlay.findViewById(R.id.tvNologinActionTxt)).getText().toString());
        overlay.findViewById(R.id.layNoLogin).performClick();
        assertEquals(VipPageActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // A logged-in non-VIP still sees the overlay.
        assertEquals(View.VISIBLE, overlay.getVisibility());

        login("2");
        LoginStatusLogic.attatchEmptyView(null, overlay);
        assertEquals(View.GONE, overlay.getVisibility());
    }
}
