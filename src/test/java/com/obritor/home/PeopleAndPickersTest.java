/*
 * Opens a person's detail screen and checks that each of its five pager tabs shows its own record.
 * It then checks what the province picker and the subscription city picker put in their result
 * intents.
 */
package com.obritor.home;

import static com.obritor.ScreenSupport.open;
import static com.obritor.StubServerSupport.waitUntil;
import static com.obritor.home.HomeSupport.host;
import static com.obritor.home.HomeSupport.shows;
import static com.obritor.home.HomeSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.obritor.R;
import com.obritor.common.CommonIntent;
import com.obritor.common.model.CityInfo;
import com.obritor.commonui.widget.titlebar.TitleBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Job 14: a person's five tabs from the server; job 16: the province picker and the subscription
 * city picker return what was picked (the province reaching a search panel: SearchTest).
 */
@RunWith(RobolectricTestRunner.class)
public class PeopleAndPickersTest {

    @Test
    public void personTabsShowTheirOwnRecords() {
        Activity host = host();
        CommonIntent.startPeopleInfoActivity(host, "104");
        PeopleInfoActivity person = open(host, PeopleInfoActivity.class);
        View tabs = person.findViewById(R.id.tabLayout);
        // Once the detail has loaded, the tab titles carry the counts, one bad and one good, and
        // the title bar shows the person's name.
        waitUntil(() -> shows(tabs, "不良行为(1)") && shows(tabs, "良好行为(1)")
                && "杨丽华".equals(((TitleBar) person.findViewById(R.id.titleBar)).getTitle().toString()));
        // Pager items 0 to 4 are taken once; the wait then needs every tab's own record to show at
        // the same time.
        View basic = person.mVPAdapter.getItem(0).getView(), yeji = person.mVPAdapter.getItem(1).getView(),
                bad = person.mVPAdapter.getItem(2).getView(), good = person.mVPAdapter.getItem(3).getView(),
                changes = person.mVPAdapter.getItem(4).getView();
        waitUntil(() -> shows(basic, "安徽恒远市政工程有限公司") && shows(yeji, "合肥市包河区大圩片区道路提升工程")
                && shows(bad, "记不良行为一次") && shows(good, "优质结构工程") && shows(changes, "注册单位：安徽恒远市政工程有限公司"));
        // The good record must not appear in the bad-behaviour tab.
        assertFalse(shows(bad, "优质"));
    }

    @Test
    public void provincePickerAndSubscriptionCityPickerReturnThePicks() {
        Activity host = host();
        CommonIntent.startSelectProvincePageActivty(host);
        SelectProvincePageActivty provinces = open(host, SelectProvincePageActivty.class);
        View list = provinces.findViewById(R.id.recyclerView);
        waitUntil(() -> shows(list, "江苏省"));
        tap(list, "江苏省");
        // One tap ends the province picker with RESULT_OK and the picked CityInfo under cityinfo.
        assertEquals(Activity.RESULT_OK, shadowOf(provinces).getResultCode());
        assertEquals("江苏省", ((CityInfo) shadowOf(provinces).getResultIntent().getSerializableExtra("cityinfo")).getTitle());

        // The city picker starts with 安徽省 (code 34) already picked, passed under cityinfos.
        Intent ask = new Intent(host, DingyueSelectCityPageActivty.class)
                .putExtra("cityinfos", new ArrayList<>(Arrays.asList(new CityInfo("34", "安徽省"))));
        DingyueSelectCityPageActivty areas = Robolectric.buildActivity(DingyueSelectCityPageActivty.class, ask).setup().get();
        View rows = areas.findViewById(R.id.recyclerView);
        waitUntil(() -> shows(rows, "北京市"));
        tap(rows, "北京市");
        tap(areas.findViewById(R.id.titleBar), "保存");
        List<?> picked = (List<?>) shadowOf(areas).getResultIntent().getSerializableExtra("cityinfos");
        // 保存 returns the earlier pick first and the new one, 北京市 with code 11, after it;
        // List.equals compares them element by element with CityInfo.equals.
        assertEquals(Arrays.asList(new CityInfo("34", "安徽省"), new CityInfo("11", "北京市")), picked);
    }
}
