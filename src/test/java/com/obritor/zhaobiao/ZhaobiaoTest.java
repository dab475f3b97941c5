/*
 * Exercises the tender tab and the tender and award detail screens under Robolectric against a
 * stub server that is reset before every test. The tab tests pin the region in NetSession, so the
 * screens and the total helper query the same data. They then check totals, paging, the keyword
 * and sort rules for guests, users and VIPs, and which screen each search type's rows open. tap
 * sends a real touch pair to a row, and started drains earlier launches so it returns only what
 * one action started. The detail test steps through guest, logged in and VIP states, checking the
 * overlay, the toasts and where the source link leads.
 */
package com.obritor.zhaobiao;

import static com.obritor.StubServerSupport.server;
import static com.obritor.StubServerSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.brirevel.sunrunframwork.http.cache.NetSession;
import com.google.gson.JsonObject;
import com.obritor.AccountSupport;
import com.obritor.R;
import com.obritor.home.CompanyInfoActivity;
import com.obritor.home.PeopleInfoActivity;
import com.obritor.home.SelectProvincePageActivty;
import com.obritor.main.LoginActivity;
import com.obritor.main.NavigatorActivity;
import com.obritor.mine.AboutWebActivity;
import com.obritor.mine.VipPageActivity;
import com.obritor.zhaobiao.fragment.ZhaobiaoFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

/**
 * Jobs 18 and 19: the tender tab's four search types, paging, filters and keyword check; the tender
 * and award details with their login/VIP overlay.
 */
@RunWith(RobolectricTestRunner.class)
public class ZhaobiaoTest {

    @Before
    public void fresh() {
        // Logins and VIP status live on the server, so resetting it keeps one test's state out of
        // the next.
        server().reset();
    }

    /** Taps row i of a laid-out list as a finger would. */
    static void tap(RecyclerView list, int i) {
        // Idling first settles layout, so row i exists and its bounds are current; rows are direct
        // children, so their bounds are already in list coordinates.
        shadowOf(Looper.getMainLooper()).idle();
        View row = list.getChildAt(i);
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** What `action` starts from `from` (the screens started before it are dropped). */
    static Intent started(Activity from, Runnable action) {
        while (shadowOf(from).getNextStartedActivity() != null) ;
        action.run();
        return shadowOf(from).getNextStartedActivity();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The tender tab of a freshly started navigator, once its first page arrived. */
    static View tenderTab(NavigatorActivity nav) {
        ((ViewGroup) ((ViewGroup) nav.findViewById(R.id.tab_layout)).getChildAt(0)).getChildAt(1).performClick();
        for (Fragment f : nav.getSupportFragmentManager().getFragments()) {
            if (f instanceof ZhaobiaoFragment) {
                View tab = f.getView();
                waitUntil(() -> text(tab, R.id.tvTotalNum).startsWith("共"));
                return tab;
            }
        }
        // Reached only when no tender fragment is attached.
        throw new AssertionError();
    }

    static int total(int type, String more) {
        // Queries the same search endpoint the tab uses, with the region parameter matching the
        // city stored in NetSession; more appends extra query parameters.
        JsonObject data = AccountSupport.call("Search/index?region=%E5%AE%89%E5%BE%BD&type=" + type + more, null).getAsJsonObject("data");
        return data.get("total_num").getAsInt();
    }

    @Test
    public void tenderTabListsTheFourTypesPagesAndOpensRows() {
        // The stored city fixes the region the tab searches, so its totals match the ones total()
        // reads.
        NetSession.instance(RuntimeEnvironment.getApplication()).put("cityStr", "安徽");
        ActivityController<NavigatorActivity> navigator = Robolectric.buildActivity(NavigatorActivity.class).setup();
        NavigatorActivity nav = navigator.get();
        View tab = tenderTab(nav);
        RecyclerView list = tab.findViewById(R.id.recyclerView);
        assertEquals("共12条", text(tab, R.id.tvTotalNum));
        // The adapter count includes the load-more row, so 11 items mean 10 results of the 12.
        assertEquals(10, list.getAdapter().getItemCount() - 1);
        list.scrollToPosition(10);
        // A guest scrolling to the end gets the buy-VIP toast instead of a second page, so the
        // count stays at 10.
        waitUntil(() -> "购买VIP查看更多!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(10, list.getAdapter().getItemCount() - 1);
        ((EditText) tab.findViewById(R.id.tvKeyword)).setText("滨湖");
        // A guest's keyword is cleared at once and the login toast shown.
        assertEquals("", text(tab, R.id.tvKeyword));
        assertEquals("您未登录, 请先登录", ShadowToast.getTextOfLatestToast());
        assertEquals(ZhaobiaoDetailsActivity.class.getName(), started(nav, () -> tap(list, 0)).getComponent().getClassName());

        // Indexed by the row chosen in the type dialog; row i searches server type i+1, so row 3
        // maps to type 4 and the award screen, and row 2 is skipped, leaving opens[2] unread.
        Class<?>[] opens = {CompanyInfoActivity.class, PeopleInfoActivity.class, null, ZhongbiaoDetailsActivity.class};
        for (int type : new int[]{0, 1, 3}) {
            tab.findViewById(R.id.tvChaQiye).performClick();
            tap(ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView), type);
            String expected = "共" + total(type + 1, "") + "条";
            // Both the new total and laid-out rows are awaited, so the row tapped below belongs to
            // the new type.
            waitUntil(() -> expected.equals(text(tab, R.id.tvTotalNum)) && list.getChildCount() > 1);
            assertEquals(opens[type].getName(), started(nav, () -> tap(list, 0)).getComponent().getClassName());
        }

        // With the navigator paused and stopped, a province event posted from another screen must
        // not start the province picker from this tab.
        navigator.pause().stop(); // the search screen in front: its province filter is not the tab's
        assertNull(started(nav, () -> EventBus.getDefault().post(new SelectProvincePageActivty.GoSelectProvincePage("x"))));
    }

    @Test
    public void keywordSearchAndSortAreForVipsOnly() {
        NetSession.instance(RuntimeEnvironment.getApplication()).put("cityStr", "安徽");
        AccountSupport.loggedIn("13900002222", "secret1");
        View tab = tenderTab(Robolectric.buildActivity(NavigatorActivity.class).setup().get());
        EditText keyword = tab.findViewById(R.id.tvKeyword);
        keyword.setText("滨湖");
        // A logged-in user who is not VIP also has the keyword cleared, with the VIP toast instead
        // of the login one.
        assertEquals("", keyword.getText().toString());
        assertEquals("您不是VIP, 请升级VIP后搜索", ShadowToast.getTextOfLatestToast());

        AccountSupport.vip();
        RecyclerView list = tab.findViewById(R.id.recyclerView);
        list.scrollToPosition(10);
        // As a VIP, scrolling now loads the second page: 12 results plus the load-more row make
        // 13.
        waitUntil(() -> list.getAdapter().getItemCount() == 13);
        keyword.setText("滨湖");
        // The search runs on the IME search action, and its total must match the server's total
        // for the same URL-encoded keyword.
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil(() -> text(tab, R.id.tvTotalNum).equals("共" + total(3, "&keywords=%E6%BB%A8%E6%B9%96") + "条"));
        // The keyword is cleared before sorting, so the first sort tag orders the plain region
        // list, whose first ascending title the server reports.
        keyword.setText("");
        tab.findViewById(R.id.tvPaixu).performClick();
        ViewGroup tags = tab.findViewById(R.id.tagPaixu);
        tags.getChildAt(0).performClick();
        String first = AccountSupport.call("Search/index?region=%E5%AE%89%E5%BE%BD&type=3&sort=asc", null).getAsJsonObject("data")
                .getAsJsonArray("list").get(0).getAsJsonObject().get("title").getAsString();
        waitUntil(() -> list.getChildCount() > 1 && first.equals(text(list.getChildAt(0), R.id.tvTitle)));
    }

    @Test
    public void detailsShowTheOverlayUntilTheUserIsVip() {
        // Pairs each detail screen with the id it loads: tenders use 201 and awards 301.
        List<Class<? extends Activity>> screens = Arrays.asList(ZhaobiaoDetailsActivity.class, ZhongbiaoDetailsActivity.class);
        String[] ids = {"201", "301"};
        // States run in order, 0 guest, 1 logged in and 2 VIP, and each state builds on the one
        // before, since the server is not reset inside this test.
        for (int state = 0; state < 3; state++) {
            if (state == 1) AccountSupport.loggedIn("13900003333", "secret1");
            if (state == 2) AccountSupport.vip();
            for (int s = 0; s < 2; s++) {
                Intent intent = new Intent().putExtra("id", ids[s]);
                Activity page = Robolectric.buildActivity(screens.get(s), intent).setup().get();
                waitUntil(() -> page.findViewById(R.id.layContent).getVisibility() == View.VISIBLE);
                // The two screens use different endpoints and title fields, so the expected values
                // are read per screen.
                JsonObject info = AccountSupport.call((s == 0 ? "Bid/bid_detail" : "Bidwinning/achievement_detail") + "?id=" + ids[s], null).getAsJsonObject("data");
                assertEquals(info.get(s == 0 ? "title" : "project_name").getAsString(), text(page.getWindow().getDecorView(), R.id.tvTitle));
                assertEquals(info.get("content_url").getAsString(), shadowOf((WebView) page.findViewById(R.id.webContent)).getLastLoadedUrl());
                View overlay = page.findViewById(R.id.layEmptyContent);
                Intent source = started(page, () -> page.findViewById(R.id.tvSource).performClick());
                // Before VIP, the source link starts nothing and only toasts, and tapping the
                // overlay leads to login for a guest or to the VIP page for a plain user.
                if (state < 2) {
                    assertNull(source);
                    assertEquals(state == 0 ? "您未登录, 请先登录" : "您不是VIP, 无法查看", ShadowToast.getTextOfLatestToast());
                    assertEquals(View.VISIBLE, overlay.getVisibility());
                    Intent action = started(page, () -> page.findViewById(R.id.layNoLogin).performClick());
                    assertEquals((state == 0 ? LoginActivity.class : VipPageActivity.class).getName(), action.getComponent().getClassName());
                } else {
                    // For a VIP, the overlay is hidden and the source opens the web screen with
                    // the tender's link address or the award's website address.
                    assertEquals(View.GONE, overlay.getVisibility());
                    assertEquals(AboutWebActivity.class.getName(), source.getComponent().getClassName());
                    assertEquals(info.get(s == 0 ? "link_url" : "website_url").getAsString(), source.getStringExtra("url"));
                }
            }
        }
    }
}
