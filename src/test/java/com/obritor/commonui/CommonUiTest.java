/*
 * Drives the commonui template screens. The first test clicks every row of MainActivity's list and
 * builds the activity each click started from its intent. It checks that screen's title bar
 * against the row's name and keeps one built screen per class in screens. It then works through
 * those screens: shown content, address deletion, login tabs, cart edit mode, category highlight,
 * city index bar, search dialogs, timed cache clearing, logout prompt and a message detail. The
 * other tests cover cache clearing after its screen is destroyed, the forum picture picker and the
 * fragment loader.
 */
package com.obritor.commonui;

import static com.obritor.ScreenSupport.idle;
import static com.obritor.ScreenSupport.open;
import static com.obritor.ScreenSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.bilibili.boxing.Boxing;
import com.bilibili.boxing.model.config.BoxingConfig;
import com.bilibili.boxing.model.entity.BaseMedia;
import com.obritor.ScreenSupport;
import com.obritor.common.widget.UploadPicView;
import com.obritor.commonui.activity.*;
import com.obritor.commonui.fragment.LoginFragment;
import com.obritor.commonui.fragment.LoginFromPhoneFragment;
import com.obritor.commonui.widget.titlebar.TitleBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Job 38: the template list opens the screen of each row's name, and those screens do what their
 * code says; the forum picture picker; FragmentLoaderActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class CommonUiTest {

    /**
     * findViewHolderForAdapterPosition returns null for rows that are not laid out, so position
     * must be a row on screen.
     */
    static View row(Activity screen, int listId, int position) {
        return ((RecyclerView) screen.findViewById(listId)).findViewHolderForAdapterPosition(position).itemView;
    }

    /** A finger tap on a view inside the list: these lists react to touches, not to clicks. */
    static void tap(Activity screen, int listId, View touched) {
        ViewGroup list = screen.findViewById(listId);
        // The view's drawing rect is mapped into the list's coordinates, so the touch lands at its
        // centre even when the view sits inside a row.
        Rect r = new Rect();
        touched.getDrawingRect(r);
        list.offsetDescendantRectToMyCoords(touched, r);
        long now = SystemClock.uptimeMillis();
        // Down and up at one point, 50 ms apart, make a short tap rather than a drag or a long
        // press.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, r.centerX(), r.centerY(), 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, r.centerX(), r.centerY(), 0));
        idle(0);
    }

    /**
     * Precondition: some dialog has been shown, since getLatestDialog is null otherwise. An
     * already dismissed dialog gives "", which the tests use to see that a tip has gone.
     */
    static String dialogText() {
        idle(0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog.isShowing() ? shadowOf(dialog.getWindow().getDecorView()).innerText() : "";
    }

    /**
     * The cast requires the row's tv_cate_grey_one to have a plain colour background.
     */
    static int background(View row) {
        return ((ColorDrawable) row.findViewById(R.id.tv_cate_grey_one).getBackground()).getColor();
    }

    @Test
    public void listOpensTheScreenOfEachRow() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView list = main.findViewById(R.id.listView);
        Map<Class<?>, Activity> screens = new HashMap<>();
        Map<Class<?>, List<String>> names = new HashMap<>();
        for (int i = 0; i < list.getCount(); i++) {
            String name = (String) list.getItemAtPosition(i);
            // Clicks by position with a null view, then takes the intent that this click started.
            list.performItemClick(null, i, i);
            Intent intent = shadowOf(main).getNextStartedActivity();
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // Building the screen with the started intent passes the row's extras to it.
            Activity screen = Robolectric.buildActivity(type, intent).setup().get();
            idle(0);
            // Several rows can open the same class, so names are gathered per class and the title
            // only has to appear in one of them.
            names.computeIfAbsent(type, t -> new ArrayList<>()).add(name);
            String title = ((TitleBar) screen.findViewById(R.id.titleBar)).getTitle().toString();
            assertTrue(name, names.get(type).stream().anyMatch(n -> n.contains(title)));
            // When a class repeats, the last built screen replaces the earlier one.
            screens.put(type, screen);
        }

        // The template screens that the first commit left blank show their content (the demo lists two more).
        screens.put(OrderDetailsActivity.class, Robolectric.buildActivity(OrderDetailsActivity.class).setup().get());
        screens.put(EditUserInfoActivity.class, Robolectric.buildActivity(EditUserInfoActivity.class).setup().get());
        // Each pair gives a screen class and a text that must appear as a substring of that
        // screen's visible window text.
        Object[][] shown = {{LoginTwoActivity.class, "登录界面2 登录"}, {LoginFourActivity.class, "登录界面3 登录"},
                {AboutActivity.class, "关于我们 招投标 版本 1.0"}, {FeedbackActivity.class, "反馈意见 提交"},
                {OrderListActivity.class, "订单列表 订单 20190301001"}, {OrderDetailsActivity.class, "订单详情 订单编号：20190301001"},
                {EditUserInfoActivity.class, "个人资料编辑 头像 昵称 性别 手机号"},
                {CommodityDetailsActivity.class, "商品详情 无线蓝牙耳机 ￥199.00 商品评价 音质清晰，佩戴舒适"},
                {ShippingAddressListActivity.class, "收货地址 张三 13800000000 删除 李四"}};
        for (Object[] screen : shown)
            assertTrue((String) screen[1], shadowOf(screens.get(screen[0]).getWindow().getDecorView()).innerText().contains((String) screen[1]));
        Activity addresses = screens.get(ShippingAddressListActivity.class);
        // Deleting the first address asks for confirmation. Confirming removes it, so the list
        // then starts with the entry that was second.
        tap(addresses, R.id.recyclerView, row(addresses, R.id.recyclerView, 0).findViewById(R.id.ll_delete_address));
        assertEquals("确定要删除该收货地址？ 取消 确定", dialogText());
        ScreenSupport.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        idle(0);
        assertTrue(shadowOf(addresses.getWindow().getDecorView()).innerText().contains("收货地址 李四 13900000000 删除 王五"));

        LoginActivity login = (LoginActivity) screens.get(LoginActivity.class);
        // The login screen holds the account and phone login pages in that order; clicking the
        // second tab moves the pager to page 1.
        assertEquals(LoginFragment.class, login.getSupportFragmentManager().getFragments().get(0).getClass());
        assertEquals(LoginFromPhoneFragment.class, login.getSupportFragmentManager().getFragments().get(1).getClass());
        ((ViewGroup) login.findViewById(R.id.tabLayout)).getChildAt(1).performClick();
        assertEquals(1, ((ViewPager) login.findViewById(R.id.viewpager)).getCurrentItem());

        Activity car = screens.get(ShoppingCarActivity.class);
        // The edit action is the title bar's third child.
        TextView edit = (TextView) ((ViewGroup) car.findViewById(R.id.titleBar)).getChildAt(2);
        assertEquals(4 + 1, ((RecyclerView) car.findViewById(R.id.lRecyclerView)).getAdapter().getItemCount());
        // Edit mode swaps the settlement bar for the delete bar and relabels the action; a second
        // click brings the settlement bar back.
        edit.performClick();
        assertEquals("完成", edit.getText().toString());
        assertEquals(View.GONE, car.findViewById(R.id.ll_clearing_bottom).getVisibility());
        assertEquals(View.VISIBLE, car.findViewById(R.id.rl_delete_bottom).getVisibility());
        edit.performClick();
        assertEquals(View.VISIBLE, car.findViewById(R.id.ll_clearing_bottom).getVisibility());

        Activity categories = screens.get(CategreyListActivity.class);
        // Tapping row 3 gives it the background colour while row 0 stays white (0xffffffff), so
        // the highlight follows the tap.
        tap(categories, R.id.recyclerViewOne, row(categories, R.id.recyclerViewOne, 3));
        assertEquals(categories.getResources().getColor(R.color.backgroud_color), background(row(categories, R.id.recyclerViewOne, 3)));
        assertEquals(0xffffffff, background(row(categories, R.id.recyclerViewOne, 0)));

        Activity city = screens.get(SelectCityActivity.class);
        View sidebar = city.findViewById(com.obritor.R.id.sidebar);
        long now = SystemClock.uptimeMillis();
        // The y value is the centre of the nineteenth of 27 equal bands, between 18/27 and 19/27
        // of the bar's height, and the index bar is expected to read it as S.
        sidebar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, sidebar.getHeight() * 18.5f / 27, 0));
        assertEquals("S", text(city, com.obritor.R.id.tvDialog));
        ListView cities = city.findViewById(R.id.listView);
        // The same touch moves the city list's selection to 上海.
        assertEquals("上海", cities.getItemAtPosition(cities.getSelectedItemPosition()).toString());

        Activity search = screens.get(SearchActivity.class);
        // Eight history tags are shown, and clearing them first asks for confirmation.
        assertEquals(8, ((ViewGroup) search.findViewById(R.id.tagLayout_history)).getChildCount());
        search.findViewById(R.id.tv_delete_all).performClick();
        assertEquals("确定要删除吗？ 取消 删除", dialogText());
        Activity searchTwo = screens.get(SearchTwoActivity.class);
        assertEquals(3, ((ViewGroup) searchTwo.findViewById(R.id.tagLayout_hot)).getChildCount());
        // In the second search screen, deleting one row and clearing all each show their own
        // prompt.
        tap(searchTwo, R.id.recyclerView, row(searchTwo, R.id.recyclerView, 1).findViewById(com.obritor.R.id.iv_delete));
        assertEquals("确定要删除吗？ 取消 删除", dialogText());
        searchTwo.findViewById(com.obritor.R.id.tv_clear_all_list).performClick();
        assertEquals("确定要清空所有记录吗？ 取消 删除", dialogText());

        Activity setting = screens.get(SettingActivity.class);
        // Clearing shows a progress dialog. A success tip replaces it after 3000 ms, and the tip
        // is gone 1000 ms later.
        setting.findViewById(R.id.layClearCache).performClick();
        assertEquals("清理中...", dialogText());
        idle(3000);
        assertEquals("✓ 清除成功", dialogText());
        idle(1000);
        assertEquals("", dialogText());
        setting.findViewById(R.id.tv_confirm_logout).performClick();
        assertEquals("确定要退出吗？ 取消 确定", dialogText());

        Activity news = screens.get(MyNewsMessageActivity.class);
        // Clicking the third message row starts the notice detail screen.
        row(news, R.id.recyclerView, 2).performClick();
        open(news, NoticeMessageDetailsActivity.class);
    }

    @Test
    public void clearCacheShowsNoTipOnceItsScreenIsClosed() {
        // The progress dialog is cancelled and its screen is finished and destroyed before the
        // 3000 ms run out, so no success tip may appear afterwards.
        ActivityController<SettingActivity> setting = Robolectric.buildActivity(SettingActivity.class).setup();
        setting.get().findViewById(R.id.layClearCache).performClick();
        ShadowDialog.getLatestDialog().cancel();
        setting.get().finish();
        setting.pause().stop().destroy();
        idle(3000);
        assertEquals("", dialogText());
    }

    @Test
    public void forumPicturePickerAndFragmentLoader() {
        ForumAddActivity forum = Robolectric.buildActivity(ForumAddActivity.class).setup().get();
        UploadPicView pictures = forum.findViewById(com.obritor.R.id.imgPics);
        // The view's last child is the add button.
        pictures.getChildAt(pictures.getChildCount() - 1).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(forum).getNextStartedActivityForResult();
        assertEquals("com.bilibili.boxing_impl.ui.BoxingActivity", picker.intent.getComponent().getClassName());
        // Written as 9 - 2 and later 2 + 1: with two pictures already in the view and nine
        // allowed, the picker allows seven more, and returning one picture makes three.
        assertEquals(9 - 2, ((BoxingConfig) picker.intent.getSerializableExtra(Boxing.EXTRA_CONFIG)).getMaxCount());
        ArrayList<BaseMedia> picked = new ArrayList<>();
        picked.add(new BaseMedia("/sdcard/DCIM/a.jpg"));
        // The picked file is handed back as the picker's result.
        shadowOf(forum).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putExtra(Boxing.EXTRA_SELECTED_MEDIA, picked));
        assertEquals(2 + 1, pictures.getImageCount());

        // The loader activity is expected to place a LoginFromPhoneFragment in fragmentLayout and
        // show its view.
        Fragment page = ScreenSupport.page(LoginFromPhoneFragment.class).getSupportFragmentManager()
                .findFragmentById(com.obritor.R.id.fragmentLayout);
        assertEquals(LoginFromPhoneFragment.class, page.getClass());
        assertTrue(page.getView().isShown());
    }
}
