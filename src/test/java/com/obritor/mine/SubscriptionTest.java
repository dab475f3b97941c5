/*
 * Drives the tender subscription screen against the server. The first test turns the subscription
 * on, adds and deletes keyword, area and qualification tags, and chooses a custom push time, then
 * opens a new screen to show all of it reloaded. Each change is sent as it is made, so every step
 * waits for the tag counts or the server state before going on. The second test seeds the server
 * with two areas and deletes both before the first delete gets its reply, checking that neither
 * survives.
 */
package com.obritor.mine;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.RadioButton;

import com.google.gson.JsonObject;
import com.obritor.AccountSupport;
import com.obritor.R;
import com.obritor.ScreenSupport;
import com.obritor.commonui.widget.SwitchButton.SwitchButton;
import com.obritor.dialog.view.ManyStyleChooseDialog;
import com.obritor.home.SelectProvincePageActivty;
import com.obritor.home.ZhuceSaixuanPageActivity;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static com.obritor.ScreenSupport.returnTo;
import static com.obritor.ScreenSupport.text;
import static com.obritor.StubServerSupport.settle;
import static com.obritor.StubServerSupport.waitUntil;
import static com.obritor.mine.MineSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 30: the tender subscription screen. */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionTest {

    /**
     * A new screen on each call, so the second one shows only what it loads from the server.
     */
    static ZhaobiaoDIngyuePageActivity page() {
        return Robolectric.buildActivity(ZhaobiaoDIngyuePageActivity.class).setup().get();
    }

    static TagFlowLayout tags(View root, int id) {
        return (TagFlowLayout) root.findViewById(id);
    }

    /**
     * Opens the InputContentDialog fragment from the add link, types the keyword, and confirms
     * with its left button. Idling on both sides lets the tap be taken and the dialog be shown
     * before its view is read.
     */
    static void addKeyword(ZhaobiaoDIngyuePageActivity page, String keyword) {
        ScreenSupport.idle(0);
        page.findViewById(R.id.tvAddKeyword).performClick();
        ScreenSupport.idle(0);
        View dialog = page.getSupportFragmentManager().findFragmentByTag("InputContentDialog").getView();
        ((EditText) dialog.findViewById(R.id.editContent)).setText(keyword);
        dialog.findViewById(R.id.tvLeft).performClick();
    }

    /** Taps a qualification tag and picks the first entry of the list it opens. */
    static void pickApt(TagFlowLayout tag, int index) {
        // The dialog shown before the tap is kept, so the wait ends only on a new
        // ManyStyleChooseDialog and not on one already open; choose then taps row 1 of its list.
        Dialog before = ShadowDialog.getLatestDialog();
        tag.getChildAt(index).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog() instanceof ManyStyleChooseDialog);
        choose(1);
    }

    @Test
    public void subscriptionIsStoredOnTheServerAndShownAgainWhenTheScreenReopens() {
        String key = login().user_key;
        ZhaobiaoDIngyuePageActivity page = page();
        View root = page.getWindow().getDecorView();
        ScreenSupport.idle(500);
        root.findViewById(R.id.itemNofity).performClick();
        waitToast("已开启招标订阅");
        assertEquals(View.VISIBLE, root.findViewById(R.id.layOpenContent).getVisibility());

        addKeyword(page, "市政");
        // Deleting tag 1 removes the second keyword and leaves 市政, the one checked after the
        // reopen.
        waitUntil(() -> tags(root, R.id.tagKeywords).getChildCount() == 1);
        addKeyword(page, "绿化");
        waitUntil(() -> tags(root, R.id.tagKeywords).getChildCount() == 2);
        tags(root, R.id.tagKeywords).getChildAt(1).findViewById(R.id.imgDel).performClick();
        waitUntil(() -> tags(root, R.id.tagKeywords).getChildCount() == 1);

        root.findViewById(R.id.tvAddArea).performClick();
        SelectProvincePageActivty province = open(page, SelectProvincePageActivty.class);
        waitUntil(() -> rows(province.getWindow().getDecorView(), R.id.recyclerView).getChildCount() > 1);
        // The first province's name is kept to compare with the area tag after the reopen.
        String area = text(rows(province.getWindow().getDecorView(), R.id.recyclerView).getChildAt(0), R.id.tvName);
        rows(province.getWindow().getDecorView(), R.id.recyclerView).getChildAt(0).performClick();
        returnTo(page, province);
        waitUntil(() -> tags(root, R.id.tagDiQu).getChildCount() == 1);

        ScreenSupport.idle(0);
        root.findViewById(R.id.tvAddZizhi).performClick();
        ZhuceSaixuanPageActivity apt = open(page, ZhuceSaixuanPageActivity.class);
        TagFlowLayout chain = tags(apt.getWindow().getDecorView(), R.id.tagZizhi);
        // Each level adds one tag to the chain, so level n waits for n + 1 tags and then picks
        // from tag n, three levels deep.
        for (int level = 0; level < 3; level++) {
            // An effectively final copy that the lambda can capture.
            int count = level + 1;
            waitUntil(() -> chain.getChildCount() == count);
            pickApt(chain, level);
        }
        // The OK click is repeated inside the wait until the screen finishes, since one tap may
        // come before the screen takes clicks.
        waitUntil(() -> {
            apt.findViewById(R.id.btnOK).performClick();
            return apt.isFinishing();
        });
        returnTo(page, apt);
        waitUntil(() -> tags(root, R.id.tagZizhi).getChildCount() == 1);

        ScreenSupport.idle(0);
        root.findViewById(R.id.btnCusTime).performClick();
        List<NumberPicker> wheels = new ArrayList<>();
        // Wheel 0 is set to 8 and wheel 1 to 30; the server then stores send_time_type 2 with the
        // text 8:30.
        collect(ShadowDialog.getLatestDialog().getWindow().getDecorView(), wheels);
        wheels.get(0).setValue(8);
        wheels.get(1).setValue(30);
        ScreenSupport.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        waitUntil(() -> {
            JsonObject stored = AccountSupport.call("Subscribe/subscribe?user_key=" + key, null).getAsJsonObject("data");
            return stored.get("send_time_type").getAsString().equals("2") && stored.get("send_time_text").getAsString().equals("8:30");
        });

        ZhaobiaoDIngyuePageActivity again = page();
        View shown = again.getWindow().getDecorView();
        waitUntil(() -> ((SwitchButton) shown.findViewById(R.id.switchNofity)).isChecked());
        ScreenSupport.idle(50);
        waitUntil(() -> tags(shown, R.id.tagZizhi).getChildCount() == 1);
        assertEquals("市政", text(tags(shown, R.id.tagKeywords).getChildAt(0), R.id.txtTypeName));
        assertEquals(area, text(tags(shown, R.id.tagDiQu).getChildAt(0), R.id.txtTypeName));
        assertEquals("一级", text(tags(shown, R.id.tagZizhi).getChildAt(0), R.id.txtTypeName));
        assertTrue(((RadioButton) shown.findViewById(R.id.btnCusTime)).isChecked());
        // The custom-time button is checked again and carries the stored time in its label.
        assertEquals("自定义推送(8:30)", text(shown, R.id.btnCusTime));
    }

    @Test
    public void twoAreasDeletedBeforeTheFirstReplyAreBothRemoved() {
        String key = login().user_key;
        // The subscription and two areas are set up directly on the server, so the screen opens
        // with two area tags.
        AccountSupport.call("Subscribe/set_subscribe", "is_subscribe=1&user_key=" + key);
        AccountSupport.call("Subscribe/ajax_add_area", "mes_citys=34&user_key=" + key);
        AccountSupport.call("Subscribe/ajax_add_area", "mes_citys=3401&user_key=" + key);
        ZhaobiaoDIngyuePageActivity page = page();
        View root = page.getWindow().getDecorView();
        waitUntil(() -> ((SwitchButton) root.findViewById(R.id.switchNofity)).isChecked());
        ScreenSupport.idle(50);
        waitUntil(() -> tags(root, R.id.tagDiQu).getChildCount() == 2);
        // Both deletes are tapped back to back before any reply; the second taps index 1 while the
        // first tag is still shown.
        tags(root, R.id.tagDiQu).getChildAt(0).findViewById(R.id.imgDel).performClick();
        tags(root, R.id.tagDiQu).getChildAt(1).findViewById(R.id.imgDel).performClick();
        waitUntil(() -> tags(root, R.id.tagDiQu).getChildCount() == 0);
        // Once pending requests settle, the server's area list must be empty.
        settle();
        assertEquals(0, AccountSupport.call("Subscribe/subscribe?user_key=" + key, null).getAsJsonObject("data").getAsJsonArray("mes_citys").size());
    }

    /** The wheels a picker shows, in their order. */
    static void collect(View v, List<NumberPicker> out) {
        // Depth-first over child indices, so the wheels come out in layout order, the hour wheel
        // before the minute wheel in the time dialog.
        if (v instanceof NumberPicker) out.add((NumberPicker) v);
        else if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }
}
