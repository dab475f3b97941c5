/*
 * Opens company 2's detail screen and, for four of its tabs, opens that tab's filter screen, sets
 * a condition and hands the screen back through returnTo. It then waits for the tab to drop an
 * entry it showed before and show one it did not. Tab views are taken once from the pager adapter
 * and read again after every reload, and last an award row opens its detail page.
 */
package com.obritor.home;

import static com.obritor.ScreenSupport.click;
import static com.obritor.ScreenSupport.open;
import static com.obritor.ScreenSupport.returnTo;
import static com.obritor.ScreenSupport.text;
import static com.obritor.StubServerSupport.waitUntil;
import static com.obritor.home.HomeSupport.choose;
import static com.obritor.home.HomeSupport.host;
import static com.obritor.home.HomeSupport.login;
import static com.obritor.home.HomeSupport.shows;
import static com.obritor.home.HomeSupport.tap;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;

import com.brirevel.sunrunframwork.http.cache.NetSession;
import com.obritor.R;
import com.obritor.common.CommonIntent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Job 15: the filter screens of the company tabs hand their conditions back to the tab, which
 * reloads with them; an award row opens its detail page.
 */
@RunWith(RobolectricTestRunner.class)
public class CompanyFiltersTest {

    @Test
    public void filterScreensReloadTheirTabsAndAnAwardOpens() {
        login();
        Activity host = host();
        // The city is stored in the session before the company screen is launched, so it is
        // already there when that screen starts.
        NetSession.instance(host).put("cityStr", "合肥市");
        CommonIntent.startCompanyInfoActivity(host, "2", "2002");
        CompanyInfoActivity company = open(host, CompanyInfoActivity.class);
        // Pager items 2 to 5 are the award, honor, credit and people tabs; their views are taken
        // once and read again by the later waits after each reload.
        View awards = company.mVPAdapter.getItem(2).getView(), honors = company.mVPAdapter.getItem(3).getView(),
                credits = company.mVPAdapter.getItem(4).getView(), people = company.mVPAdapter.getItem(5).getView();
        // Waiting for the unfiltered entries first makes each later !shows check mean that a
        // filter removed the entry, not that it had not loaded yet.
        waitUntil(() -> shows(awards, "天鹅湖") && shows(honors, "守合同") && shows(credits, "安全管理") && shows(people, "杨丽华"));

        click(awards.findViewById(R.id.tvSaixuan));
        ZhongbiaoSaixuanPageActivity award = open(company, ZhongbiaoSaixuanPageActivity.class);
        click(award.findViewById(R.id.itemDiqu));
        // The city list loads from the server, so its row is awaited before the tap; returnTo
        // delivers the pick back to the award filter, which shows it in tvArea.
        SaixuanCityPageActivty cities = open(award, SaixuanCityPageActivty.class);
        waitUntil(() -> shows(cities.findViewById(R.id.recyclerView), "芜湖市"));
        tap(cities.findViewById(R.id.recyclerView), "芜湖市");
        returnTo(award, cities);
        assertEquals("芜湖市", text(award, R.id.tvArea));
        // Reset comes after the city check and before the minimum amount is typed, so 3000 goes
        // into a reset form.
        click(award.findViewById(R.id.btnReset));
        ((EditText) award.findViewById(R.id.editMinMoney)).setText("3000");
        click(award.findViewById(R.id.btnOK));
        returnTo(company, award);
        waitUntil(() -> shows(awards, "大圩") && !shows(awards, "天鹅湖"));

        click(honors.findViewById(R.id.tvSaixuan));
        RongyuSaixuanPageActivity honor = open(company, RongyuSaixuanPageActivity.class);
        ((EditText) honor.findViewById(R.id.editKeyword)).setText("AAA");
        click(honor.findViewById(R.id.btnOK));
        returnTo(company, honor);
        waitUntil(() -> shows(honors, "AAA级") && !shows(honors, "守合同"));

        click(credits.findViewById(R.id.tvSaixuan));
        ChenxinSaixuanPageActivity credit = open(company, ChenxinSaixuanPageActivity.class);
        // A year is picked, then Reset must clear tvDate to an empty string before 2021 is picked
        // for the filter actually applied.
        pickYear(credit, 2022);
        click(credit.findViewById(R.id.btnReset));
        assertEquals("", text(credit, R.id.tvDate));
        pickYear(credit, 2021);
        click(credit.findViewById(R.id.btnOK));
        returnTo(company, credit);
        waitUntil(() -> shows(credits, "拖欠") && !shows(credits, "安全管理"));

        click(people.findViewById(R.id.tvSaixuan));
        ZhuceSaixuanPageActivity kind = open(company, ZhuceSaixuanPageActivity.class);
        View tags = kind.findViewById(R.id.tagZizhi);
        // Three nested qualification levels are picked; each round taps a 请选择 tag, waits for the
        // dialog listing that level and touches its row, so a 请选择 tag must show again after every
        // pick.
        for (String level : new String[]{"施工总承包", "公路工程施工总承包", "一级"}) {
            waitUntil(() -> shows(tags, "请选择"));
            tap(tags, "请选择");
            waitUntil(() -> shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), level));
            choose(level);
        }
        click(kind.findViewById(R.id.btnOK));
        returnTo(company, kind);
        waitUntil(() -> shows(people, "刘宏伟") && !shows(people, "杨丽华"));

        // Tapping the 大圩 award row, which the amount filter kept, opens its detail page; the bid
        // amount is awaited because the detail loads after the page opens.
        tap(awards, "合肥市包河区大圩片区道路提升工程");
        ZhongbiaoInfoPageActivity detail = open(company, ZhongbiaoInfoPageActivity.class);
        waitUntil(() -> "4120.00万元".equals(text(detail, R.id.tvBidMoney)));
        assertEquals("合肥市包河区大圩片区道路提升工程", text(detail, R.id.tvProjectName));
        assertEquals("安徽恒远市政工程有限公司", text(detail, R.id.tvCompany));
        assertEquals("杨丽华", text(detail, R.id.tvJianZhaoRen));
    }

    /** Picks a year on the screen's year picker (its wheel), then 确定. */
    private static void pickYear(Activity page, int year) {
        // The year dialog is the latest one shown; the first NumberPicker under it is set, then 确定
        // is tapped in that dialog.
        click(page.findViewById(R.id.itemTime));
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        wheel(picker).setValue(year);
        tap(picker, "确定");
    }

    /**
     * Depth-first search returning the first NumberPicker in child order, or null when the tree
     * has none; for a view that is not a ViewGroup the loop ends at once.
     */
    private static NumberPicker wheel(View v) {
        if (v instanceof NumberPicker) return (NumberPicker) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            NumberPicker w = wheel(((ViewGroup) v).getChildAt(i));
            if (w != null) return w;
        }
        return null;
    }
}
