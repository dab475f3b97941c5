package com.obritor.commonui.activity;

import com.obritor.common.base.LBaseActivity;

// 订单详情 (template screen: nothing of it is here but its name)
public class OrderDetailsActivity extends LBaseActivity {
}
