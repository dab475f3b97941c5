/*
 * Inflates activity_payment_success, binds the title bar, an image, two text views and a round
 * button, and receives taps on that button in onClick through its binder. No text or image is set
 * in code, so the screen shows whatever the layout defines.
 */
package com.obritor.commonui.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obritor.common.base.LBaseActivity;
import com.obritor.commonui.R;
import com.obritor.commonui.widget.roundwidget.QMUIRoundButton;
import com.obritor.commonui.widget.titlebar.TitleBar;

/**
 * PaymentSuccessActivity 普通支付成功界面
 */
public class PaymentSuccessActivity extends LBaseActivity {

    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.iv_pay_start)
    ImageView ivPayStart;
    @BindView(R.id.tv_pay_start)
    TextView tvPayStart;
    @BindView(R.id.tv_pay_money)
    TextView tvPayMoney;
    @BindView(R.id.tv_order_details)
    QMUIRoundButton tvOrderDetails;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_success);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
    }

    /**
     * Called by the binder's click listener for taps on tv_order_details. It must stay public and
     * take no parameters, because the binder calls target.onClick() directly.
     */
    @OnClick(R.id.tv_order_details)
    public void onClick() {
    }
}
