/*
 * Drives the wallet and VIP screens under Robolectric against a stub server whose data persists
 * through each test. Each test logs users in through shared helpers, builds or opens an activity,
 * and waits for its asynchronous loads to reach the views. It then checks the figures either on
 * screen or by calling the same server endpoints directly. Payment outcomes come from returnTo,
 * which stands in for coming back from the payment screen, and from AccountSupport.payPaid. The
 * rebate tests depend on order: the invited user's VIP purchase is what puts money in the
 * inviter's balance.
 */
package com.obritor.mine;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obritor.AccountSupport;
import com.obritor.R;
import com.obritor.ScreenSupport;
import com.obritor.common.model.LoginInfo;
import com.obritor.mine.fragment.MineFragment;
import com.quanwe.library.ui.WePaymentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.obritor.AccountSupport.call;
import static com.obritor.ScreenSupport.click;
import static com.obritor.ScreenSupport.returnTo;
import static com.obritor.ScreenSupport.text;
import static com.obritor.StubServerSupport.settle;
import static com.obritor.StubServerSupport.waitUntil;
import static com.obritor.mine.MineSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 27 and 28: balance, its records, tip and withdraw page; VIP purchase, from the balance too, and VIP orders. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    @Test
    public void balanceShowsTheRebateOfAnInvitedUsersVipItsTipAndTheWithdrawFigures() {
        // Order matters here: the invited user is the one logged in when vip() runs, and the
        // inviter logs in again last because the balance page reads the current session.
        LoginInfo inviter = login();
        login(invited(inviter.member_id));
        AccountSupport.vip();
        login(inviter.mobile);
        BalanceListActivity page = Robolectric.buildActivity(BalanceListActivity.class).setup().get();
        View root = page.getWindow().getDecorView();
        // The balance arrives asynchronously, so the first list row is read only after the figure
        // has appeared; 3.00 is the rebate from that one purchase.
        waitUntil(() -> "3.00".equals(text(root, R.id.tvBalance)));
        View row = rows(root, R.id.recyclerView).getChildAt(0);
        assertEquals("+3.00", text(row, R.id.tv_money));
        assertEquals("邀请返利", text(row, R.id.tvType));

        click(page, "说明");
        // Two waits are needed: the dialog fragment is added by tag first, and its view is created
        // only later, so tip.getView() may still be null after the first wait.
        waitUntil(() -> page.getSupportFragmentManager().findFragmentByTag("YueTipDialog") != null);
        Fragment tip = page.getSupportFragmentManager().findFragmentByTag("YueTipDialog");
        waitUntil(() -> tip.getView() != null);
        assertTrue(text(tip.getView(), R.id.tv_content).startsWith("1. 返利来源：您邀请的好友开通VIP"));

        root.findViewById(R.id.btnWithdraw).performClick();
        WithdrawPageActivity withdraw = open(page, WithdrawPageActivity.class);
        View form = withdraw.getWindow().getDecorView();
        // The line joins the balance from the wallet with the fee and minimum that the withdraw
        // page loads, so it matches only after that load has finished.
        waitUntil(() -> "可提现金额:￥3.00   手续费:￥2.00   起始提现:￥100.00".equals(text(form, R.id.tvWithdrawInfo)));
        // Row 1 of the payment-method list, not row 0, is the one checked.
        assertEquals("微信支付", text(rows(form, R.id.recyclerView).getChildAt(1), R.id.tv_title));

        ScreenSupport.idle(0);
        root.findViewById(R.id.btnRecord).performClick();
        open(page, BalanceRecordActivity.class);
    }

    @Test
    public void vipIsBoughtThroughAnOrderAndShownOnTheTabAndInTheOrders() {
        login();
        // Reuses the profile test's helper to get the mine tab, so the grade and VIP expiry shown
        // on that tab can be checked before and after the purchase.
        MineFragment mine = ProfileTest.mineTab();
        View tab = mine.getView();
        waitUntil(() -> "等级: 普通会员".equals(text(tab, R.id.tvGrade)));
        tab.findViewById(R.id.itemVip).performClick();
        VipPageActivity vip = open(mine.getActivity(), VipPageActivity.class);
        View root = vip.getWindow().getDecorView();
        // The first plan is preselected at 30.00; picking row 1 of the time list switches the
        // total to 80.00, the plan the order details later show as three months.
        waitUntil(() -> "￥30.00".equals(text(root, R.id.tvTotalMondy)));
        rows(root, R.id.rlvTime).getChildAt(1).performClick();
        assertEquals("￥80.00", text(root, R.id.tvTotalMondy));
        // Row 1 of the payment-type list picks the payment type whose identifier the payment
        // screen's intent extra is checked against below.
        rows(root, R.id.recyclerView).getChildAt(1).performClick();

        root.findViewById(R.id.btnPay).performClick();
        WePaymentActivity pay = open(vip, WePaymentActivity.class);
        assertEquals("com.quanwe.library.wxpay", pay.getIntent().getStringExtra("com.quanwe.library.paytype"));
        // Coming back from the payment screen without paying must give only the not-completed
        // toast; the order is reported paid afterwards by payPaid.
        returnTo(vip, pay);
        waitToast("支付未完成");

        AccountSupport.payPaid(vip);
        waitToast("支付成功");
        // The tab refreshes on its own after payment, so the test waits for the expiry text
        // instead of reading it at once.
        waitUntil(() -> right(tab, R.id.itemVip).startsWith("VIP到期时间: 20"));
        assertEquals("等级: VIP会员", text(tab, R.id.tvGrade));

        root.findViewById(R.id.tvShoRecord).performClick();
        VipOrderRecordActivity orders = open(vip, VipOrderRecordActivity.class);
        View list = orders.getWindow().getDecorView();
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.recyclerView);
        // Waits on the adapter's data rather than the laid-out children; two orders are expected,
        // the newest paid and the older one still pending.
        waitUntil(() -> ((BaseQuickAdapter) rows.getAdapter()).getData().size() == 2);
        View paid = rows(list, R.id.recyclerView).getChildAt(0);
        assertEquals("已支付", text(paid, R.id.tvPayStatus));
        assertEquals("待支付", text(rows.getChildAt(1), R.id.tvPayStatus));
        paid.performClick();
        VipOrderDetailsActivity details = open(orders, VipOrderDetailsActivity.class);
        View page = details.getWindow().getDecorView();
        waitUntil(() -> "已支付".equals(text(page, R.id.tvStatus)));
        assertEquals("80.00", text(page, R.id.tvMoney));
        assertEquals("VIP会员3个月", text(page, R.id.tvContent));
        settle(); // the refreshes that the payment started answer in this test
    }

    @Test
    public void payWhenThePlansFailedToLoadStaysOnThePage() {
        login();
        // The proxy port is pointed at port 1 so the plan request fails, and it is restored in
        // finally so later tests reach the stub server again.
        String port = System.getProperty("http.proxyPort");
        System.setProperty("http.proxyPort", "1"); // no server there: the plan request fails
        try {
            VipPageActivity vip = Robolectric.buildActivity(VipPageActivity.class).setup().get();
            waitToast("网络连接失败，请稍后重试");
            vip.findViewById(R.id.btnPay).performClick();
            ScreenSupport.idle(0);
            // No screen was started: without loaded plans the pay button stays on the page.
            assertNull(shadowOf(vip).getNextStartedActivity());
        } finally {
            System.setProperty("http.proxyPort", port);
        }
    }

    /**
     * Reads the user's balance straight from the server's User/forward endpoint, so the money can
     * be checked independently of any screen.
     */
    static String balance(LoginInfo me) {
        return call("User/forward?user_key=" + me.user_key, null).getAsJsonObject("data").get("balance").getAsString();
    }

    @Test
    public void vipPaidFromTheBalanceTakesTheMoneyOnlyWhenThePaymentIsReportedPaid() {
        LoginInfo inviter = login();
        String invitee = login(invited(inviter.member_id)).user_key;
        for (int i = 0; i < 2; i++) { // two 12-month VIPs: 59.60 of rebate
            // Each pass creates the order as the invitee and then posts the success notice the
            // server receives after a payment, so the rebate is earned without any screen.
            String order = call("Vip/create_order", "id=3&pay_type=1&user_key=" + invitee).getAsJsonObject("data").get("order_no").getAsString();
            call("Pay/notify", "order_no=" + order + "&trade_status=SUCCESS");
        }
        login(inviter.mobile);
        VipPageActivity vip = Robolectric.buildActivity(VipPageActivity.class).setup().get();
        View root = vip.getWindow().getDecorView();
        waitUntil(() -> "￥30.00".equals(text(root, R.id.tvTotalMondy)));
        // Row 2 of the payment types is the balance, which this test pays from.
        rows(root, R.id.recyclerView).getChildAt(2).performClick();
        root.findViewById(R.id.btnPay).performClick();
        returnTo(vip, open(vip, WePaymentActivity.class));
        waitToast("支付未完成");
        // After an unfinished payment, the balance, the grade and the pending order are all
        // unchanged: money is taken only once the payment is reported paid.
        assertEquals("59.60", balance(inviter));
        assertEquals("普通会员", profile(inviter).get("vip_text").getAsString());
        assertEquals("待支付", call("Vip/index?user_key=" + inviter.user_key, null).getAsJsonArray("data").get(0).getAsJsonObject().get("status_title").getAsString());

        AccountSupport.payPaid(vip);
        waitToast("支付成功");
        // 59.60 minus the 30.00 of the preselected plan leaves 29.60.
        assertEquals("29.60", balance(inviter));
        assertEquals("VIP会员", profile(inviter).get("vip_text").getAsString());
        settle(); // the refreshes that the payment started answer in this test
    }
}
