/*
 * Checks the notice screens against a stub server. The notices tab of the navigator lists four
 * notice types, each type opens a list of notices, and a notice opens its detail page. The
 * latest-bid type opens a list of tenders. A push-open broadcast starts the detail page on its
 * own. next turns the last started intent into a real activity built from that same intent. tap
 * sends a down/up touch pair through a list. filled waits until a list has loaded a given number
 * of rows. Expected titles, times and counts are read from the same endpoints the screens call, so
 * the checks follow whatever the server holds.
 */
package com.obritor.tongzhi;

import static com.obritor.StubServerSupport.server;
import static com.obritor.StubServerSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.obritor.AccountSupport;
import com.obritor.R;
import com.obritor.common.model.LoginInfo;
import com.obritor.commonui.widget.titlebar.TitleBar;
import com.obritor.main.NavigatorActivity;
import com.obritor.tongzhi.fragment.TongzhiFragment;
import com.obritor.zhaobiao.ZhaobiaoDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 21: notice types, a type's notices, a notice's detail, the latest-bid notice's tenders, and a
 * push notification opened.
 */
@RunWith(RobolectricTestRunner.class)
public class TongzhiTest {

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The screen `from` started last, created from its intent. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        // Building the activity from the started intent passes its extras, such as the notice id,
        // on to the new screen.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** A finger's tap on `child`, delivered through `list` to whichever view takes it. */
    static void tap(ViewGroup list, View child) {
        // The child's own bounds are mapped into the list's coordinates; for a row whose drawing
        // rect is 0,0,200,40 and which sits 80 pixels down, the touch lands at 100,100.
        Rect r = new Rect();
        child.getDrawingRect(r);
        list.offsetDescendantRectToMyCoords(child, r);
        // Touch events are dispatched through the list, not by performClick, so listeners that the
        // list attaches to its items receive them.
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, r.centerX(), r.centerY(), 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, r.centerX(), r.centerY(), 0));
        // Running the looper lets the click that the up event posted actually run.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static RecyclerView filled(Activity page, int rows) {
        RecyclerView list = page.findViewById(R.id.recyclerView);
        // The adapter holds one extra load-more row, so three notices mean four items; more than
        // one laid-out child means real rows are on screen, not only that footer.
        waitUntil(() -> list.getChildCount() > 1 && list.getAdapter().getItemCount() == rows + 1); // and the load-more row
        return list;
    }

    @Test
    public void noticeTypesListsDetailsAndLatestBids() {
        // The server is reset and the area subscription is set up before the navigator starts, so
        // the tab loads with that state.
        server().reset();
        LoginInfo login = AccountSupport.loggedIn("13900005555", "secret1");
        String key = "&user_key=" + login.user_key;
        AccountSupport.call("Subscribe/ajax_add_area", "mes_citys=3401" + key);
        AccountSupport.call("Subscribe/set_subscribe", "is_subscribe=1" + key);

        NavigatorActivity nav = Robolectric.buildActivity(NavigatorActivity.class).setup().get();
        ((ViewGroup) ((ViewGroup) nav.findViewById(R.id.tab_layout)).getChildAt(0)).getChildAt(3).performClick();
        View tab = null;
        // The tab's fragment is found by type among the navigator's fragments, and its view is
        // what the lists are read from.
        for (Fragment f : nav.getSupportFragmentManager().getFragments()) if (f instanceof TongzhiFragment) tab = f.getView();
        RecyclerView types = tab.findViewById(R.id.recyclerView);
        waitUntil(() -> types.getChildCount() == 4);
        assertEquals("系统公告", text(types.getChildAt(0), R.id.tvSystemTitle));
        assertEquals("最新标讯", text(types.getChildAt(3), R.id.tvSystemTitle));

        while (shadowOf(nav).getNextStartedActivity() != null) ;
        tap(types, types.getChildAt(0).findViewById(R.id.tvDetails));
        TongzhiMessageActivity notices = next(nav, TongzhiMessageActivity.class);
        assertEquals("系统公告", ((TitleBar) notices.findViewById(R.id.titleBar)).getTitle().toString());
        RecyclerView list = filled(notices, 3);
        assertEquals("招标订阅新增自定义推送时间", text(list.getChildAt(0), R.id.tvTitle));
        list.getChildAt(0).findViewById(R.id.tvDetails).performClick();
        TongzhiDetailsActivity detail = next(notices, TongzhiDetailsActivity.class);
        waitUntil(() -> text(detail.getWindow().getDecorView(), R.id.tvTitle).equals("招标订阅新增自定义推送时间"));
        // Expected time and page address come from the server's own record for notice 501.
        JsonObject info = AccountSupport.call("Message/message_detail?id=501" + key, null).getAsJsonObject("data");
        assertEquals(info.get("addtime").getAsString(), text(detail.getWindow().getDecorView(), R.id.tvTime));
        assertEquals(info.get("content_url").getAsString(), shadowOf((WebView) detail.findViewById(R.id.webContent)).getLastLoadedUrl());

        // Type 13 is the latest-bid list; its first notice's id is later expected in the tender
        // list's intent.
        JsonArray latest = AccountSupport.call("Message/index?type=13" + key, null).getAsJsonArray("data");
        String bidNotice = latest.get(0).getAsJsonObject().get("id").getAsString();
        tap(types, types.getChildAt(3).findViewById(R.id.tvDetails));
        TongzhiMessageActivity latestBids = next(nav, TongzhiMessageActivity.class);
        filled(latestBids, latest.size()).getChildAt(0).findViewById(R.id.tvDetails).performClick();
        ZhaobiaoTongzhiMessageActivity bids = next(latestBids, ZhaobiaoTongzhiMessageActivity.class);
        assertEquals(bidNotice, bids.getIntent().getStringExtra("id"));
        // The tender count the list must reach comes from the server's bid list for that notice.
        RecyclerView bidList = filled(bids, AccountSupport.call("Message/bid_list?id=" + bidNotice + key, null).getAsJsonArray("data").size());
        bidList.getChildAt(0).performClick();
        assertEquals(ZhaobiaoDetailsActivity.class.getName(), shadowOf(bids).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anOpenedPushNotificationShowsItsNotice() {
        Application app = RuntimeEnvironment.getApplication();
        // The broadcast carries the app's package as its category and a JSON extra naming notice
        // 501; the receiver starts the screen from the application, so the application's shadow is
        // queried.
        app.sendBroadcast(new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED").addCategory(app.getPackageName())
                .putExtra("cn.jpush.android.EXTRA", "{\"article_id\":\"501\"}"));
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(TongzhiDetailsActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("501", opened.getStringExtra("id"));
    }
}
