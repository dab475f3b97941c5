/*
 * Exercises the 我的 tab inside NavigatorActivity for accounts made with MineSupport.login. The
 * tab's header and rows are compared with what the server holds, edits made through
 * EditUserPageActivity and its single-field input screen are polled on the server through profile,
 * and the certification form is filled with three pictures before it is submitted. Server replies
 * arrive asynchronously, so every check that follows a click or an event waits with waitUntil
 * instead of asserting at once.
 */
package com.obritor.mine;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;

import com.obritor.R;
import com.obritor.ScreenSupport;
import com.obritor.common.event.UserUpdateEvent;
import com.obritor.common.model.LoginInfo;
import com.obritor.main.NavigatorActivity;
import com.obritor.mine.dialogs.ShareDialogFragment;
import com.obritor.mine.fragment.JianzaoRenzhenFragment;
import com.obritor.mine.fragment.MineFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import static com.obritor.AccountSupport.call;
import static com.obritor.ScreenSupport.pickPicture;
import static com.obritor.ScreenSupport.returnTo;
import static com.obritor.ScreenSupport.text;
import static com.obritor.StubServerSupport.waitUntil;
import static com.obritor.mine.MineSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 22-24: the 我的 tab, profile editing and certification. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    /**
     * Runs the navigator through its whole setup so its fragments are attached, then picks the
     * MineFragment out of its support fragment manager; the result is null if none is attached.
     */
    static MineFragment mineTab() {
        NavigatorActivity nav = Robolectric.buildActivity(NavigatorActivity.class).setup().get();
        return fragment(nav, MineFragment.class);
    }

    @Test
    public void profileTabShowsTheServersProfileAndSharesTheInvitation() {
        LoginInfo me = login();
        MineFragment mine = mineTab();
        View tab = mine.getView();
        // A new account's nickname on the tab is its mobile number, so the tab has loaded the
        // profile once the two match.
        waitUntil(() -> me.mobile.equals(text(tab, R.id.tvNickname)));
        assertEquals("等级: 普通会员", text(tab, R.id.tvGrade));
        assertEquals("未认证", right(tab, R.id.itemRenzhen));

        // The nickname is changed on the server without the app's knowledge; only the posted
        // UserUpdateEvent makes the tab fetch the profile again.
        call("User/update_nickname", "user_key=" + me.user_key + "&nickname=小王");
        EventBus.getDefault().post(new UserUpdateEvent());
        waitUntil(() -> "小王".equals(text(tab, R.id.tvNickname)));

        tab.findViewById(R.id.itemFenxiang).performClick();
        // The share dialog is added to the fragment's child fragment manager under that tag, and
        // its view exists only after the transaction runs, hence the two waits.
        waitUntil(() -> mine.getChildFragmentManager().findFragmentByTag("ShareDialogFragment") != null);
        ShareDialogFragment share = (ShareDialogFragment) mine.getChildFragmentManager().findFragmentByTag("ShareDialogFragment");
        waitUntil(() -> share.getView() != null);
        assertEquals(View.GONE, share.getView().findViewById(R.id.laySina).getVisibility());
        share.getView().findViewById(R.id.ivWechat).performClick();
        // The WeChat tap writes its share under the ShareSDK log tag. The message must carry the
        // invitation link with this user's member_id as pid, the value MineSupport.invited passes
        // to registration.
        String shared = ShadowLog.getLogsForTag("ShareSDK").get(0).msg;
        assertTrue(shared, shared.startsWith("Wechat share") && shared.contains("我在用招标查询")
                && shared.contains("invite?pid=" + me.member_id));
    }

    @Test
    public void editedProfileIsStoredOnTheServerAndShownOnTheTab() throws Exception {
        LoginInfo me = login();
        MineFragment mine = mineTab();
        View tab = mine.getView();
        waitUntil(() -> me.mobile.equals(text(tab, R.id.tvNickname)));
        tab.findViewById(R.id.layHead).performClick();
        EditUserPageActivity edit = open(mine.getActivity(), EditUserPageActivity.class);

        edit.findViewById(R.id.itemUserIcon).performClick();
        pickPicture(edit);
        waitUntil(() -> profile(me).get("headimgurl").getAsString().startsWith("http://api.backend.example/"));

        // Parallel arrays: the row to tap, the key the server stores that field under, and the
        // text to save.
        int[] rows = {R.id.itemUsername, R.id.itemRealName, R.id.itemQiye};
        String[] keys = {"nickname", "realname", "claim_company"};
        String[] values = {"老李", "李四", "某某建设有限公司"};
        for (int i = 0; i < rows.length; i++) {
            // Idles before each tap, as SettingsTest.press does, so the row's click is taken after
            // the previous input screen has closed.
            ScreenSupport.idle(0);
            edit.findViewById(rows[i]).performClick();
            SingleInputPageActivity input = open(edit, SingleInputPageActivity.class);
            ((EditText) input.findViewById(R.id.editContent)).setText(values[i]);
            input.findViewById(R.id.btnSave).performClick();
            returnTo(edit, input);
            // Effectively final copies of the loop values, so the lambda below can capture them.
            String key = keys[i], value = values[i];
            waitUntil(() -> value.equals(profile(me).get(key).getAsString()));
        }
        // No UserUpdateEvent is posted here, yet the tab shows the first saved nickname, so saving
        // in the edit flow refreshes the tab by itself.
        waitUntil(() -> "老李".equals(text(tab, R.id.tvNickname)));

        // Counting toasts first means the wait ends on a new toast, not on one left over from the
        // edits above.
        int toasts = ShadowToast.shownToastCount();
        edit.findViewById(R.id.itemSex).performClick();
        // Taps row 1 of the sex dialog's list; the server then holds sex 2.
        choose(1);
        waitUntil(() -> ShadowToast.shownToastCount() > toasts);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("2", profile(me).get("sex").getAsString());
    }

    @Test
    public void certificationIsSentWithItsPicturesAndTheTabShowsItUnderReview() throws Exception {
        LoginInfo me = login();
        MineFragment mine = mineTab();
        View tab = mine.getView();
        waitUntil(() -> "未认证".equals(right(tab, R.id.itemRenzhen)));
        tab.findViewById(R.id.itemRenzhen).performClick();
        // Built from the intent the tab's activity started, through a controller kept so the
        // screen's lifecycle can be driven after it finishes.
        ActivityController<RenzhengActivity> page = Robolectric.buildActivity(RenzhengActivity.class,
                shadowOf(mine.getActivity()).getNextStartedActivity()).setup();
        RenzhengActivity renzheng = page.get();
        ((ViewPager) renzheng.findViewById(R.id.viewPager)).setCurrentItem(1);
        // Page 1 of the pager holds the JianzaoRenzhenFragment form; idling lets the pager create
        // it before fragment looks it up.
        ScreenSupport.idle(0);
        View form = fragment(renzheng, JianzaoRenzhenFragment.class).getView();
        for (int slot : new int[]{R.id.layZhengmian, R.id.layFanmian, R.id.layYingye}) {
            form.findViewById(slot).performClick();
            pickPicture(renzheng);
            // Each slot's tag is set once its picture is in; waiting per slot keeps the three
            // picks from overlapping.
            waitUntil(() -> form.findViewById(slot).getTag() != null);
        }
        form.findViewById(R.id.btnSubmit).performClick();
        waitToast("请输入姓名");

        ((EditText) form.findViewById(R.id.editName)).setText("张三");
        form.findViewById(R.id.btnSubmit).performClick();
        waitToast("提交成功，请等待审核");
        assertTrue(renzheng.isFinishing());
        // Takes the finished screen through pause and stop before the tab's certification row is
        // polled for 正在审核.
        page.pause().stop();
        waitUntil(() -> "正在审核".equals(right(tab, R.id.itemRenzhen)));
    }
}
