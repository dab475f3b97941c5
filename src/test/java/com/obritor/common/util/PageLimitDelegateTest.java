/*
 * Checks PageLimitDelegate against a DataProvider that records each requested page number in
 * asked. A SwipeRefreshLayout wrapping a RecyclerView is laid out at 480 by 800, so the end of
 * these short lists is on screen, and that is what makes the delegate ask for the next page.
 * attach requests page 1, and each setData call hands in one page's rows. onRefresh goes back to
 * page 1 so the next setData replaces the rows, and setPageEnable(false) stops further requests.
 */
package com.obritor.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Paging of the app's lists: page 1 first and on refresh (replacing the rows), the next page when the
 * list's end shows (appended), no further page after an empty one or with paging off.
 */
@RunWith(RobolectricTestRunner.class)
public class PageLimitDelegateTest {
    /**
     * Pages passed to loadData, in call order; the tests compare the whole list so that extra
     * requests are caught.
     */
    final List<Integer> asked = new ArrayList<>();
    final PageLimitDelegate<String> delegate = new PageLimitDelegate<>(new PageLimitDelegate.DataProvider() {
        @Override
        public void loadData(int page) {
            asked.add(page);
        }
    });
    SwipeRefreshLayout refreshLayout;
    RecyclerView recyclerView;
    final Rows adapter = new Rows();

    /**
     * Minimal adapter that binds each string to the platform's one-line list item.
     */
    static class Rows extends BaseQuickAdapter<String, BaseViewHolder> {
        Rows() {
            super(android.R.layout.simple_list_item_1, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            helper.setText(android.R.id.text1, item);
        }
    }

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        refreshLayout = new SwipeRefreshLayout(activity);
        recyclerView = new RecyclerView(activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        refreshLayout.addView(recyclerView);
        // Setting the refresh layout as content attaches it, and the list inside it, to the
        // activity's window.
        activity.setContentView(refreshLayout);
    }

    /** A page as the server's reply gives it (a modifiable list). */
    static List<String> rows(String... items) {
        return new ArrayList<>(Arrays.asList(items));
    }

    /** Lays the list out (its end is on screen) and runs what that posted. */
    void showList() {
        // An 800 px height holds several one-line rows, so after each layout the last row of these
        // lists is visible.
        refreshLayout.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        refreshLayout.layout(0, 0, 480, 800);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void firstPageOnAttachThenNextPagesAppendedUntilAnEmptyPage() {
        delegate.attach(refreshLayout, recyclerView, adapter);
        assertEquals(Collections.singletonList(1), asked);
        assertSame(adapter, recyclerView.getAdapter());

        delegate.setData(rows("a", "b"));
        showList();
        assertEquals(Arrays.asList(1, 2), asked);
        // Page 1 brought a and b; showing its end asked for page 2 and moved page to 2.
        assertEquals(2, delegate.page);

        delegate.setData(rows("c"));
        showList();
        assertEquals(Arrays.asList("a", "b", "c"), adapter.getData());
        assertEquals(Arrays.asList(1, 2, 3), asked);

        // An empty page adds no rows and, once its end shows, asks for no page 4.
        delegate.setData(Collections.<String>emptyList());
        showList();
        assertEquals(Arrays.asList("a", "b", "c"), adapter.getData());
        assertEquals(Arrays.asList(1, 2, 3), asked);
    }

    @Test
    public void refreshAsksForPageOneAndReplacesTheRows() {
        delegate.attach(refreshLayout, recyclerView, adapter);
        delegate.setData(rows("a", "b"));
        showList();
        delegate.setData(rows("c"));
        // Set by hand so the test can see setData turn the spinner off.
        refreshLayout.setRefreshing(true);

        delegate.onRefresh();
        assertEquals(1, delegate.page);
        assertEquals(Integer.valueOf(1), asked.get(asked.size() - 1));
        // After onRefresh the next page replaces the rows instead of extending them: the earlier
        // rows give way to x alone.
        delegate.setData(rows("x"));
        assertEquals(Collections.singletonList("x"), adapter.getData());
        assertFalse(refreshLayout.isRefreshing());
    }

    @Test
    public void withPagingOffTheWholeListIsPageOne() {
        delegate.attach(refreshLayout, recyclerView, adapter);
        // With paging off, a and b still show, but reaching their end brings no request for page
        // 2.
        delegate.setPageEnable(false);
        delegate.setData(rows("a", "b"));
        showList();
        assertEquals(Collections.singletonList(1), asked);
        assertEquals(Arrays.asList("a", "b"), adapter.getData());
    }
}
