/*
 * Drives a company's detail screen, its report order and both claim forms against the server. The
 * first test waits for every pager tab's text, follows, shares and checks the ids the claim and
 * report launches carry. The second submits a report order and runs the payment screen it
 * launches. The third uploads a picture into each slot of both claim forms and checks that the
 * server marks the company as claimed.
 */
package com.obritor.home;

import static com.obritor.AccountSupport.call;
import static com.obritor.ScreenSupport.click;
import static com.obritor.ScreenSupport.open;
import static com.obritor.ScreenSupport.pickPicture;
import static com.obritor.ScreenSupport.returnTo;
import static com.obritor.ScreenSupport.text;
import static com.obritor.StubServerSupport.waitUntil;
import static com.obritor.home.HomeSupport.host;
import static com.obritor.home.HomeSupport.login;
import static com.obritor.home.HomeSupport.shows;
import static com.obritor.home.HomeSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.obritor.R;
import com.obritor.common.CommonIntent;
import com.obritor.common.model.LoginInfo;
import com.quanwe.library.ui.WePaymentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * Jobs 11-13: a company's detail tabs with follow, share, claim and report; the report order
 * paid through the payment stand-in; both claim forms with uploaded pictures (job 15, the tab
 * filters: CompanyFiltersTest).
 */
@RunWith(RobolectricTestRunner.class)
public class CompanyTest {

    @Test
    public void companyTabsFollowShareAndOpenClaimAndReport() {
        // The returned login carries the user_key used below to read the follow list directly from
        // the server.
        LoginInfo me = login();
        Activity host = host();
        CommonIntent.startCompanyInfoActivity(host, "1", "2001");
        CompanyInfoActivity company = open(host, CompanyInfoActivity.class);
        // Expected text for pager tabs 0 to 6, in order; each entry must show up in the view of
        // the tab at the same index.
        String[] tabs = {"Hefei Huajian Construction Engineering Co., Ltd.", "发证日期：2015-03-11", "合肥市蜀山区小庙中学教学楼新建工程",
                "2019年度AAA级信用企业", "未按规定办理施工许可即开工，被处以罚款", "王海军(居民身份证)", "案件编号：（2021）皖010401民初1237号"};
        waitUntil(() -> "合肥华建建设工程有限公司".equals(text(company, R.id.txtName)));
        for (int i = 0; i < tabs.length; i++) {
            // tab and shown are fresh locals each round, so the lambda can capture them while i
            // keeps changing.
            View tab = company.mVPAdapter.getItem(i).getView();
            String shown = tabs[i];
            waitUntil(() -> shows(tab, shown));
        }

        click(company.findViewById(R.id.tvGuanzhu));
        waitUntil(() -> "关注成功".equals(ShadowToast.getTextOfLatestToast()));
        // The follow is checked on both sides: the server's follow list for this user names the
        // company, and the checkbox is checked.
        assertTrue(call("Focus/index?user_key=" + me.user_key, null).toString().contains("合肥华建建设工程有限公司"));
        assertTrue(((CheckBox) company.findViewById(R.id.tvGuanzhu)).isChecked());

        click(company.findViewById(R.id.tvShare));
        View share = ((DialogFragment) company.getSupportFragmentManager().findFragmentByTag("ShareDialogFragment")).getView();
        click(share.findViewById(R.id.ivWechat));
        // The first ShadowLog entry under the ShareSDK tag must mention the WeChat share.
        assertTrue(ShadowLog.getLogsForTag("ShareSDK").get(0).msg.contains("Wechat share"));

        // The screen was launched with id 1 and mid 2001: the claim launch must carry 1 and the
        // report launch 2001, both under the extra named id.
        click(company.findViewById(R.id.btnRenling));
        Intent claim = shadowOf(company).getNextStartedActivity();
        assertEquals(CompanyRenlingActivity.class.getName(), claim.getComponent().getClassName());
        assertEquals("1", claim.getStringExtra("id"));
        click(company.findViewById(R.id.tvBaogao));
        Intent report = shadowOf(company).getNextStartedActivity();
        assertEquals(CompanyBaogaoActivity.class.getName(), report.getComponent().getClassName());
        assertEquals("2001", report.getStringExtra("id"));
    }

    @Test
    public void reportOrderIsPaidThroughTheStandInWhichAnswersUnpaid() {
        login();
        Activity host = host();
        CommonIntent.startCompanyBaogaoActivity(host, "2001");
        CompanyBaogaoActivity report = open(host, CompanyBaogaoActivity.class);
        // The fee line comes from the server; the total then equals the ordinary-user price,
        // 99.00.
        waitUntil(() -> "普通用户99.00元/份   VIP用户49.00元/份".equals(text(report, R.id.tvFeiyong)));
        assertEquals("总计支付金额:￥99.00", text(report, R.id.tvPayMoney));
        View sections = report.findViewById(R.id.layShowContent);
        tap(sections, "基本信息");
        tap(sections, "法律诉讼");
        ((EditText) report.findViewById(R.id.editEmail)).setText("buyer@mail.example");
        click(report.findViewById(R.id.layWechat));
        click(report.findViewById(R.id.btnSubmit));
        // peek leaves the started intent queued, so the wait does not consume it and the next line
        // can still take it.
        waitUntil(() -> shadowOf(report).peekNextStartedActivity() != null);
        Intent pay = shadowOf(report).getNextStartedActivity();
        assertEquals("com.quanwe.library.wxpay", pay.getStringExtra("com.quanwe.library.paytype"));
        assertTrue(pay.getStringExtra("com.quanwe.library.order.content").contains("order_no"));
        // The payment screen is built from that intent and its result returned to the report
        // screen, which then toasts 支付未完成.
        returnTo(report, Robolectric.buildActivity(WePaymentActivity.class, pay).setup().get());
        assertEquals("支付未完成", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void claimsAreSentWithTheUploadedPictures() throws Exception {
        login();
        // Slot ids per form: the first tab (公司法人) has three picture slots, the second (委托人) adds
        // layWeituo for four.
        int[][] slots = {{R.id.layZhengmian, R.id.layFanmian, R.id.layYingye}, {R.id.layZhengmian, R.id.layFanmian, R.id.layYingye, R.id.layWeituo}};
        String[] companies = {"3", "4"};
        for (int tab = 0; tab < 2; tab++) {
            Activity host = host();
            CommonIntent.startCompanyRenlingActivity(host, companies[tab]);
            CompanyRenlingActivity renling = open(host, CompanyRenlingActivity.class);
            // Each round uses a fresh host and company, 3 then 4, and switches to the tab whose
            // form it fills.
            tap(renling.findViewById(R.id.tabLayout), tab == 0 ? "公司法人" : "委托人");
            View form = renling.mVPAdapter.getItem(tab).getView();
            for (int slot : slots[tab]) {
                click(form.findViewById(slot));
                pickPicture(renling);
                // Waiting for the slot's tag keeps the next pick from starting before the previous
                // picture is set on its slot.
                waitUntil(() -> form.findViewById(slot).getTag() != null);
            }
            click(form.findViewById(R.id.btnSubmit));
            waitUntil(renling::isFinishing);
            assertEquals("提交成功，请等待审核", ShadowToast.getTextOfLatestToast());
            // The claimed company is read back by mid: "200" + "3" gives 2003 and "200" + "4"
            // gives 2004, and each must report is_claim as "1".
            assertTrue(call("Company/detail?mid=200" + companies[tab], null).toString().contains("\"is_claim\":\"1\""));
        }
    }
}
