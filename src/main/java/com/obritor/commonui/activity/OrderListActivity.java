package com.obritor.commonui.activity;

import com.obritor.common.base.LBaseActivity;

// 订单列表 (template screen: nothing of it is here but its name)
public class OrderListActivity extends LBaseActivity {
}
