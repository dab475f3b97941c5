/*
 * Drives the demo's menu pages and dialogs, each hosted in a FragmentLoaderActivity. Row clicks on
 * the modules and widgets menus open further loader pages or screens. The tips page then shows a
 * tip that closes itself. The dialog catalogue opens dialogs whose choices answer with a toast: a
 * time wheel, a photo option, a choice list and a share sheet. clickRow, catalogueRow and touch
 * each click or tap a row and then idle, so the result can be checked.
 */
package com.obritor.demo;

import static com.obritor.ScreenSupport.idle;
import static com.obritor.ScreenSupport.open;
import static com.obritor.ScreenSupport.page;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.NumberPicker;

import com.obritor.R;
import com.obritor.commonui.activity.FragmentLoaderActivity;
import com.obritor.commonui.activity.MyBalanceActivity;
import com.obritor.commonui.widget.titlebar.TitleBar;
import com.obritor.dialog.fragment.DialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 39: the demo menus, the tip dialogs, the dialog catalogue with its share sheet and choice
 * lists.
 */
@RunWith(RobolectricTestRunner.class)
public class DemoTest {

    static void clickRow(FragmentLoaderActivity page, int position) {
        // The row must be laid out, because findViewHolderForAdapterPosition gives null otherwise.
        RecyclerView list = page.findViewById(R.id.lRecyclerView);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle(0);
    }

    static Class<?> fragmentOf(FragmentLoaderActivity page) {
        return page.getSupportFragmentManager().findFragmentById(R.id.fragmentLayout).getClass();
    }

    static Dialog catalogueRow(FragmentLoaderActivity catalogue, int position) {
        ((ListView) catalogue.findViewById(R.id.listView)).performItemClick(null, position, position);
        idle(0);
        return ShadowDialog.getLatestDialog();
    }

    /**
     * A tap as the finger gives it: the choice list reacts to touches, not to clicks.
     */
    static void touch(RecyclerView list, int position) {
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        // Row edges are in the list's coordinates, so this gives the row's centre as the list's
        // touch event needs it.
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle(0);
    }

    @Test
    public void demoMenusAndDialogs() {
        FragmentLoaderActivity modules = page(ModulesFragment.class);
        clickRow(modules, 1);
        FragmentLoaderActivity category = open(modules, FragmentLoaderActivity.class);
        // The second modules row opens the personal category page.
        assertEquals("个人模块", ((TitleBar) category.findViewById(R.id.titleBar)).getTitle().toString());
        clickRow(category, 3);
        open(category, MyBalanceActivity.class);

        FragmentLoaderActivity widgets = page(WidgetsFragment.class);
        clickRow(widgets, 1);
        FragmentLoaderActivity tips = open(widgets, FragmentLoaderActivity.class);
        assertEquals(DialogWidgetFragment.class, fragmentOf(tips));
        // The widgets menu is clicked again after its first row opened a page; each row starts its
        // own loader page.
        clickRow(widgets, 2);
        FragmentLoaderActivity catalogue = open(widgets, FragmentLoaderActivity.class);
        assertEquals(DialogFragment.class, fragmentOf(catalogue));

        clickRow(tips, 1);
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(tip.isShowing());
        // The tip closes itself within 1500 ms.
        idle(1500);
        assertFalse(tip.isShowing());

        Dialog conditions = catalogueRow(catalogue, 1);
        ((NumberPicker) conditions.findViewById(R.id.wheelView)).setValue(3);
        conditions.findViewById(R.id.tv_finish).performClick();
        assertEquals("超过时间", ShadowToast.getTextOfLatestToast());
        catalogueRow(catalogue, 2).findViewById(R.id.tv_item_two).performClick();
        assertEquals("拍照获取", ShadowToast.getTextOfLatestToast());

        Dialog choose = catalogueRow(catalogue, 3);
        // Choosing row 2 toasts its label and closes the dialog.
        touch((RecyclerView) choose.findViewById(R.id.recyclerView), 2);
        assertEquals("重新下单", ShadowToast.getTextOfLatestToast());
        assertFalse(choose.isShowing());

        Dialog share = catalogueRow(catalogue, 8);
        // A share target toasts but leaves the sheet open; cancel then closes it.
        share.findViewById(R.id.ll_share_wx).performClick();
        assertEquals("点击了：微信", ShadowToast.getTextOfLatestToast());
        assertTrue(share.isShowing());
        idle(0);
        share.findViewById(R.id.btn_cancel).performClick();
        assertFalse(share.isShowing());
    }
}
