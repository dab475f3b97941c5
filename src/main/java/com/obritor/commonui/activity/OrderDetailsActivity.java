/*
 * Inflates a fixed order-details layout and does nothing more, with no data binding or click
 * handling in code.
 */
package com.obritor.commonui.activity;

import android.os.Bundle;

import com.obritor.common.base.LBaseActivity;
import com.obritor.commonui.R;

/**
 * 订单详情: one sample order's fields, only inflated.
 */
public class OrderDetailsActivity extends LBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_details);
    }
}
