/*
 * Orders a company report. On start it requests price info for the company id from the intent and
 * shows the normal price, the VIP price and the total. Check boxes inside layShowContent are
 * numbered from 1, and toggling them keeps selecContent up to date. Submit sends the chosen
 * numbers, the id, the email field and the payment channel. A successful order response launches
 * WePaymentActivity, whose result returns to onActivityResult under request code 9 and is shown as
 * a toast.
 */
package com.obritor.home;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.obritor.R;
import com.obritor.common.base.LBaseActivity;
import com.obritor.common.quest.BaseQuestStart;
import com.obritor.common.util.ConversationHeightFix;
import com.obritor.common.util.TestTool;
import com.obritor.commonui.widget.roundwidget.QMUIRoundButton;
import com.obritor.commonui.widget.titlebar.TitleBar;
import com.quanwe.library.ui.WePaymentActivity;
import com.brirevel.sunrunframwork.bean.BaseBean;
import com.brirevel.sunrunframwork.uiutils.UIUtils;
import com.brirevel.sunrunframwork.utils.JsonDeal;
import com.brirevel.sunrunframwork.utils.Utils;
import com.brirevel.sunrunframwork.weight.SpanTextView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class CompanyBaogaoActivity extends LBaseActivity implements View.OnClickListener {

    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.tvFeiyong)
    TextView tvFeiyong;
    @BindView(R.id.layShowContent)
    LinearLayout layShowContent;
    @BindView(R.id.tvPayMoney)
    TextView tvPayMoney;
    @BindView(R.id.layAli)
    LinearLayout layAli;
    @BindView(R.id.layWechat)
    LinearLayout layWechat;
    @BindView(R.id.btnSubmit)
    QMUIRoundButton btnSubmit;
    String id;
    @BindView(R.id.editEmail)
    EditText editEmail;
    /**
     * True for Alipay and false for WeChat. It defaults to Alipay and changes only when one of the
     * two pay rows is tapped.
     */
    boolean isAli = true;
    /**
     * Tags of the checked boxes in the order they were checked. For example, checking box 3 and
     * then box 1 gives ["3", "1"], which is joined with "," on submit.
     */
    List<String> selecContent = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_baogao_page);
        // The company id is used by both the price request and the order request.
        id = getIntent().getStringExtra("id");
        UIUtils.showLoadDialog(this);
        UIUtils.showLoadDialog(this, "获取数据..");
        BaseQuestStart.CompanyReport(this, id);
        // Runs after setContentView, so the check boxes exist when the tree is walked.
        initCheckListener(layShowContent);
        new ConversationHeightFix(this);
    }

    private void initCheckListener(LinearLayout layShowContent) {
        // Tags each CheckBox found under layShowContent with a running number in traversal order:
        // the first box gets "1", the next "2", and so on.
        TestTool.iteratorGroup(layShowContent, new TestTool.GroupIterator() {
            @Override
            public void iterator(View view) {
                if (view instanceof CheckBox) {
                    view.setTag(String.valueOf(checkIndex));
                    view.setOnClickListener(CompanyBaogaoActivity.this);
                    // checkIndex is a field that is never reset, so a second walk would continue
                    // numbering where the first one stopped.
                    checkIndex++;
                }
            }
        });
    }

    @Override
    public void nofityUpdate(int requestCode, BaseBean bean) {
        switch (requestCode) {
            // report price info
            case 242730615:
                if (bean.status == 1) {
                    // Missing keys fall back to empty strings; for example, a missing money value
                    // would render as just "元".
                    JSONObject jobj = JsonDeal.createJsonObj(bean.Data().toString());
                    String total_money = jobj.optString("total_money", "");
                    String money = jobj.optString("money", "");
                    String vip_money = jobj.optString("vip_money", "");

                    final String moneyStr = TestTool.format("%s元", money);
                    final String vipMoneyStr = TestTool.format("%s元", vip_money);
                    // For example, money "20" and vip_money "10" produce "普通用户20元/份   VIP用户10元/份",
                    // with "20元" and "10元" coloured red.
                    SpanTextView.SpanEditable spanEditable = new SpanTextView.SpanEditable(String.format("普通用户%s/份   VIP用户%s/份", moneyStr, vipMoneyStr));
                    int moneyColor = Color.parseColor("#ff3737");
                    spanEditable.setColorSpanAll(moneyStr, moneyColor)
                            .setColorSpanAll(vipMoneyStr, moneyColor);

                    tvFeiyong.setText(spanEditable.commit());
                    tvPayMoney.setText(TestTool.format("总计支付金额:￥%s", total_money));
                }
                break;
            // order created
            case -229137595:
                if (bean.status == 1) {
                    Intent intent = new Intent(this, WePaymentActivity.class);
                    // isAli is read when the response arrives, and it picks the pay-type value
                    // passed to WePaymentActivity.
                    if (isAli) {
                        intent.putExtra("com.quanwe.library.paytype", "com.quanwe.library.alipay");
                    } else {
                        intent.putExtra("com.quanwe.library.paytype", "com.quanwe.library.wxpay");
                    }
                    // The order data is passed on as a string for the payment screen to use.
                    intent.putExtra("com.quanwe.library.order.content", bean.Data().toString());
                    // Request code 9 must match the check in onActivityResult.
                    startActivityForResult(intent, 9);
                } else UIUtils.shortM(bean);
                break;
        }
        super.nofityUpdate(requestCode, bean);
    }

    @OnClick({R.id.layAli, R.id.layWechat, R.id.btnSubmit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layAli:
                layAli.setBackgroundResource(R.drawable.shape_pay_border_sel);
                layWechat.setBackgroundResource(R.drawable.shape_pay_border_unsel);
                isAli = true;
                break;
            case R.id.layWechat:
                layWechat.setBackgroundResource(R.drawable.shape_pay_border_sel);
                layAli.setBackgroundResource(R.drawable.shape_pay_border_unsel);
                isAli = false;
                break;
            case R.id.btnSubmit:
                //生成订单
                UIUtils.showLoadDialog(that, "正在创建订单..");
                // Sends 1 for Alipay and 0 for WeChat. The EditText itself is passed, so reading
                // the email is left to CompanyPay.
                BaseQuestStart.CompanyPay(this, Utils.listToString(selecContent, new Utils.DefaultToString<String>(",")), id, editEmail, isAli ? 1 : 0);
                break;
        }
    }

    /**
     * Counter used while initCheckListener numbers the boxes. As a field initializer, it already
     * holds 1 when onCreate runs.
     */
    int checkIndex = 1;

    @Override
    public void onClick(View v) {
        if (v instanceof CheckBox) {
            CheckBox checkBox = (CheckBox) v;
            String value = String.valueOf(v.getTag());
            // A CheckBox toggles before its click listener fires, so isChecked() is the new state.
            // Each box adds its tag only when it becomes checked, so the list holds no duplicates
            // for remove() to miss.
            if (checkBox.isChecked()) {
                selecContent.add(value);
            } else {
                selecContent.remove(value);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 9) {
                // The status falls back to 0 when the extra is absent, which takes the failure
                // branch below.
                int status = data.getIntExtra("com.quanwe.library.result.staus", 0);
                String str = data.getStringExtra("com.quanwe.library.result.msg");
                // The message is shown whatever the status is.
                Toast.makeText(this, str, Toast.LENGTH_SHORT).show();
                // 256 means the payment succeeded
                if (status == 256) {
                    Log.d("WePayDemoActivity", "成功");//支付成功
                } else {
                    Log.d("WePayDemoActivity", "失败");//支付失败
                }
            }
        }
        // Passes every result on to the base class after handling request code 9.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
