/*
 * Follows two companies from their detail screens, then opens the 关注 tab of the navigator and
 * checks its list. It reads the rows, opens a company from a row and unfollows one through the
 * confirm dialog, refreshing the tab after every change on the server so the list reflects it.
 */
package com.obritor.guanzhu.fragment;

import static com.obritor.StubServerSupport.server;
import static com.obritor.StubServerSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obritor.AccountSupport;
import com.obritor.R;
import com.obritor.common.CommonIntent;
import com.obritor.home.CompanyInfoActivity;
import com.obritor.main.NavigatorActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 20: the companies followed on their detail screens are listed on the 关注 tab; a row opens
 * the company, 取消关注 asks, then unfollows on the server.
 */
@RunWith(RobolectricTestRunner.class)
public class GuanzhuFragmentTest {

    /**
     * Reads the title of a laid-out child, so callers must first wait until the RecyclerView has
     * created that row; the index counts visible children, not adapter positions.
     */
    static String title(RecyclerView list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.tvTitle)).getText().toString();
    }

    @Test
    public void followedCompaniesAreListedOpenedAndUnfollowed() {
        server().reset();
        AccountSupport.loggedIn("13900004444", "secret1");
        NavigatorActivity nav = Robolectric.buildActivity(NavigatorActivity.class).setup().get();
        // Each pair is the id and the mid handed to the launcher; each round first drains every
        // queued started activity, so the next one read is the detail screen just launched.
        for (String[] company : new String[][]{{"1", "2001"}, {"2", "2002"}}) {
            while (shadowOf(nav).getNextStartedActivity() != null) ;
            CommonIntent.startCompanyInfoActivity(nav, company[0], company[1]);
            CompanyInfoActivity info = Robolectric.buildActivity(CompanyInfoActivity.class, shadowOf(nav).getNextStartedActivity()).setup().get();
            // The follow tap waits until the detail request has filled in the company name.
            waitUntil(() -> ((TextView) info.findViewById(R.id.txtName)).length() > 0);
            info.findViewById(R.id.tvGuanzhu).performClick();
            waitUntil(() -> "关注成功".equals(ShadowToast.getTextOfLatestToast()));
            // Clearing the toasts keeps the next round's wait from matching the previous 关注成功.
            ShadowToast.reset();
        }

        ((ViewGroup) ((ViewGroup) nav.findViewById(R.id.tab_layout)).getChildAt(0)).getChildAt(2).performClick();
        // Keeps the last GuanzhuFragment in the manager; it is copied to guanzhu because tab is
        // reassigned and so cannot be captured by the lambdas below.
        GuanzhuFragment tab = null;
        for (Fragment f : nav.getSupportFragmentManager().getFragments()) if (f instanceof GuanzhuFragment) tab = (GuanzhuFragment) f;
        GuanzhuFragment guanzhu = tab;
        RecyclerView list = guanzhu.recyclerView;
        // Refreshing reloads the tab so it lists the follows made after it was created; the wait
        // checks both the adapter and the laid-out children before any row is read.
        guanzhu.pageLimitDelegate.onRefresh();
        waitUntil(() -> list.getChildCount() == 3 && list.getAdapter().getItemCount() == 3);
        assertEquals("安徽恒远市政工程有限公司", title(list, 0));
        assertEquals("合肥华建建设工程有限公司", title(list, 1));

        // The second row is 合肥华建, followed with id 1 and mid 2001, so its click must launch the
        // detail screen with mid 2001.
        list.getChildAt(1).performClick();
        Intent opened = shadowOf(nav).getNextStartedActivity();
        assertEquals(CompanyInfoActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("2001", opened.getStringExtra("mid"));

        // Unfollowing the first row, 安徽恒远, goes through MessageTipDialog in the fragment's child
        // manager; tvSubmit in that dialog sends the unfollow, which the 已取消关注 toast confirms.
        list.getChildAt(0).findViewById(R.id.btnCancel).performClick();
        waitUntil(() -> guanzhu.getChildFragmentManager().findFragmentByTag("MessageTipDialog") != null);
        DialogFragment ask = (DialogFragment) guanzhu.getChildFragmentManager().findFragmentByTag("MessageTipDialog");
        assertEquals("是否取消关注?", ((TextView) ask.getDialog().findViewById(R.id.tvContent)).getText().toString());
        ask.getDialog().findViewById(R.id.tvSubmit).performClick();
        waitUntil(() -> "已取消关注".equals(ShadowToast.getTextOfLatestToast()));
        // After another refresh one row fewer remains, and 合肥华建 moves up to the first.
        guanzhu.pageLimitDelegate.onRefresh();
        waitUntil(() -> list.getAdapter().getItemCount() == 2 && list.getChildCount() == 2);
        assertEquals("合肥华建建设工程有限公司", title(list, 0));
    }
}
