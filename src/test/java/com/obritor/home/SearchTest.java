/*
 * Exercises the search screens against the stub server through HomeSupport helpers that tap views
 * by their text and pick from dialogs. The first test searches a keyword, reopens the search
 * screen, relaunches the keyword from the history and deletes it, then confirms the server's
 * history is empty. The second shows the typed search refusing input before login and before VIP.
 * It then applies and clears area filters, pages to the end, and switches type and time filter,
 * waiting on the total-count label each time. The last test checks that both filter panels are off
 * the default EventBus after destroy.
 */
package com.obritor.home;

import static com.obritor.AccountSupport.call;
import static com.obritor.ScreenSupport.open;
import static com.obritor.ScreenSupport.text;
import static com.obritor.StubServerSupport.waitUntil;
import static com.obritor.home.HomeSupport.choose;
import static com.obritor.home.HomeSupport.dialogShows;
import static com.obritor.home.HomeSupport.find;
import static com.obritor.home.HomeSupport.host;
import static com.obritor.home.HomeSupport.login;
import static com.obritor.home.HomeSupport.shows;
import static com.obritor.home.HomeSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obritor.AccountSupport;
import com.obritor.R;
import com.obritor.common.CommonIntent;
import com.obritor.common.model.LoginInfo;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 9: the search screen keeps its searches in the history; job 10: the typed search, refused
 * until the user is a VIP, then following its filter panel, paging and switching type; its filter
 * panels leave the event bus when the screen is closed.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @Test
    public void searchIsKeptInTheHistoryAndDeletedFromIt() {
        LoginInfo me = login();
        // VIP is granted before searching because the typed search refuses non-VIP users, as the
        // next test shows.
        AccountSupport.vip();
        Activity host = host();
        CommonIntent.startSearchActivity(host, "", 0);
        SearchActivity search = open(host, SearchActivity.class);
        assertEquals("查企业", text(search, R.id.tvChaQiye));
        EditText keyword = search.findViewById(R.id.tvKeyword);
        keyword.setText("华建");
        // The IME search action submits the keyword and opens a separate results screen rather
        // than searching in place.
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        SearchQiyeInfoActivity results = open(search, SearchQiyeInfoActivity.class);
        // Both the count and the company row must appear before the history is looked at, so the
        // search has completed first.
        waitUntil(() -> "共1条".equals(text(results, R.id.tvTotalNum)) && shows(results.findViewById(R.id.recyclerView), "合肥华建建设工程有限公司"));

        CommonIntent.startSearchActivity(host, "", 0);
        SearchActivity again = open(host, SearchActivity.class);
        View history = again.findViewById(R.id.rlvHistory);
        waitUntil(() -> shows(history, "华建"));
        tap(history, "华建");
        // Tapping a history entry starts a screen carrying that entry as its keyword extra.
        assertEquals("华建", shadowOf(again).getNextStartedActivity().getStringExtra("keyword"));
        ((View) find(history, "华建", true).getParent()).findViewById(R.id.imgDel).performClick();
        waitUntil(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(shows(history, "华建"));
        // The check is made against the server's type 1 history, not just the list on screen: it
        // must be an empty JSON array.
        assertEquals("[]", call("Company/search_history?type=1&user_key=" + me.user_key, null).get("data").toString());
    }

    @Test
    public void typedSearchIsForVipsAndFollowsItsPanelPagingAndType() {
        Activity host = host();
        CommonIntent.startSearchQiyeInfoActivity(host, "", 1);
        SearchQiyeInfoActivity page = open(host, SearchQiyeInfoActivity.class);
        EditText keyword = page.findViewById(R.id.tvKeyword);
        CheckBox filter = page.findViewById(R.id.tvSaixuan);
        keyword.setText("王");
        // Before login the typed text is wiped at once and a toast asks the user to log in.
        assertEquals("", keyword.getText().toString());
        assertEquals("您未登录, 请先登录", ShadowToast.getTextOfLatestToast());
        login();
        // After login but before VIP, the filter checkbox does not stay checked and the refusal
        // toast shows instead.
        filter.performClick();
        assertFalse(filter.isChecked());
        assertEquals("您不是VIP, 请升级VIP后搜索", ShadowToast.getTextOfLatestToast());
        AccountSupport.vip();
        // Becoming VIP is enough for the page to load results with no further tap. 9 is the total
        // the page returns to whenever all filters are cleared.
        waitUntil(() -> "共9条".equals(text(page, R.id.tvTotalNum)));

        filter.performClick();
        assertTrue(page.findViewById(R.id.dlgSaixuan).isShown());
        page.findViewById(R.id.tvLoc).performClick();
        // The location field opens a province picker screen, and the chosen province comes back
        // into tvLoc.
        SelectProvincePageActivty provinces = open(page, SelectProvincePageActivty.class);
        waitUntil(() -> shows(provinces.findViewById(R.id.recyclerView), "安徽省"));
        tap(provinces.findViewById(R.id.recyclerView), "安徽省");
        assertEquals("安徽省", text(page, R.id.tvLoc));
        View areas = page.findViewById(R.id.tagDiqu);
        // Each pass adds one city through the "请选择" tag, the dialog and tvAddDizhi, which makes
        // the two conditions counted next.
        for (String city : new String[]{"芜湖市", "合肥市"}) {
            tap(areas, "请选择");
            waitUntil(() -> dialogShows(city));
            choose(city);
            page.findViewById(R.id.tvAddDizhi).performClick();
        }
        assertEquals("已选择2项条件", text(page, R.id.tvDizhiNum));
        page.findViewById(R.id.btnOK).performClick();
        RecyclerView list = page.findViewById(R.id.recyclerView);
        waitUntil(() -> "共11条".equals(text(page, R.id.tvTotalNum)));
        // Each poll scrolls to the last row, which makes the adapter load the next page, until the
        // end-of-list text shows. The adapter must then hold exactly the 11 rows the total
        // announced.
        waitUntil(() -> {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return shows(list, "没有更多数据了");
        });
        assertEquals(11, ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size());

        filter.performClick();
        page.findViewById(R.id.tvDizhiShow).performClick();
        ShadowLooper.idleMainLooper();
        // The shown-conditions panel is a DialogFragment found by its tag. Its views live in the
        // dialog window's decor view, not in the activity.
        View shown = ((DialogFragment) page.getSupportFragmentManager().findFragmentByTag("SaixuanInfoShowDialog")).getDialog().getWindow().getDecorView();
        ((View) find(shown, "条件2", true).getParent()).findViewById(R.id.imgDel).performClick();
        // Idling the main looper after each click lets posted updates land before the next check.
        ShadowLooper.idleMainLooper();
        assertFalse(shows(shown, "条件2"));
        shown.findViewById(R.id.tvClearn).performClick();
        ShadowLooper.idleMainLooper();
        shown.findViewById(R.id.imgClose).performClick();
        ShadowLooper.idleMainLooper();
        // One condition was deleted and the rest cleared, so the count is back to 0 and applying
        // returns the total to 9.
        assertEquals("已选择0项条件", text(page, R.id.tvDizhiNum));
        page.findViewById(R.id.btnOK).performClick();
        waitUntil(() -> "共9条".equals(text(page, R.id.tvTotalNum)));

        // Each row holds the type label to choose, the total expected for it, and a text one of
        // its result rows must show.
        String[][] types = {{"查企业", "共5条", "合肥华建建设工程有限公司"}, {"招标公告", "共8条", "招标区域：安徽省合肥市"}, {"中标查询", "共9条", "中标单位："}};
        for (String[] type : types) {
            // The type label is tapped by its current text, which changes with each choice.
            tap(page.findViewById(R.id.tvChaQiye), text(page, R.id.tvChaQiye));
            choose(type[0]);
            waitUntil(() -> type[1].equals(text(page, R.id.tvTotalNum)) && shows(list, type[2]));
        }
        filter.performClick();
        tap(page.findViewById(R.id.tagShijian), "请选择");
        choose("近一周");
        tap(page.findViewById(R.id.dlgSaixuan), "确定");
        // For the week filter only a change away from 9 and a total still starting with "共" are
        // required. Resetting must then bring 9 back.
        waitUntil(() -> !"共9条".equals(text(page, R.id.tvTotalNum)) && text(page, R.id.tvTotalNum).startsWith("共"));
        filter.performClick();
        tap(page.findViewById(R.id.dlgSaixuan), "重置");
        tap(page.findViewById(R.id.dlgSaixuan), "确定");
        waitUntil(() -> "共9条".equals(text(page, R.id.tvTotalNum)));
    }

    @Test
    public void filterPanelsLeaveTheEventBusWithTheirScreen() {
        host();
        ActivityController<SearchQiyeInfoActivity> screen = Robolectric.buildActivity(SearchQiyeInfoActivity.class,
                new Intent().putExtra("searchType", 2)).setup();
        SearchQiyeInfoActivity page = screen.get();
        tap(page.findViewById(R.id.tvChaQiye), "招标公告");
        choose("中标查询");
        screen.pause().stop().destroy();
        // After destroy neither panel's logic may still be registered on the default EventBus. A
        // registration left behind would keep the destroyed page reachable from the bus.
        assertFalse(EventBus.getDefault().isRegistered(page.zhaobiaoSaixuanDlgLogic));
        assertFalse(EventBus.getDefault().isRegistered(page.zhongbiaoSaixuanDlgLogic));
    }
}
