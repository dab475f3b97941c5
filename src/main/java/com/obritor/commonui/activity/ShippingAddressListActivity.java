package com.obritor.commonui.activity;

import com.obritor.common.base.LBaseActivity;

// 收货地址 (template screen: nothing of it is here but its name)
public class ShippingAddressListActivity extends LBaseActivity {
}
