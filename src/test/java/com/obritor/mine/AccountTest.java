/*
 * Covers the account screens with MineSupport helpers that log in, create invited users and lay
 * out list rows. Each test opens a screen and waits for the server's data to reach its views
 * before acting. Tapping an unbound wxBindStatus only toasts. The last invitation tab lists both
 * invited users, newest first, with masked numbers. Unbinding a device through the confirm dialog
 * removes it from both the list and the server's terminal list.
 */
package com.obritor.mine;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obritor.R;
import com.obritor.ScreenSupport;
import com.obritor.common.CommonIntent;
import com.obritor.common.model.LoginInfo;
import com.obritor.common.quest.Config;
import com.obritor.mine.fragment.YaoQingRecordFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static com.obritor.AccountSupport.call;
import static com.obritor.ScreenSupport.text;
import static com.obritor.StubServerSupport.settle;
import static com.obritor.StubServerSupport.waitUntil;
import static com.obritor.mine.MineSupport.*;
import static org.junit.Assert.assertEquals;

/** Jobs 25, 26 and 29: account binding, invitation records, bound devices. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    @Test
    public void bindingStateComesFromTheServerAndUnbindAsksIt() {
        login();
        Activity host = ScreenSupport.host();
        CommonIntent.startAccountBindListActivity(host);
        AccountBindListActivity page = open(host, AccountBindListActivity.class);
        View root = page.getWindow().getDecorView();
        // Both statuses are filled from the server's answer, so the test waits for them instead of
        // reading them at once.
        waitUntil(() -> "未绑定".equals(text(root, R.id.aliBindStatus)) && "未绑定".equals(text(root, R.id.wxBindStatus)));
        root.findViewById(R.id.wxBindStatus).performClick();
        waitToast("未绑定微信");
    }

    @Test
    public void invitationRecordsListTheInvitedUsersPerTimeTab() {
        LoginInfo me = login();
        // Two users are invited by the logged-in member, oldest first; the inviter's count must
        // show 2.
        String first = invited(me.member_id), second = invited(me.member_id);
        Activity host = ScreenSupport.host();
        CommonIntent.startYaoqingRecordActivity(host);
        YaoqingRecordActivity page = open(host, YaoqingRecordActivity.class);
        View root = page.getWindow().getDecorView();
        waitUntil(() -> "2".equals(text(root, R.id.tvRenshu)));
        assertEquals("我的邀请人：", text(root, R.id.tvYaoqingren));
        ((ViewPager) root.findViewById(R.id.viewPager)).setCurrentItem(2);
        ScreenSupport.idle(0);
        List<android.support.v4.app.Fragment> tabs = page.getSupportFragmentManager().getFragments();
        YaoQingRecordFragment all = (YaoQingRecordFragment) tabs.get(tabs.size() - 1);
        RecyclerView list = (RecyclerView) all.getView().findViewById(R.id.recyclerView);
        waitUntil(() -> ((BaseQuickAdapter) list.getAdapter()).getData().size() == 2);
        rows(all.getView(), R.id.recyclerView);
        // The mask keeps the first three characters and everything from index 7 on, so 13900001111
        // shows as 139****1111. The second invited user is listed first.
        assertEquals(second.substring(0, 3) + "****" + second.substring(7), text(list.getChildAt(0), R.id.tvTitle));
        assertEquals(first.substring(0, 3) + "****" + first.substring(7), text(list.getChildAt(1), R.id.tvTitle));
        settle(); // the other time tabs' answers stay in this test
    }

    @Test
    public void aBoundDeviceIsUnboundAfterTheConfirmDialog() {
        LoginInfo me = login();
        // Logging in a second time with the same mobile gives the account the two terminals the
        // list waits for. The first login is then put back in Config as the current user.
        login(me.mobile);
        Config.putLoginInfo(me);
        DeviceBindListActivity page = Robolectric.buildActivity(DeviceBindListActivity.class).setup().get();
        View root = page.getWindow().getDecorView();
        RecyclerView list = (RecyclerView) root.findViewById(R.id.recyclerView);
        waitUntil(() -> ((BaseQuickAdapter) list.getAdapter()).getData().size() == 2);
        rows(root, R.id.recyclerView).getChildAt(0).findViewById(R.id.tvUnBind).performClick();
        ScreenSupport.idle(0);
        // The confirmation is a DialogFragment tagged MessageTipDialog, reached after idling lets
        // the fragment transaction run.
        View dialog = page.getSupportFragmentManager().findFragmentByTag("MessageTipDialog").getView();
        assertEquals("确定解绑?", text(dialog, R.id.tvContent));
        dialog.findViewById(R.id.tvSubmit).performClick();
        waitToast("解绑成功");
        waitUntil(() -> ((BaseQuickAdapter) list.getAdapter()).getData().size() == 1);
        // The server's terminal list must shrink to one as well, not just the adapter's data.
        assertEquals(1, call("User/terminal?user_key=" + me.user_key, null).getAsJsonArray("data").size());
    }
}
