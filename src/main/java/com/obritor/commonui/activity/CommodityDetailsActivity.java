package com.obritor.commonui.activity;

import com.obritor.common.base.LBaseActivity;

// 商品详情 (template screen: nothing of it is here but its name)
public class CommodityDetailsActivity extends LBaseActivity {
}
