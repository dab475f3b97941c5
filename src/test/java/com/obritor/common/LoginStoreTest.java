/*
 * Checks the login store round trip through Config. A LoginInfo written with putLoginInfo reads
 * back as valid, and a change made on the read-back object survives the next read.
 * LoginUtil.exitLogin then clears both the login and the cached profile and finishes the activity
 * it is given.
 */
package com.obritor.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.obritor.common.model.LoginInfo;
import com.obritor.common.quest.Config;
import com.obritor.common.util.LoginUtil;
import com.obritor.mine.mode.SelfInfoBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The login store: a stored login is read back (and its changes kept) until logging out forgets it,
 * with the cached profile, and closes the open screens.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginStoreTest {

    @Test
    public void storedLoginIsReadBackUntilExitLogin() {
        assertFalse(Config.getLoginInfo().isValid());
        LoginInfo info = new LoginInfo();
        info.member_id = "7";
        info.user_key = "key7";
        Config.putLoginInfo(info);

        LoginInfo stored = Config.getLoginInfo();
        assertTrue(stored.isValid());
        assertEquals("key7", stored.user_key);
        // UKEY joins the given name and the stored member_id with an underscore: "notify" and "7"
        // give "notify_7".
        assertEquals("notify_7", Config.UKEY("notify"));
        stored.setRing(true);
        // setRing on the read-back copy must be saved, because a fresh getLoginInfo call sees it.
        assertTrue(Config.getLoginInfo().isRing());

        SelfInfoBean user = new SelfInfoBean();
        user.vip_type = "2";
        Config.putUserInfo(user);
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();

        LoginUtil.exitLogin(screen);

        assertFalse(Config.getLoginInfo().isValid());
        assertNull(Config.getLoginInfo().user_key);
        assertNull(Config.getUserInfo().vip_type);
        assertTrue(screen.isFinishing());
    }
}
