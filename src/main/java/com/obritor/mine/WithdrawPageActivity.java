/*
 * Withdrawal screen that requests the user's withdrawal info on start and shows the available
 * balance, fee and minimum amount in one line of text. A reply with status 1 fills that line. Any
 * other status shows the reply's message and closes the page. The amount field and the
 * payment-type list are only bound and set up here.
 */
package com.obritor.mine;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obritor.R;
import com.obritor.common.base.LBaseActivity;
import com.obritor.common.quest.BaseQuestConfig;
import com.obritor.common.quest.BaseQuestStart;
import com.obritor.commonui.widget.roundwidget.QMUIRoundButton;
import com.obritor.commonui.widget.titlebar.TitleBar;
import com.obritor.mine.adapter.BalancePayTypeAdapter;
import com.obritor.mine.mode.WithdrawInfoBean;
import com.brirevel.sunrunframwork.bean.BaseBean;
import com.brirevel.sunrunframwork.uiutils.UIUtils;

public class WithdrawPageActivity extends LBaseActivity {

    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.layHead)
    LinearLayout layHead;
    @BindView(R.id.editMoney)
    EditText editMoney;
    @BindView(R.id.tvWithdrawInfo)
    TextView tvWithdrawInfo;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.btnRechart)
    QMUIRoundButton btnRechart;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw_page);
        ButterKnife.bind(this);


        // The payment-type adapter is created without data and is held only by the list.
        BalancePayTypeAdapter typeAdapter = new BalancePayTypeAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(that, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(typeAdapter);
        UIUtils.showLoadDialog(this);
        BaseQuestStart.UserForward(this);
    }

    @Override
    public void nofityUpdate(int requestCode, BaseBean bean) {
        switch (requestCode) {
            case BaseQuestConfig._USER_FORWARD_CODE:
                if (bean.status == 1) {
                    // Assigned without a cast, so Data() is read as the type of this variable.
                    WithdrawInfoBean withdrawInfoBean = bean.Data();
                    // Fills balance, fee and minimum in that order; with balance 100, fee 2 and
                    // minimum 10 the line reads 可提现金额:￥100   手续费:￥2   起始提现:￥10.
                    tvWithdrawInfo.setText(String.format("可提现金额:￥%s   手续费:￥%s   起始提现:￥%s",
                            withdrawInfoBean.balance,
                            withdrawInfoBean.WITHDRAW_RATE,
                            withdrawInfoBean.WITHDRAW_AMOUNT));
                } else {
                    UIUtils.shortM(bean);
                    // On failure the page closes after the message, so it is never left open
                    // without its withdrawal info.
                    finish();
                }
                break;
        }
        // Every reply reaches the base class after the switch, matched or not.
        super.nofityUpdate(requestCode, bean);
    }
}
