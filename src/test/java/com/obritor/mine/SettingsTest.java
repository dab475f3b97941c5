/*
 * Covers the more screen and the screens it leads to, each built with Robolectric after
 * MineSupport.login has stored an account. The areas tested are clearing the cache, the hotline
 * call, logout, the push, phone and password settings, feedback, the web page and the
 * qualification picker. Clicks go through press, which idles first, and confirmations go through
 * confirm, which reads the MessageTipDialog fragment. Server state is then checked with call, by
 * reading the server's records, or by waiting on toasts. The qualification tests pass a chosen
 * list in the addApt extra and read back the list returned under the same key.
 */
package com.obritor.mine;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.obritor.R;
import com.obritor.ScreenSupport;
import com.obritor.common.CommonIntent;
import com.obritor.common.model.LoginInfo;
import com.obritor.common.quest.BaseQuestConfig;
import com.obritor.common.quest.Config;
import com.obritor.commonui.widget.SwitchButton.SwitchButton;
import com.obritor.commonui.widget.titlebar.TitleBar;
import com.obritor.main.LoginActivity;
import com.obritor.mine.mode.CompanyApt;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import stubserver.ApiServer;

import static com.obritor.AccountSupport.call;
import static com.obritor.ScreenSupport.click;
import static com.obritor.ScreenSupport.pickPicture;
import static com.obritor.ScreenSupport.started;
import static com.obritor.ScreenSupport.text;
import static com.obritor.StubServerSupport.server;
import static com.obritor.StubServerSupport.waitUntil;
import static com.obritor.mine.MineSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 31-33: more and settings, feedback, the web page and the qualification list. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /** A tap on a bound view, once ButterKnife takes clicks again. */
    static void press(View root, int id) {
        ScreenSupport.idle(0);
        root.findViewById(id).performClick();
    }

    static void press(Activity page, int id) {
        // Searches from the window's decor view, so an id anywhere on the screen is found.
        press(page.getWindow().getDecorView(), id);
    }

    static void type(Activity page, int id, String text) {
        ((EditText) page.findViewById(id)).setText(text);
    }

    /** The MessageTipDialog on top: checks its text and presses its right button. */
    static void confirm(MoreSettingActivity page, String content) {
        ScreenSupport.idle(0);
        // The dialog is a fragment found by its tag, so its view is read only after idling has
        // shown it. Idling again after the press lets the confirmed action run before the caller
        // checks its effects.
        View dialog = page.getSupportFragmentManager().findFragmentByTag("MessageTipDialog").getView();
        assertEquals(content, text(dialog, R.id.tvContent));
        press(dialog, R.id.tvSubmit);
        ScreenSupport.idle(0);
    }

    @Test
    public void moreClearsTheCacheCallsTheServiceAndLogsOut() throws Exception {
        login();
        // Puts 2048 bytes in the app cache so the clear row has a known size: 2048 / 1024 =
        // 2.00KB.
        try (FileOutputStream out = new FileOutputStream(new File(RuntimeEnvironment.getApplication().getCacheDir(), "page.tmp"))) {
            out.write(new byte[2048]);
        }
        MoreSettingActivity more = Robolectric.buildActivity(MoreSettingActivity.class).setup().get();
        View root = more.getWindow().getDecorView();
        assertEquals("2.00KB", right(root, R.id.itemClear));
        press(root, R.id.itemClear);
        // The clear does not finish within the tap, so the row is polled until it reads 0B.
        waitUntil(() -> "0B".equals(right(root, R.id.itemClear)));

        // Grants CALL_PHONE, so after confirmation the dialer intent is started and can be read
        // from the shadow activity.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        press(root, R.id.itemTelphone);
        confirm(more, "400-000-0000");
        Intent call = shadowOf(more).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:400-000-0000", call.getDataString());

        press(root, R.id.btnExit);
        confirm(more, "是否退出登录");
        // Logging out leaves no valid login stored, closes the screen and starts LoginActivity.
        assertFalse(Config.getLoginInfo().isValid());
        assertTrue(more.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(more).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pushMobileAndPasswordAreChangedOnTheServer() {
        LoginInfo me = login();
        MoreSettingActivity more = Robolectric.buildActivity(MoreSettingActivity.class).setup().get();
        press(more, R.id.itemSetting);
        SettingPageActivity settings = open(more, SettingPageActivity.class);

        press(settings, R.id.itemMessage);
        // Push is switched on here. The second open shows the switch already on, so the screen
        // loads that state when it opens, and switching off stores 0 on the server.
        press(open(settings, NofitySettingPageActivity.class), R.id.itemNofity);
        waitToast("已开启消息推送");
        press(settings, R.id.itemMessage);
        NofitySettingPageActivity again = open(settings, NofitySettingPageActivity.class);
        assertTrue(((SwitchButton) again.findViewById(R.id.switchNofity)).isChecked());
        press(again, R.id.itemNofity);
        waitToast("已关闭消息推送");
        assertEquals("0", call("User/push?user_key=" + me.user_key, null).get("data").getAsString());

        press(settings, R.id.itemSafe);
        // A controller is kept for the security screen so it can be paused and resumed after the
        // phone change; the resume is what refreshes its phone row.
        ActivityController<SafeSettingPageActivity> safe = Robolectric.buildActivity(SafeSettingPageActivity.class,
                started(settings, SafeSettingPageActivity.class)).setup();
        View safeRoot = safe.get().getWindow().getDecorView();
        assertEquals(me.mobile, right(safeRoot, R.id.itemPhone));
        press(safeRoot, R.id.itemPhone);
        PhoneSettingPageActivity phone = open(safe.get(), PhoneSettingPageActivity.class);
        String mobile = mobile();
        type(phone, R.id.editNewPhone, mobile);
        // Typing the new number is enough for the server to issue an image captcha for it; the
        // wait ends once one exists, and its value is typed back.
        waitUntil(() -> server().lastCaptcha(mobile) != null);
        type(phone, R.id.editImgCaptcha, server().lastCaptcha(mobile));
        press(phone, R.id.getCaptcha);
        waitToast("验证码已发送");
        // The SMS code the server sent to the new number, read back from the server.
        type(phone, R.id.editCaptcha, server().lastSmsCode(mobile));
        press(phone, R.id.btnSubmit);
        waitUntil(phone::isFinishing);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        safe.pause().resume();
        assertEquals(mobile, right(safeRoot, R.id.itemPhone));

        press(safeRoot, R.id.itemPassword);
        PasswordSettingPageActivity password = open(safe.get(), PasswordSettingPageActivity.class);
        type(password, R.id.editOldPwd, PASSWORD);
        type(password, R.id.editNewPwd, "newpass456");
        press(password, R.id.btnSubmit);
        // The password change ends the session: the security and more screens finish, and the
        // password screen starts LoginActivity.
        waitToast("密码修改成功，请重新登录");
        assertTrue(safe.get().isFinishing() && more.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(password).getNextStartedActivity().getComponent().getClassName());
        // Status 1 for the new mobile with the new password shows that both changes were stored on
        // the same account.
        assertEquals(1, call("Login/index", "nickname=" + mobile + "&password=newpass456").get("status").getAsInt());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void feedbackNeedsATypeAndTextAndIsSentWithItsPicture() throws Exception {
        LoginInfo me = login();
        MoreSettingActivity more = Robolectric.buildActivity(MoreSettingActivity.class).setup().get();
        press(more, R.id.itemFeedback);
        FeedbackPageActivity page = open(more, FeedbackPageActivity.class);
        TagFlowLayout types = page.findViewById(R.id.tagLeibie);
        // The feedback types come from the server; more than one tag means they are shown.
        waitUntil(() -> types.getChildCount() > 1);
        press(page, R.id.btnSubmit);
        // Without a type the submit is refused with a toast at once; with a type but no text, it
        // is refused again with another toast.
        assertEquals("请选择反馈类型", ShadowToast.getTextOfLatestToast());
        // Tag 1 is sent as type 2, as the record check below shows.
        types.getChildAt(1).performClick();
        press(page, R.id.btnSubmit);
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());

        type(page, R.id.editContent, "搜索结果太少");
        ((ViewGroup) page.findViewById(R.id.upvImg)).getChildAt(0).performClick();
        pickPicture(page);
        press(page, R.id.btnSubmit);
        waitToast("感谢您的反馈");
        assertTrue(page.isFinishing());
        // The server's records list is read through reflection; its last entry must be this
        // feedback, with the one picture attached.
        Field records = ApiServer.class.getDeclaredField("records");
        records.setAccessible(true);
        List<JsonObject> sent = (List<JsonObject>) records.get(server());
        JsonObject last = sent.get(sent.size() - 1);
        assertEquals(me.member_id, last.get("member_id").getAsString());
        assertEquals("2", last.get("type").getAsString());
        assertEquals("搜索结果太少", last.get("content").getAsString());
        assertEquals(1, last.getAsJsonArray("image").size());
    }

    @Test
    public void webPageLoadsAUrlWithThePagesTitleOrHtmlWithItsOwn() {
        login();
        MoreSettingActivity more = Robolectric.buildActivity(MoreSettingActivity.class).setup().get();
        press(more, R.id.itemChanpin);
        AboutWebActivity web = open(more, AboutWebActivity.class);
        TitleBar title = web.findViewById(R.id.titleBar);
        WebView view = web.findViewById(R.id.webView);
        assertEquals("产品介绍", title.getTitle().toString());
        // In URL mode the page loads SERVICE_INDEX and shows a loading dialog until the page
        // reports finished.
        assertEquals(BaseQuestConfig.SERVICE_INDEX, shadowOf(view).getLastLoadedUrl());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        shadowOf(view).getWebViewClient().onPageFinished(view, BaseQuestConfig.SERVICE_INDEX);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // In URL mode the page's own title replaces the bar title.
        shadowOf(view).getWebChromeClient().onReceivedTitle(view, "公司简介");
        assertEquals("公司简介", title.getTitle().toString());

        // In HTML mode the given markup is loaded as data, and the given title stays even when the
        // page reports one.
        CommonIntent.startAboutWebActivity(more, "<p>协议正文</p>", "用户服务协议");
        AboutWebActivity html = open(more, AboutWebActivity.class);
        WebView text = html.findViewById(R.id.webView);
        assertEquals("<p>协议正文</p>", shadowOf(text).getLastLoadData().data);
        shadowOf(text).getWebChromeClient().onReceivedTitle(text, "公司简介");
        assertEquals("用户服务协议", ((TitleBar) html.findViewById(R.id.titleBar)).getTitle().toString());
    }

    /** AddZizhiActivity as a caller opens it, with its current choice; its list loaded. */
    static AddZizhiActivity qualifications(ArrayList<CompanyApt> chosen) {
        // The chosen list travels in the addApt extra, as a caller passes it; the page is returned
        // once its list shows more than two rows.
        AddZizhiActivity page = Robolectric.buildActivity(AddZizhiActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AddZizhiActivity.class).putExtra("addApt", chosen)).setup().get();
        waitUntil(() -> rows(page.getWindow().getDecorView(), R.id.recyclerView).getChildCount() > 2);
        return page;
    }

    @SuppressWarnings("unchecked")
    static ArrayList<CompanyApt> ticked(AddZizhiActivity page, int row) {
        // Ticks one row, confirms with 确定, and reads the list the page returns in its result
        // intent under addApt.
        rows(page.getWindow().getDecorView(), R.id.recyclerView).getChildAt(row).performClick();
        click(page, "确定");
        assertTrue(page.isFinishing());
        return (ArrayList<CompanyApt>) shadowOf(page).getResultIntent().getSerializableExtra("addApt");
    }

    @Test
    public void qualificationsAreTickedFromTheServersListOverTheCallersChoice() {
        login();
        // A caller with no earlier choice passes null.
        AddZizhiActivity first = qualifications(null);
        String title = text(rows(first.getWindow().getDecorView(), R.id.recyclerView).getChildAt(0), R.id.tvName);
        ArrayList<CompanyApt> chosen = ticked(first, 0);
        assertEquals(title, chosen.get(0).title);

        AddZizhiActivity again = qualifications(chosen);
        View row = rows(again.getWindow().getDecorView(), R.id.recyclerView).getChildAt(0);
        // The caller's choice shows as ticked, so ticking row 2 adds to it: two entries, with the
        // earlier choice first.
        assertTrue(((CheckBox) row.findViewById(R.id.cbCheck)).isChecked());
        List<CompanyApt> both = ticked(again, 2);
        assertEquals(2, both.size());
        // Compares CompanyApt objects with assertEquals, which goes through their equals.
        assertEquals(chosen.get(0), both.get(0));
    }
}
